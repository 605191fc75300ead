/*
 * Animates two linked channels, the X and Y of translate or scale, from map values that are
 * two-element JSON arrays. addKeyframe splits each array between the inherited keyframes list for
 * X and keyframesY for Y. buildHolders wraps the two lists in holders whose names end in X and Y,
 * and both use a FloatEvaluator.
 */
package zenvivex.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.d.p;
import com.bytedance.adsdk.ugeno.ox.OooO0o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import util.DimensionUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class PairKeyframeBuilder extends KeyframeBuilder {
    /**
     * Runs parallel to keyframes: each addKeyframe call appends to both lists or to neither, so
     * frames at matching indices share a key.
     */
    public List<Keyframe> keyframesY = new ArrayList<>();

    public PairKeyframeBuilder(Context context, OooO0o_2 valueSource, String propertyName, Map<Float, String> keyframeValues) {
        super(context, valueSource, propertyName, keyframeValues);
    }

    @Override
    public void initStartKeyframes() {
        Keyframe keyframeX = null;
        Keyframe keyframeY = null;
        // Only TRANSLATE and SCALE get start frames; for any other property both lists begin
        // without a key-0 frame.
        switch (property) {
            case TRANSLATE:
                keyframeX = Keyframe.ofFloat(0f, valueSource.ig());
                keyframeY = Keyframe.ofFloat(0f, valueSource.mp());
                break;
            case SCALE:
                keyframeX = Keyframe.ofFloat(0f, valueSource.q());
                keyframeY = Keyframe.ofFloat(0f, valueSource.jy());
                break;
            default:
                break;

        }
        if (keyframeX != null) {
            keyframes.add(keyframeX);
        }
        if (keyframeY != null) {
            keyframesY.add(keyframeY);
        }
    }

    @Override
    public void addKeyframe(float key, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        try {
            JSONArray array = new JSONArray(value);
            // Empty strings, malformed JSON and arrays of any other length add nothing. For
            // example, "[10,20]" yields x=10 and y=20, converted to pixels for TRANSLATE only. A
            // non-numeric element becomes NaN through optDouble.
            if (array.length() != 2) {
                return;
            }
            float x = (float) array.optDouble(0);
            float y = (float) array.optDouble(1);
            if (property == p.TRANSLATE) {
                x = DimensionUtils.toPixels(context, x);
                y = DimensionUtils.toPixels(context, y);
            }
            keyframes.add(Keyframe.ofFloat(key, x));
            keyframesY.add(Keyframe.ofFloat(key, y));

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }

    @Override
    public List<PropertyValuesHolder> buildHolders() {
        String pName = property.d();
        fillKeyframes();
        PropertyValuesHolder holderX = PropertyValuesHolder.ofKeyframe(pName + "X", keyframes.toArray(new Keyframe[0]));
        holders.add(holderX);
        PropertyValuesHolder holderY = PropertyValuesHolder.ofKeyframe(pName + "Y", keyframesY.toArray(new Keyframe[0]));
        holders.add(holderY);

        TypeEvaluator evaluator = createEvaluator();
        if (evaluator != null) {
            holderX.setEvaluator(evaluator);
            holderY.setEvaluator(evaluator);
        }
        return holders;
    }
}
