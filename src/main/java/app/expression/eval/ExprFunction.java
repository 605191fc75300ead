/*
 * A callable expression function that takes JSON context and argument values.
 */
package app.expression.eval;

import org.json.JSONObject;

public interface ExprFunction {
    public Object evaluate(JSONObject extraData, Object[] args);
}
