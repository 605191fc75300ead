/*
 * Persists a string item under the key "oaidStr", using only PrefItem's inherited behaviour.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class OaidPref extends PrefItem<String> {
    public OaidPref(Future<SharedPreferences> storage) {
        super(storage, "oaidStr");
    }
}
