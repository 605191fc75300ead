// Stand-in for the TopOn (AnyThink) ad SDK (not served here): written from its callers in this
// project (TopOnManager). An ad service, not rebuilt: every request for a placement is filled,
// unless the SDK was not initialised with an app id, the placement id is empty, or a test switched
// network errors on. Each ad it fills is a plain placeholder marked "AD" that it shows itself: in a
// container (a splash ad closes after a few seconds or on a tap; banner and native ads stay until
// their view is removed) or over an activity (an interstitial in a full-screen dialog, closed the
// same way as a splash ad; a reward ad in ATRewardActivity).
package com.anythink.core.api;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * SDK entry: initialisation, ad requests and showing the ads. Answers and events arrive on the
 * main thread, once each.
 */
public final class ATSDK {

    /**
     * Answer to one ad request: loaded, failed, or (only for a request with a timeout) not loaded
     * in time.
     */
    public interface LoadListener {
        void onAdLoaded(ATAdInfo adInfo);

        void onAdLoadFailed(AdError adError);

        void onAdLoadTimeout();
    }

    /**
     * Events of a shown ad: shown, rewarded (a reward ad played to the end), then closed once.
     */
    public interface ShowListener {
        void onShow(ATAdInfo adInfo);

        void onReward(ATAdInfo adInfo);

        void onClose(ATAdInfo adInfo, boolean rewarded);
    }

    private static final long SHOW_MS = 3000L;
    /** How long an answer takes while a test has switched the network to slow. */
    private static final long SLOW_MS = 10000L;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String appId = "";
    private static boolean networkError = false;
    private static boolean slowNetwork = false;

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
     * Test hook: while on, every answer comes late, after the timeout of a request that has one.
     */
    public static void setSlowNetwork(boolean on) {
        slowNetwork = on;
    }

    /**
     * Requests an ad of the given format for a placement; with a timeout above 0, an answer that
     * would come later is dropped and the timeout is reported instead.
     */
    public static void load(String placementId, String adFormat, long timeoutMs, LoadListener listener) {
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
        long delay = slowNetwork ? SLOW_MS : 0;
        if (timeoutMs > 0 && delay > timeoutMs) {
            MAIN.postDelayed(listener::onAdLoadTimeout, timeoutMs);
            return;
        }
        MAIN.postDelayed(() -> {
            if (error == null) {
                listener.onAdLoaded(info);
            } else {
                listener.onAdLoadFailed(error);
            }
        }, delay);
    }

    /**
     * Shows a loaded ad in a container, in place of what it held, at the given size in px.
     */
    public static void show(ViewGroup container, ATAdInfo adInfo, int width, int height, ShowListener listener) {
        TextView ad = placeholder(container.getContext());
        if ("SPLASH".equals(adInfo.adFormat)) {
            Runnable close = new Runnable() {
                private boolean closed = false;

                @Override
                public void run() {
                    MAIN.removeCallbacks(this);
                    if (closed) return;
                    closed = true;
                    container.removeView(ad);
                    listener.onClose(adInfo, false);
                }
            };
            ad.setOnClickListener(v -> close.run());
            MAIN.postDelayed(close, SHOW_MS);
        } else {
            ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    listener.onClose(adInfo, false);
                }
            });
        }
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(width, height));
        listener.onShow(adInfo);
    }

    /**
     * Shows a loaded full-screen ad over an activity; it closes with the activity at the latest.
     */
    public static void show(ComponentActivity activity, ATAdInfo adInfo, ShowListener listener) {
        if ("REWARD".equals(adInfo.adFormat)) {
            ATRewardActivity.show(activity, adInfo, listener);
            return;
        }
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Runnable timeUp = dialog::dismiss;
        LifecycleEventObserver onDestroy = (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) dialog.dismiss();
        };
        TextView ad = placeholder(activity);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> {
            MAIN.removeCallbacks(timeUp);
            activity.getLifecycle().removeObserver(onDestroy);
            listener.onClose(adInfo, false);
        });
        activity.getLifecycle().addObserver(onDestroy);
        dialog.show();
        listener.onShow(adInfo);
        MAIN.postDelayed(timeUp, SHOW_MS);
    }

    static TextView placeholder(Context context) {
        TextView ad = new TextView(context);
        ad.setText("AD");
        ad.setTextSize(24f);
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.parseColor("#FFB300"));
        return ad;
    }
}
