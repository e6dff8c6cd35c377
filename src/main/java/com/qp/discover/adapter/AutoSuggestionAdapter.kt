/*
 * Backs an autocomplete dropdown whose entries mix VideoInfo and HashtagItem objects, each
 * rendered into the same row layout. getView inflates or reuses a row, then fills the name text,
 * the count text and the play icon according to the entry's type. Taps on a row's main content go
 * through onItemClick, which records the click and passes the position to
 * OnItemClickListener.clickItemPosition. getCount, getItem and getView all read the adapter's
 * private items list, which add replaces wholesale.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.OnItemClickListener
import com.qp.domain.entities.discover.allVideo.HashtagItem
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R
import com.qp.presentation.utils.ViewUtils
import java.text.MessageFormat

class AutoSuggestionAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    items: ArrayList<Any>,
    private val onItemClickListener: OnItemClickListener
) :
    ArrayAdapter<Any>(context, resource, textViewResourceId, items) {

    /**
     * This is a private copy of the constructor list; add clears and refills it, so later changes
     * to the caller's list are not seen here.
     */
    private val items: ArrayList<Any> = ArrayList(items)
    /**
     * Reassigned on every getView call, so it always points at the play icon of the most recently
     * rendered row.
     */
    lateinit var imgPlay:ImageView

    fun add(list: ArrayList<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }



    fun getAllData(): ArrayList<Any> {
        return items
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        // A non-null convertView is a recycled row and is reused; inflation happens only when
        // there is nothing to reuse.
        if (view == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(R.layout.discover_auto_suggestion_adapter_item, parent, false)
        }

        val item = items[position]
        imgPlay = view!!.findViewById<ImageView>(R.id.ImgPlay)!!
        val eyeImage = view.findViewById<ImageView>(R.id.ImgEye)!!

        if (item is VideoInfo) {
            val textView: TextView = view.findViewById<TextView>(R.id.qp_discover_name)!!
            val countTextView: TextView = view.findViewById<TextView>(R.id.qp_discover_count)!!
            val cardView: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.qp_discover_main_content)!!

            // 10 dp is converted to pixels for the display density and applied as the title's
            // start margin.
            val param = ViewUtils.dpToPx(context, 10)
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.marginStart = param
            textView.layoutParams = layoutParams

            // A blank title falls back to the description.
            if(item.title.isNotBlank())
                 textView.text = item.title
            else textView.text = item.description

            imgPlay.visibility = View.VISIBLE
            // Negative counts display as 0; for example, -3 shows as 0 followed by the views
            // string.
            val viewCount = if (item.viewsCount>0) item.viewsCount else 0
            countTextView.text = "$viewCount ${countTextView.context.getString(R.string.qp_common_views)}"
            cardView.setOnClickListener {
                // The handler captures the position from this getView call, and getView runs again
                // whenever a row is reused, so it matches the row shown.
                onItemClick(this, position, it)
            }

        }
        else if (item is HashtagItem) {
            imgPlay.visibility = View.GONE
            val textView: TextView = view.findViewById<TextView>(R.id.qp_discover_name)!!
            val countTextView: TextView = view.findViewById<TextView>(R.id.qp_discover_count)!!
            val cardView: ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.qp_discover_main_content)!!
            // Clears any compound drawables on the title before showing the hashtag text.
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            if(item.title.isNotBlank())
                // MessageFormat replaces {0} with the text, so the title dance is shown as #dance.
                textView.text = MessageFormat.format("#{0}",item.title)
            else textView.text = MessageFormat.format("#{0}",item.description)

            val viewCount = if (item.videoCount>0) item.videoCount else 0
            countTextView.text = "$viewCount ${countTextView.context.getString(R.string.qp_common_views)}"
            cardView.setOnClickListener {
                onItemClick(this, position, it)
            }
        }

        return view
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return items[position]
    }

    private fun onItemClick(adapter:AutoSuggestionAdapter, position: Int,view: View) {
        ViewInstrumentation.onClick(view)
        adapter.onItemClickListener.clickItemPosition(position)
    }
}
