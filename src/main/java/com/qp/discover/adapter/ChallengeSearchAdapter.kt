/*
 * Lists challenge search results, each row showing a hashtag title, a post count, an optional
 * image and a join button. In all-search mode the list is capped at four rows; otherwise every
 * entry is shown. Binding happens in the inner ChallengeSearchViewHolder, which uses the adapter's
 * user storage and config to decide whether the join button is visible. Row taps go to
 * onChallenges with the hashtag id and join taps go to onJoin with the title, each recorded with
 * ViewInstrumentation first.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigModel
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.customView.RegularTextView
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.discover.challenges.Data
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverChallengeSearchItemBinding
import com.qp.presentation.utils.enums.UGCType
import com.qp.presentation.utils.extensions.isEnableDisableVerticalCreator

class ChallengeSearchAdapter(
    private val data: List<Data>,
    private val context: Context,
    private val isAllSearch: Boolean,
    private val userStorage: UserStorage,
    private val configResponse: ConfigResultData?,
    private val configModel: ConfigModel
    ) :
    RecyclerView.Adapter<ChallengeSearchAdapter.ChallengeSearchViewHolder>() {
    /**
     * Read when a row binds, so a listener set afterwards reaches that row only once it is bound
     * again.
     */
    var clickListener: DiscoverClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeSearchViewHolder {
        val binding = DiscoverChallengeSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeSearchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Example: in all-search mode, 10 entries give 4 rows and 2 entries give 2; outside that
        // mode, 10 entries give 10 rows.
        return if(isAllSearch) if (data.size>3) 4 else data.size else data.size
    }

    override fun onBindViewHolder(holder: ChallengeSearchViewHolder, position: Int) {
        val item = data[position]
            // The listener is passed by value here and captured by the row's click lambdas.
            holder.bind(item, position, context, clickListener)

    }

    fun setListener(onClickAction: DiscoverClickListener) {
        this.clickListener = onClickAction


    }

    // Shows the join button only when full UGC creation is enabled
    private fun enableDisableVerticalCreator(
        storage: UserStorage,
        config: ConfigResultData?,
        model: ConfigModel,
        view: RegularTextView
    ) {
        // The UGC type is recomputed on every row bind from the same three inputs the adapter was
        // built with.
        val ugcType = isEnableDisableVerticalCreator(config, model, storage)
        if (UGCType.FULL_UGC == ugcType) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }


    /**
     * Declared inner so bind can reach the adapter's userStorage, configResponse and configModel.
     */
    inner class ChallengeSearchViewHolder(private val binding: DiscoverChallengeSearchItemBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(item: Data, position: Int, context: Context, clickListener: DiscoverClickListener?) {

            // The title is placed after a hash sign, so the title run is shown as #run.
            binding.qpDiscoverTitle.text = String.format("#%s", item.title)
            binding.qpDiscoverJoinBtn.text = context.getString(R.string.qp_common_join)

            binding.qpDiscoverViewsCount.text =
                "${item.videoCount} ${context.getString(R.string.qp_common_posts)}"


            // With an empty image string the call is skipped, leaving whatever image the view
            // already holds.
            if (item.image.isNotEmpty()){
                binding.qpDiscoverSearchImg.setImageURI(item.image)
            }
            // Both handlers capture the position from bind time rather than reading it when the
            // tap happens.
            binding.qpDiscoverJoinBtn.setOnClickListener {
                onJoinClick(clickListener,position,item,it)
            }
            binding.qpDiscoverItem.setOnClickListener {
                onChallengeClick(item, clickListener, position, it)
            }
            // Visibility is set last and on every bind, so recycled rows always get it recomputed.
            enableDisableVerticalCreator(userStorage, configResponse, configModel, binding.qpDiscoverJoinBtn)
        }

        private fun onJoinClick(clickListener: DiscoverClickListener?, position: Int, item: Data, view: View) {
            ViewInstrumentation.onClick(view)
            clickListener?.onJoin(position, item.title)
        }
        private fun onChallengeClick(item: Data, clickListener: DiscoverClickListener?, position: Int, view: View) {
            ViewInstrumentation.onClick(view)
            // Row taps send the hashtag id, while join taps send the title.
            clickListener?.onChallenges(position, item.hashtagId)
        }


    }
}
