/*
 * Shows one row per tagged user, with their name and avatar, and removes a user when the cancel
 * control on that row is tapped. Removing a user changes the caller's list in place and then
 * rebinds every row.
 */
package com.qp.creator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.creator.tagUser.TaggedUser
import com.qp.presentation.creator.databinding.CreatorTagFriendItemBinding

import java.util.ArrayList

class TagFriendAdapter(
    private val taggedUserArrayList: ArrayList<TaggedUser>,
) :
    RecyclerView.Adapter<TagFriendAdapter.TagFriendHolder>() {

    override fun getItemCount(): Int = taggedUserArrayList.size

    override fun onBindViewHolder(holder: TagFriendHolder, position: Int) {
        holder.bind(user = taggedUserArrayList[position])
        // The position is fixed when the row is bound, but the full refresh in removeItem rebinds
        // every row, so each listener gets its current index again.
        holder.binding.qpCreatorCancel.setOnClickListener {
            removeItem(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagFriendHolder =
        TagFriendHolder(
            CreatorTagFriendItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        )

    class TagFriendHolder(val binding: CreatorTagFriendItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(user: TaggedUser) {
            binding.qpCreatorName.text = user.userName
            binding.userIcon.setImageURI(user.profileImageUrl)
        }
    }

    private fun removeItem(position: Int, view: View) {
        ViewInstrumentation.onClick(view)
        // Removal goes by value, so the first element equal to the one at position is the one
        // dropped.
        taggedUserArrayList.remove(taggedUserArrayList[position])
        notifyDataSetChanged()
    }
}
