/*
 * Looks up a dotted path such as a.b[1].c in the JSON object stored under "default_key" in the
 * evaluation map. resolve splits the path, and resolvePath walks it one segment at a time,
 * recursing into nested objects. A JSON null found at the end becomes Java null.
 */
package ast;

import android.text.TextUtils;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import app.expression.core.Node;
import app.expression.type.ValueType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements Node {

    public final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    @Override
    public ValueType type() {
        return iw.VARIABLE;
    }

    @Override
    public String describe() {
        return path;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        // An empty or null map gives null. A map without "default_key" gives a null object, which
        // resolvePath turns into null.
        if (extraData == null || extraData.size() <= 0) {
            return null;
        }
        JSONObject data = extraData.get("default_key");
        Object value = resolve(this.path, data);
        if (value == JSONObject.NULL){
            return null;
        } else {
            return value;
        }
    }

    public Object resolve(String expression, JSONObject json) {
        if (TextUtils.isEmpty(expression)) {
            return null;
        }
        // split takes a regular expression, so the dot is escaped; "a.b" gives [a, b].
        String[] names = expression.split("\\.");
        return resolvePath(names, 0, json);
    }


    public final Object resolvePath(String[] names, int index, JSONObject json) {
        if (names == null || names.length <= 0 || index >= names.length || json == null) {
            return null;
        }
        String part = names[index];
        Object value = null;
        int bracketStart = part.indexOf("[");
        int bracketEnd = part.indexOf("]");
        // A segment like items[2] reads index 2 of the array under items; a non-numeric index such
        // as items[x] gives null.
        if (bracketStart >= 0 && bracketEnd >= 0 && bracketStart <= bracketEnd) {
            String realName = part.substring(0, bracketStart);
            final String idxStr = part.substring(bracketStart + 1, bracketEnd);
            int idx;
            try {
                idx = Integer.parseInt(idxStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            Object data = json.opt(realName);
            if (data instanceof JSONArray) {
                // An index out of range, or a value that is not an array, leaves value null.
                value = ((JSONArray) data).opt(idx);
            }
        } else {
            value = json.opt(part);
        }
        // On the last segment the value is returned as found, whatever its type.
        if (index == names.length - 1) {
            return value;
        }
        // A string in the middle of the path is parsed as JSON, so {"a":"{\"b\":2}"} with path a.b
        // gives 2. If the string is not a JSON object, the string itself is returned and the
        // remaining segments are ignored.
        if (value instanceof String) {
            try {
                JSONObject valueJson = new JSONObject((String) value);
                return resolvePath(names, index + 1, valueJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return value;
        } else if (value instanceof JSONObject) {
            return resolvePath(names, index + 1, (JSONObject) value);
        }
        // Any other value in the middle of the path, such as a number or an array, ends the walk
        // with null.
        return null;
    }

    public String toString() {
        return "VariableNode [literals=" + this.path + "]";
    }
}
