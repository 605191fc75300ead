/*
 * Literal string leaf produced by StringParser. Evaluation ignores the data map and returns the
 * text, while toExpression restores the surrounding single quotes, e.g. value ab renders as 'ab'.
 */
package ast;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import expr.Expression;
import types.ValueType;

import org.json.JSONObject;

public class StringNode implements Expression {

    public final String value;

    public StringNode(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return toExpression();
    }


    @Override
    public String toExpression() {
        return "'" + value + "'";
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        return value;
    }

    @Override
    public ValueType getType() {
        return iw.STRING;
    }
}
