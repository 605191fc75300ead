/*
 * Inverse of the equality node: both operands are always evaluated, two nulls give false and one
 * null gives true. Non-null values are compared by the same rules and the result is negated.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;
import java.util.Objects;

import operators.Equality;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {

    public NotEqualNode() {
        super(ox.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftResult = left.evaluate(data);
        Object rightResult = right.evaluate(data);

        // 处理 null 的情况
        if (Objects.isNull(leftResult) && Objects.isNull(rightResult)) {
            return false;
        } else if (Objects.isNull(leftResult) && Objects.nonNull(rightResult)) {
            return true;
        } else if (Objects.nonNull(leftResult) && Objects.isNull(rightResult)) {
            return true;
        }

        // 如果都不为 null，返回它们的比较结果
        if (leftResult instanceof Number && rightResult instanceof Number) {
            return !Equality.isEqual((Number) leftResult, (Number) rightResult);
        }

        return !leftResult.equals(rightResult);

    }
}
