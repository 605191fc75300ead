/*
 * Multiplies the two operand values through Multiplication.multiply, with both operands cast to
 * Number.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;
import java.util.Objects;

import operators.Multiplication;

import org.json.JSONObject;

public class MultiplyNode extends BinaryNode {

    public MultiplyNode() {
        super(ox.MULTI);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftResult = left.evaluate(data);
        // A null operand makes the whole result null, and a null left side skips evaluating the
        // right.
        if (Objects.isNull(leftResult)) {
            return null;
        }
        Object rightResult = right.evaluate(data);
        if (Objects.isNull(rightResult)) {
            return null;
        }
        return Multiplication.multiply((Number) leftResult, (Number) rightResult);
    }

}
