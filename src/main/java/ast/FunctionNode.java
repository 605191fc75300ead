/*
 * Holds a function call built by the parsers. FunctionParser creates it from the name before '('
 * and RightParenParser sets the arguments when the matching ')' is read. At evaluation it
 * evaluates the arguments and dispatches by name through FunctionRegistry.
 */
package ast;

import com.bytedance.adsdk.d.d.p.d;

import java.util.Map;

import expr.Expression;
import functions.FunctionRegistry;
import invoke.Invoker;
import types.ValueType;

import org.json.JSONObject;

public class FunctionNode implements Expression {

    public String name;
    public Invoker invoker;
    public Expression[] arguments;

    public FunctionNode(String name) {
        this.name = name;
    }

    public void setArguments(Expression[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public String toExpression() {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        builder.append("(");
        // Arguments are joined with commas and no spaces, e.g. name "max" with arguments a and b
        // renders as "max(a,b)".
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                builder.append(arguments[i].toExpression());
                if (i < arguments.length - 1) builder.append(",");
            }
        }
        builder.append(")");
        return builder.toString();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        invoker = new Invoker();
        invoker.setName(name);

        Object[] args = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) {
                args[i] = arguments[i].evaluate(data);
            }
        }
        invoker.setArguments(args);

        // The function is looked up on every call and receives the JSONObject stored under
        // "default_key" plus the evaluated arguments. Slots whose argument expression is null stay
        // null.
        return FunctionRegistry.get(name).call(data.get("default_key"), args);
    }

    @Override
    public ValueType getType() {
        return d.METHOD;
    }
}
