/*
 * Lists discoverable sounds, showing a title, artist and thumbnail for each, and reports taps with
 * the sound's id. add swaps in a new list, and onBindViewHolder binds the row through the inner
 * SoundsViewHolder and sets its click handler. That handler forwards to clickListener once
 * setListener has been called.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.discover.sounds.DiscoverSoundsItem
import com.qp.presentation.discover.databinding.QpDiscoverSoundsItemBinding

class SoundsAdapter(private val context: Context) : RecyclerView.Adapter<SoundsAdapter.SoundsViewHolder>() {
    private var sounds = listOf<DiscoverSoundsItem>()
    private var clickListener: DiscoverClickListener? = null

    /**
     * The given list replaces the current one by reference, and the whole list is reported as
     * changed.
     */
    fun add(item: List<DiscoverSoundsItem>) {
        sounds = item
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return sounds.size
    }

    fun setListener(onClickAction: DiscoverClickListener) {
        clickListener = onClickAction
    }

    override fun onBindViewHolder(holder: SoundsViewHolder, position: Int) {
        val soundItem = sounds[position]
        holder.bind(soundItem, position, context)
        holder.itemView.setOnClickListener {
            onSoundItemClick(holder, soundItem, it)
        }
    }

    private fun onSoundItemClick(holder: SoundsViewHolder, soundItem: DiscoverSoundsItem, view: View) {
        ViewInstrumentation.onClick(view)
        // absoluteAdapterPosition is read at tap time, so it reflects the row's current place.
        // With no listener set, the tap is only tracked.
        clickListener?.onSoundClick(holder.absoluteAdapterPosition, soundItem.soundId)
    }

    inner class SoundsViewHolder(val binding: QpDiscoverSoundsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DiscoverSoundsItem, position: Int, context: Context) {
            binding.gluedInSoundTitle.text = item.title
            binding.gluedInSoundArtist.text = item.artist
            // An empty thumbnail leaves the image view untouched, so a recycled row keeps whatever
            // image it last showed.
            if (item.thumbnail.isNotEmpty()) {
                binding.gluedInSoundThumbnail.setImageURI(item.thumbnail)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundsViewHolder {
        return SoundsViewHolder(QpDiscoverSoundsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
