/*
 * Shows a fixed list of report reasons as a single-choice radio list and remembers which one was
 * tapped. Tapping a row or its radio button moves the selection and rebinds every row so only that
 * radio is checked. On the first selection, it also tells the listener to enable submitting.
 * getSelectedReportOption later turns the stored position back into the reason text.
 */
package com.qp.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.profile.callbacks.ReportOptionCLickListener
import com.qp.profile.databinding.ProfileReportUserOptionItemBinding

class ReportOptionAdapter(private val reportOptionList: List<String>, private val reportOptionCLickListener: ReportOptionCLickListener) : RecyclerView.Adapter<ReportOptionAdapter.ReportOptionViewHolder>() {

    /**
     * -1 marks that nothing is chosen; selectedPosition starts there and never returns to it once
     * a row is tapped.
     */
    private val unselectedPosition = -1
    private var selectedPosition = unselectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        return ReportOptionViewHolder(
            ProfileReportUserOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        holder.bind(reportOptionList[position])
    }

    override fun getItemCount(): Int {
        return reportOptionList.size
    }

    inner class ReportOptionViewHolder(private val binding: ProfileReportUserOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(reportOption: String) {
            binding.qpProfileReportText.text = reportOption
            // The checked state is recomputed from selectedPosition on every bind, so rebinding
            // all rows clears the old radio.
            binding.qpProfileReportRadio.isChecked = selectedPosition == adapterPosition
            itemView.setOnClickListener {
                ViewInstrumentation.onClick(it)
                // enableSubmitButton fires only for the first selection; later taps just move it.
                if (selectedPosition == unselectedPosition)
                    reportOptionCLickListener.enableSubmitButton()
                selectedPosition = adapterPosition
                notifyDataSetChanged()
            }

            binding.qpProfileReportRadio.setOnClickListener {
                ViewInstrumentation.onClick(it)
                // Radio taps are forwarded to the row handler, so both paths update the selection
                // the same way.
                itemView.performClick()
            }
        }
    }

    fun getSelectedReportOption(): String {
        // Returns an empty string when nothing is selected or the position falls outside the list;
        // with three reasons and the second one tapped, selectedPosition is 1 and the second
        // reason is returned.
        return if (reportOptionList.isNotEmpty() && selectedPosition >= 0 && reportOptionList.size > selectedPosition) {
            reportOptionList[selectedPosition]
        } else {
            ""
        }
    }
}
