/*
 * Reports whether the first argument's text parses as a double; later arguments are ignored.
 */
package app.expression.eval;

import org.json.JSONObject;

public class IsDigitFunction implements ExprFunction {
    @Override
    public Object evaluate(JSONObject extraData, Object[] args) {
        return isDigit(extraData, args);
    }

    /**
     * For example, "12.5" or "-3" give true, while "12a" gives false, and no args also gives
     * false.
     */
    public Boolean isDigit(JSONObject extraData, Object[] args) {
        if (args == null || args.length <= 0) {
            return false;
        }
        try {
            Double.parseDouble(String.valueOf(args[0]));
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }
}
