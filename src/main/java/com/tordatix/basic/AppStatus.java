/*
 * Holds one process-wide uninstall flag, which stays false until setUninstall changes it; every
 * caller shares the static field through INSTANCE.
 */
package com.tordatix.basic;

import org.jetbrains.annotations.NotNull;

public final class AppStatus {
    private static boolean isUninstall = false;

    @NotNull
    public static final AppStatus INSTANCE = new AppStatus();

    private AppStatus() {
        // 私有构造函数，防止外部实例化
    }

    public final boolean isUninstall() {
        return isUninstall;
    }

    public final void setUninstall(boolean uninstall) {
         isUninstall = uninstall;
    }
}
