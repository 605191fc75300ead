/*
 * Constant node for the keywords true, false and null, matched case-insensitively, so "TRUE" and
 * "Null" also work.
 */
package ast;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import app.expression.core.Node;
import app.expression.type.ValueType;

import org.json.JSONObject;

public class KeywordNode implements Node {

    public final Object value;


    public KeywordNode(String keyword) {
        if (keyword.equalsIgnoreCase("true")) {
            this.value = Boolean.TRUE;
        } else if (keyword.equalsIgnoreCase("false")) {
            this.value = Boolean.FALSE;
        } else if (keyword.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            // Any other word, such as "yes", is rejected here, at construction rather than at
            // evaluation.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String describe() {
        // A null value is shown as "NULL", while booleans show as "true" or "false".
        return this.value != null ? this.value.toString() : "NULL";
    }

    @Override
    public ValueType type() {
        return iw.CONSTANT;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        return value;
    }

    public String toString() {
        return "KeywordNode [keywordValue=" + this.value + "]";
    }
}
