/*
 * Shows a list of comment replies, each row with avatar, name, text and action buttons, and
 * forwards taps to the single CommentItemClickListener set through setOnClickListener. Rows are
 * diffed by postId, so submitting a new list rebinds only the replies that changed. What each row
 * shows depends on the current user id and on the blocked and reported id lists given at
 * construction. A reply the user reported shows placeholder text and hides its reply button. A
 * focused reply gets a short highlight, which a coroutine on the supplied lifecycle scope clears.
 */
package com.qp.presentation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedCommentReplyItemBinding
import com.qp.presentation.listeners.CommentItemClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommentReplyAdapter(
    private val currentUserId: String,
    private var blockedUserIds: List<String>,
    private var reportedCommentIds: List<String>,
    private val lifecycleScope: LifecycleCoroutineScope
) : ListAdapter<CommentInfo, CommentReplyAdapter.CommentViewHolder>(DiffCallback()) {

    private var itemClickListener: CommentItemClickListener? = null

    /**
     * Two entries count as the same row when their postId matches. Content changes are detected
     * with equals, so a change to isFocused also counts.
     */
    private class DiffCallback : DiffUtil.ItemCallback<CommentInfo>() {
        override fun areItemsTheSame(oldItem: CommentInfo, newItem: CommentInfo) =
            oldItem.postId == newItem.postId

        override fun areContentsTheSame(oldItem: CommentInfo, newItem: CommentInfo) =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        val binding = FeedCommentReplyItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)

        holder.binding.qpFeedReplyContainer.setOnClickListener {
            // Skips the tap if the holder's current position is unknown or past the end of the list.
            // The listener gets the holder's current adapterPosition for both index arguments, and
            // the item is looked up by that same position.
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION && itemCount > currentPosition) {
                itemClickListener?.let {
                    it.onCommentClick(currentPosition, currentPosition, getItem(currentPosition))
                }
            }
        }
    }

    inner class CommentViewHolder(internal val binding: FeedCommentReplyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(commentInfo: CommentInfo) {
            with(binding) {
                if (commentInfo.isFocused) {
                    root.setBackgroundResource(R.color.qp_presentation_card_focused_comment)
                    // Clear the focus highlight after a short delay.
                    lifecycleScope.launch {
                        // The highlight lasts 500 ms. Clearing isFocused on the item itself keeps
                        // a later rebind of the same object from highlighting it again. The job is
                        // tied to the supplied lifecycle scope.
                        delay(500L)
                        commentInfo.isFocused = false
                        root.setBackgroundResource(0)
                    }
                }
                this.imgUserProfile.setImageURI(commentInfo.profileImageUrl)
                txtUserName.text = commentInfo.fullName

                //check for the current user has reported the comment.
                val reportedByCurrentUser = reportedCommentIds.contains(commentInfo.postId)

                // Both branches set the reply button's visibility, and that matters because
                // holders are recycled: a row reused from a reported reply must get its button
                // back.
                txtUserComment.text =
                    if (reportedByCurrentUser.not()) {
                        qpCommentReply.visibility = View.VISIBLE
                        commentInfo.description

                    } else {
                        qpCommentReply.visibility = View.GONE
                        txtUserComment.context.getString(R.string.qp_common_comment_reported_by_you)
                    }

                // The more icon is hidden on the user's own replies. For other replies it is shown
                // unless the reply is both reported by the user and written by a blocked user. For
                // example, a reply that was reported but whose author is not blocked still shows
                // the icon.
                binding.qpFeedImgMore.isVisible =
                    currentUserId != commentInfo.userId && reportedByCurrentUser.not().or(blockedUserIds.contains(commentInfo.userId).not())
                binding.qpFeedImgMore.setOnClickListener {
                    itemClickListener?.onMoreImageClick(
                        commentInfo,
                        qpFeedImgMore,
                        adapterPosition, adapterPosition
                    )
                }
                // The reply callback gets -1 as its first index and the current adapter position
                // as its second, along with the author's names and the row view.
                binding.qpCommentReply.setOnClickListener {
                    itemClickListener?.onReplyClick(
                        commentInfo,
                        -1,
                        adapterPosition,
                        commentInfo.userName, commentInfo.fullName, binding.root
                    )
                }

                //on Profile image click.
                imgUserProfile.setOnClickListener {
                    itemClickListener?.onProfileClick(commentInfo.userId)
                }

                //on user name click, delegate to the profile image.
                txtUserName.setOnClickListener { imgUserProfile.performClick() }
            }
        }
    }

    /**
     * Keeps only one listener, so a later call replaces the earlier one. Taps made while no
     * listener is set do nothing.
     */
    fun setOnClickListener(itemClickListener: CommentItemClickListener) {
        this.itemClickListener = itemClickListener
    }

}
