/*
 * Callbacks a draft video list raises to its host: opening a draft, removing one, and loading its
 * thumbnail into either a Fresco SimpleDraweeView or a plain ImageView.
 */
package com.qp.profile.callbacks

import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.qp.domain.entities.database.DraftVideo

interface DraftVideoItemClickListener {
    fun draftItemClick(draftVideo: DraftVideo, position: Int, isText: Boolean)
    fun removeItemClick(draftVideo: DraftVideo, position: Int, imageView: ImageView)
    fun loadThumbnail(draftVideo: DraftVideo, imageView: SimpleDraweeView)
    fun loadThumbnailDraft(draftVideo: DraftVideo, imageView: ImageView)
}
