/*
 * Lists top-level comments, each with a nested reply list whose VerticalCommentReplyAdapter is
 * built fresh on every bind. The host feeds rows through setDataList (filtered by postId),
 * addItemAtPosition, updateItemAt and removeItemAt. It also pushes blocked-user and
 * reported-comment id lists that change how rows render. Each bind derives how many replies lie
 * beyond the loaded pages from replyCount, displayReplyCount, currentPage and limit. The
 * expand/collapse toggle's tag records which text it shows: 1 for expand, 0 for collapse. Row and
 * nested-reply clicks all reach one VerticalCommentItemClickListener, with nested parent positions
 * replaced by this row's adapter position.
 */
package com.qp.feed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigModel
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.feed.R
import com.qp.feed.VerticalCommentItemClickListener
import com.qp.feed.databinding.FeedVerticalCommentItemBinding
import com.qp.feed.vertical.adapter.VerticalCommentReplyAdapter
import com.qp.presentation.utils.TimeUtility
import kotlinx.coroutines.launch

/**
 * blockedUserIds and reportedCommentIds are vars so the refresh methods can swap them; both are
 * handed to every nested reply adapter on bind.
 */
class VerticalCommentAdapter(currentUserId: String, private var blockedUserIds: List<String>,
    private var reportedCommentIds: List<String>, private val lifecycleScope: LifecycleCoroutineScope,
    private val configModel: ConfigModel,
) : RecyclerView.Adapter<VerticalCommentAdapter.CommentViewHolder>() {

    val items = ArrayList<CommentInfo>()
    /**
     * Only its userId is read, to seed each reply adapter; setUserDetail doesn't notify, so a
     * change reaches rows only when they are next bound.
     */
    private var userDetail: UserDataInfo? = null
    private var clickListener: VerticalCommentItemClickListener? = null

    // Replies count as fully shown when some are loaded and none remain to be fetched.
    private fun isHideReply(commentInfo: CommentInfo, remainingReplyCount: Int): Boolean {
        // Example: three loaded replies with remaining 0 gives true, so bind shows the collapse
        // text; an empty replyList always gives false.
        return commentInfo.replyList.isNotEmpty() && remainingReplyCount <= 0
    }

    /**
     * position may equal items.size to append; larger or negative values make ArrayList.add throw.
     * The row pushed down to position + 1 is rebound as well.
     */
    fun addItemAtPosition(position: Int, item: CommentInfo) {
        items.add(position, item)
        notifyItemInserted(position)
        notifyItemChanged(position + 1)
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    fun getItemAt(position: Int): CommentInfo {
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    fun getTotalItem() = items.size

    /**
     * This adapter's own rows read blockedUserIds only to pass it on, so every row is rebound to
     * give each new reply adapter the new list.
     */
    fun refreshBlockedUserIds(blockedUserIds: List<String>) {
        this.blockedUserIds = blockedUserIds
        notifyDataSetChanged()
    }

    /**
     * A childPosition above -1 records which reply in that row to scroll to; bind consumes it.
     * Only that row is rebound, and other rows pick up the new reported list when they are next
     * bound.
     */
    fun refreshReportedCommentIds(reportedCommentIds: List<String>, position: Int, childPosition: Int) {
        this.reportedCommentIds = reportedCommentIds
        if (childPosition > -1)
            items[position].scrollToPosition = childPosition
        notifyItemChanged(position)
    }

    /**
     * Overload for a top-level comment: no reply scroll target is recorded.
     */
    fun refreshReportedCommentIds(reportedCommentIds: List<String>, position: Int) {
        this.reportedCommentIds = reportedCommentIds
        notifyItemChanged(position)
    }

    /**
     * The RecyclerView is not notified here; rows change on the next notify, for example from
     * setDataList.
     */
    fun removeAll() {
        items.clear()
    }

    fun removeItemAt(position: Int) {
        // Negative or too-large positions are ignored.
        if (!(items.size > position && position >= 0)) return
        items.removeAt(position)
        notifyItemRemoved(position)
        // When the first row goes, the new first row is rebound too.
        if (position == 0) notifyItemChanged(0)
    }

    /**
     * Keeps only incoming comments whose postId isn't already in items; entries in list aren't
     * checked against each other. Example: items a,b and list a,c,c append c twice. Empty postIds
     * match each other, so once one is present, later empty-id comments are dropped.
     */
    fun setDataList(list: List<CommentInfo>) {
        val finalList = arrayListOf<CommentInfo>()
        list.forEach { item ->
            var isFound = false
            items.forEach {
                isFound = isFound || item.postId == it.postId
            }
            if (!isFound) finalList.add(item)
        }
        items.addAll(finalList)
        notifyDataSetChanged()
    }

    fun setOnClickListener(itemClickListener: VerticalCommentItemClickListener?) {
        clickListener = itemClickListener
    }

    fun setUserDetail(userDataInfo: UserDataInfo?) {
        userDetail = userDataInfo
    }

    /**
     * Changes only the description and rebinds that row; throws for an invalid position.
     */
    fun updateItemAt(position: Int, msg: String) {
        items[position].description = msg
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val commentInfo = items[position]
        holder.bind(commentInfo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        // Inflating against parent without attaching gives the row the parent's layout params; the
        // RecyclerView adds the view itself.
        val view = FeedVerticalCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent,
            false)
        return CommentViewHolder(view)
    }

    /**
     * Sends -1 as child position and false for isReply, unlike nested reply clicks, which forward
     * the reply adapter's own values; the row position is read at click time.
     */
    private fun onMoreImageClick(adapter: VerticalCommentAdapter, commentInfo: CommentInfo,
        binding: FeedVerticalCommentItemBinding, holder: RecyclerView.ViewHolder, view: View?,
    ) {
        ViewInstrumentation.onClick(view);
        adapter.clickListener?.onMoreImageClick(commentInfo, binding.qpFeedImgMore,
            holder.absoluteAdapterPosition, -1, false
        )
    }

    private fun onProfileClick(
        adapter: VerticalCommentAdapter,
        commentInfo: CommentInfo,
        view: View?,
    ) {
        ViewInstrumentation.onClick(view)
        adapter.clickListener?.onProfileClick(commentInfo.userId)
    }

    /**
     * The listener receives -1 as child position and an empty reply id, whereas the nested handler
     * in bind forwards the reply's real values.
     */
    private fun onReplyClick(
        commentInfo: CommentInfo,
        adapter: VerticalCommentAdapter,
        holder: CommentViewHolder,
        view: View?,
    ) {
        ViewInstrumentation.onClick(view)
        val commentId = if (commentInfo.postId.isNotEmpty()) commentInfo.postId
        else commentInfo.commentRefId
        adapter.clickListener?.onReplyClick(commentInfo, holder.absoluteAdapterPosition,
            -1, commentInfo.userName, commentInfo.fullName, holder.binding.root, ""
        )
    }

    /**
     * Tag 0 (collapse text showing) collapses; any other tag, including unset, expands. Comments
     * with an empty postId toggle only views locally. For comments with a postId, collapsing
     * resets paging and drops loaded replies, and expanding is left to the listener.
     */
    private fun onReplyViewClick(binding: FeedVerticalCommentItemBinding, commentInfo: CommentInfo,
        adapter: VerticalCommentAdapter, holder: CommentViewHolder, view: View?,
    ) {
        ViewInstrumentation.onClick(view)
        val viewReply = binding.qpCommentViewReply
        if (viewReply.tag == 0) {
            viewReply.visibility = View.VISIBLE
            binding.qpCommentLineView.visibility = View.VISIBLE
            binding.commentReplyRecyclerView.visibility = View.GONE
            // Local collapse: the text becomes the expand string, the full replyCount and the
            // replies string, and tag 1 makes the next click expand.
            if (commentInfo.postId == "") {
                val showMoreText = binding.root.context.getString(R.string.qp_common_expand)
                val count = commentInfo.replyCount
                val repliesText = binding.root.context.getString(R.string.qp_common_replies)
                viewReply.tag = 1
                viewReply.text = "$showMoreText $count $repliesText"
                viewReply.visibility = View.VISIBLE
                binding.qpCommentLineView.visibility =
                    if (viewReply.visibility == View.VISIBLE) View.VISIBLE
                    else View.GONE
            } else {
                // Paging restarts at page 1 and both counts become the number of loaded replies
                // before the list is cleared. Example: 5 loaded gives remaining 5 - 0 = 5 and an
                // empty replyList, so bind shows expand text with 5 and tag 1. Every row is then
                // rebound.
                commentInfo.apply {
                    currentPage = 1
                    displayReplyCount = replyList.size
                    replyCount = replyList.size
                    replyList.clear()
                }
                adapter.notifyDataSetChanged()
            }
        } else {
            if (commentInfo.postId == "") {
                // Local expand: shows the nested list and switches to the collapse text with tag
                // 0.
                binding.commentReplyRecyclerView.visibility = View.VISIBLE
                viewReply.text = "${binding.root.context.getString(
                    R.string.qp_common_collapse_replies
                )}"
                viewReply.tag = 0
                viewReply.visibility = View.VISIBLE
                binding.qpCommentLineView.visibility =
                    if (viewReply.visibility == View.VISIBLE) View.VISIBLE
                    else View.GONE
            } else {
                // Nothing in this adapter changes views here; onReplyListClick gets the row's
                // position at click time.
                adapter.clickListener?.onReplyListClick(commentInfo, holder.absoluteAdapterPosition)
            }
        }
    }

    /**
     * Tapping the name reuses the profile image's click handler, so both reach onProfileClick.
     */
    private fun onUserNameClick(binding: FeedVerticalCommentItemBinding, view: View?) {
        ViewInstrumentation.onClick(view);
        binding.imgUserProfile.performClick()
    }

    /**
     * Inner class so bind can read the adapter's id lists, listener, scope and config.
     */
    inner class CommentViewHolder(val binding: FeedVerticalCommentItemBinding) :
        RecyclerView.ViewHolder(binding.root)
    {

        /**
         * Runs on every bind, creating a new reply adapter seeded with the current user id,
         * blocked and reported lists, scope and config.
         */
        fun bind(commentInfo: CommentInfo) {
            val replyAdapter = VerticalCommentReplyAdapter(
                userDetail?.userId ?: "", blockedUserIds, reportedCommentIds, lifecycleScope,
                configModel, position
            )
            // Nested callbacks are forwarded with the parent position replaced by this holder's
            // current absoluteAdapterPosition; delete and reply-list callbacks do nothing here.
            replyAdapter.setOnClickListener(object : VerticalCommentItemClickListener {
                override fun onCommentEditClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {
                    clickListener?.onCommentEditClick(
                        childPosition,
                        this@CommentViewHolder.absoluteAdapterPosition,
                        commentInfo
                    )
                }

                override fun onCommentDeleteClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {
                }

                override fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, position: Int,
                    childPosition: Int, isReply: Boolean) {
                    clickListener?.onMoreImageClick(
                        commentInfo,
                        view,
                        this@CommentViewHolder.absoluteAdapterPosition,
                        childPosition,
                        isReply
                    )
                }

                override fun onProfileClick(userId: String) {
                    clickListener?.onProfileClick(userId)
                }

                override fun onReplyClick(comment: CommentInfo, parentPosition: Int, childPosition: Int,
                    userName: String?, fullName: String?, view: View, replyId: String,) {
                    // Forwards the parent comment bound to this row, not the reply passed in as
                    // comment, together with the reply's childPosition, names, view and replyId.
                    clickListener?.onReplyClick(commentInfo, this@CommentViewHolder.absoluteAdapterPosition,
                        childPosition, userName, fullName, view, replyId
                    )
                }

                override fun onReplyListClick(commentInfo: CommentInfo, parentPosition: Int) {
                }
            })

            binding.apply {
                val adapter = this@VerticalCommentAdapter
                imgUserProfile.setImageURI(commentInfo.profileImageUrl)
                txtUserName.text = commentInfo.fullName
                // An empty updatedAt shows an empty date; otherwise it must parse as a Long, or
                // toLong throws.
                txtDate.text = (
                    if (commentInfo.updatedAt.isNotEmpty()) TimeUtility.getTimeAgo(
                        commentInfo.updatedAt.toLong(), root.context
                    ) else null
                ) ?: ""

                // Replies not yet paged in. Example: replyCount 12, limit 5, currentPage 2 gives
                // 12 - 5 = 7; at page 1 nothing counts as loaded.
                val remainingReplyCount = commentInfo.replyCount - ((commentInfo.currentPage - 1) * commentInfo.limit)
                commentReplyRecyclerView.visibility = if (remainingReplyCount > 0) View.VISIBLE else View.GONE

                // A recently created reply whose replies are all loaded hides the toggle and its
                // line; otherwise both follow whether replies remain.
                if (commentInfo.isResentCreatedReplay && commentInfo.replyCount <= commentInfo.replyList.size) {
                    qpCommentViewReply.visibility = View.GONE
                    qpCommentLineView.visibility = View.GONE
                } else {
                    qpCommentViewReply.visibility = if (remainingReplyCount > 0) View.VISIBLE else View.GONE
                    qpCommentLineView.visibility = if (qpCommentViewReply.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                }

                // Same paging arithmetic on displayReplyCount, which supplies the number in the
                // expand text. Example: displayReplyCount 8 at page 1 shows 8.
                val remainingDisplayCount = commentInfo.displayReplyCount - ((commentInfo.currentPage - 1) * commentInfo.limit)
                // Not fully shown: expand text with tag 1, visible only while remainingReplyCount
                // > 0. Fully shown: collapse text with tag 0, always visible.
                if (!isHideReply(commentInfo, remainingDisplayCount)) {
                    val showMoreText = root.context.getString(R.string.qp_common_expand)
                    val repliesText = root.context.getString(R.string.qp_common_replies)
                    qpCommentViewReply.tag = 1
                    qpCommentViewReply.text = "${"$showMoreText $remainingDisplayCount $repliesText"}"
                    qpCommentViewReply.visibility = if (remainingReplyCount > 0) View.VISIBLE else View.GONE
                    qpCommentLineView.visibility = if (qpCommentViewReply.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                } else {
                    qpCommentViewReply.text = "${root.context.getString(R.string.qp_common_collapse_replies)}"
                    qpCommentViewReply.tag = 0
                    qpCommentViewReply.visibility = View.VISIBLE
                    qpCommentLineView.visibility = View.VISIBLE
                }

                commentReplyRecyclerView.adapter = replyAdapter
                replyAdapter.add(commentInfo.replyList)
                // The nested list shows whenever any replies are loaded, whatever the counts above
                // gave.
                commentReplyRecyclerView.visibility = if (commentInfo.replyList.isNotEmpty()) View.VISIBLE else View.GONE

                // A scroll target from refreshReportedCommentIds is used once: the coroutine
                // scrolls the nested list and then resets it to -1, so later binds don't scroll
                // again.
                if (commentInfo.scrollToPosition > -1) {
                    lifecycleScope.launch {
                        commentReplyRecyclerView.smoothScrollToPosition(commentInfo.scrollToPosition)
                        commentInfo.scrollToPosition = -1
                    }
                }

                qpCommentReply.setOnClickListener { onReplyClick(commentInfo, adapter, this@CommentViewHolder, it) }
                qpCommentViewReply.setOnClickListener { onReplyViewClick(binding, commentInfo, adapter, this@CommentViewHolder, it) }

                // Comments reported by id (matched on postId) show the reported-by-you text
                // instead of the description and hide the reply button.
                val isReport = adapter.reportedCommentIds.contains(commentInfo.postId)
                txtUserComment.text = if (!isReport)  {
                    qpCommentReply.visibility = View.VISIBLE
                    commentInfo.description
                } else {
                    qpCommentReply.visibility = View.GONE
                    txtUserComment.context.getString(R.string.qp_common_comment_reported_by_you)
                }
                // The more button shows on every row, reported or not.
                qpFeedImgMore.visibility = View.VISIBLE
                qpFeedImgMore.setOnClickListener { onMoreImageClick(adapter, commentInfo, binding, this@CommentViewHolder, it) }
                imgUserProfile.setOnClickListener { onProfileClick(adapter, commentInfo, it) }
                txtUserName.setOnClickListener { onUserNameClick(binding, it) }
            }
        }
    }
}
