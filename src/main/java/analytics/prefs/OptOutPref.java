/*
 * Persists a boolean flag under "optOutFlag"; an absent key loads as false.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class OptOutPref extends PrefItem<Boolean> {
    public OptOutPref(Future<SharedPreferences> storage) {
        super(storage, "optOutFlag");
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
