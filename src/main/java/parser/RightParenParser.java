/*
 * On ')' pops tokens back to the nearest function or left-paren marker. It then either completes
 * the FunctionNode with argument trees or replaces the parenthesised group with one tree built by
 * ExpressionUtils.buildTree.
 */
package parser;

import com.bytedance.adsdk.d.d.p.d;
import com.bytedance.adsdk.d.d.p.p;

import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import ast.FunctionNode;
import chain.ParseStep;
import expr.Expression;
import util.ExpressionUtils;

/**
 * )
 */
public class RightParenParser extends AbstractParser {

    @Override
    public int parse(String expString, int offset, Deque<Expression> tokens, ParseStep step) {
        if(')' != charAt(offset, expString)){
            return step.parse(expString, offset,tokens);
        }

        Expression token;
        LinkedList<Expression> buffer = new LinkedList<>();
        // The deque is used as a stack, so pollFirst yields the newest token and addFirst restores
        // source order. For "max(a,b)" the pops are b, comma, a and the buffer becomes a, comma,
        // b.
        while((token = tokens.pollFirst()) != null){
            if(token.getType() == d.METHOD || token.getType() == p.LEFT_PAREN){
                break;
            }
            buffer.addFirst(token);
        }
        // An empty stack means no opening marker was found for this ')'.
        if(token == null){
            throw new IllegalArgumentException(expString.substring(0, offset));
        }

        // 如果是函数
        if(token.getType() == d.METHOD){
            FunctionNode fn = (FunctionNode)token;
            List<Expression> arguments = new LinkedList<>();
            LinkedList<Expression> argumentTokens = new LinkedList<>();
            for(Expression item: buffer){
                if(item.getType() == p.COMMA){
                    arguments.add(ExpressionUtils.buildTree(argumentTokens, expString, offset));
                    argumentTokens.clear();
                }else{
                    argumentTokens.addLast(item);
                }
            }
            // The last argument has no trailing comma, so it is flushed here; "f()" ends with no
            // arguments.
            if(!argumentTokens.isEmpty()){
                arguments.add(ExpressionUtils.buildTree(argumentTokens, expString, offset));
            }
            fn.setArguments(arguments.toArray(new Expression[arguments.size()]));
            tokens.push(fn);
        }else {
            tokens.push(ExpressionUtils.buildTree(buffer, expString,offset));
        }
        return offset + 1;
    }
}
