/*
 * Tokenizes an expression string and builds an evaluable node tree from the tokens. A static chain
 * of token parsers is built once and shared by every instance. Each instance runs the chain over
 * its text from the constructor, gathers nodes in pendingNodes, and hands them to
 * TreeBuilder.build, keeping the root in compiled. evaluateDefault puts a single JSON object under
 * "default_key", which is the entry VariableNode reads.
 */
package app.expression.parse;

import com.bytedance.adsdk.d.dq.d;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.expression.core.Node;
import app.expression.tree.TreeBuilder;
import chain.ParseStep;
import parser.AbstractParser;
import parser.CommaParser;
import parser.FunctionParser;
import parser.LeftParenParser;
import parser.NameParser;
import parser.NumberParser;
import parser.OperatorParser;
import parser.RightParenParser;
import parser.StringParser;
import parser.WhitespaceParser;

import org.json.JSONObject;

public class ExpressionParser {

    /**
     * Head of the shared parser chain, set once in the static initializer.
     */
    public static final ParseStep rootMatcher;

    public static ExpressionParser compile(String expression) {
        return new ExpressionParser(expression, rootMatcher);
    }

    public Deque<Node> pendingNodes = new LinkedList<>();

    public Node compiled;

    public final ParseStep matcher;

    public String expression;

    static {
        WhitespaceParser whitespaceParser = new WhitespaceParser();
        LeftParenParser leftParenParser = new LeftParenParser();
        RightParenParser rightParenParser = new RightParenParser();
        StringParser stringParser = new StringParser();
        FunctionParser functionParser= new FunctionParser();
        CommaParser commaParser = new CommaParser();
        NumberParser numberParser = new NumberParser();
        NameParser nameParser = new NameParser();
        OperatorParser operatorParser = new OperatorParser();
        parser.AbstractParser[] parsers = new AbstractParser[]{whitespaceParser,leftParenParser,rightParenParser,stringParser, functionParser,
                commaParser,numberParser,nameParser,operatorParser};
        // Tail of the chain: it returns the offset unchanged, which the parse loop treats as no
        // progress.
        ParseStep  next = new ParseStep() {
            @Override
            public int parse(String expression, int offset, Deque<Node> nodes) {
                return offset;
            }
        };
        // Chain the parsers from last to first so each step hands over to the next one
        for (int i = parsers.length - 1; i >= 0; i--) {
            final AbstractParser current = parsers[i];
            final ParseStep curStep = next;
            next = new ParseStep() {
                @Override
                public int parse(String expression, int offset, Deque<Node> nodes) {
                    return current.parse(expression,offset,nodes,curStep);
                }
            };
        }
        // The head step runs whitespaceParser, whose captured curStep runs leftParenParser, and so
        // on down to operatorParser and then the tail.
        rootMatcher = next;
    }


    public ExpressionParser(String expression, ParseStep matcher) {
        this.matcher = matcher;
        this.expression = expression;
        try {
            this.parse();
        } catch (Exception e) {
            // Any parse failure, including stray characters, is rethrown as a d built from the
            // expression and the cause.
            throw new d(expression, e);
        }
    }


    public <T extends Object> T evaluate(Map<String, JSONObject> extraData) {
        return (T) compiled.evaluate(extraData);
    }


    public <T extends Object> T evaluateDefault(JSONObject extraData) {
        Map<String, JSONObject> params = new HashMap<>();
        // A null extraData is still stored, so VariableNode sees a non-empty map and resolves to
        // null.
        params.put("default_key", extraData);
        return evaluate(params);
    }

    public final void parse() {
        int offset = 0;
        String expr = expression;
        int length =  expr.length();
        int skip;
        // The loop ends at the end of the text, or when a pass returns the same offset it was
        // given.
        while ((offset < length) && ((skip = matcher.parse(expr, offset, pendingNodes)) != offset)) {
            offset = skip;
        }
        if (offset < length) {
            // The message holds only the text consumed before the stop.
            String parsed = expression.substring(0, offset);
            throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + parsed);
        }

        List<Node> pendingNodeList = new ArrayList<>();
        Node node;
        // Taking from the head and inserting at index 0 reverses the deque, so head-to-tail C, B,
        // A becomes the list A, B, C.
        while ((node = pendingNodes.pollFirst()) != null ) {
            pendingNodeList.add(0,node);
        }
        compiled = TreeBuilder.build(pendingNodeList,expr,offset);
        this.pendingNodes = null;
    }
}
