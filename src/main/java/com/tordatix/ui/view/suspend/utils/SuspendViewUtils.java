/*
 * Holds a static method with an empty body that does nothing when called.
 */
package com.tordatix.ui.view.suspend.utils;

/**
 * SuspendViewUtils
 * 作用：悬浮工具类
 */
public final class SuspendViewUtils {

    public static void placeholder() {
    }
}
