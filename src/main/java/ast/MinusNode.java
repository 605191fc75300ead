/*
 * Subtracts the right operand's value from the left's through Subtraction.subtract, with both
 * operands cast to Number.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;
import java.util.Objects;

import operators.Subtraction;

import org.json.JSONObject;

public class MinusNode extends BinaryNode {

    public MinusNode() {
        super(ox.MINUS);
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
        return Subtraction.subtract((Number) leftResult, (Number) rightResult);
    }
}
