/*
 * Pushes a left-paren marker that RightParenParser pops back to when closing a grouped
 * subexpression; other characters go to the next step.
 */
package parser;

import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;

import ast.TokenNode;
import chain.ParseStep;
import expr.Expression;

/**
 * (
 */
public class LeftParenParser extends AbstractParser {
    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens,ParseStep step) {
        if('(' != charAt(offset, expString)){
            return step.parse(expString, offset,tokens);
        }
        tokens.push(new TokenNode(p.LEFT_PAREN));
        return offset + 1;
    }
}
