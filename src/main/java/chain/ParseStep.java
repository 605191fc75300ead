/*
 * Next link in the parser chain; returns the offset reached.
 */
package chain;

import java.util.Deque;

import expr.Expression;

public interface ParseStep {
    int parse(String expString, int offset, Deque<Expression> tokens);
}
