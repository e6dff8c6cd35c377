/*
 * Shows a list of challenge rails that only ever grows, and hands all drawing and clicks to
 * ChallengesViewHolder. Each bind passes that holder the rail item, its position, the context, the
 * listener and the user and config objects the adapter was built with. setListener should be
 * called before items are bound, because a holder only gets the listener that is set when it is
 * bound.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigModel
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.ChallengesViewHolder
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeItemBinding

class ChallengesAdapter(
    private val context: Context?,
    private val userStorage: UserStorage,
    private val configResultData: ConfigResultData?,
    private val configModel: ConfigModel,
) : RecyclerView.Adapter<ChallengesViewHolder>() {

    private val rails = mutableListOf<RailItem>()
    private var listener: DiscoverClickListener? = null

    /**
     * Appends after the current items and notifies only the new range, so rows already shown are
     * not rebound; with 5 existing and 3 new items, positions 5 to 7 are reported as inserted.
     */
    fun add(data: List<RailItem>) {
        val prevSize = rails.size
        rails.addAll(data)
        notifyItemRangeInserted(prevSize, data.size)
    }

    override fun getItemCount() = rails.size

    fun setListener(onClickAction: DiscoverClickListener) {
        this.listener = onClickAction
    }

    override fun onBindViewHolder(holder: ChallengesViewHolder, position: Int) {
        holder.bind(rails[position], position, context, listener, userStorage, configResultData, configModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengesViewHolder {
        val binding = DiscoverTrendingChallengeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengesViewHolder(binding)
    }

    override fun getItemId(position: Int) = position.toLong()

    /**
     * Each position reports its own view type, so RecyclerView only reuses a holder for the same
     * position and creates a holder per row.
     */
    override fun getItemViewType(position: Int) = position
}
