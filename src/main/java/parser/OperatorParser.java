/*
 * Turns operator characters into OperatorNode tokens. The two-character sequence at offset is
 * tried before the single character, so a known pair takes priority over its first character
 * alone.
 */
package parser;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Deque;

import ast.OperatorNode;
import chain.ParseStep;
import expr.Expression;
import util.CharTypes;

public class OperatorParser extends AbstractParser {

    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if (!CharTypes.isOperatorChar(charAt(offset, expString))) {
            return step.parse(expString, offset, tokens);
        }

        // At the end of the input the second character comes from the charAt sentinel, so the pair
        // test needs no bounds check.
        String op = new String(new char[]{charAt(offset, expString), charAt(offset + 1, expString)});
        if (ox.dq(op) != null) {
            tokens.push(new OperatorNode(ox.dq(op)));
            return offset + 2;

        }

        op = String.valueOf(charAt(offset, expString));
        if (ox.dq(op) != null) {
            tokens.push(new OperatorNode(ox.dq(op)));
            return offset + 1;
        }

        throw new IllegalArgumentException("Unrecognized:" + op + "examine:" + expString.substring(0, offset));
    }

}
