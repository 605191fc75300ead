// Stand-in for the analytics SDK behind UMPlugin, Umeng's: its common SDK (com.umeng.umsdk:common)
// is served, but its classes carry no stack map frames, so the test JVM's verifier rejects them.
// Written from its callers in this project (UMPlugin). Starting it logs the session with the app's
// channel. The device's OAID is one random id per installation, kept in the SDK's own private store
// across launches, and answered later on the main thread.
package analyticsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * SDK entry: start on consent, and the device's OAID.
 */
public final class AnalyticsSdk {

    /**
     * Answer to an OAID request.
     */
    public interface OaidCallback {
        void onOaid(String oaid);
    }

    private AnalyticsSdk() {
    }

    public static void start(Context context, String channel) {
        Log.i("AnalyticsSdk", "session start: " + context.getPackageName() + ", channel " + channel);
    }

    public static void requestOaid(Context context, OaidCallback callback) {
        SharedPreferences store = context.getSharedPreferences("analyticsdk", Context.MODE_PRIVATE);
        String kept = store.getString("oaid", null);
        if (kept == null) {
            kept = UUID.randomUUID().toString();
            store.edit().putString("oaid", kept).apply();
        }
        final String oaid = kept;
        new Handler(Looper.getMainLooper()).post(() -> callback.onOaid(oaid));
    }
}
