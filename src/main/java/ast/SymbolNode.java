/*
 * Token node holding a p symbol, which also serves as its type. evaluate always throws
 * UnsupportedOperationException, so any evaluated tree that still contains this node fails.
 */
package ast;

import com.bytedance.adsdk.d.d.p.p;

import java.util.Map;

import app.expression.core.Node;
import app.expression.type.ValueType;

import org.json.JSONObject;

public class SymbolNode implements Node{

    public p symbol;

    public SymbolNode(p symbol) {
        this.symbol = symbol;
    }

    @Override
    public ValueType type() {
       return symbol;
    }

    @Override
    public String describe() {
        return this.symbol.dq();
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        return this.describe();
    }
}
