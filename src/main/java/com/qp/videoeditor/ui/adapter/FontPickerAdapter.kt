/*
 * Lists font names, draws each one in its own font, highlights the chosen row and tells an
 * OnFontSelectListener when the choice changes. selectedFilterPosition drives the highlight.
 * selectedPosition remembers the last choice passed to the listener, so repeat taps on that row
 * are ignored.
 */
package com.qp.videoeditor.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.videoeditor.R
import com.qp.videoeditor.ui.utils.Constants

open class FontPickerAdapter(
    context: Context,
    selectedPosition: Int,
    fontPickerFonts: Array<String>,
    selectedFilterPosition: Int,
    onFontSelectListener: OnFontSelectListener? = null
) :
    RecyclerView.Adapter<FontPickerAdapter.FontViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val fontNames: MutableList<String> = fontPickerFonts.toMutableList()
    /**
     * Public, so the owner can read or set the current choice; assigning it does not redraw the
     * list.
     */
    var selectedPosition: Int = selectedPosition
    private val fontSelectListener: OnFontSelectListener? = onFontSelectListener
    private var selectedFilterPosition = selectedFilterPosition
    override fun getItemCount() = fontNames.size

    override fun onBindViewHolder(viewHolder: FontViewHolder, position: Int) {
        viewHolder.bind(fontNames[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FontViewHolder {
        val view = inflater.inflate(R.layout.item_font_select, viewGroup, false)
        return FontViewHolder(view)
    }

    inner class FontViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view
        fun bind(fontName: String) = with(itemView) {
            val appCompatTextView: TextView = findViewById<TextView>(R.id.tvFontName) as TextView
            appCompatTextView.text = fontName
            // The font comes from Constants.defaultsFontIds at the same position as the name, so
            // that list needs at least as many entries as fontNames.
            appCompatTextView.typeface =
                ResourcesCompat.getFont(
                    this@FontViewHolder.rootView.context,
                    Constants.defaultsFontIds.get(absoluteAdapterPosition)
                )

            appCompatTextView.setBackgroundResource(
                if (selectedFilterPosition == absoluteAdapterPosition) {
                    R.drawable.editor_filter_bg
                } else {
                    R.color.editor_transparent
                }
            )

            // The highlight index always moves, but the listener call and redraw only happen for a
            // new row when a listener is set. Without a listener, the new highlight only appears
            // on the next rebind.
            appCompatTextView.setOnClickListener {

                selectedFilterPosition = absoluteAdapterPosition
                if ((bindingAdapterPosition != selectedPosition) && (null != fontSelectListener)) {
                    selectedPosition = bindingAdapterPosition
                    fontSelectListener?.onFontSelection(absoluteAdapterPosition)
                    notifyDataSetChanged()
                }

            }


        }
    }

    /**
     * Receives the adapter position of a newly chosen font.
     */
    interface OnFontSelectListener {
        fun onFontSelection(position: Int)
    }
}
