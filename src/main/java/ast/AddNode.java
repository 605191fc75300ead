/*
 * Evaluates a plus node: numeric addition when neither side is a String, and string concatenation
 * otherwise.
 */
package ast;

import com.bytedance.adsdk.d.d.p.ox;

import java.util.Map;

import app.expression.op.Addition;

import org.json.JSONObject;

public class AddNode extends BinaryNode {

    /**
     * Gives one builder per thread, reused across evaluations instead of allocating each time.
     */
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<StringBuilder>() {

        @Override
        public StringBuilder initialValue() {
            return newBuilder();
        }

        public StringBuilder newBuilder() {
            return new StringBuilder();
        }
    };

    public AddNode(){
        super(ox.PLUS);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> extraData) {
        Object leftValue = left.evaluate(extraData);
        // A null left side gives null without evaluating the right side.
        if (leftValue == null) {
            return null;
        }
        Object rightValue = right.evaluate(extraData);
        if (rightValue == null) {
            return null;
        }
        if (!(leftValue instanceof String) && !(rightValue instanceof String)) {
            return Addition.apply((Number) leftValue,(Number) rightValue);
        } else {
            // The builder is fetched only after both sides are evaluated, so any nested
            // concatenation on the same thread has already finished and reset it. For example, 1 +
            // "a" gives "1a".
            StringBuilder builder = builderCache.get();
            builder.append(leftValue);
            builder.append(rightValue);
            String result = builder.toString();
            // Clearing the builder after toString keeps the next use from starting with this
            // result.
            builder.setLength(0);
            return result;
        }
    }
}
