/*
 * Displays the post's media entries as thumbnails plus an add-content tile, and routes every
 * interaction to a PostContentItemClickListener. getItemViewType picks the tile layout for entries
 * with an empty type, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * either binds media or wires the tile's click to addNewContent. The adapter never changes
 * contentList itself; the listener handles deleting, adding and cover changes.
 */
package com.qp.creator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.creator.listeners.PostContentItemClickListener
import com.qp.domain.entities.feed.ContentUrl
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorContentItemAddButtonLayoutBinding
import com.qp.presentation.creator.databinding.CreatorContentItemLayoutBinding
import com.qp.presentation.utils.enums.ContentType

class PostContentAdapter(private val contentList: List<ContentUrl>, private val listener: PostContentItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val contentViewType = 1
    private val addButtonViewType = 2

    override fun getItemCount() = contentList.size

    // An item without a type stands for the "add content" button.
    override fun getItemViewType(position: Int): Int {
        val item = contentList[position]
        return when(item.type.isEmpty()) {
            true -> addButtonViewType
            false -> contentViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is on the holder's class rather than the view type, so any holder that is not a
        // PostContentViewHolder acts as the add tile.
        when(holder) {
            is PostContentViewHolder -> {
                holder.bind(contentList[position])
            }
            else -> {
                holder.itemView.setOnClickListener {
                    listener.addNewContent()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than contentViewType, including addButtonViewType, yields the add
        // tile.
        return when (viewType) {
            contentViewType -> {
                val binding = CreatorContentItemLayoutBinding.inflate(LayoutInflater.from(parent.context))
                PostContentViewHolder(binding)
            }
            else -> {
                val binding =
                    CreatorContentItemAddButtonLayoutBinding.inflate(LayoutInflater.from(parent.context))
                AddNewContentViewHolder(binding)
            }
        }
    }


    inner class PostContentViewHolder(val binding: CreatorContentItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentUrl) {
            // An entry without URLs is left unbound: no thumbnail, click handlers or type icon are
            // set for it.
            if (item.urls.isNotEmpty()) {
                // Only the first URL is shown. The listener loads the thumbnail for both videos
                // and images, given the type.
                listener.addVideoThumbnailImage(
                    binding.qpCreatorContentThumb, item.urls[0], item.type
                )
                binding.root.setOnLongClickListener {
                    // Positions are read at click time, not bind time, so they follow the row
                    // after other items move.
                    listener.updateCover(adapterPosition)
                    return@setOnLongClickListener true
                }

                binding.qpCreatorDeleteContent.setOnClickListener {
                    listener.deleteContent(adapterPosition)
                }
                binding.qpCreatorContentType.setImageResource(
                    if (item.type == ContentType.VIDEO.value)
                        R.drawable.presentation_video_play else R.drawable.presentation_image
                )
            }
        }
    }

    inner class AddNewContentViewHolder(val binding: CreatorContentItemAddButtonLayoutBinding): RecyclerView.ViewHolder(binding.root)
}
