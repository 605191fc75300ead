/*
 * Allows at most maxRequests ad requests in any sliding window of timeWindowMillis, counted across
 * the whole process. canMakeRequest holds the instance lock, drops timestamps older than the
 * window, and records and grants the request only if fewer than the limit remain.
 */
package com.tordatix.base.utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AdRequestManager {
    @NotNull
    public static final AdRequestManager INSTANCE = new AdRequestManager();

    @NotNull
    private static final List<Long> requestTimestamps = new ArrayList<>();
    private static int maxRequests = 10;
    private static long timeWindowMillis = 10000;

    private AdRequestManager() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 检查是否可以发出新请求
     */
    public final synchronized boolean canMakeRequest() {
        return canMakeRequestInternal(requestTimestamps, maxRequests, timeWindowMillis);
    }

    private final boolean canMakeRequestInternal(List<Long> timestamps, int maxRequests, long timeWindowMillis) {
        long currentTime = System.currentTimeMillis();
        // Example: with a 10000 ms window at time 25000, stamps below 15000 are removed and a
        // stamp of exactly 15000 is kept. A refused request is not recorded, so it does not use up
        // the window.
        CollectionsKt.removeAll(timestamps, timestamp -> timestamp < currentTime - timeWindowMillis);

        if (timestamps.size() < maxRequests) {
            timestamps.add(currentTime);
            return true;
        } else {
            return false;
        }
    }
}
