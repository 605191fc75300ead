/*
 * Persists a string item under the key "userToken", using only PrefItem's inherited behaviour.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class UserTokenPref extends PrefItem<String> {
    public UserTokenPref(Future<SharedPreferences> storage) {
        super(storage, "userToken");
    }
}
