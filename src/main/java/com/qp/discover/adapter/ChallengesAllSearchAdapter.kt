/*
 * Lists challenge search results as rows with a hashtag title, a video count, an optional image
 * and a join button. The same adapter serves an all-search preview, which shows at most four rows,
 * and a full list. The inner view holder reads the adapter's user and config objects to decide, on
 * every bind, whether the join button is visible. Clicks are reported through Conviva
 * instrumentation and then forwarded to the DiscoverClickListener.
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

class ChallengesAllSearchAdapter(
    private val context: Context,
    private val isAllSearch: Boolean,
    private val userStorage: UserStorage,
    private val configResultData: ConfigResultData?,
    private val configModel: ConfigModel,
) : RecyclerView.Adapter<ChallengesAllSearchAdapter.ChallengeAllSearchViewHolder>() {

    private var listener: DiscoverClickListener? = null
    private var items = mutableListOf<Data>()

    /**
     * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
     * to it show up here. Then it reports the whole list as changed.
     */
    fun add(list: MutableList<Data>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * In all-search mode the count is capped at four, so 10 results give 4 rows and 2 results give
     * 2; otherwise every item is shown.
     */
    override fun getItemCount(): Int {
        return if (isAllSearch) {
            if (items.size > 3)
                4
            else
                items.size
        } else
            items.size
    }

    fun setListener(onClickAction: DiscoverClickListener) {
        this.listener = onClickAction
    }

    override fun onBindViewHolder(holder: ChallengesAllSearchAdapter.ChallengeAllSearchViewHolder, position: Int) {
        holder.bind(items[position], position, context, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeAllSearchViewHolder {
        val binding =
            DiscoverChallengeSearchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChallengeAllSearchViewHolder(binding)
    }

    // The join button is only shown when full UGC is enabled
    private fun enableDisableVerticalCreator(
        userStorage: UserStorage,
        configResultData: ConfigResultData?,
        configModel: ConfigModel,
        view: RegularTextView
    ) {
        val ugcType = isEnableDisableVerticalCreator(configResultData, configModel, userStorage)
        if (UGCType.FULL_UGC == ugcType) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * It is an inner class so that bind can reach the adapter's userStorage and config objects for
     * the join button check.
     */
    inner class ChallengeAllSearchViewHolder(
        val binding: DiscoverChallengeSearchItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            model: Data,
            position: Int,
            context: Context,
            listener: DiscoverClickListener?
        ) {
            // The title is prefixed with a hash sign, so a title of "dance" is shown as "#dance".
            binding.qpDiscoverTitle.text = "#%s".format(model.title)
            binding.qpDiscoverJoinBtn.text = context.getString(R.string.qp_common_join)
            binding.qpDiscoverViewsCount.text = "${model.videoCount}"

            // When the image is null or empty, setImageURI is not called and the view keeps
            // whatever image it already had.
            if (!model.image.isNullOrEmpty()) {
                binding.qpDiscoverSearchImg.setImageURI(model.image)
            }

            // The position is the one captured at bind time, and the join callback receives the
            // challenge title.
            binding.qpDiscoverJoinBtn.setOnClickListener { v ->
                onJoinClick(listener, position, model, v)
            }

            // Tapping the row sends the hashtagId, while the join button sends the title.
            binding.qpDiscoverItem.setOnClickListener { v ->
                onChallengesClick(model, listener, position, v)
            }

            // Visibility is set again on every bind, so a recycled row always reflects the current
            // UGC type.
            enableDisableVerticalCreator(userStorage, configResultData, configModel, binding.qpDiscoverJoinBtn)
        }

        private fun onJoinClick(
            listener: DiscoverClickListener?,
            position: Int,
            model: Data,
            v: View?
        ) {
            ViewInstrumentation.onClick(v)
            listener?.onJoin(position, model.title)
        }

        private fun onChallengesClick(
            model: Data,
            listener: DiscoverClickListener?,
            position: Int,
            v: View?
        ) {
            ViewInstrumentation.onClick(v)
            val hashtagId = model.hashtagId
            listener?.onChallenges(position, hashtagId)
        }
    }
}
