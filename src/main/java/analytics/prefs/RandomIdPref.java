/*
 * Persists a string under "randomID" whose default is a random UUID.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

public class RandomIdPref extends PrefItem<String> {
    public RandomIdPref(Future<SharedPreferences> storage) {
        super(storage, "randomID");
    }

    @Override
    public String defaultValue() {
        // Each call returns a new value in the 36-character 8-4-4-4-12 hex form.
        return UUID.randomUUID().toString();
    }
}
