/*
 * Displays the replies under one parent comment and tags every listener call with the parent's
 * position, so the receiver can find both parent and reply. Incoming batches are filtered by
 * postId before they are appended. Each row shows the author, a relative time and the text. When
 * the postId is in reportedCommentIds, the text is replaced with a notice and the reply action is
 * hidden. The more icon and the reply action pass the listener a copy marked as a reply. A focused
 * comment is briefly highlighted through the lifecycle scope.
 */
package com.qp.feed.vertical.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import com.app.usecase.config.ConfigModel
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.feed.R
import com.qp.feed.VerticalCommentItemClickListener
import com.qp.feed.databinding.FeedVerticalCommentReplyItemBinding
import com.qp.presentation.utils.TimeUtility

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class VerticalCommentReplyAdapter(
    currentUserId: String,
    blockedUserIds: List<String>,
    private val reportedCommentIds: List<String>,
    private val lifecycleScope: LifecycleCoroutineScope,
    configModel: ConfigModel,
    private val parentPosition: Int
) : RecyclerView.Adapter<VerticalCommentReplyAdapter.VerticalCommentViewHolder>() {

    /**
     * Owned by the adapter, and only add appends to it. Positions sent to the listener index into
     * this list.
     */
    private val comments: ArrayList<CommentInfo> = ArrayList()

    /**
     * Read inside click handlers when they fire, not at bind time, so setting it later still
     * applies to rows that are already bound.
     */
    private var itemClickListener: VerticalCommentItemClickListener? = null

    override fun onBindViewHolder(holder: VerticalCommentViewHolder, position: Int) {
        val data = comments[position]
        holder.bind(data, position)
    }

    /**
     * Each new item is checked only against comments already stored, so duplicates within the same
     * batch are kept. With stored A and a batch of A and B, only B is appended.
     */
    fun add(data: List<CommentInfo>) {
        // Skip comments whose postId is already in the list
        val filterData: List<CommentInfo> = data.filter { newItem->
            comments.none { oldItem-> newItem.postId == oldItem.postId }
        }
        // Previous size plus one, which is 1 only when the list was empty, and that case triggers
        // a full refresh instead of a range insert.
        val oldListSize: Int = comments.size + 1
        comments.addAll(filterData)

        if (oldListSize == 1) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeInserted(
                oldListSize - 1,
                filterData.size
            )
        }
    }

    override fun getItemCount(): Int = comments.size

    fun setOnClickListener(itemClickListener: VerticalCommentItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalCommentViewHolder {

        val binding = FeedVerticalCommentReplyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return VerticalCommentViewHolder(binding)
    }


    internal inner class VerticalCommentViewHolder(val binding: FeedVerticalCommentReplyItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(commentInfo: CommentInfo, position: Int) {
            binding.apply {
                imgUserProfile.setImageURI(commentInfo.profileImageUrl)
                txtUserName.text = commentInfo.fullName
                // updatedAt is a string parsed as a Long timestamp for the relative time. An empty
                // value leaves the date blank, and a non-empty value must parse as a number or
                // toLong throws.
                txtDate.text = commentInfo.updatedAt.takeIf { it.isNotEmpty() }?.let {
                    TimeUtility.getTimeAgo(it.toLong(),root.context)
                }.orEmpty()
                // Reported status is looked up by postId. Both branches set the reply action's
                // visibility because holders are reused across comments.
                val isCommentReported = reportedCommentIds.contains(commentInfo.postId)
                txtUserComment.text = if(!isCommentReported){
                    qpCommentReply.visibility = View.VISIBLE
                    commentInfo.description
                }else{
                    qpCommentReply.visibility = View.GONE
                    txtUserComment.context.getString(R.string.qp_common_comment_reported_by_you)
                }
                qpFeedImgMore.visibility = View.VISIBLE
                qpFeedImgMore.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    // The listener gets this comment with replay set, plus the parent's position
                    // and this reply's position as they were at bind time.
                    val newCommentInfo = commentInfo.copy()
                    newCommentInfo.isReplay = true
                    itemClickListener?.onMoreImageClick(newCommentInfo, qpFeedImgMore, parentPosition, position, true)
                }

                qpCommentReply.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    val newCommentInfo = commentInfo.copy()
                    newCommentInfo.isReplay = true
                    // Sends postId as the target id, or commentRefId when postId is empty. For
                    // example, postId "" with commentRefId "c9" sends "c9".
                    itemClickListener?.onReplyClick(newCommentInfo, -1, position, newCommentInfo.userName, newCommentInfo.fullName, binding.root, commentInfo.postId.ifEmpty {
                        commentInfo.commentRefId
                    }.toString())
                }

                imgUserProfile.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    itemClickListener?.onProfileClick(commentInfo.userId)
                }

                txtUserName.setOnClickListener {
                    ViewInstrumentation.onClick(it)
                    // Routes name taps through the avatar's handler, so both open the profile for
                    // the same userId.
                    imgUserProfile.performClick()
                }
                // Shows a gray highlight, then after 500 ms clears isFocused and removes the
                // background. Clearing the flag means later binds of this comment skip the
                // highlight. The coroutine runs in the lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                if(commentInfo.isFocused) {
                    root.setBackgroundResource(R.color.qp_presentation_shuttle_gray_transparent)
                    lifecycleScope.launch {
                        delay(500)
                        commentInfo.isFocused = false
                        root.setBackgroundResource(0)
                    }
                }
            }
        }
    }
}
