/*
 * Data binding adapter that loads the "thumbnail" attribute into a SimpleDraweeView as an image
 * URI. A null or empty string leaves the view unchanged.
 */
package com.qp.feed.adapter

import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView

class LoadImageBindingAdapter {

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["thumbnail", "error"], requireAll = false)
        fun loadImage(
            view: SimpleDraweeView,
            profileImage: String?,
            error: Int
        ) {
            profileImage?.let {
                if (it.isNotEmpty()) {
                    view.setImageURI(profileImage)
                }
            }
        }
    }
}
