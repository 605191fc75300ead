/*
 * Maps a function name to a fresh ExprFunction instance and runs parsed FunctionCall values
 * through it.
 */
package app.expression.eval;

import android.text.TextUtils;

import app.expression.call.FunctionCall;

public class FunctionUtil {
    public static Object invoke(FunctionCall functionCall) {
        if (functionCall == null) {
            return null;
        }
        ExprFunction exprFunction = findFunction(functionCall.name());
        if (exprFunction == null) {
            return null;
        }
        // Functions run this way get null extraData, so translate always falls back to its default
        // argument.
        return exprFunction.evaluate(null, functionCall.arguments());
    }

    /**
     * Matches one of four names, case-sensitively. An empty or unknown name gives null, and invoke
     * then returns null too.
     */
    public static ExprFunction findFunction(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        switch (name) {
            case "find":
                return new FindFunction();
            case "exist":
                return new ExistFunction();
            case "translate":
                return new TranslateFunction();
            case "isDigit":
                return new IsDigitFunction();
        }
        return null;
    }
}
