/*
 * Computes left >= right as the negation of Comparison.lessThan; a null operand yields null
 * instead of a Boolean.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;
import java.util.Objects;

import operators.Comparison;

import org.json.JSONObject;

public class GreaterEqualNode extends BinaryNode {

    public GreaterEqualNode() {
        super(ox.GT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftResult = left.evaluate(data);
        // Returning early on a null left operand means the right side is never evaluated in that
        // case.
        if (Objects.isNull(leftResult)) {
            return null;
        }
        Object rightResult = right.evaluate(data);
        if (Objects.isNull(rightResult)) {
            return null;
        }
        return !(Boolean) Comparison.lessThan(leftResult, (Number) rightResult);
    }
}
