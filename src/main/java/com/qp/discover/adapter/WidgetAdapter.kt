/*
 * Shows a list of WidgetData rows, each either a generic widget or a banner ad, using internal
 * view-type codes 1 and 3 that getItemViewType and onCreateViewHolder must agree on. Data only
 * grows through add. WidgetViewHolder.bind receives the context, user storage, both config
 * objects, the current click listener and the whole widget list, while the banner holder gets only
 * the context and configResultData. The width given at construction is handed to each widget holder
 * when it is created.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigModel
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewHolder.BannerAdsHolder
import com.qp.discover.viewHolder.WidgetViewHolder
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverBannerAdsBinding
import com.qp.presentation.discover.databinding.DiscoverWidgetBinding
import com.qp.presentation.emum.ViewType

class WidgetAdapter(
    private val context: Context,
    userStorage: UserStorage, configModel: ConfigModel,
    val configResultData: ConfigResultData,
    var width: Int
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var widgetData = ArrayList<WidgetData>()
    var clickListener: DiscoverClickListener? = null
    private var userStorage = userStorage
    private var configModel = configModel


    /**
     * Appends rather than replaces; an empty list changes nothing and triggers no redraw, and
     * nothing removes duplicates, so adding the same list twice shows its rows twice.
     */
    fun add(data: List<WidgetData>) {
        if (data.isNotEmpty()) {
            this.widgetData.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return widgetData.size
    }

    /**
     * Banner-ad items map to 3 and every other viewType maps to 1; onCreateViewHolder throws for
     * any other code.
     */
    override fun getItemViewType(position: Int): Int {
        if (widgetData[position].viewType == ViewType.BannerAddType.value) {
            return 3
        }
        return 1
    }

    fun isWidgetDataEmpty(): Boolean {
        return widgetData.isEmpty()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is WidgetViewHolder -> {
                // widgetRecords is the full backing list, so the holder can see sibling widgets as
                // well as its own data.
                val data = widgetData[position]

                holder.bind(
                    context = context,
                    widget = data,
                    position = position,
                    listener = clickListener,
                    widgetData = widgetData,
                    userStorage = userStorage,
                    configResultData = configResultData,
                    configModel = configModel
                )
            }

            is BannerAdsHolder -> {
                holder.bind(
                    context = context,
                    configResultData = configResultData
                )
            }

            else -> {
                // Unreachable for holders created by onCreateViewHolder, since it only builds
                // these two types.
                throw IllegalArgumentException()
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            // width is read when the holder is created, so changing it later affects only holders
            // created afterwards.
            1 -> WidgetViewHolder(
                binding = DiscoverWidgetBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), width = width
            )

            3 -> BannerAdsHolder(
                binding = DiscoverBannerAdsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )

            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Because clickListener is passed in on each bind, a new listener applies to rows as they are
     * next bound.
     */
    fun setListener(discoverClickListener: DiscoverClickListener) {
        clickListener = discoverClickListener
    }
}
