/*
 * Reads a name that starts with a letter and pushes it as a ConstantNode when dq.dq returns
 * non-null for the text, otherwise as a VariableNode.
 */
package parser;

import com.bytedance.adsdk.d.d.p.dq;

import java.util.Deque;

import ast.ConstantNode;
import ast.VariableNode;
import chain.ParseStep;
import expr.Expression;
import util.CharTypes;

public class NameParser extends AbstractParser {


    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if (!CharTypes.isLetter(charAt(offset, expString))) {
            return step.parse(expString, offset, tokens);
        }
        return readName(expString, offset, tokens);
    }


    public final int readName(String expString, int offset, Deque<Expression> tokens) {
        int i = 0;
        int end;
        char ch;
        do {
            end = offset + i;
            ch = charAt(end, expString);
            // Letters, digits, '.', '[', ']', '_' and '-' all continue the name, so "user.tags[0]
            // == 1" yields the single token "user.tags[0]" and stops at the space.
            if (CharTypes.isLetter(ch) || CharTypes.isDigit(ch) || '.' == ch
                    || '[' == ch
                    || ']' == ch
                    || '_' == ch
                    || '-' == ch) {
                i++;
            } else {
                String token = expString.substring(offset, end);
                if (dq.dq(token) != null) {
                    tokens.push(new ConstantNode(token));
                } else {
                    tokens.push(new VariableNode(token));
                }
                // The returned offset is the first character that is not part of the name.
                return end;
            }
        } while (true);
    }

}
