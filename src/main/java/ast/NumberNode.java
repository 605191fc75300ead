/*
 * Numeric literal node that chooses a boxed type from the literal's text and returns that value
 * unchanged on evaluation.
 */
package ast;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import app.expression.core.Node;
import app.expression.type.ValueType;

import org.json.JSONObject;

public class NumberNode implements Node {

    public Number value;

    public NumberNode(String numberText) {
        if (numberText.indexOf('.') < 0) {
            try {
                // Without a dot, "42" becomes an Integer, while "3000000000" overflows int and
                // falls back to Long.
                value = Integer.valueOf(numberText);
            } catch (NumberFormatException e) {
                value = Long.valueOf(numberText);
            }
        } else {
            // With a dot, "1.5" stays a Float, while text too large for a float, such as "1.0e40",
            // turns infinite and is reparsed as a Double.
            value = Float.valueOf(numberText);
            if (Float.isInfinite(value.floatValue())) {
                value = Double.valueOf(numberText);
            }
        }
    }

    @Override
    public ValueType type() {
        return iw.NUMBER;
    }

    @Override
    public String describe() {
        return value.toString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        return value;
    }

    public String toString() {
        return describe();
    }
}
