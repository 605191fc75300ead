/*
 * Builds float keyframes for a single transform, alpha or border-radius property. The key-0 value
 * comes from valueSource, and translate and border-radius inputs are converted to pixels.
 * KeyframeBuilder calls initStartKeyframes only when no key 0 was supplied, then addKeyframe for
 * each entry, and interpolates the results with a FloatEvaluator.
 */
package zenvivex.keyframe;

import android.animation.FloatEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.p;
import com.bytedance.adsdk.ugeno.ox.OooO0o_2;

import java.util.TreeMap;

import util.DimensionUtils;
import util.ValueParser;

public class FloatKeyframeBuilder extends KeyframeBuilder {

    public FloatKeyframeBuilder(Context context, OooO0o_2 valueSource, String propertyName, TreeMap<Float, String> keyframeValues) {
        super(context, valueSource, propertyName, keyframeValues);
    }

    @Override
    public void initStartKeyframes() {
        // Properties not listed in the switch start at 0. The switch needs a non-null property,
        // because switching on a null enum throws NullPointerException.
        float value = 0f;
        switch (property) {
            case TRANSLATE_X:
                value = valueSource.ig();
                break;
            case TRANSLATE_Y:
                value = valueSource.mp();
                break;
            case SCALE_X:
                value = valueSource.q();
                break;
            case SCALE_Y:
                value = valueSource.jy();
                break;
            case ROTATE_X:
                value = valueSource.f();
                break;
            case ROTATE_Y:
                value = valueSource.fw();
                break;
            case ROTATE_Z:
                value = valueSource.cd();
                break;
            case ALPHA:
                value = valueSource.gh();
                break;
            case BORDER_RADIUS:
                value = valueSource.r();
                break;
        }
        keyframes.add(Keyframe.ofFloat(0f, value));
    }

    @Override
    public void addKeyframe(float key, String value) {
        // Names beginning with the string p.TRANSLATE.dq() returns, and BORDER_RADIUS, go through
        // DimensionUtils.toPixels with the context. Others, such as alpha, keep the parsed number,
        // with 0 passed as ValueParser's fallback.
        keyframes.add(Keyframe.ofFloat(key,
                (propertyName.startsWith(p.TRANSLATE.dq()) || property == p.BORDER_RADIUS) ?
                        DimensionUtils.toPixels(context, ValueParser.parseFloat(value, 0)) :
                        ValueParser.parseFloat(value, 0)));
    }

    @Override
    public TypeEvaluator createEvaluator() {
        return new FloatEvaluator();
    }
}
