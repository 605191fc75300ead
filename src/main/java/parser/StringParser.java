/*
 * Reads a single-quoted literal up to the next quote, with no escape handling, and pushes its
 * inner text as a StringNode. For example, "'ab'" at offset 0 pushes ab and returns 4.
 */
package parser;

import com.bytedance.adsdk.d.dq.dq;

import java.util.Deque;

import ast.StringNode;
import chain.ParseStep;
import expr.Expression;

public class StringParser extends AbstractParser {

    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if ('\'' != charAt(offset, expString)) {
            return step.parse(expString, offset, tokens);
        }

        int end = offset + 1;
        int len = expString.length();
        while (end < len && charAt(end, expString) != '\'') {
            end++;
        }
        // A missing closing quote throws, carrying the text from the opening quote on.
        if (charAt(end, expString) != '\'') {
            throw new dq("String expression not surrounded by '", expString.substring(offset));
        }
        tokens.push(new StringNode(expString.substring(offset + 1, end)));

        return end + 1;
    }
}
