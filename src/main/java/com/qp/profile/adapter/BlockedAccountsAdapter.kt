/*
 * Shows blocked users in a RecyclerView list, diffing new lists by user id and content, and
 * forwards unblock and avatar taps to an UnblockUserClickListener. Rows are bound from the current
 * list item. The listener is read at tap time, so it can be set before or after rows appear, and
 * taps do nothing while it is null.
 */
package com.qp.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.feed.UserInfo
import com.qp.profile.callbacks.UnblockUserClickListener
import com.qp.profile.databinding.ProfileBlockedAccountsItemBinding

class BlockedAccountsAdapter :
    ListAdapter<UserInfo, BlockedAccountsAdapter.BlockedAccountViewHolder>(
        BlockedAccountDiffCallback()
    ) {

    var unblockListener: UnblockUserClickListener? = null

    fun setListener(unblockListener: UnblockUserClickListener) {
        this.unblockListener = unblockListener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockedAccountViewHolder {
        val binding = ProfileBlockedAccountsItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return BlockedAccountViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockedAccountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Inner so the click handlers can reach the adapter's unblockListener.
     */
    inner class BlockedAccountViewHolder(
        private val binding: ProfileBlockedAccountsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserInfo) {
            binding.run {
                imgUserProfile.setImageURI(item.profileImageUrl)
                txtUserName.text = item.fullName
                txtUserHandle.text = item.userName
                txtUnblock.setOnClickListener {
                    if (unblockListener != null)
                        // adapterPosition is read when the tap happens, so it reflects the row's
                        // current place and can be RecyclerView.NO_POSITION while a list update is
                        // pending.
                        unblockListener?.onBlockUser(adapterPosition, item)
                }
                imgUserProfile.setOnClickListener {
                    if (unblockListener != null)
                        unblockListener?.onProfileClick(item.userId)
                }
            }
        }
    }

    class BlockedAccountDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(
            oldItem: UserInfo,
            newItem: UserInfo
        ): Boolean {
            return oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: UserInfo,
            newItem: UserInfo
        ): Boolean {
            // Relies on UserInfo's equals: any difference redraws the row, while a matching userId
            // keeps it as the same item.
            return oldItem == newItem
        }
    }
}
