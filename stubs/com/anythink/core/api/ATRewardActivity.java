// Stand-in for the TopOn (AnyThink) ad SDK (not served here): written from its callers in this
// project (through ATSDK.show). The SDK's own full-screen screen for a reward ad: it shows the "AD"
// placeholder, grants the reward after a few seconds and closes; closed before that (a tap on the
// ad, back), it grants nothing.
package com.anythink.core.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Plays one reward ad at a time and reports it to the listener given to {@link #show}: shown,
 * rewarded (only when played to the end), then closed once.
 */
public class ATRewardActivity extends Activity {

    private static final long PLAY_MS = 3000L;
    private static ATAdInfo pendingInfo;
    private static ATSDK.ShowListener pendingListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ATAdInfo info;
    private ATSDK.ShowListener listener;
    private boolean rewarded = false;
    private boolean closed = false;

    private final Runnable timeUp = () -> {
        rewarded = true;
        listener.onReward(info);
        close();
    };

    /**
     * Opens the ad screen above the given activity.
     */
    static void show(Activity activity, ATAdInfo adInfo, ATSDK.ShowListener listener) {
        pendingInfo = adInfo;
        pendingListener = listener;
        activity.startActivity(new Intent(activity, ATRewardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = pendingInfo;
        listener = pendingListener;
        pendingInfo = null;
        pendingListener = null;
        if (listener == null) {
            finish();
            return;
        }
        TextView ad = ATSDK.placeholder(this);
        ad.setOnClickListener(v -> close());
        setContentView(ad);
        listener.onShow(info);
        handler.postDelayed(timeUp, PLAY_MS);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    @Override
    protected void onDestroy() {
        close();
        super.onDestroy();
    }

    private void close() {
        if (closed || listener == null) return;
        closed = true;
        handler.removeCallbacks(timeUp);
        finish();
        listener.onClose(info, rewarded);
    }
}
