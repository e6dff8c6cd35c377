/*
 * Shows one Discover rail in which every row uses the same holder, chosen from the rail's
 * widgetType. getItemViewType turns widgetType into a numeric code, onCreateViewHolder turns that
 * code into a binding and holder, and onBindViewHolder dispatches on the holder's class to feed it
 * the item. Items arrive through add. setUserDetails must run before challenge rows are bound so
 * that their holder gets the stored user and config values.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.usecase.config.ConfigModel
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.BannerRailViewHolder
import com.qp.discover.viewHolder.ChallengesViewHolder
import com.qp.discover.viewHolder.HashtagViewHolder
import com.qp.discover.viewHolder.ProfileRailViewHolder
import com.qp.discover.viewHolder.VideoRailViewHolder
import com.qp.discover.viewHolder.VideoVerticalRailViewHolder
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverCategoryItemBinding
import com.qp.presentation.discover.databinding.DiscoverFreshArrivalItemBinding
import com.qp.presentation.discover.databinding.DiscoverHashtagItemBinding
import com.qp.presentation.discover.databinding.DiscoverProfileItemBinding
import com.qp.presentation.discover.databinding.DiscoverTrendingChallengeItemBinding
import com.qp.presentation.discover.databinding.DiscoverVideoVerticalItemBinding
import com.qp.presentation.emum.WidgetType

import java.util.ArrayList

/**
 * This Adapter hosts all rails i.e. Profile Rail, Banner Rail, Videos Rail, Challenges Rail and HashTags Rail
 *  Rail Types are determined by widgetType in [getItemViewType]
 */
class RailAdapter(
    private val widgetType: String,
    private val contentType: String,
    private val context: Context,
    private val clickListener: DiscoverClickListener?,
    private val width: Int

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setUserDetails runs, like the two fields below. It is passed as-is to
     * ChallengesViewHolder on each bind, so rows bound earlier receive null.
     */
    private var userStorage: UserStorage? = null
    private var configResultData: ConfigResultData? = null
    private var configModel: ConfigModel? = null
    /**
     * Backing list for all rows; it only grows, through add.
     */
    private val items = ArrayList<RailItem>()

    /**
     * Appends to the existing items and sends no change notice. Callers must add before the
     * adapter is attached, or notify it themselves.
     */
    fun add(itemList: List<RailItem>) {
        items.addAll(itemList)
    }


    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Life cycle method to determine rail types
     * based on widgetType property
     */
    override fun getItemViewType(position: Int): Int {
        // The code depends only on widgetType, never on position, so a rail never mixes holder
        // types. For example, a HASHTAG widgetType gives 4 for every row. Any unrecognised
        // widgetType gives 1, which onCreateViewHolder's else branch maps to the banner layout.
        return when {
            widgetType == WidgetType.TOW_LINE_CIRCULAR.value -> 2
            widgetType == WidgetType.BANNER.value -> 5
            widgetType == WidgetType.VIDEO.value -> 3
            widgetType == WidgetType.CHALLENGE.value -> 6
            widgetType == WidgetType.HASHTAG.value -> 4
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatches on the holder's runtime class. Vertical video and profile rows also receive
        // the list size and a marginStart of 16. Hashtag rows receive itemCount, which equals
        // items.size.
        when(holder){
            is BannerRailViewHolder -> holder.bind(item, position)
            is VideoRailViewHolder -> holder.bind(item, position)
            is VideoVerticalRailViewHolder -> holder.bind(item, position, items.size, marginStart = 16)
            is ProfileRailViewHolder -> holder.bind(item, position, items.size, marginStart = 16)
            is ChallengesViewHolder -> holder.bind(item, position, context,clickListener,userStorage,configResultData,configModel)
            is HashtagViewHolder -> holder.bind(item, position, itemCount)
        }

        // Set on every bind so the lambda captures the item for this position, replacing the
        // listener left by an earlier use of the recycled view.
        holder.itemView.setOnClickListener {
            onRailItemClick(holder, item, it)
        }
    }

    private fun onRailItemClick(
        holder: RecyclerView.ViewHolder,
        item: RailItem,
        it: View
    ) {
        // Tracking runs first. The listener then gets the holder's current adapterPosition, which
        // can differ from the bind-time position if rows moved, along with contentType and the
        // full items list.
        ViewInstrumentation.onClick(it)
        clickListener?.onItemClick(holder.adapterPosition, item, contentType,items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                ProfileRailViewHolder(DiscoverProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            3 -> {
                // The flag is read only when a holder is created, so holders already made keep
                // their layout if it later changes. Only the vertical holder receives width.
                if (DataHolder.isVerticalPlayer) {
                    VideoVerticalRailViewHolder(DiscoverVideoVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), width)
                } else {
                    VideoRailViewHolder(DiscoverFreshArrivalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                }
            }
            4 -> {
                HashtagViewHolder(DiscoverHashtagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            5 -> {
                BannerRailViewHolder(DiscoverCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            6 -> {
                ChallengesViewHolder(
                    DiscoverTrendingChallengeItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached by code 1, the default for an unrecognised widgetType.
                BannerRailViewHolder(DiscoverCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }



    /**
     * Stores the three values for ChallengesViewHolder. Rows already bound are not refreshed, so
     * call this before challenge items are bound.
     */
    fun setUserDetails(
        userStorage: UserStorage,
        configResultData: ConfigResultData?,
        configModel: ConfigModel
    ) {
        this.userStorage = userStorage
        this.configResultData = configResultData
        this.configModel = configModel
    }


}
