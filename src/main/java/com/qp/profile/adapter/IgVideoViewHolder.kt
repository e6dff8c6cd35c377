/*
 * Binds one timeline post into a grid cell in one of two modes. A post with any content entries
 * shows a Fresco-loaded thumbnail on a dark card. A post without them shows its caption text on a
 * white card with grey counters. In both modes the second counter shows likes by default and
 * switches to the comment or share count when eventType matches that event. setLoveCount and
 * setLoveIcon are the shared helpers that bind calls for this.
 */
package com.qp.profile.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.qp.domain.entities.profile.TimelineVideoData
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.ui.textDefaultColorTextView
import com.qp.profile.EventType
import com.qp.profile.R
import com.qp.profile.databinding.ProfileIgVideoItemBinding

/**
 * A holder is recycled across items of either mode, so bind sets most visibility, colour and icon
 * state in both branches rather than only in one.
 */
class IgVideoViewHolder(val binding: ProfileIgVideoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun setLoveCount(count: String) {
        // The count arrives as a string and is formatted with the love-count view's context.
        binding.qpProfileLoveCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, count)
    }

    @SuppressLint("SetTextI18n")
    fun bind(item: TimelineVideoData, eventType: String) = with(binding) {
        // Likes are the default count; the media branch keeps this value unless eventType is
        // comment or share.
        setLoveCount(item.metakeyData.likeCount.toString())

        // Passing the old controller lets Fresco reuse the recycled view's previous controller
        // when it builds the new request.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(item.metakeyData.thumbnailUrl)
            .setOldController(binding.placeholder.controller)
            .setControllerListener(object : BaseControllerListener<ImageInfo>() {
                override fun onFailure(id: String?, throwable: Throwable?) {
                    super.onFailure(id, throwable)
                    // If the thumbnail fails to load, the overlay is hidden.
                    binding.imgOverlay.isVisible = false
                }

                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    super.onFinalImageSet(id, imageInfo, animatable)
                    // The overlay is shown only once a final image has been set.
                    binding.imgOverlay.isVisible = true
                }
            })
            .build()

        placeholder.controller = controller

        // The view count is formatted the same way as the love count.
        qpProfileCount.text = DataUtility.formatInKMGTPE(binding.qpProfileLoveCount.context, item.metakeyData.viewsCount.toString())

        // A non-empty contentUrl list selects the media layout; an empty one selects the text-only
        // layout.
        binding.infoInactiveImg.visibility = View.GONE
        if (item.metakeyData.contentUrl.isNotEmpty()) {
            //has video or image
            val hasAnyImage = item.metakeyData.contentUrl
                .any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value }
            val hasAnyVideo =
                item.metakeyData.contentUrl.any { it.type == ContentType.VIDEO.value }
            // The status check ignores case, so "INACTIVE" also shows the overlay and the inactive
            // marker.
            if (item.metakeyData.status.equals("inactive", true)) {
                binding.imgOverlay.visibility = View.VISIBLE
                binding.infoInactiveImg.visibility = View.VISIBLE
            }

            // The mixed case is tested first, because the single-type branches below would
            // otherwise claim it.
            if (hasAnyImage && hasAnyVideo) {
                qpProfileContentType.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.presentation_multi_layer
                    )
                )
            } else {
                // If no entry has a video, image or GIF type, the content-type icon keeps the
                // drawable it already had.
                if (hasAnyVideo) {
                    qpProfileContentType.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.presentation_video_play
                        )
                    )
                } else if (hasAnyImage) {
                    qpProfileContentType.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.presentation_image
                        )
                    )
                }
            }
            qpProfileClTextContainer.isVisible = false
            placeholder.isVisible = true
            qpProfileCvContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.qp_profile_timeline_background
                )
            )
            qpProfileIconEye.setImageResource(R.drawable.profile_timeline_icon_view)
            textDefaultColorTextView(qpProfileCount, 1)
            textDefaultColorTextView(qpProfileLoveCount, 1)
            // The heart is set first as the default, then replaced when eventType matches the
            // comment or share event.
            setLoveIcon(R.drawable.profile_heart)
            if(eventType.equals(EventType.COMMENT.event)){
                setLoveIcon(R.drawable.profile_comment)
                setLoveCount(item.metakeyData.commentCount.toString())

            }else if(eventType.equals(EventType.SHARE.event)){
                setLoveIcon(R.drawable.profile_share)
                setLoveCount(item.metakeyData.shareCount.toString())
            }
            // The bottom strip appears only in media mode; the text branch hides it again.
            qpProfileBottomBlack.isVisible = true
        } else {
            // Only has a text in caption
            qpProfileContentType.setImageResource(R.drawable.presentation_text)
            // The caption fills the text container, which replaces the hidden thumbnail.
            qpProfileText.text = item.metakeyData.description
            qpProfileClTextContainer.isVisible = true
            placeholder.isVisible = false
            qpProfileCvContainer.setCardBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.qp_profile_white
                )
            )
            qpProfileIconEye.setImageResource(R.drawable.profile_timeline_eye_black)
            // Text mode colours both counters directly, while media mode resets them through
            // textDefaultColorTextView.
            qpProfileCount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.qp_profile_casper
                )
            )
            qpProfileLoveCount.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.qp_profile_casper
                )
            )

            // Likes are set again here because the text branch repeats the default-then-override
            // order with black icons.
            setLoveCount(item.metakeyData.likeCount.toString())
            setLoveIcon(R.drawable.profile_heart_black)
            if(eventType.equals(EventType.COMMENT.event)){
                setLoveIcon(R.drawable.profile_comment_black)
                setLoveCount(item.metakeyData.commentCount.toString())

            }else if(eventType.equals(EventType.SHARE.event)){
                setLoveIcon(R.drawable.profile_share_black)
                setLoveCount(item.metakeyData.shareCount.toString())
            }
            qpProfileBottomBlack.isVisible = false
        }

    }

    /**
     * The drawable is resolved from the root view's context for the given resource id.
     */
    fun setLoveIcon(id: Int) {
        binding.qpProfileIconLove.setImageDrawable(
            ContextCompat.getDrawable(
                binding.root.context,
                id
            )
        )
    }

}
