/*
 * Renders post media entries with vertical item layouts, treating an entry with an empty type as
 * the add-content tile. getItemViewType chooses the layout, onCreateViewHolder inflates it, and
 * onBindViewHolder either binds media or sends tile clicks to addNewContent. Unlike
 * PostContentAdapter, images load straight from their first URL, and only videos go through the
 * listener for a thumbnail. No type icon is set.
 */
package com.qp.creator.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.creator.listeners.PostContentItemClickListener
import com.qp.domain.entities.feed.ContentUrl
import com.qp.presentation.creator.databinding.CreatorVerticalContentItemAddButtonLayoutBinding
import com.qp.presentation.creator.databinding.CreatorVerticalContentItemLayoutBinding
import com.qp.presentation.utils.enums.ContentType

class PostContentVerticalAdapter(
    private val contentList: List<ContentUrl>,
    private val listener: PostContentItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val contentViewType = 1
    private val addButtonViewType = 2

    override fun getItemCount() = contentList.size

    // An item without a type stands for the "add content" button.
    override fun getItemViewType(position: Int): Int {
        val item = contentList[position]
        return when (item.type.isEmpty()) {
            true -> addButtonViewType
            false -> contentViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the view type, decides whether a row is media or the add tile.
        when (holder) {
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
        // Every view type except contentViewType inflates the add tile.
        return when (viewType) {
            contentViewType -> {
                val binding =
                    CreatorVerticalContentItemLayoutBinding.inflate(LayoutInflater.from(parent.context))
                PostContentViewHolder(binding)
            }
            else -> {
                val binding =
                    CreatorVerticalContentItemAddButtonLayoutBinding.inflate(LayoutInflater.from(parent.context))
                AddNewContentViewHolder(binding)
            }
        }
    }

    inner class PostContentViewHolder(val binding: CreatorVerticalContentItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentUrl) {
            // Entries without URLs get neither a thumbnail nor click handlers.
            if (item.urls.isNotEmpty()) {
                if (item.type == ContentType.VIDEO.value) {
                    listener.addVideoThumbnailImage(
                        binding.qpCreatorContentThumb, item.urls[0], item.type
                    )
                } else {
                    // Images are shown by parsing the first URL as a Uri and handing it to the
                    // view directly.
                    binding.qpCreatorContentThumb.setImageURI(Uri.parse(item.urls[0]))
                }

                binding.root.setOnLongClickListener {
                    // Both handlers read the row position when tapped, so a row that has moved
                    // still reports its current index to updateCover or deleteContent.
                    listener.updateCover(absoluteAdapterPosition)
                    return@setOnLongClickListener true
                }

                binding.qpCreatorDeleteContent.setOnClickListener {
                    listener.deleteContent(adapterPosition)
                }
            }
        }
    }

    inner class AddNewContentViewHolder(val binding: CreatorVerticalContentItemAddButtonLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
