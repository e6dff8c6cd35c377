/*
 * Renders top-level feed comments in a RecyclerView, where each row hosts a nested reply list
 * driven by its own CommentReplyAdapter. Callers fill and edit the adapter-owned item list through
 * the mutation methods, and each change triggers a notify call that leads to bind. The current
 * user id and the blocked and reported id lists are read at bind time and shared with every nested
 * reply adapter. Clicks from a row and from its nested replies all go to the single listener,
 * tagged with the row's adapter position, so the listener must be set before clicks reach any
 * caller.
 */
package com.qp.presentation.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedCommentItemBinding
import com.qp.presentation.listeners.CommentItemClickListener

/**
 * Holds the user context and id lists that decide per-row visibility; the refresh methods replace
 * the lists and renotify.
 */
@Suppress("NAME_SHADOWING")
class CommentAdapter constructor(
    private var currentUserId: String,
    private var blockedUserIds: List<String>,
    private var reportedCommentIds: List<String>,
    private val lifecycleScope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<CommentAdapter.CommentViewHolder>() {

    /**
     * Backing list for all rows; it is changed only through this adapter's methods.
     */
    private var itemList = arrayListOf<CommentInfo>()
    /**
     * Null until setOnClickListener is called; until then every click is a silent no-op because of
     * the safe calls.
     */
    private var itemClickListener: CommentItemClickListener? = null


    inner class CommentViewHolder(private val binding: FeedCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(commentInfo: CommentInfo) {
            // A fresh reply adapter is built on every bind, so it always sees the current id lists
            // rather than those from an earlier bind.
            val adapter = CommentReplyAdapter(
                currentUserId,
                blockedUserIds,
                reportedCommentIds,
                lifecycleScope
            )
            adapter.setOnClickListener(object : CommentItemClickListener {
                override fun onMoreImageClick(
                    commentInfo: CommentInfo,
                    view: ImageView,
                    childPosition: Int,
                    parentPosition: Int
                ) {
                    // The nested adapter's parentPosition is ignored and replaced by this row's
                    // adapterPosition, so the listener can find the parent comment.
                    itemClickListener?.onMoreImageClick(
                        commentInfo,
                        view,
                        childPosition,
                        adapterPosition
                    )
                }

                // Reply-list paging is handled only at the top level, so the nested callback does
                // nothing.
                override fun onReplyListClick(commentInfo: CommentInfo, position: Int) {}
                override fun onCommentClick(
                    childPosition: Int,
                    parentPosition: Int,
                    commentInfo: CommentInfo
                ) {
                    itemClickListener?.onCommentClick(childPosition, adapterPosition, commentInfo)
                }

                override fun onReplyClick(
                    comment: CommentInfo,
                    parentPosition: Int,
                    childPosition: Int,
                    userName: String,
                    fullName: String,
                    view: View
                ) {
                    // Replies to a reply are forwarded against the parent comment
                    itemClickListener?.onReplyClick(
                        commentInfo,
                        adapterPosition,
                        childPosition,
                        userName,
                        fullName,
                        view
                    )
                }

                override fun onProfileClick(userId: String) {
                    itemClickListener?.onProfileClick(userId)
                }
            })

            binding.apply {
                imgUserProfile.setImageURI(commentInfo.profileImageUrl)
                txtUserName.text = commentInfo.fullName

                // A comment counts as reported when its postId is in reportedCommentIds; the
                // reported text then replaces the description and the reply button is hidden.
                val isReported = reportedCommentIds.contains(commentInfo.postId)
                binding.txtUserComment.text = if (!isReported) {
                    binding.qpCommentReply.visibility = View.VISIBLE
                    commentInfo.description
                } else {
                    binding.qpCommentReply.visibility = View.GONE
                    binding.txtUserComment.context.getString(R.string.qp_common_comment_reported_by_you)

                }

                // The more menu is only offered on other users' comments
                binding.qpFeedImgMore.visibility =
                    if (currentUserId != commentInfo.userId &&
                        (!blockedUserIds.contains(commentInfo.userId) || !isReported)
                    ) View.VISIBLE
                    else View.GONE

                // A childPosition of -1 marks the top-level comment rather than a reply.
                qpFeedImgMore.setOnClickListener {
                    itemClickListener?.onMoreImageClick(
                        commentInfo, qpFeedImgMore, -1, adapterPosition

                    )
                }

                // Replies not yet loaded, counting from the current page. For example, replyCount
                // 12, limit 5, currentPage 2 gives 12 - 5 = 7; on page 1 all 12 count.
                val remainingReplies =
                    commentInfo.replyCount - ((commentInfo.currentPage - 1) * commentInfo.limit)

                qpCommentViewReply.visibility =
                    if (remainingReplies > 0) View.VISIBLE else View.GONE

                // The connector line follows the view-replies link, so both show or hide together.
                qpCommentLineView.visibility =
                    if (qpCommentViewReply.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                // After the first page has loaded replies, the label reads as "previous replies";
                // otherwise it reads as plain "replies". Both labels show the remainingReplies
                // count.
                if (commentInfo.replyList.isNotEmpty() && commentInfo.currentPage > 1) {
                    val text = binding.root.context.getString(R.string.qp_common_view)
                    val subText =
                        binding.root.context.getString(R.string.qp_common_previous_replies)
                    binding.qpCommentViewReply.text = "$text $remainingReplies $subText"
                } else {
                    val text = binding.root.context.getString(R.string.qp_common_view)
                    val subText = binding.root.context.getString(R.string.qp_common_replies)
                    binding.qpCommentViewReply.text = "$text $remainingReplies $subText"
                }

                commentReplyRecyclerView.visibility =
                    if (commentInfo.replyList.isNotEmpty()) View.VISIBLE else View.GONE

                // The adapter is attached before submitList, so the list is shown in the view that
                // was just bound.
                binding.commentReplyRecyclerView.adapter = adapter
                adapter.submitList(commentInfo.replyList)
                // scrollToPosition is a one-shot target set by refreshReportedCommentIds. It is
                // reset to -1 so later rebinds do not jump the nested list again.
                if (commentInfo.scrollToPosition > -1) {
                    binding.commentReplyRecyclerView.scrollToPosition(commentInfo.scrollToPosition)
                    commentInfo.scrollToPosition = -1
                }
                binding.qpCommentReply.setOnClickListener {
                    itemClickListener?.onReplyClick(
                        commentInfo,
                        adapterPosition,
                        -1,
                        commentInfo.userName,
                        commentInfo.fullName,
                        binding.root,
                    )
                }
                binding.qpCommentViewReply.setOnClickListener {
                    itemClickListener?.onReplyListClick(
                        commentInfo,
                        adapterPosition,
                    )
                }
                binding.imgUserProfile.setOnClickListener {
                    itemClickListener?.onProfileClick(commentInfo.userId)
                }
                binding.txtUserName.setOnClickListener {
                    // Tapping the name reuses the profile image's click handler.
                    imgUserProfile.performClick()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<CommentInfo>) {
        // Entries whose postId already exists are skipped. Existing [A, B] plus incoming [B, C]
        // adds only C. The filter checks only the current list, so duplicates inside the incoming
        // list are all added.
        itemList.addAll(list.filter { info -> itemList.none { it.postId == info.postId } })
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            FeedCommentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(itemList[position])
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeAll() {
        itemList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = itemList.size

    fun setOnClickListener(itemClickListener: CommentItemClickListener) {
        this.itemClickListener = itemClickListener
    }


    @SuppressLint("NotifyDataSetChanged")
    fun addItemAtPosition(position: Int, commentInfo: CommentInfo) {
        this.itemList.add(position, commentInfo)
        notifyItemInserted(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeItemAt(position: Int) {
        // A position at or beyond the list size is ignored instead of throwing.
        if (itemList.size > position) {
            itemList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getTotalItem() = itemList.size

    fun updateItemAt(position: Int, msg: String) {
        // Edits the stored CommentInfo in place and rebinds only that row. An out-of-range
        // position throws.
        itemList[position].description = msg

        notifyItemChanged(position)
    }

    fun getItemAt(position: Int) = itemList[position]

    @SuppressLint("NotifyDataSetChanged")
    fun refreshReportedCommentIds(
        reportedCommentIds: List<String>,
        position: Int,
        childPosition: Int
    ) {
        this.reportedCommentIds = reportedCommentIds
        if (childPosition > -1) {
            itemList[position].apply {
                scrollToPosition = childPosition
            }
        }
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshBlockedUserIds(blockedUserIds: List<String>) {
        // The blocked state can affect any row, so every row is rebound.
        this.blockedUserIds = blockedUserIds
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshReportedCommentIds(reportedCommentIds: List<String>, position: Int) {
        this.reportedCommentIds = reportedCommentIds
        notifyItemChanged(position)
    }
}
