/*
 * Callbacks that post-content items use to add or delete content, update a cover, or load a video
 * thumbnail into an image view.
 */
package com.qp.creator.listeners

import com.google.android.material.imageview.ShapeableImageView

interface PostContentItemClickListener {
    fun addNewContent()
    fun deleteContent(position: Int)
    fun addVideoThumbnailImage(view: ShapeableImageView, uri: String, type: String)
    fun updateCover(position: Int)
}
