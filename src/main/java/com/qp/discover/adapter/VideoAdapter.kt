/*
 * Shows a list of VideoInfo items as RecyclerView rows, picking one of two row layouts from the
 * global DataHolder.isVerticalPlayer flag rather than from the item or view type. Callers replace
 * the whole list through add and install a DiscoverClickListener that receives each tap with the
 * row's adapter position, the item and the list size. The vertical row shows a thumbnail and a
 * formatted like count. The standard row shows the thumbnail with a content-type badge taken from
 * the item's contentUrl entries, or switches to a text-only layout showing the description when
 * contentUrl is empty.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverAllVideoItemBinding
import com.qp.presentation.discover.databinding.DiscoverAllVideoVerticalItemBinding
import com.qp.presentation.utils.DataUtility
import com.qp.presentation.utils.enums.ContentType

class VideoAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter and returned as-is by getVideoList, so callers holding that reference
     * see later changes made by add.
     */
    private val videoList = ArrayList<VideoInfo>()
    var clickListener: DiscoverClickListener? = null

    /**
     * Replaces the contents instead of appending, then redraws every row because no per-item
     * change is reported.
     */
    fun add(videoList: List<VideoInfo>) {
        this.videoList.clear()
        this.videoList.addAll(videoList)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getVideoList(): List<VideoInfo> {
        return this.videoList
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

    /**
     * The click listener is set again on every bind, so the lambda captures the item currently
     * shown in this recycled row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val videoInfo = videoList[position]
        when (holder) {
            is VideoVerticalViewHolder -> {
                holder.bind(videoInfo, position)
            }

            is VideoViewHolder -> {
                holder.bind(videoInfo, position)
            }
        }

        holder.itemView.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // adapterPosition and videoList.size are read when the tap happens, so they reflect
            // list changes made after binding.
            clickListener?.onVideoItemClick(holder.adapterPosition, videoInfo, videoList.size)
        }
    }

    /**
     * viewType is ignored; the flag is read each time a holder is created, so all rows use
     * whichever layout the flag selected at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (DataHolder.isVerticalPlayer) {
            VideoVerticalViewHolder(
                DiscoverAllVideoVerticalItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            VideoViewHolder(
                DiscoverAllVideoItemBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }


    fun setListener(onClickListener: DiscoverClickListener) {
        clickListener = onClickListener
    }

    inner class VideoVerticalViewHolder(private val binding: DiscoverAllVideoVerticalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoInfo, position: Int) {

            with(binding) {
                // Skipped for an empty URL, so the view keeps whatever image it already shows.
                if (item.thumbnailUrl.isNotEmpty()) {
                    qpDiscoverPlaceholder.setImageURI(item.thumbnailUrl)
                }
                // likeCount is turned into a string and passed with the view's context to
                // DataUtility.formatInKMGTPE, whose result becomes the displayed text.
                qpProfileLoveCount.text =
                    DataUtility.formatInKMGTPE(qpProfileLoveCount.context, item.likeCount.toString())
            }

        }
    }

    inner class VideoViewHolder(private val binding: DiscoverAllVideoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VideoInfo, position: Int) {

            with(binding) {
                if (item.thumbnailUrl.isNotEmpty()) {
                    qpDiscoverPlaceholder.setImageURI(item.thumbnailUrl)
                }
                // Both branches set the visibility of the text container and the placeholder, so a
                // recycled row switching between media and text never keeps the other mode's
                // views.
                if (item.contentUrl.isNotEmpty()) {
                    qpDiscoverClTextContainer.visibility = View.GONE
                    qpDiscoverPlaceholder.visibility = View.VISIBLE

                    // Badge choice: image or GIF together with video gives the multi-layer icon,
                    // video alone gives the play icon, and image or GIF alone gives the image
                    // icon. For example, types [IMAGE, VIDEO] select multi-layer. If no entry
                    // matches these types, no branch runs and the badge keeps its previous
                    // drawable.
                    val hasImageOrGif = item.contentUrl.any {
                        it.type == ContentType.IMAGE.value ||
                                it.type == ContentType.GIF.value
                    }
                    val hasVideo = item.contentUrl.any {
                        it.type == ContentType.VIDEO.value
                    }
                    if (hasImageOrGif && hasVideo) {
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.presentation_multi_layer
                            )
                        )
                    } else if (hasVideo) {
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.presentation_video_play
                            )
                        )
                    } else if (hasImageOrGif) {
                        imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.presentation_image
                            )
                        )
                    }
                } else {
                    // An empty contentUrl marks a text-only post, so the description replaces the
                    // image area.
                    imgContentType.setImageResource(R.drawable.presentation_text)
                    qpDiscoverText.text = item.description
                    qpDiscoverClTextContainer.visibility = View.VISIBLE
                    qpDiscoverPlaceholder.visibility = View.GONE
                }
            }
        }
    }

}
