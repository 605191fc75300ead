/*
 * Logical OR over the truthiness of both operands as judged by ExpressionUtils.isTruthy, returning
 * a Boolean.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import util.ExpressionUtils;

import org.json.JSONObject;

public class OrNode extends BinaryNode {

    public OrNode() {
        super(ox.DOUBLE_BAR);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        // Java's || short-circuits, so the right operand is not evaluated when the left one is
        // truthy.
        return ExpressionUtils.isTruthy(left.evaluate(data)) || ExpressionUtils.isTruthy(right.evaluate(data));
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
