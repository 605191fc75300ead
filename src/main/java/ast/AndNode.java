/*
 * Logical-and node: each side is judged by TreeBuilder.isTrue, and the result is a Boolean.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.tree.TreeBuilder;

import org.json.JSONObject;

public class AndNode extends BinaryNode{

    public AndNode(){
        super(ox.DOUBLE_AMP);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        // && skips the right side entirely when the left side is not true.
        return TreeBuilder.isTrue(left.evaluate(extraData)) && TreeBuilder.isTrue(right.evaluate(extraData));
    }

    @Override
    public String toString() {
        return describe();
    }
}
