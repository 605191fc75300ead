/*
 * Reads numeric literals and pushes them as NumberNode text. A leading minus sign is included when
 * isNumberStart decides the '-' belongs to a number rather than an operator, and the sign stays in
 * the text because start remains at the '-'.
 */
package parser;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Deque;

import ast.NumberNode;
import chain.ParseStep;
import expr.Expression;
import util.CharTypes;

/**
 * 数字解析
 */
public class NumberParser extends AbstractParser {

    /**
     * 数字
     */
    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if (!isNumberStart(expString, offset, tokens)) {
            return step.parse(expString, offset, tokens);
        }
        int start = offset;
        int end = start;
        char firstChar = charAt(end, expString);
        if (firstChar == '-') {
            end++;
        }
        char ch;
        boolean dot = false;
        do {
            ch = charAt(end, expString);
            // At most one '.' is accepted; e.g. "-3.5" from offset 0 consumes four characters and
            // returns 4.
            if (CharTypes.isDigit(ch) || (!dot && ch == '.')) {
                end++;
                if (ch == '.') {
                    dot = true;
                }
            } else {
                // A second '.', as in "1.2.3", is rejected instead of being split into two
                // numbers.
                if (ch == '.') {
                    throw new IllegalArgumentException("Illegal negative number format, problem interval:" + expString.substring(start, end));
                }
                tokens.push(new NumberNode(expString.substring(start, end)));
                return end;
            }
        } while (true);
    }

    public final boolean isNumberStart(String expString, int offset, Deque<Expression> tokens) {
        char firstChar = charAt(offset, expString);
        if ('-' == firstChar) {
            // A '-' counts as a sign only on an empty stack or when the top token's type passes
            // ox.dq, and then a digit must follow or parsing fails. In all other cases false
            // leaves the '-' for the next step.
            if (tokens.peek() == null || ox.dq(tokens.peek().getType())) {
                if (CharTypes.isDigit(charAt(offset + 1, expString))) {
                    return true;
                } else {
                    throw new IllegalArgumentException("Unrecognized - symbol, not a negative number or operator, problem range:"
                            + expString.substring(0, offset));
                }
            }
            return false;
        }
        return CharTypes.isDigit(charAt(offset, expString));
    }

}
