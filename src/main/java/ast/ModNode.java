/*
 * Remainder node: a null on either side gives null; otherwise both sides are cast to Number and
 * passed to Modulo.apply.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.Modulo;

import org.json.JSONObject;

public class ModNode extends BinaryNode{

    public ModNode(){
        super(ox.MOD);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        // The right side is evaluated only if the left side is non-null.
        Object leftValue = left.evaluate(extraData);
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(extraData);
        if (rightValue == null) {
            return null;
        }
        return Modulo.apply((Number) leftValue,(Number) rightValue);
    }
}
