/*
 * Persists a boolean flag under "pausePostFlag"; an absent key loads as false.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class PausePostPref extends PrefItem<Boolean> {
    public PausePostPref(Future<SharedPreferences> storage) {
        super(storage, "pausePostFlag");
    }

    @Override
    public void load(SharedPreferences pref) {
        value = pref.getBoolean(key, false);
    }

    @Override
    public void save(SharedPreferences.Editor editor, Boolean val) {
        // A null val throws NullPointerException when unboxed; apply queues the disk write without
        // blocking.
        editor.putBoolean(key, val);
        editor.apply();
    }
}
