/*
 * Holds the videos made with one sound for the two-column grid of SoundDetailFragment. Callers
 * replace the list with the first page and append later pages; a tap on a cell goes to the
 * registered SoundVideoListener with that cell's position and video.
 */
package com.qp.sound.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.feed.VideoInfo
import com.qp.sound.databinding.QpSoundVideoItemBinding
import com.qp.sound.listeners.SoundVideoListener

class SoundVideoAdapter : RecyclerView.Adapter<SoundVideoAdapter.SoundVideoHolder>() {

    private val videoList = ArrayList<VideoInfo>()

    private var listener: SoundVideoListener? = null

    fun setListener(onClickAction: SoundVideoListener) {
        listener = onClickAction
    }

    fun getAllVideos(): List<VideoInfo> = videoList

    override fun getItemCount(): Int = videoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundVideoHolder =
        SoundVideoHolder(QpSoundVideoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SoundVideoHolder, position: Int) {
        val data = videoList[position]
        holder.onBind(data)
        holder.itemView.setOnClickListener {
            listener?.onSoundVideoClick(position, data)
        }
    }

    fun resetDataList(list: List<VideoInfo>) {
        videoList.clear()
        videoList.addAll(list)
        notifyDataSetChanged()
    }

    fun addDataList(list: List<VideoInfo>) {
        val size = videoList.size
        videoList.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    class SoundVideoHolder(val binding: QpSoundVideoItemBinding) : RecyclerView.ViewHolder(binding.root) {

        // A post without content items is a text post: its description replaces the thumbnail.
        fun onBind(videoInfo: VideoInfo) {
            binding.qpSoundVideoItemLikeCount.text = videoInfo.likeCount.toString()
            if (videoInfo.contentUrl.isNotEmpty()) {
                binding.qpSoundClTextContainer.visibility = View.GONE
                binding.qpSoundVideoItem.visibility = View.VISIBLE
                binding.qpSoundVideoItem.setImageURI(videoInfo.thumbnailUrl)
            } else {
                binding.qpSoundText.text = videoInfo.description
                binding.qpSoundClTextContainer.visibility = View.VISIBLE
                binding.qpSoundVideoItem.visibility = View.GONE
            }
        }
    }
}
