/*
 * Turns a map of percentage keys to string values into a PropertyValuesHolder for the property
 * that p.dq resolves from the name. buildHolders runs fillKeyframes, which adds a key-0 frame
 * through the subclass when the map lacks one, converts each entry through addKeyframe, and
 * appends an end frame. The subclass then supplies the evaluator. keyframes and holders are only
 * ever appended to, so each buildHolders call adds to them again.
 */
package zenvivex.keyframe;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.p;
import com.bytedance.adsdk.ugeno.ox.OooO0o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class KeyframeBuilder {
    public Context context;
    public String propertyName;
    public Map<Float, String> keyframeValues;
    public p property;
    public List<PropertyValuesHolder> holders;
    public List<Keyframe> keyframes;
    public OooO0o_2 valueSource;

    public KeyframeBuilder(Context context, OooO0o_2 valueSource, String propertyName, Map<Float, String> keyframeValues) {
        this.context = context;
        this.propertyName = propertyName;
        this.keyframeValues = keyframeValues;

        holders = new ArrayList<>();
        keyframes = new ArrayList<>();

        property = p.dq(this.propertyName);
        this.valueSource = valueSource;
    }

    public boolean hasStartKeyframe() {
        // Key 0 is matched as a boxed Float, so only 0f counts; a key of -0f would not match.
        if (keyframeValues != null && keyframeValues.size() > 0) {
            return keyframeValues.containsKey(0f);
        }
        return false;
    }

    /**
     * 初始化开始的keyframes，抽象方法，不同属性的开始值不同
     */
    public abstract void initStartKeyframes();

    public void fillKeyframes() {
        if (keyframeValues == null || keyframeValues.size() <= 0) {
            return;
        }
        /**
         * key=0的关键帧必须要有
         */
        if (!hasStartKeyframe()) {
            initStartKeyframes();
        }
        // Keys are percentages divided by 100 into fractions, so 25 becomes 0.25. Frames follow
        // the map's iteration order, which is ascending for a TreeMap.
        for (Map.Entry<Float, String> entry : keyframeValues.entrySet()) {
            if (entry != null) {
                this.addKeyframe(entry.getKey() / 100f, entry.getValue());
            }
        }

        fillEndKeyframe();
    }

    /**
     * 关键帧的key必须到100，不管是不是动画取最后一个key的值
     */
    public void fillEndKeyframe() {
        if (keyframeValues == null || keyframeValues.size() <= 0) {
            return;
        }
        // Only a TreeMap can report its largest key here; with any other Map no end frame is
        // added. When the largest key is, say, 80, its value is added again at key 100f.
        if (keyframeValues instanceof TreeMap) {
            Float maxKey = ((TreeMap<Float, String>) keyframeValues).lastKey();
            if (maxKey != 100f) {
                this.addKeyframe(100f, keyframeValues.get(maxKey));
            }
        }
    }

    public abstract void addKeyframe(float key, String value);

    /**
     * The holder name comes from property.d(), not from the propertyName string.
     */
    public List<PropertyValuesHolder> buildHolders() {
        String propertyName = property.d();
        fillKeyframes();
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(propertyName, keyframes.toArray(new Keyframe[0]));
        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holder.setEvaluator(evaluator);
        }
        holders.add(holder);
        return holders;
    }

    public String getType() {
        return property.ox();
    }

    public abstract TypeEvaluator createEvaluator();
}
