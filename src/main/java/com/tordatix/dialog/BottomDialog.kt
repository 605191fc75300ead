package com.tordatix.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.tordatix.utils.dp2px

/**
 * A dialog along the bottom of the screen whose layout is bound with data binding; setAction
 * receives the binding and the dialog once both exist.
 */
class BottomDialog {

    private var radius = 0f
    private var layoutId = 0
    private var onDismiss: (() -> Unit)? = null
    private var action: ((ViewDataBinding, Dialog?) -> Unit)? = null

    fun setRadius(radius: Float) {
        this.radius = radius
    }

    fun setLayout(@LayoutRes layoutId: Int) {
        this.layoutId = layoutId
    }

    fun doOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewDataBinding> setAction(action: (VB, Dialog?) -> Unit) {
        // VB must match the binding class of the layout passed to setLayout, or the cast fails
        // when the action runs.
        this.action = action as (ViewDataBinding, Dialog?) -> Unit
    }

    fun show(activity: FragmentActivity) {
        // setLayout must be called before show; layoutId stays 0 otherwise.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(activity), layoutId, null, false)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        // roundTop sets a white background on the root; the transparent window set in showAtBottom
        // lets the rounded corners show.
        binding.root.roundTop(radius)
        dialog.showAtBottom()
        // Set before action, so an action that sets its own dismiss listener replaces the
        // doOnDismiss callback.
        dialog.setOnDismissListener { onDismiss?.invoke() }
        // action runs before show, so views are bound and listeners set before the dialog is on
        // screen.
        action?.invoke(binding, dialog)
        dialog.show()
    }
}

fun bottomDialog(block: BottomDialog.() -> Unit) = BottomDialog().apply(block)

/**
 * Gives the view a white background whose top corners are rounded by radius dp.
 */
fun View.roundTop(radius: Float) {
    val px = dp2px(radius)
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        // Pairs run top-left, top-right, bottom-right, bottom-left; a radius of 16 rounds only the
        // two top corners by 16 dp.
        cornerRadii = floatArrayOf(px, px, px, px, 0f, 0f, 0f, 0f)
    }
}

/**
 * Places the dialog's window full width along the bottom of the screen.
 */
fun Dialog.showAtBottom() {
    window?.apply {
        // A transparent window background lets the view's rounded top corners show instead of the
        // default dialog frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
