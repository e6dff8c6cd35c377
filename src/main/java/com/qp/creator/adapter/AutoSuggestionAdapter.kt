/*
 * Feeds hashtag suggestions to a list. The adapter keeps its own copy of the starting list;
 * addItem replaces that copy, clearData empties it, and getCount and getItem answer from it.
 * getView inflates a row only when no recycled view is given. It fills hashtag rows with a
 * '#'-prefixed title in the button colour and a video count, then sends taps on the row's layout
 * to the item listener by position.
 */
package com.qp.creator.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.creator.ui.OnItemClickListener
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionHashtagItem
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorAutoSuggestionAdapterItemBinding
import java.text.MessageFormat

internal class AutoSuggestionAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    private val items: ArrayList<Any>,
    private val onItemClickListener: OnItemClickListener
) : ArrayAdapter<Any>(context, resource, textViewResourceId, items) {
    /**
     * ArrayList(items) copies the references into a new list, so clearing or refilling it leaves
     * items unchanged.
     */
    private val filteredItems = ArrayList(items)

    fun addItem(list: ArrayList<Any>) {
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }
    fun clearData(){
        filteredItems.clear()
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getItem(position: Int): Any {
        return filteredItems[position]
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (convertView == null) {
            val inflater =
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val binding = CreatorAutoSuggestionAdapterItemBinding.inflate(inflater, parent, false)
            convertView = binding.root
        }
        var mainContent: ConstraintLayout? = null
        // Only AutoSuggestionHashtagItem rows are filled. For any other type the view stays as
        // inflated or recycled, and mainContent stays null, so no listener is set here.
        when (val suggestion = filteredItems[position]) {
            is AutoSuggestionHashtagItem -> {
                val hashtagTitle: TextView = convertView!!.findViewById(R.id.qp_creator_name)!!
                val videoCount: TextView = convertView.findViewById(R.id.qp_creator_count)!!
                mainContent = convertView.findViewById(R.id.qp_discover_main_content)
                // MessageFormat puts the title in place of {0}, so a title of food shows as #food.
                hashtagTitle.text = MessageFormat.format("#{0}", suggestion.title)
                hashtagTitle.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.qp_base_presentation_buttonColor
                    )
                )
                videoCount.text = suggestion.videoCount.toString()
            }

        }
        // A new listener is set on every bind and replaces any listener left on a recycled row, so
        // the position it captures belongs to this bind.
        mainContent?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onItemClickListener.clickItemPosition(position)
        }

        return convertView!!

    }

}
