/*
 * Adds a draggable, bouncing image to the bottom-end corner of an activity's FrameLayout root, and
 * removes it again. addDynamicView wraps the image in a full-size FrameLayout tagged with
 * NO_AD_IMAGE_TAG. Both addDynamicView and removeDynamicView find the wrapper by that tag, so a
 * second add is ignored. setNoAdViewAnim schedules the first bounce and installs a touch listener;
 * the running bounce animator is kept in the image's tag so that a touch can cancel it. A short
 * press calls clickNoAdView, and a longer one snaps the image to the nearer side edge and restarts
 * the bounce.
 */
package com.tordatix.base.view.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity

import com.tordatix.base.config.NoAdConfig
import com.tordatix.utils.VibratorUtil

/**
 * Implementers get all behaviour from the default methods here; they override clickNoAdView and
 * getNoAdImageRes to change the tap action and the image settings.
 */
interface SusViewListener {
    // 定义处理事件的方法
    fun clickNoAdView() {
        // The default tap action is only a vibration; an override keeps it by calling super, as
        // BaseVipAct does.
        VibratorUtil.vibrate()
    }

    // 添加悬浮视图
    fun addDynamicView(act: FragmentActivity, rootLayout: ViewGroup) {
        // Only a FrameLayout root is accepted, because the image is placed with FrameLayout
        // gravity and margins; any other root type throws.
        if (rootLayout is FrameLayout) {
            // 在这里你可以添加动态内容到Activity的根布局，例如添加一个视图
            val dynamicView = rootLayout.findViewWithTag<FrameLayout>(NO_AD_IMAGE_TAG)
            // 如果已经添加过了，禁止继续添加
            if (dynamicView != null) return

            // Image resource, width, height and both margins all come from this config, so
            // overriding getNoAdImageRes changes both the look and the position.
            val noAdConfig = getNoAdImageRes()

            val iv = AppCompatImageView(act)
            iv.setImageResource(noAdConfig.res)// 显示静态的图片，不涉及到网络请求
            iv.layoutParams = ViewGroup.LayoutParams(noAdConfig.width, noAdConfig.height)

            val fl = FrameLayout(act)
            fl.tag = NO_AD_IMAGE_TAG
            fl.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            fl.addView(iv)
            // The cast relies on the addView call above, which replaces the plain
            // ViewGroup.LayoutParams with FrameLayout.LayoutParams; doing this before addView
            // would throw ClassCastException.
            val layoutParams = iv.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            // 设置右下角视图的边距
            layoutParams.marginEnd = noAdConfig.marginEnd
            layoutParams.bottomMargin = noAdConfig.bottomMargin
            iv.layoutParams = layoutParams

            setNoAdViewAnim(iv)

            rootLayout.addView(fl)
        } else {
            throw Throwable("\u4e3b\u754c\u9762\u6839\u5b9e\u56fe\u4e00\u5b9a\u8981\u662f FrameLayout")
        }
    }

    // 悬浮视图的图片配置
    fun getNoAdImageRes(): NoAdConfig {
        return NoAdConfig()
    }

    /**
     * A missing view makes this a no-op, so repeated calls are harmless, but a root that is not a
     * FrameLayout throws just as in addDynamicView.
     */
    fun removeDynamicView(rootLayout: ViewGroup) {
        if (rootLayout is FrameLayout) {
            val dynamicView = rootLayout.findViewWithTag<FrameLayout>(NO_AD_IMAGE_TAG)
            // 如果已经添加过了，移除
            if (dynamicView != null) {
                rootLayout.removeView(dynamicView)
            }
        } else {
            throw Throwable("\u4e3b\u754c\u9762\u6839\u5b9e\u56fe\u4e00\u5b9a\u8981\u662f FrameLayout")
        }
    }

    /**
     * startBounceAnimation reads view.y when it runs, so the one-second delay makes the bounce use
     * the position the view holds at that later moment.
     */
    private fun setNoAdViewAnim(view: View) {
        // 给视图添加事件监听器
        view.postDelayed({
            // 开始跳动的动画
            startBounceAnimation(view)
        }, 1000)
        view.setOnTouchListener(object : View.OnTouchListener {
            // Offset from the finger to the view's position in raw screen coordinates, so the view
            // does not jump to the finger; e.g. x 500 with the finger at rawX 520 gives dX -20,
            // and a move to rawX 300 puts x at 280.
            private var dX = 0f
            private var dY = 0f
            private var lastAction = 0
            // Press start time; the up handler treats anything under 200 ms as a tap, however far
            // the finger moved.
            private var downTime: Long = 0
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // 停止属性动画
                        v.animate().cancel()
                        // 停止跳动的ObjectAnimator动画
                        (v.tag as? Animator)?.cancel()
                        // 记录初始点击位置
                        dX = v.x - event.rawX
                        dY = v.y - event.rawY
                        lastAction = MotionEvent.ACTION_DOWN
                        downTime = System.currentTimeMillis()
                    }

                    // A press of 200 ms or more snaps the view sideways: with parent width 1080,
                    // view width 100 and x 400, the centre 450 is left of 540, so the view goes to
                    // x 0; from x 700 it goes to 980. Only this branch schedules a new bounce, one
                    // second after the snap ends.
                    MotionEvent.ACTION_UP -> {
                        // 判断点击事件
                        val clickDuration = System.currentTimeMillis() - downTime
                        if (clickDuration < 200) {
                            clickNoAdView()
                        } else {
                            // 获取父View的宽度
                            val parentWidth = (v.parent as View).width
                            // 判断是否靠近左侧
                            val isCloserToLeft = v.x+v.width/2 < parentWidth/2
                            // 从当前横向位置移动到左侧或右侧
                            v.animate()
                                .x(if (isCloserToLeft) 0f else parentWidth - v.width.toFloat())
                                .setDuration(300)
                                .withEndAction { v.postDelayed({ startBounceAnimation(v) }, 1000) }
                                .start()
                        }
                    }

                    // Both axes follow the finger, but only x is corrected on release; y stays
                    // where the view was dropped.
                    MotionEvent.ACTION_MOVE -> {
                        // 跟随手指移动
                        v.y = event.rawY + dY
                        v.x = event.rawX + dX
                        // 记录最后的位置
                        lastAction = MotionEvent.ACTION_MOVE
                    }

                    else -> return false
                }
                // 异步刷新界面
                ViewCompat.postInvalidateOnAnimation(v)
                // Down, move and up are consumed by returning true; any other action, such as
                // cancel, returns false earlier without invalidating.
                return true
            }
        })
    }

    /**
     * The bounce is relative to the y the view has at this call: it rises 20 px, returns, rises 10
     * px and returns over 800 ms, repeating until a touch cancels it through the tag.
     */
    private fun startBounceAnimation(view: View) {
        val originalY = view.y
        // 创建一个上下跳动的动画
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(
                view,
                "y",
                originalY,
                originalY - 20f, // 向上跳动
                originalY,
                originalY - 10f, // 再次向上跳动
                originalY
            )
        animator.duration = 800
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = AccelerateDecelerateInterpolator() // 使用加速和减速的插值器
        // 开始动画
        animator.start()
        // Stored on the image itself, not on the tagged wrapper FrameLayout, so the touch
        // listener's v.tag lookup finds this animator.
        view.tag = animator
    }

    companion object {
        /**
         * findViewWithTag compares tags by equality, so the wrapper is found through this boxed
         * Int value.
         */
        const val NO_AD_IMAGE_TAG = 0
    }
}
