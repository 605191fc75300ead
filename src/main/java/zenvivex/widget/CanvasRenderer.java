package zenvivex.widget;

import android.graphics.Canvas;

import core.CanvasOptions;

/**
 * Drawable content hosted by a widget; bounds and margins are in pixels, and measure returns the
 * width and height it needs for the given size.
 */
public interface CanvasRenderer {

    /**
     * 画布大小
     */
    void setBounds(int left, int top, int right, int bottom);

    /**
     * 画布间距
     */
    void setMargins(int left, int top, int right, int bottom);
    /**
     * 绘制方法
     * @param canvas     画布
     */
    void draw(Canvas canvas);

    /**
     * 绘制方法
     * @param canvas     画布
     */
    @Deprecated
    void draw(Canvas canvas, CanvasOptions options);

    /**
     * 是否显示
     */
    void setVisible(boolean visible);

    /**
     * 获取长宽
     */
    int[] measure(int width, int height);

    /**
     * 动画开始执行方法
     */
    void start();
    /**
     * Resets the animation state; it carries no documentation of its own.
     */
    void reset();
    /**
     * 动画终止执行方法
     */
    void stop();

    /**
     * 释放
     */
    void release();


}
