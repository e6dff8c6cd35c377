/*
 * Shows the report reasons as single-choice rows, each with a radio button, and tracks one
 * selected index for the whole adapter. onCreateViewHolder stores the parent's context, and bind
 * later uses it to look up tint colors, so binding depends on at least one holder having been
 * created. A tap stores the row's index, redraws every row so only that one looks checked, then
 * passes the choice to the listener.
 */
package com.qp.presentation.viewmodels

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedReportCommentOptionItemBinding
import com.qp.presentation.listeners.ReportItemClickListener

class ReportCommentAdapter(
    private val reportOptionList: List<String>,
    private val reportOptionCLickListener: ReportItemClickListener
) :
    RecyclerView.Adapter<ReportCommentAdapter.ReportOptionViewHolder>() {
    private lateinit var context: Context
    /**
     * -1 matches no row, so no option is checked until the first tap; each later tap replaces the
     * value.
     */
    private var selectedPosition: Int = -1
    inner class ReportOptionViewHolder(private val binding: FeedReportCommentOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(reportOption: String, position: Int) {
            binding.qpProfileReportText.text = reportOption
            // Check state is set on every bind because holders are recycled; with selectedPosition
            // 2, row 2 is checked and all others are cleared.
            binding.qpReportRadio.isChecked= selectedPosition == position
            binding.qpReportRadio.buttonTintList = ContextCompat.getColorStateList(
                context,
                if (selectedPosition == position) R.color.qp_base_presentation_buttonColor else R.color.qp_base_presentation_textSecondaryColor
            )
            itemView.setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                selectedPosition = position
                // A full redraw is needed so the previously chosen row also loses its check and
                // accent tint.
                notifyDataSetChanged()
                reportOptionCLickListener.onReportClick(
                    absoluteAdapterPosition, reportOption
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportOptionViewHolder {
        // Kept for the color lookups in bind.
        context = parent.context
        val itemBinding = FeedReportCommentOptionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReportOptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ReportOptionViewHolder, position: Int) {
        holder.bind(reportOptionList[position], position)
    }

    override fun getItemCount(): Int {
        return reportOptionList.size
    }
}
