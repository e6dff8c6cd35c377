/*
 * Shows a fixed list of profiles in a RecyclerView, with one row each for avatar, video count,
 * handle and full name. A listener set through setOnClickListener is passed to each row when it
 * binds. The row's follow control then reports the profile's userId to that listener.
 */
package com.qp.feed.vertical.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.feed.ProfileInfo
import com.qp.feed.databinding.FeedFollowingUserItemBinding

internal class FollowingUserListAdapter(
    private val profiles: List<ProfileInfo>,
    context: Context
) :
    RecyclerView.Adapter<FollowingUserListAdapter.FollowingUserListViewHolder>() {

    /**
     * Nullable and set after construction, and each row captures it at bind time, so rows bound
     * before it is set hold null until they are rebound.
     */
    private var itemListener: FollowingItemListener? = null

    fun setOnClickListener(itemClickListener: FollowingItemListener) {
        itemListener = itemClickListener
    }

    override fun onBindViewHolder(holder: FollowingUserListViewHolder, position: Int) {
        val data = profiles[position]
        holder.bind(data, position, itemListener)
    }

    override fun getItemCount(): Int = profiles.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowingUserListViewHolder {
        val binding =
            FeedFollowingUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FollowingUserListViewHolder(
            binding
        )
    }

    internal class FollowingUserListViewHolder(val binding: FeedFollowingUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            user: ProfileInfo,
            position: Int,
            itemClickListener: FollowingItemListener?
        ) {
            binding.imgUserProfile.setImageURI(user.profileImageUrl)
            binding.qpFollowCount.text = user.videoCount.toString()
            // Prefixes the handle with @, so userName "sam" shows as "@sam".
            binding.txtUserName.text = ("@${user.userName}")
            binding.txtName.text = user.fullName
            binding.qpTextFollow.tag = "0"
            binding.qpTextFollow.setOnClickListener {
                ViewInstrumentation.onClick(it)
                // The view tag works as a one-shot guard. Only when it is the string "0" is the
                // listener called, and then it becomes "1", so later taps on that view do nothing.
                // bind sets the tag to "0", so each newly bound profile starts with one tap.
                if (binding.qpTextFollow.tag == "0") {
                    itemClickListener?.onFollowClick(it as TextView, user.userId)
                    binding.qpTextFollow.tag = "1"
                }
            }
        }
    }

    /**
     * Receives the tapped follow TextView and the userId of the profile in that row.
     */
    internal interface FollowingItemListener {
        fun onFollowClick(view: TextView, userId: String)
    }
}
