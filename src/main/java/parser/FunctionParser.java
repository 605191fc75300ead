/*
 * Recognises a function name by scanning letters and digits up to an immediate '(' and pushes a
 * FunctionNode, which RightParenParser completes at the closing ')'. The returned offset also
 * skips the '(', so no separate left-paren token is pushed for a call.
 */
package parser;

import java.util.Deque;

import ast.FunctionNode;
import chain.ParseStep;
import expr.Expression;
import util.CharTypes;

public class FunctionParser extends AbstractParser {


    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        int end = offset;
        char ch;
        do {
            ch = charAt(end, expString);
            if (CharTypes.isLetter(ch) || CharTypes.isDigit(ch)) {
                end++;
            } else {
                if (ch == '(') {
                    String name = expString.substring(offset, end);
                    tokens.push(new FunctionNode(name));
                    return end + 1;
                }
                break;
            }
        } while (true);

        // Without an immediate '(' nothing is consumed, e.g. "abc + 1" is passed on from the
        // original offset.
        return step.parse(expString, offset, tokens);
    }
}
