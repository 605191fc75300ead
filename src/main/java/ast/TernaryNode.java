/*
 * Conditional node with a condition, a true branch and a false branch, set through the
 * ConditionalNode setters.
 */
package ast;

import com.bytedance.adsdk.d.d.p.iw;

import java.util.Map;

import app.expression.core.ConditionalNode;
import app.expression.core.Node;
import app.expression.type.ValueType;
import util.ExpressionUtils;

import org.json.JSONObject;

public class TernaryNode implements ConditionalNode {

    public Node condition;

    public Node trueBranch;

    public Node falseBranch;


    @Override
    public void setFalseBranch(Node node) {
        this.falseBranch = node;
    }

    @Override
    public void setTrueBranch(Node node) {
        this.trueBranch = node;
    }

    @Override
    public void setCondition(Node expr) {
       this.condition = expr;
    }

    @Override
    public String describe() {
      // All three parts must be set. The output joins them as condition?true:false, for example
      // "a>1?x:y".
      return condition.describe() + "?" + trueBranch.describe() + ":" + falseBranch.describe();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        Object conditionValue = condition.evaluate(extraData);
        // A null condition makes the whole result null, and neither branch is evaluated, even when
        // both are constants.
        if (conditionValue == null) {
            return null;
        }
        // The condition is taken by its truthiness, as the or-node takes its sides. Only the chosen
        // branch is evaluated.
        if (ExpressionUtils.isTruthy(conditionValue)) {
            return trueBranch.evaluate(extraData);
        }
        return falseBranch.evaluate(extraData);
    }

    @Override
    public ValueType type() {
        // Reports the same type as the two-operand nodes, iw.OPERATOR_RESULT.
        return iw.OPERATOR_RESULT;
    }

    public String toString() {
        return this.describe();
    }
}
