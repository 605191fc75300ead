/*
 * Receives a widget together with the MotionEvent delivered to it.
 */
package ugen.template;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouch(com.bytedance.adsdk.ugeno.ox.Widget v, MotionEvent e);
}
