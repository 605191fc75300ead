/*
 * Persists a JSON object under "superProperties" as its string form, parsing it back on load.
 */
package analytics.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperPropertiesPref extends PrefItem<JSONObject> {
    public SuperPropertiesPref(Future<SharedPreferences> storage) {
        super(storage, "superProperties");
    }

    @Override
    public void load(SharedPreferences pref) {
        String stored = pref.getString(key, null);
        if (null == stored) {
            // An absent key yields a new empty object, installed through setValue rather than by
            // direct assignment.
            setValue(defaultValue());
        } else {
            try {
                value = new JSONObject(stored);
            } catch (JSONException e) {
                // Malformed stored text is only logged, leaving value as it was before load.
                e.printStackTrace();
            }
        }
    }

    @Override
    public JSONObject defaultValue() {
        return new JSONObject();
    }

    @Override
    public void save(SharedPreferences.Editor editor, JSONObject val) {
        // Passing null to putString removes the key, so a null value later loads as an empty
        // object.
        editor.putString(key, null == val ? null : val.toString());
        editor.apply();
    }
}
