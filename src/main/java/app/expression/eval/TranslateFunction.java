/*
 * Looks up a translated string in extraData under i18n, keyed first by the second argument and
 * then by the first.
 */
package app.expression.eval;

import android.text.TextUtils;

import org.json.JSONObject;

public class TranslateFunction implements ExprFunction {
    @Override
    public Object evaluate(JSONObject extraData, Object[] args) {
        if (args == null || args.length != 3) {
            return null;
        }
        // Args are (translationKey, key, default). With extraData {"i18n":{"en":{"ok":"OK"}}},
        // ("ok","en","x") gives "OK", and any missing level or empty text gives "x".
        String defaultValue = String.valueOf(args[2]);
        String key = String.valueOf(args[1]);
        String translationKey = String.valueOf(args[0]);
        if (TextUtils.isEmpty(translationKey)) {
            return defaultValue;
        }
        if (extraData == null) {
            return defaultValue;
        }
        JSONObject i18n = extraData.optJSONObject("i18n");
        if (i18n == null) {
            return defaultValue;
        }
        JSONObject translation = i18n.optJSONObject(key);
        if (translation == null) {
            return defaultValue;
        }
        String result = translation.optString(translationKey);
        if (TextUtils.isEmpty(result)) {
            return defaultValue;
        }
        return result;
    }
}
