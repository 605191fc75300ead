/*
 * Less-than node: a null on either side gives null; otherwise the left value is passed as is, and
 * the right value is cast to Number for LessThan.apply.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.LessThan;

import org.json.JSONObject;

public class LessNode extends BinaryNode{

    public LessNode() {
        super(ox.LT);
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
        return LessThan.apply(leftValue,(Number) rightValue);
    }
}
