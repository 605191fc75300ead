/*
 * Evaluates equality of two subexpressions against the same data map, evaluating both sides before
 * any check. Two nulls count as equal and a single null as unequal; otherwise the values are
 * compared.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;
import java.util.Objects;

import operators.Equality;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {

    public EqualNode() {
        super(ox.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        Object leftResult = left.evaluate(data);
        Object rightResult = right.evaluate(data);

        // 处理 null 的情况
        if (Objects.isNull(leftResult) && Objects.isNull(rightResult)) {
            return true;
        } else if (Objects.isNull(leftResult) && Objects.nonNull(rightResult)) {
            return false;
        } else if (Objects.nonNull(leftResult) && Objects.isNull(rightResult)) {
            return false;
        }

        // 如果都不为 null，返回它们的比较结果
        if (leftResult instanceof Number && rightResult instanceof Number) {
            return Equality.isEqual((Number) leftResult, (Number) rightResult);
        }

        return leftResult.equals(rightResult);
    }
}
