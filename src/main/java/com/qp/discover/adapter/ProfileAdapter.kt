/*
 * Shows profile search results as full-width rows with an avatar, a user name, a full name and a
 * follower count. Each call to add replaces all rows. A row tap is recorded by Conviva
 * instrumentation and then sends the bound position and the user's id to the listener.
 */
package com.qp.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.domain.entities.discover.RailItem
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.SearchProfileItemBinding

class ProfileAdapter(
    private val context: Context
) : RecyclerView.Adapter<ProfileAdapter.ProfileRailViewHolder>() {

    private val rails = mutableListOf<RailItem>()
    private var listener: DiscoverClickListener? = null

    /**
     * Clears the old rows and reports the whole list as changed.
     */
    fun add(data: List<RailItem>) {
        rails.clear()
        rails.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rails.size

    fun setListener(onClickAction: DiscoverClickListener) {
        this.listener = onClickAction
    }

    override fun onBindViewHolder(holder: ProfileRailViewHolder, position: Int) {
        val item = rails[position]
        holder.bind(item, position, context)

        holder.itemView.setOnClickListener {
            // The handler uses the item and position captured at this bind.
            onProfileClick(item, position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileRailViewHolder {
        val binding = SearchProfileItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProfileRailViewHolder(binding)
    }

    private fun onProfileClick(
        model: RailItem,
        position: Int,
        v: View?
    ) {
        ViewInstrumentation.onClick(v)
        listener?.onProfileClick(position, model.userId)
    }

    inner class ProfileRailViewHolder(
        val binding: SearchProfileItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            model: RailItem,
            position: Int,
            context: Context
        ) {
            // The container's width is forced to MATCH_PARENT on every bind, overriding the width
            // set in the item layout.
            val layoutParams: ViewGroup.LayoutParams = binding.container.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            binding.container.layoutParams = layoutParams

            // When profileImage is empty, the image is cleared, so a recycled row does not keep
            // the previous user's picture.
            if (model.profileImage.isNotEmpty()) {
                binding.qpDiscoverPlaceholder.setImageURI(model.profileImage)
            } else {
                binding.qpDiscoverPlaceholder.setImageURI(null as String?)
            }

            binding.qpDiscoverUserName.text = model.userName.trim()
            binding.qpDiscoverFullName.text = model.fullName.toString()
            // The count follows a separator, so 1200 followers is shown as " | 1200 " followed by
            // the localized followers word.
            binding.qpDiscoverFollowers.text = " | " + "${model.followersCount}" + " " + context.getString(R.string.qp_common_followers)
        }
    }
}
