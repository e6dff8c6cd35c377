/*
 * Lists music tracks with title, artist, thumbnail, duration and a play/pause button, and forwards
 * taps to a MusicClickListener. Tracks are added by setDataList and cleared by removeDataFromList.
 * While a track plays, the caller passes updateProgress a holder and times in milliseconds. Once
 * elapsed and total format alike, it clears the track's isPlaying flag and rebinds the row so the
 * icon returns to play.
 */
package com.qp.creator.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.creator.listeners.MusicClickListener
import com.qp.domain.entities.creator.music.MusicInfo
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorMusicItemviewBinding
import timber.log.Timber
import java.util.Locale

class MusicListAdapter(
    selectedMusicId: String?
) : RecyclerView.Adapter<MusicListAdapter.MusicHolder>() {

    private val musicItems: ArrayList<MusicInfo> = arrayListOf()

    override fun getItemCount(): Int {
        return musicItems.size
    }

    /**
     * Appends to the current items rather than replacing them, and a null list only triggers a
     * refresh. To start over, clear first with removeDataFromList.
     */
    fun setDataList(musicList: List<MusicInfo>?) {
        musicList?.let { musicItems.addAll(musicList) }
        notifyDataSetChanged()
    }

    fun removeDataFromList() {
        musicItems.clear()
        notifyDataSetChanged()
    }

    private var listener: MusicClickListener? = null

    fun setListener(onClickAction: MusicClickListener) {
        listener = onClickAction
    }

    fun updateProgress(viewHolder: RecyclerView.ViewHolder?, totalDuration: Int, currentPosition: Int): Boolean {
        val progressTime = formatTime(currentPosition)
        val totalTime = formatTime(totalDuration)

        // Comparison is at second resolution: 29600 ms and 29999 ms both give 0:29, so progress
        // counts as finished up to a second before the exact end.
        val isLastProgress = progressTime.equals(totalTime)
        (viewHolder as MusicHolder).binding.qpCreatorMusicDuration.text =
            if (!isLastProgress) "$progressTime / $totalTime" else totalTime
        val position = viewHolder.absoluteAdapterPosition
        if (isLastProgress && position in musicItems.indices && musicItems[position].isPlaying) {
            musicItems[position].isPlaying = false
            notifyItemChanged(position)
        }
        return isLastProgress
    }

    override fun onBindViewHolder(holder: MusicHolder, position: Int) {
        val musicInfo = musicItems[position]
        holder.binding.qpCreatorMusicTitle.text = musicInfo.title
        holder.binding.qpCreatorSingerName.text = musicInfo.artist
        holder.binding.qpCreatorMusicThumb.setImageURI(musicInfo.thumbnail)

        // A duration containing a colon is shown as is. Otherwise it is read as seconds, so "185"
        // shows as 3:05; a value that cannot be parsed is only logged.
        try {
            if (musicInfo.duration.contains(":"))
                holder.binding.qpCreatorMusicDuration.text = musicInfo.duration
            else
                holder.binding.qpCreatorMusicDuration.text = formatTime(musicInfo.duration.toDouble())
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        // The lambda captures the position from this bind, and the listener receives it as the row
        // index.
        holder.binding.qpCreatorMusicPlay.setOnClickListener {
            listener?.onMusicPlayPause(position, musicInfo)
        }

        holder.itemView.setOnClickListener {
            listener?.onMusicAddRemove(musicInfo)
        }

        if (musicInfo.isPlaying) {
            holder.binding.qpCreatorMusicPlay.setImageResource(R.drawable.ic_creator_pause)
        } else {
            holder.binding.qpCreatorMusicPlay.setImageResource(R.drawable.ic_creator_play)
        }
    }

    // A Double duration is in seconds, an Int duration in milliseconds.
    private fun formatTime(duration: Number?): String {
        // Both branches truncate. 3725.0 seconds and 3725000 ms both give 62 minutes, since
        // neither branch wraps at an hour.
        val minutes = if (duration is Double) {
            ((duration * 1) / 60).toInt()
        } else ((duration as Int / 1000) / 60)

        val seconds = if (duration is Double) {
            ((duration * 1) % 60).toInt()
        } else ((duration as Int / 1000) % 60)

        return String.format(Locale.ENGLISH, "%d:%02d", minutes, seconds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicHolder {
        val binding = CreatorMusicItemviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MusicHolder(binding)
    }

    class MusicHolder(val binding: CreatorMusicItemviewBinding) : RecyclerView.ViewHolder(binding.root)
}
