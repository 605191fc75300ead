// Stand-in for the zhpan IndicatorView library (not served here): written from its callers in this
// project.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per page in the normal colour and the slider dot in the checked colour at the
 * current page, following the pager's scroll.
 */
public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xFFCCCCCC;
    private int checkedColor = 0xFF666666;
    private float sliderWidth = 20f;
    private float sliderHeight = 20f;
    private int pageSize;
    private int scrollPosition;
    private float scrollOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    /** Dot width in pixels; the gap between dots is the same width. */
    public void setSliderWidth(float sliderWidth) {
        this.sliderWidth = sliderWidth;
        requestLayout();
        invalidate();
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Ignored here; the library animates the checked dot according to this mode.
     */
    public void setSlideMode(int slideMode) {
    }

    /**
     * Ignored here; every dot is a rounded rectangle whatever style the library is asked for.
     */
    public void setIndicatorStyle(int indicatorStyle) {
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    /** Re-measures and redraws after the page count or sizes changed. */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        scrollPosition = position;
        scrollOffset = 0f;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(pageSize * sliderWidth + Math.max(pageSize - 1, 0) * sliderWidth)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(normalColor);
        for (int i = 0; i < pageSize; i++) {
            drawDot(canvas, i);
        }
        if (pageSize > 0) {
            paint.setColor(checkedColor);
            drawDot(canvas, scrollPosition + scrollOffset);
        }
    }

    private void drawDot(Canvas canvas, float index) {
        float left = getPaddingLeft() + index * 2 * sliderWidth;
        float top = getPaddingTop();
        float radius = Math.min(sliderWidth, sliderHeight) / 2f;
        canvas.drawRoundRect(left, top, left + sliderWidth, top + sliderHeight, radius, radius, paint);
    }
}
