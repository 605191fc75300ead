/*
 * Pushes no token of its own: it skips whitespace and always passes the advanced offset to the
 * next step.
 */
package parser;

import java.util.Deque;

import chain.ParseStep;
import expr.Expression;

public class WhitespaceParser extends AbstractParser {

    /**
     * 跳过空白字符
     */
    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        return step.parse(expString, skipWhitespace(offset, expString), tokens);
    }
}
