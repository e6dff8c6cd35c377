/*
 * Shows a strip of video frame bitmaps and lets the user pick one as the cover. The picked frame
 * gets a white border and the other frames get a dark overlay. A tap passes the bitmap to
 * updateCover. The highlighted row is kept in selectedPosition, and a tap first refreshes the old
 * row so it is rebound with the overlay. The first frame is highlighted automatically only while
 * isFromEditedThumbnail is false.
 */
package com.qp.creator.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorItemVideoFrameBinding

class VideoFrameAdapter(private val updateCover: (bitmap: Bitmap) -> Unit) :
    ListAdapter<Bitmap, VideoFrameAdapter.VideoFrameViewHolder>(BitmapDiffCallback()) {

    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Once this is true, row 0 is no longer selected automatically on bind. bind sets it after the
     * first automatic selection, and callers can set it earlier to skip that step.
     */
    var isFromEditedThumbnail: Boolean = false

    class BitmapDiffCallback : DiffUtil.ItemCallback<Bitmap>() {

        override fun areContentsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean =
            newItem == oldItem

        override fun areItemsTheSame(oldItem: Bitmap, newItem: Bitmap): Boolean =
            oldItem === newItem
    }

    override fun onBindViewHolder(holder: VideoFrameViewHolder, position: Int) {
        holder.bind(getItem(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoFrameViewHolder =
        VideoFrameViewHolder(
            CreatorItemVideoFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class VideoFrameViewHolder(private val binding: CreatorItemVideoFrameBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bitmap: Bitmap) {
            binding.qpCreatorIvFrame.setImageBitmap(bitmap)
            if (adapterPosition == 0 && !isFromEditedThumbnail) {
                selectFirstItem()
                isFromEditedThumbnail = true
            } else if (adapterPosition == selectedPosition) {
                binding.qpCreatorIvFrame.foreground =
                    binding.root.context.getDrawable(R.drawable.presentation_border_white)
            } else {
                binding.qpCreatorIvFrame.foreground =
                    binding.root.context.getDrawable(R.drawable.presentation_fg_black_alpha)
            }
            binding.root.setOnClickListener {
                onFrameClick(bitmap, it)
            }
        }

        private fun onFrameClick(bitmap: Bitmap, view: View) {
            ViewInstrumentation.onClick(view)
            // Rebinding the old row resets its foreground, and row 0 also gets the overlay once
            // isFromEditedThumbnail is true.
            if (selectedPosition != RecyclerView.NO_POSITION) notifyItemChanged(selectedPosition)
            selectedPosition = adapterPosition
            binding.qpCreatorIvFrame.foreground =
                view.context.getDrawable(R.drawable.presentation_border_white)
            updateCover(bitmap)
        }

        fun selectFirstItem() {
            selectedPosition = 0
            binding.qpCreatorIvFrame.foreground =
                binding.root.context.getDrawable(R.drawable.presentation_border_white)
        }
    }
}
