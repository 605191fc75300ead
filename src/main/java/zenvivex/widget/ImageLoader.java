package zenvivex.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import core.Component;

/**
 * 图片加载器
 */
public interface ImageLoader {
    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView 目标控件
     */
    void load(Component context, String url, ImageView imageView);

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片链接
     * @param imageView 目标控件
     */
    void load(Component context, String url, ImageView imageView,
                     int borderRadius, int borderWidth);
    /**
     * 加载Bitmap
     *
     * @param context  上下文
     * @param url      图片链接
     * @param callback 回调函数
     */
    void load(Component context, String url, BitmapCallback callback);

    /**
     * Callback for the bitmap overload of load, receiving the loaded image.
     */
    interface BitmapCallback {
        /**
         * bitmap回调
         *
         * @param bitmap bitmap
         */
        void onBitmapLoaded(Bitmap bitmap);
    }
}
