/*
 * Shows a list of report reasons as single-choice radio rows and passes the tapped reason to a
 * ReportItemClickListener. The chosen row is kept in selectedPosition. Tapping a row stores its
 * position and redraws every row, so only that radio is checked and tinted with the button colour.
 * Reasons come in as plain strings through setDataList.
 */
package com.qp.presentation.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedReportDataItemBinding
import com.qp.presentation.listeners.ReportItemClickListener

class ReportDataAdapter(private val context: Context) :
    RecyclerView.Adapter<ReportDataAdapter.ProfileViewHolder>() {

    private var itemClickListener: ReportItemClickListener? = null
    private var itemList = mutableListOf<String>()
    private var textColor = -1

    /**
     * Adds the new strings after the current items instead of replacing them, then redraws the
     * whole list.
     */
    fun setDataList(list: List<String>) {
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
        val binding =
            FeedReportDataItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
        holder.bind(itemList[position], context, itemClickListener)
    }

    override fun getItemCount() = itemList.size

    inner class ProfileViewHolder(private val binding: FeedReportDataItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            profileInfo: String,
            context: Context,
            itemClickListener: ReportItemClickListener?
        ) {
            with(binding) {
                qpProfileReportText.text = profileInfo
                // selectedPosition starts at NO_POSITION, so no radio is checked until the first
                // tap.
                qpReportRadio.isChecked = selectedPosition == position
                qpReportRadio.buttonTintList = ContextCompat.getColorStateList(
                    context,
                    if (selectedPosition == position)
                        R.color.qp_base_presentation_buttonColor
                    else
                        R.color.qp_base_presentation_textSecondaryColor
                )
                itemView.setOnClickListener {
                    // A full redraw is needed so the previously selected row loses its check and
                    // its tint.
                    selectedPosition = this@ProfileViewHolder.position
                    notifyDataSetChanged()
                    itemClickListener?.onReportClick(
                        selectedPosition,
                        profileInfo
                    )
                }
            }
        }
    }

    /**
     * Holds the adapter position of the chosen reason, or NO_POSITION when none has been chosen
     * yet. All holders share this value.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Keeps only one listener, so a later call replaces the earlier one.
     */
    fun setOnClickListener(itemClickListener: ReportItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    fun setTextColor(textColor: Int) {
        this.textColor = textColor
    }
}
