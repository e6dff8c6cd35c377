/*
 * Wraps a row view for auto-suggestions; it has no binding logic of its own.
 */
package com.qp.discover.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AutoSuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

}
