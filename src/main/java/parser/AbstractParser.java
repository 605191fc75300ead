/*
 * Shared base for the character-level parsers. Each parse either consumes text at offset, pushes a
 * token onto the deque and returns the next offset, or passes the unchanged offset to the supplied
 * step.
 */
package parser;

import java.util.Deque;

import chain.ParseStep;
import expr.Expression;
import util.CharTypes;

public abstract class AbstractParser {

    public abstract int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step);

    public int skipWhitespace(int offset, String str) {
        int end = offset;
        while (CharTypes.isWhitespace(charAt(end, str))) {
            end++;
        }
        return end;
    }

    public char charAt(int index, String expString) {
        // Reading past the end yields 0x1A rather than throwing, so scanners can look ahead
        // without bounds checks.
        return index >= expString.length() ? (char) 0x1A : expString.charAt(index);
    }

    public int skipIdentifier(int offset, String expString) {
        int i = 0;
        int end = 0;
        do {
            end = offset + i;
            char ch = charAt(end, expString);
            if (!CharTypes.isLetter(ch) && !CharTypes.isDigit(ch)) {
                break;
            }
            i++;
        } while (true);

        return end;
    }
}
