/*
 * Spaces out ad requests with one process-wide cooldown and keeps a shared flag for whether an ad
 * is on screen. canRequest grants a request once at least AppConfig's insert limit, in
 * milliseconds, has passed since the last grant, and then records the new time.
 */
package com.tordatix.base.utils;

import com.tordatix.basic.AppConfig;

import java.util.concurrent.atomic.AtomicLong;

import org.jetbrains.annotations.NotNull;

public final class AdRequestLimiter {
    @NotNull
    public static final AdRequestLimiter INSTANCE = new AdRequestLimiter();

    @NotNull
    private static final AtomicLong lastRequestTime = new AtomicLong(0);
    private static boolean isShowing = false;

    private AdRequestLimiter() {
        // 私有构造函数，防止外部实例化
    }

    public final boolean canRequest() {
        long currentTime = System.currentTimeMillis();
        // Example: with a limit of 30000, a call 20000 ms after the last grant returns false and
        // leaves the stored time unchanged, so refusals do not restart the wait.
        if (currentTime - lastRequestTime.get() >= AppConfig.Companion.getAdInsertLimit()) {
            lastRequestTime.set(currentTime);
            return true;
        }
        return false;
    }

    public final boolean isShowing() {
        return isShowing;
    }
    public final void setShowing(boolean showing) {
         isShowing = showing;
    }
}
