/*
 * Division node: a null on either side gives null; otherwise both values are cast to Number and
 * passed to Division.apply.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.Division;

import org.json.JSONObject;

public class DivideNode extends BinaryNode{

    public DivideNode(){
        super(ox.DIVISION);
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
        // A non-Number operand fails this cast with ClassCastException.
        return Division.apply((Number) leftValue,(Number) rightValue);
    }
}
