/*
 * Binds one profile search result from the discover RailItem type, setting the avatar, full name
 * and follower count.
 */
package com.qp.discover.viewHolder

import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.discover.RailItem
import com.qp.presentation.discover.databinding.DiscoverProfileItemBinding

class SearchResultProfileViewHolder(val binding: DiscoverProfileItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: RailItem, position: Int) {
        with(binding){
            // A null or empty profileImage clears the image already on the reused view.
            if (!item.profileImage.isNullOrEmpty()) {
                qpDiscoverPlaceholder.setImageURI(item.profileImage)
            } else {
                qpDiscoverPlaceholder.setImageURI(null as String?)
            }

            qpDiscoverUserName.text  = item.fullName
            // The label uses a fixed English " Followers" suffix, so 12 shows as "12 Followers".
            qpDiscoverFollowers.text = item.followersCount.toString() + " Followers"
        }
    }
}
