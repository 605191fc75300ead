/*
 * Persists a long under "lastInstallTime"; an absent key loads as 0, matching defaultValue.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class LastInstallTimePref extends PrefItem<Long> {
    public LastInstallTimePref(Future<SharedPreferences> storage) {
        super(storage, "lastInstallTime");
    }

    @Override
    public void load(SharedPreferences pref) {
        value = pref.getLong(key, 0);
    }

    @Override
    public Long defaultValue() {
        return 0L;
    }

    @Override
    public void save(SharedPreferences.Editor editor, Long val) {
        // A null val throws on unboxing; apply updates memory at once and writes to disk in the
        // background.
        editor.putLong(key, val);
        editor.apply();
    }
}
