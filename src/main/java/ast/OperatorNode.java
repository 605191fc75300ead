/*
 * Token node holding an operator; its type is the operator itself, and it cannot be evaluated.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.core.Node;
import app.expression.type.ValueType;

import org.json.JSONObject;

public class OperatorNode implements Node {

    public final ox operator;

    public OperatorNode(ox operator) {
        this.operator = operator;
    }

    @Override
    public ValueType type() {
        return operator;
    }

    public String describe() {
        return operator.dq();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        // Evaluation always throws UnsupportedOperationException, so a tree that still contains
        // this node fails when evaluated.
        throw new UnsupportedOperationException();
    }

    public String toString() {
        return describe();
    }
}
