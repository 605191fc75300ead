/*
 * Builds integer keyframes for one animated property. The values are ARGB colors when the property
 * is p.BACKGROUND_COLOR and plain integers otherwise. KeyframeBuilder calls initStartKeyframes,
 * addKeyframe and createEvaluator in turn while it builds the holder.
 */
package zenvivex.keyframe;

import android.animation.ArgbEvaluator;
import android.animation.IntEvaluator;
import android.animation.Keyframe;
import android.animation.TypeEvaluator;
import android.content.Context;

import com.bytedance.adsdk.ugeno.d.p;
import com.bytedance.adsdk.ugeno.ox.OooO0o_2;

import java.util.TreeMap;

import util.ColorParser;
import util.ValueParser;

public class ColorKeyframeBuilder extends KeyframeBuilder {

    public ColorKeyframeBuilder(Context context, OooO0o_2 valueSource, String propertyName, TreeMap<Float, String> keyframeValues) {
        super(context, valueSource, propertyName, keyframeValues);
    }

    @Override
    public void initStartKeyframes() {
        // Only the background color gets a key-0 frame here, taken from valueSource.er(); other
        // properties get none.
        if (property == p.BACKGROUND_COLOR) {
            keyframes.add(Keyframe.ofInt(0f, valueSource.er()));
        }
    }

    @Override
    public void addKeyframe(float key, String value) {
        // This branch must agree with createEvaluator: ArgbEvaluator blends each color channel
        // separately, while IntEvaluator interpolates the whole int.
        keyframes.add((property == p.BACKGROUND_COLOR) ? Keyframe.ofInt(key, ColorParser.parseColor(value))
                : Keyframe.ofInt(key, ValueParser.parseInt(value, 0)));
    }

    @Override
    public TypeEvaluator createEvaluator() {
        if (property == p.BACKGROUND_COLOR) {
            return new ArgbEvaluator();
        } else {
            return new IntEvaluator();
        }
    }
}
