/*
 * Greater-than node: a null on either side gives null; otherwise the left value goes to
 * GreaterThan.apply as is, and the right value is cast to Number.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.GreaterThan;

import org.json.JSONObject;

public class GreaterNode extends BinaryNode{

    public GreaterNode(){
        super(ox.GT);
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
        return GreaterThan.apply(leftValue,(Number) rightValue);
    }
}
