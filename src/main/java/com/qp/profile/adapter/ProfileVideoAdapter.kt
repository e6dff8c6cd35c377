/*
 * Shows a user's profile posts in a RecyclerView and routes taps to a VideoItemClickListener
 * according to each post's status. Each card is drawn as either a grid card or a vertical card,
 * depending on a global player flag. Data enters through setDataList, which appends to the single
 * backing list that binding, item counting and click handling all read. onCreateViewHolder picks
 * the holder type, and onBindViewHolder fills the holder and attaches the item click handler. Each
 * holder's bind sets the thumbnail, overlay and message from the post's status, and sets a
 * content-type icon from the post's content entries.
 */
package com.qp.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.utils.enums.ContentType
import com.qp.profile.R
import com.qp.profile.callbacks.VideoItemClickListener
import com.qp.profile.databinding.ProfileVideoItemBinding
import com.qp.profile.databinding.ProfileVideoVerticalItemBinding

class ProfileVideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list shared by binding, counting and click handling; it only grows through
     * setDataList and only shrinks through removeAll.
     */
    private val videos: ArrayList<VideoInfo> = ArrayList()
    /**
     * Stays null until setOnClickListener is called; until then, taps on items and on the inactive
     * info icon do nothing.
     */
    private var listener: VideoItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The holder type comes from the global DataHolder.isVerticalPlayer flag read at creation
        // time, not from viewType. With no getItemViewType override, every row shares one view
        // type, so the flag's value at creation decides the layout.
        return if (DataHolder.isVerticalPlayer) {
            VideoVerticalViewHolder(ProfileVideoVerticalItemBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            VideoViewHolder(ProfileVideoItemBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch on the concrete holder class, since both holder kinds share this adapter's base
        // ViewHolder type.
        if (holder is VideoVerticalViewHolder) {
            holder.bind(videos[position])
        } else if (holder is VideoViewHolder) {
            holder.bind(videos[position])

        }
        // The handler is attached again on every bind, so it reads the item at the position being
        // bound.
        holder.itemView.setOnClickListener {
            ViewInstrumentation.onClick(it)
            val profileVideoInfo = videos[position]
            // ACTIVE, PENDING and REJECT posts open through onVideoClick with the current adapter
            // position, the item and the backing list. INACTIVE taps on the card are ignored,
            // because that card has its own info icon. Any other status, for example an empty
            // string, goes to showAlert with the upload-in-progress text.
            if (profileVideoInfo.status == "ACTIVE" ||
                profileVideoInfo.status == "PENDING" ||
                profileVideoInfo.status == "REJECT") {
                listener?.onVideoClick(holder.adapterPosition, videos[position], videos)
            } else if (profileVideoInfo.status == "INACTIVE") {
                // Inactive items do not react to clicks
            } else {
                listener?.showAlert(holder.adapterPosition, profileVideoInfo, holder.itemView.context.getString(R.string.qp_profile_upload_in_progress))
            }
        }

    }

    /**
     * Drops every item; since setDataList appends, clearing first is the only way to replace the
     * whole list.
     */
    fun removeAll() {
        videos.clear()
    }

    /**
     * Appends rather than replaces: with 3 items held and 2 passed in, the new items land at
     * positions 3 and 4, and the insert notice starts at oldSize 3.
     */
    fun setDataList(list: List<VideoInfo>) {
        val oldSize = videos.size
        videos.addAll(list)
        notifyItemRangeInserted(oldSize, list.size)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * Inner class, so its click handlers can reach the adapter's listener field.
     */
    inner class VideoViewHolder(private val binding: ProfileVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoInfo: VideoInfo) {
            // The see-more control is hidden on every card of this layout.
            binding.qpProfileSeeMore.visibility = View.GONE

            // Status decides the thumbnail, the overlay and the message. ACTIVE and REJECT show a
            // plain thumbnail, and INACTIVE shows the thumbnail under the overlay with a tappable
            // info icon. PENDING or any unknown status shows the overlay with the
            // upload-in-progress message. Only INACTIVE shows the info icon, also on a recycled
            // card.
            binding.infoInactiveImg.visibility = View.GONE
            when (videoInfo.status) {
                "ACTIVE" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.GONE
                    binding.txtMsg.visibility = View.GONE
                }
                "INACTIVE" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.VISIBLE
                    binding.infoInactiveImg.setOnClickListener {
                        ViewInstrumentation.onClick(it)
                        // Passes the icon view and this holder's current adapter position to the
                        // listener.
                        listener?.onInactiveImageClick(binding.infoInactiveImg, adapterPosition)
                    }
                }
                "PENDING" -> {
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.VISIBLE
                    binding.txtMsg.text = binding.txtMsg.context.getString(R.string.qp_profile_upload_in_progress)
                }
                "REJECT" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.GONE
                    binding.txtMsg.visibility = View.GONE
                }
                else -> {
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.VISIBLE
                    binding.txtMsg.text = binding.txtMsg.context.getString(R.string.qp_profile_upload_in_progress)
                }
            }
            // A post with content entries shows its thumbnail plus an icon for its media mix; a
            // post with none becomes a text card that shows the description instead.
            if (videoInfo.contentUrl.isNotEmpty()) {
                // Check content type for the card
                // If list contains image as well as videos.
                val isImageExist =
                    videoInfo.contentUrl.any { it.type == ContentType.IMAGE.value || it.type == ContentType.GIF.value }
                val isVideoExist = videoInfo.contentUrl.any { it.type == ContentType.VIDEO.value }
                // GIF entries count as images here, so one video plus one GIF gives the
                // multi-layer icon. A list whose entries match none of these types leaves whatever
                // icon the view already showed.
                if (isImageExist && isVideoExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_multi_layer))
                } else if (isVideoExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_video_play))
                } else if (isImageExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image))
                }
                
                // Both visibilities are set on each bind because a recycled view may have been
                // showing a text card before.
                binding.qpProfileClTextContainer.visibility = View.GONE
                binding.imgThumbnail.visibility = View.VISIBLE
            } else {
                binding.imgContentType.setImageResource(R.drawable.presentation_text)
                
                binding.qpProfileText.text = videoInfo.description
                binding.qpProfileClTextContainer.visibility = View.VISIBLE
                binding.imgThumbnail.visibility = View.GONE
            }
        }
    }

    /**
     * Card for the vertical player: unlike the grid card, it shows the like count and has no
     * text-card mode.
     */
    inner class VideoVerticalViewHolder(private val binding: ProfileVideoVerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videoInfo: VideoInfo) {
            binding.txtLikeCount.text = videoInfo.likeCount.toString()
            binding.imgMore.visibility = View.GONE
            // Same status rules as the grid card, except that PENDING also loads the thumbnail
            // behind the overlay.
            binding.infoInactiveImg.visibility = View.GONE
            when (videoInfo.status) {
                "ACTIVE" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.GONE
                    binding.txtMsg.visibility = View.GONE
                }
                "INACTIVE" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.GONE
                    binding.infoInactiveImg.visibility = View.VISIBLE
                    binding.infoInactiveImg.setOnClickListener {
                        ViewInstrumentation.onClick(it)
                        listener?.onInactiveImageClick(binding.infoInactiveImg, adapterPosition)
                    }
                }
                "PENDING" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.VISIBLE
                    binding.txtMsg.text = binding.txtMsg.context.getString(R.string.qp_profile_upload_in_progress)
                }
                "REJECT" -> {
                    binding.imgThumbnail.setImageURI(videoInfo.thumbnailUrl)
                    binding.imgOverlay.visibility = View.GONE
                    binding.txtMsg.visibility = View.GONE
                }
                else -> {
                    binding.imgOverlay.visibility = View.VISIBLE
                    binding.txtMsg.visibility = View.VISIBLE
                    binding.txtMsg.text = binding.txtMsg.context.getString(R.string.qp_profile_upload_in_progress)
                }
            }
            if (videoInfo.contentUrl.isNotEmpty()) {
                // Check content type for the card
                // If list contains image as well as videos.
                val isImageExist = videoInfo.contentUrl.any { it.type == ContentType.IMAGE.value }
                val isVideoExist = videoInfo.contentUrl.any { it.type == ContentType.VIDEO.value }
                // Only IMAGE counts as an image here, so a post with a GIF and a video gets the
                // video icon rather than the multi-layer one. An empty content list leaves the
                // icon untouched.
                if (isImageExist && isVideoExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_multi_layer))
                } else if (isVideoExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_video_play))
                } else if (isImageExist) {
                    binding.imgContentType.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.presentation_image))
                }
            }


        }
    }

    /**
     * Replaces any earlier listener; only the latest one receives clicks.
     */
    fun setOnClickListener(itemClickListener: VideoItemClickListener) {
        this.listener = itemClickListener
    }

    fun setLoginUserId(userId: String?) {

    }
}
