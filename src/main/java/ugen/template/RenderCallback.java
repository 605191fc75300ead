/*
 * Receives render lifecycle notifications. ItemBuilder calls onBind, onStart, onReset and
 * onRenderEvent.
 */
package ugen.template;

/**
 * 渲染回调
 */
public interface RenderCallback {
    void onStart();

    void onBind();

    void onRenderEvent(RenderEvent event);

    void onFinish();

    void onReset();

    void onVisibilityChanged(boolean visible);

    void onUpdate();
}
