/*
 * Reads one key from JSON text passed as the first argument, and falls back to the third argument
 * when the key is missing.
 */
package app.expression.eval;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFunction implements ExprFunction {

    @Override
    public Object evaluate(JSONObject extraData, Object[] args) {
        return find(extraData, args);
    }

    /**
     * Needs exactly three args: JSON text, key and default. For example, ("{\"a\":1}", "a", "x")
     * gives "1", and key "b" gives "x". Any other arg count, or text that is not a JSON object,
     * gives null.
     */
    public String find(JSONObject extraData, Object[] args) {
        if (args == null || args.length != 3) {
            return null;
        }
        String jsonText = String.valueOf(args[0]);
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(jsonText);
            String key = String.valueOf(args[1]);
            if (TextUtils.isEmpty(key)) {
                return null;
            }
            String defaultValue = String.valueOf(args[2]);
            return json.optString(key, defaultValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}
