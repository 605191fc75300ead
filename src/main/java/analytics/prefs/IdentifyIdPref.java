/*
 * Persists a string item under the key "identifyID", using only PrefItem's inherited behaviour.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class IdentifyIdPref extends PrefItem<String> {
    public IdentifyIdPref(Future<SharedPreferences> storage) {
        super(storage, "identifyID");
    }
}
