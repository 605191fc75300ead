/*
 * Common contract for every parsed token and tree node: render back to text, evaluate against a
 * data map, and report a type tag.
 */
package expr;

import java.util.Map;

import types.ValueType;

import org.json.JSONObject;

public interface Expression {

    /**
     * 生成表达式
     *
     * @return 表达式
     */
    String toExpression();

    /**
     * 计算表达式的值
     */
    Object evaluate(Map<String, JSONObject> data);

    /**
     * token类型
     */
    ValueType getType();
}
