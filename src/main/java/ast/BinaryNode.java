/*
 * Base for two-operand nodes, holding the operator and the left and right children that subclasses
 * evaluate.
 */
package ast;

import com.bytedance.adsdk.d.d.p.iw;
import com.bytedance.adsdk.d.d.p.ox;

import app.expression.core.Node;
import app.expression.type.ValueType;

public abstract class BinaryNode implements Node {

    public ox operator;

    public Node left;

    public Node right;

    public BinaryNode(ox operator) {
        this.operator = operator;
    }

    public void setRight(Node node) {
        this.right = node;
    }

    public void setLeft(Node node) {
        this.left = node;
    }

    @Override
    public String describe() {
        // Both children must be set first, since their describe methods are called directly.
        return left.describe() + operator.dq() + right.describe();
    }

    @Override
    public ValueType type() {
        return iw.OPERATOR_RESULT;
    }

    public String toString() {
        return this.describe();
    }

}
