/*
 * Turns expression text into a compiled object that takes JSON context, evaluates the expression
 * and hands back text. compile builds a ParsedExpression, which parses once in its constructor and
 * then evaluates through ExpressionParser.evaluateDefault. A FunctionCall result is run through
 * FunctionUtil before it is turned into text, and any other non-String result is converted with
 * String.valueOf, so a null becomes "null".
 */
package app.expression.eval;

import app.expression.call.FunctionCall;
import app.expression.parse.ExpressionParser;
import app.network.NetworkClient;

import org.json.JSONObject;

public class FunctionFactory implements NetworkClient {

    public static class ParsedExpression implements NetworkClient.Compiled {

        public ExpressionParser parser;

        public String source;

        /**
         * Parsing happens here, so a malformed expression fails at construction, with the
         * exception that ExpressionParser's constructor throws.
         */
        public ParsedExpression(String expression) {
            this.source = expression;
            this.parser = ExpressionParser.compile(expression);
        }

        public static ParsedExpression create(String expression) {
            return new ParsedExpression(expression);
        }

        @Override
        public Object evaluate(JSONObject extraData) {
            if (parser == null) {
                return source;
            }
            Object result = parser.evaluateDefault(extraData);
            if (result instanceof String) {
                return result;
            } else if (result instanceof FunctionCall) {
               return String.valueOf(FunctionUtil.invoke((FunctionCall) result));
            }
            return String.valueOf(result);
        }
    }

    @Override
    public NetworkClient.Compiled compile(String expression) {
        return ParsedExpression.create(expression);
    }
}
