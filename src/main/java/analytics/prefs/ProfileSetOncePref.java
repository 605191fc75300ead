/*
 * Persists a boolean under "profileSetOnceProceed"; an absent key loads as false.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class ProfileSetOncePref extends PrefItem<Boolean> {
    public ProfileSetOncePref(Future<SharedPreferences> storage) {
        super(storage, "profileSetOnceProceed");
    }

    @Override
    public void load(SharedPreferences pref) {
        value = pref.getBoolean(key, false);
    }

    @Override
    public void save(SharedPreferences.Editor editor, Boolean value) {
        // A null value throws NullPointerException when unboxed; apply writes to disk in the
        // background.
        editor.putBoolean(key, value);
        editor.apply();
    }
}
