/*
 * Pushes a comma marker token so RightParenParser can later split a function's buffered tokens
 * into separate arguments; any other character is passed to the next step.
 */
package parser;

import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;

import ast.TokenNode;
import chain.ParseStep;
import expr.Expression;

/**
 * ,
 */
public class CommaParser extends AbstractParser {

    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if (',' != charAt(offset, expString)) {
            return step.parse(expString, offset, tokens);
        }

        tokens.push(new TokenNode(p.COMMA));
        return offset + 1;
    }
}
