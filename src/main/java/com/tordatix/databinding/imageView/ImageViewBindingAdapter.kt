package com.tordatix.databinding.imageView

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.tordatix.databinding.view.ViewBindingAdapter

object ImageViewBindingAdapter {

    /**
     * Shows drawable (placeholder while it is null, error if that is null too) with corners of
     * radius dp.
     */
    @JvmStatic
    fun loadRoundedCorners(imageView: ImageView, drawable: Drawable?, radius: Int, placeholder: Drawable?, error: Drawable?) {
        // If drawable is null, placeholder is used; if that is null too, error is used; if all
        // three are null, the image is cleared.
        imageView.setImageDrawable(drawable ?: placeholder ?: error)
        // Corners are applied even when no image is set.
        ViewBindingAdapter.radius(imageView, radius.toFloat())
    }
}
