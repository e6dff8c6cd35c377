/*
 * Shows filter thumbnails and highlights the chosen one. Each holder loads its thumbnail from
 * filterImageList by adapter position. A click on the row layout stores that position in
 * selectedFilterPosition and reports it, with the filter names, to listener. It then rebinds every
 * row so only the new choice keeps the highlight.
 */
package com.qp.creator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qp.creator.FilterCallback
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorDialogFilterViewBinding

class FilterDialogAdapter(
    private val filterList: Array<CharSequence>,
    var listener: FilterCallback,
    var filterImageList: ArrayList<*>,
    var selectedFilterPosition: Int
) : RecyclerView.Adapter<FilterDialogAdapter.FilterHolder>() {

    var index = -1

    override fun getItemCount(): Int {
        return filterImageList.size
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {
        holder.bind(filterList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        val binding = CreatorDialogFilterViewBinding.inflate(LayoutInflater.from(parent.context))
        return FilterHolder(binding)
    }

    inner class FilterHolder(private val binding: CreatorDialogFilterViewBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bind(filterName: CharSequence) {
            // Elements of filterImageList must be Int drawable resource ids; any other element
            // type makes this cast throw.
            binding.qpCreatorFilterThumb.setActualImageResource(filterImageList[absoluteAdapterPosition] as Int)
            binding.qpCreatorFilterLayout.setOnClickListener(this)
            // Unselected rows get a transparent background, so rebinding clears the highlight from
            // the previous choice.
            binding.qpCreatorFilterImg.setBackgroundResource(
                if (selectedFilterPosition == absoluteAdapterPosition) R.drawable.creator_filter_bg else R.color.qp_creator_transparent
            )
            if (index == absoluteAdapterPosition) {
            }
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.qp_creator_filter_layout -> {
                    selectedFilterPosition = absoluteAdapterPosition
                    listener.onFilterClick(v, absoluteAdapterPosition, filterList)
                    // A full rebind is needed because both the old and the new selected rows
                    // change background.
                    notifyDataSetChanged()
                }
            }
        }
    }
}
