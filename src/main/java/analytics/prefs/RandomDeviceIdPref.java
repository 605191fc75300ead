/*
 * Persists a string under "randomDeviceID" whose default comes from RandomUtil.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import cn.gravity.android.utils.RandomUtil;

import java.util.concurrent.Future;

public class RandomDeviceIdPref extends PrefItem<String> {
    public RandomDeviceIdPref(Future<SharedPreferences> storage) {
        super(storage, "randomDeviceID");
    }

    @Override
    public void load(SharedPreferences pref) {
        // An absent key loads as the empty string rather than null.
        value = pref.getString(key, "");
    }

    @Override
    public String defaultValue() {
        // Each call asks RandomUtil for a new string, passing 16, so two calls give different
        // values.
        return RandomUtil.randomString(16);
    }

    @Override
    public void save(SharedPreferences.Editor editor, String val) {
        editor.putString(key, val);
        editor.apply();
    }
}
