/*
 * Less-or-equal node, computed as the negation of GreaterThan.apply, with the same argument
 * handling as the greater-than node.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.GreaterThan;

import org.json.JSONObject;

public class LessEqualNode extends BinaryNode{

    public LessEqualNode() {
        super(ox.LT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        Object leftValue = left.evaluate(extraData);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(extraData);
        if (rightValue == null) {
            return null;
        }
        // For example, 2 <= 3 evaluates GreaterThan(2, 3) as false and returns true; null sides
        // have already returned null before this point.
        return !(Boolean)GreaterThan.apply(leftValue,(Number) rightValue);
    }
}
