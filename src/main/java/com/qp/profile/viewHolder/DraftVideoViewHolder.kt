/*
 * Binds a draft post into the profile draft list. It decodes the draft's stored JSON content URLs
 * to choose between a text-only layout and a media layout with a content-type icon. Thumbnail
 * loading, the remove menu and the open action all go to the listener set through
 * setOnClickListener. That listener should be set before bind, because a null listener skips each
 * call.
 */
package com.qp.profile.viewHolder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import com.qp.presentation.utils.enums.ContentType
import com.qp.profile.R
import com.qp.profile.callbacks.DraftVideoItemClickListener
import com.qp.profile.databinding.ProfileDraftItemBinding

class DraftVideoViewHolder(
    private val binding: ProfileDraftItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
    private var clickListener: DraftVideoItemClickListener? = null
    /**
     * position is the index the caller passes when binding, so clicks report that value even if
     * the item later moves.
     */
    fun bind(draftVideo: DraftVideo, position: Int) {
        clickListener?.loadThumbnailDraft(draftVideo, binding.imgThumbnail)
        binding.qpProfileSeeMore.setOnClickListener {
            ViewInstrumentation.onClick(it)
            clickListener?.removeItemClick(draftVideo, position, binding.qpProfileSeeMore)
        }
        // Hidden first, then shown again below only when the draft has media.
        binding.imgThumbnail.visibility = View.GONE
        val gson = Gson()
        val listType = object : TypeToken<ArrayList<ContentUrl>>() {}.type
        // contentUrl holds a JSON array of ContentUrl objects, and an empty array means a
        // text-only draft.
        val contentUrlList = gson.fromJson<List<ContentUrl>>(draftVideo.contentUrl, listType)
        binding.qpProfileText.text = draftVideo.description
        if (contentUrlList.isEmpty()) {
            binding.imgContentType.setImageResource(R.drawable.presentation_text)
            binding.qpProfileClTextContainer.visibility = View.VISIBLE
            binding.imgThumbnail.visibility = View.GONE
            binding.imgContentType.visibility = View.GONE
        } else {
            binding.qpProfileClTextContainer.visibility = View.GONE
            binding.imgThumbnail.visibility = View.VISIBLE
            binding.imgContentType.visibility = View.VISIBLE

            // The icon shows whether the draft holds images, videos or both
            val isMultiMedia = contentUrlList.any { it.type == ContentType.IMAGE.value } && contentUrlList.any { it.type == ContentType.VIDEO.value }
            // Multimedia is checked first in the when below, so this only decides the icon for
            // drafts with videos and no images. For example, two videos give the video play icon.
            val isVideo = contentUrlList.any { it.type == ContentType.VIDEO.value }
            // True for any image, but reached in the when only when no video exists, so a single
            // image gives the image icon.
            val isImageOnly = contentUrlList.any { it.type == ContentType.IMAGE.value }

            when {
                isMultiMedia -> binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_multi_layer))
                isVideo -> binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_video_play))
                isImageOnly -> binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image))
            }
        }
        binding.qpProfileClDraftContainer.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // The third argument tells the listener whether the draft is text-only, using the list
            // decoded in this bind.
            clickListener?.draftItemClick(draftVideo, position, contentUrlList.isEmpty())
        }
    }

    fun setOnClickListener(itemClickListener: DraftVideoItemClickListener?) {
        clickListener = itemClickListener
    }
}
