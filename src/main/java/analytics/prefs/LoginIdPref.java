/*
 * Persists a string item under the key "loginID", using only PrefItem's inherited behaviour.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

public class LoginIdPref extends PrefItem<String> {
    public LoginIdPref(Future<SharedPreferences> storage) {
        super(storage, "loginID");
    }
}
