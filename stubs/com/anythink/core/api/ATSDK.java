// Stand-in for the TopOn (AnyThink) ad SDK (not served here): written from its callers in this
// project (TopOnManager). An ad service, not rebuilt: every request for a placement is filled,
// unless the SDK was not initialised with an app id, the placement id is empty, or a test switched
// network errors on. It shows nothing itself; the caller places the ad.
package com.anythink.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * SDK entry: initialisation and ad requests. Answers arrive later on the main thread, once each.
 */
public final class ATSDK {

    /**
     * Answer to one ad request.
     */
    public interface LoadListener {
        void onAdLoaded(ATAdInfo adInfo);

        void onAdLoadFailed(AdError adError);
    }

    private static String appId = "";
    private static boolean networkError = false;

    private ATSDK() {
    }

    public static void init(Context context, String appId) {
        ATSDK.appId = appId == null ? "" : appId;
    }

    /**
     * Test hook: while on, every request fails as if the network were down.
     */
    public static void setNetworkError(boolean on) {
        networkError = on;
    }

    /**
     * Requests an ad of the given format for a placement.
     */
    public static void load(String placementId, String adFormat, LoadListener listener) {
        final AdError error;
        if (appId.isEmpty()) {
            error = new AdError("2001", "SDK not initialised with an app id");
        } else if (placementId == null || placementId.isEmpty()) {
            error = new AdError("2002", "placement id is empty");
        } else if (networkError) {
            error = new AdError("2003", "network error");
        } else {
            error = null;
        }
        final ATAdInfo info = new ATAdInfo(placementId, adFormat);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                listener.onAdLoaded(info);
            } else {
                listener.onAdLoadFailed(error);
            }
        });
    }
}
