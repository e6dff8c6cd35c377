/*
 * The comment sheet of one video in the vertical feed: lists the comments page by page, posts a
 * comment or a reply, opens the edit screen, deletes, reports or copies a comment and blocks its
 * author. The helper classes beside it (CommentPageScrollListener, the delete and block dialog
 * callbacks, the state handlers, ScrollToCommentAction, EditDeleteOptionCallback and
 * CommentMoreOptionCallback) read and change its state. The updated comment count goes back to the
 * player page through BottomSheetListener.
 */
package com.qp.feed.vertical

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.feed.BottomSheetListener
import com.qp.feed.R
import com.qp.feed.VerticalCommentItemClickListener
import com.qp.feed.adapter.VerticalCommentAdapter
import com.qp.feed.databinding.FeedCommentBottomSheetLayoutBinding
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.DeleteCommentViewState
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.VideoCommentsViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class VerticalCommentBottomSheet : BottomSheetDialogFragment(), VerticalCommentItemClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing once the view is gone.
     */
    var binding: FeedCommentBottomSheetLayoutBinding? = null
    var adapter: VerticalCommentAdapter? = null
    /**
     * This class only reads the page number: it is sent as the request offset, and page 1 alone
     * shows the shimmer and sets totalPages.
     */
    var page = 1
    /**
     * Computed once, from the first page, as ceil(total / perPage): with total 23 and perPage 10,
     * (23 + 9) / 10 = 3; a perPage of 0 gives 1.
     */
    var totalPages = 0
    /**
     * Cleared on success and on failure; nothing in this class sets it to true.
     */
    var isLoading = false
    /**
     * True once page >= totalPages, so page 3 of 3 is the last page.
     */
    var isLastPage = false
    /**
     * Empty when no video was passed in the arguments, and the comment request then sends an empty
     * topicId.
     */
    var videoId: String = ""
    var videoInfo: VideoInfo? = null
    /**
     * Row of the comment acted on. onMoreImageClick, showReportOptionDialog and onReplyClick set
     * it, and post, delete and edit results read it back later.
     */
    var commentPosition = -1
    /**
     * -1 means the target is a top-level comment; any other value is an index into that comment's
     * replyList. The delete and edit results branch on it.
     */
    var childPosition = -1
    /**
     * Starts from the video's count and changes only through updateCount.
     */
    private var commentCount = 0
    /** The comment being replied to; null while a top-level comment is written. */
    private var replyTo: CommentInfo? = null
    /**
     * Without a listener, count changes stay in this sheet and its VideoInfo.
     */
    private var listener: BottomSheetListener? = null
    /**
     * Resolved lazily, so nothing is looked up until first use, which here is onViewCreated.
     */
    val userStorage: UserStorage by lazy(UserStorageLookup(this, null, null))
    val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val tokenStorage: Lazy<TokenStorage> = KoinJavaComponent.inject(TokenStorage::class.java)
    private val blockedUserStorage: Lazy<BlockedUserStorage> = KoinJavaComponent.inject(BlockedUserStorage::class.java)
    /**
     * Created on first use, which happens in getMoreItems.
     */
    private val viewModel: CommentViewModel by lazy(
        CommentViewModelProvider(this, null, null, ViewModelOwnerProvider(this), null)
    ) as Lazy<CommentViewModel>

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog attaches the returned root itself.
        binding = FeedCommentBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument leaves videoInfo null, so the id is empty and the count is 0.
        videoInfo = arguments?.getParcelable(ARG_VIDEO)
        videoId = videoInfo?.videoId ?: ""
        commentCount = videoInfo?.commentCount ?: 0
        val manager = LinearLayoutManager(requireContext())
        // The adapter gets the current user's id, empty when no one is stored, and a snapshot of
        // the blocked ids; later blocks reach it only through refreshBlockedUserIds.
        adapter = VerticalCommentAdapter(
            userStorage.userDataInfo?.userId ?: "", blockedUserStorage.value.blockedUserIds, arrayListOf(),
            lifecycleScope, configManager.value.configModel
        ).also {
            it.setUserDetail(userStorage.userDataInfo)
            it.setOnClickListener(this)
        }
        binding?.commentRecyclerView?.layoutManager = manager
        binding?.commentRecyclerView?.adapter = adapter
        // The scroll listener is handed this sheet and the layout manager.
        binding?.commentRecyclerView?.addOnScrollListener(CommentPageScrollListener(this, manager))
        binding?.imgPost?.setOnClickListener { postComment() }
        binding?.qpFeedCloseOverlay?.setOnClickListener { cancelReply() }
        // The first page is requested as soon as the view exists.
        getMoreItems()
    }

    fun setBottomSheetListener(listener: BottomSheetListener) {
        this.listener = listener
    }

    fun getMoreItems() {
        // Runs in the view's lifecycle scope, so the collection stops when the view is destroyed;
        // launchIn(this) collects as a child of the launched coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            // offset carries the page number, not an item count: page 2 sends offset 2 with limit
            // 10.
            viewModel.getVideos(CommentParams(topicId = videoId, limit = PAGE_SIZE, offset = page))
                .onEach(VideoCommentsStateHandler(this@VerticalCommentBottomSheet)).launchIn(this)
        }
    }

    fun onVideoCommentViewState(state: VideoCommentsViewState) {
        when (state) {
            is VideoCommentsViewState.Loading -> if (page == 1) binding?.shimmerComment?.visibility = View.VISIBLE
            is VideoCommentsViewState.Success -> {
                val comments = state.videoComments
                // totalPages is computed only on page 1, so later pages keep the first page's
                // total.
                if (page == 1) totalPages = if (comments.perPage > 0) (comments.total + comments.perPage - 1) / comments.perPage else 1
                isLastPage = page >= totalPages
                isLoading = false
                binding?.shimmerComment?.visibility = View.GONE
                binding?.progressBar?.visibility = View.GONE
                adapter?.setDataList(comments.listVideo)
                // The empty check reads the adapter after the update, so it reflects every comment
                // shown, not only this page's.
                val empty = adapter?.getTotalItem() == 0
                binding?.qpTvNoData?.visibility = if (empty) View.VISIBLE else View.GONE
                binding?.commentRecyclerView?.visibility = if (empty) View.GONE else View.VISIBLE
            }
            is VideoCommentsViewState.Failure -> {
                // A failure leaves page, totalPages and the list as they were, and shows no
                // message.
                isLoading = false
                binding?.shimmerComment?.visibility = View.GONE
                binding?.progressBar?.visibility = View.GONE
            }
            else -> {}
        }
    }

    private fun postComment() {
        // Trimmed first, so text made only of spaces is ignored like an empty box.
        val text = binding?.edtComment?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        // The login check comes after the text check, so an empty box never opens the login
        // prompt; the typed text stays in the box.
        if (!tokenStorage.value.isLogin) {
            activity?.dialogInLoginSignupCase(configManager, "HomeFeed", videoInfo)
            return
        }
        // An empty parent postId is sent as null, the same as having no reply target, while
        // onPostCommentViewState still treats replyTo as set.
        val request = PostCommentReqDto(videoId, text, videoInfo?.getMetakeys(), replyTo?.postId?.takeIf { it.isNotEmpty() })
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.postComment(request).onEach { onPostCommentViewState(it) }.launchIn(this)
        }
    }

    private fun onPostCommentViewState(state: PostCommentViewState) {
        when (state) {
            is PostCommentViewState.Loading -> activity?.let { CommonProgressDialog.showProgressDialog(it) }
            is PostCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // The returned comment is filled with the signed-in user's name, id and picture
                // before it is shown; each field is "" when no user is stored.
                val comment = state.postComment.commentInfo
                val user = userStorage.userDataInfo
                comment.userName = user?.userName ?: ""
                comment.fullName = user?.fullName ?: ""
                comment.userId = user?.userId ?: ""
                comment.profileImageUrl = user?.profileImageUrl ?: ""
                val parent = replyTo
                if (parent != null) {
                    // A reply goes to index 0 of the parent's replyList, and the parent's row,
                    // taken from commentPosition as set by onReplyClick, is redrawn.
                    parent.replyList?.add(0, comment)
                    adapter?.notifyItemChanged(commentPosition)
                    cancelReply()
                } else {
                    // A top-level comment goes at the end: with 5 items it is inserted at index 5.
                    adapter?.addItemAtPosition(adapter?.getTotalItem() ?: 0, comment)
                }
                binding?.edtComment?.setText(null)
                binding?.qpTvNoData?.visibility = View.GONE
                binding?.commentRecyclerView?.visibility = View.VISIBLE
                // A reply and a top-level comment each add exactly one to the count.
                updateCount(commentCount + 1)
            }
            is PostCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
            else -> {}
        }
    }

    private fun cancelReply() {
        replyTo = null
        binding?.qpFeedOverlay?.visibility = View.GONE
    }

    private fun updateCount(count: Int) {
        // Floored at zero: 2 - 4 gives 0.
        commentCount = count.coerceAtLeast(0)
        // Writes back into the VideoInfo passed in the arguments, so that object carries the new
        // count along with the listener call.
        videoInfo?.commentCount = commentCount
        listener?.onUpdateCommentCount(commentCount)
    }

    fun confirmToDelete(dto: EditCommentReqDto, replyCount: Int) {
        // commentPosition is captured by DeleteConfirmCallback now, so the row to delete is fixed
        // when the dialog opens.
        val dialog = CommonDialogVerticalButton(
            messageText = getString(com.qp.presentation.R.string.qp_common_delete_comment),
            twoButtonEnable = true, pageName = "HomeFeed", tabName = "NA", popupName = "delete comment"
        )
        dialog.setPositiveCallback(DeleteConfirmCallback(dialog, this, dto, commentPosition))
        dialog.setNegativeCallback(DeleteCancelCallback(dialog))
        // Saved before the dialog shows, because only the success handler reads it, to subtract
        // the deleted comment's replies.
        deleteReplyCount = replyCount
        dialog.show(childFragmentManager, "delete_comment")
    }

    /**
     * Holds one value, so a second confirm dialog overwrites the first one's reply count.
     */
    private var deleteReplyCount = 0

    fun deleteComment(dto: EditCommentReqDto, position: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.deleteComment(dto).onEach(DeleteCommentStateHandler(this@VerticalCommentBottomSheet, position)).launchIn(this)
        }
    }

    fun onDeleteCommentViewState(state: DeleteCommentViewState, position: Int) {
        when (state) {
            is DeleteCommentViewState.Loading -> activity?.let { CommonProgressDialog.showProgressDialog(it) }
            is DeleteCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                if (childPosition == -1) {
                    // Removing a top-level comment also removes its replies from the count: 10
                    // comments with 3 replies to the deleted one leaves 10 - (3 + 1) = 6.
                    adapter?.removeItemAt(position)
                    updateCount(commentCount - (deleteReplyCount + 1))
                } else {
                    // A deleted reply is removed from its parent's replyList at childPosition, the
                    // parent row is redrawn and the count drops by one.
                    adapter?.getItemAt(position)?.replyList?.removeAt(childPosition)
                    adapter?.notifyItemChanged(position)
                    updateCount(commentCount - 1)
                }
            }
            is DeleteCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
            else -> {}
        }
    }

    fun showReportOptionDialog(comment: CommentInfo, position: Int, childPosition: Int) {
        commentPosition = position
        this.childPosition = childPosition
        // The sheet gets the comment's text, the video and fixed page, tab and popup names.
        val sheet = ReportOptionBottomSheet.getInstance(comment.description, videoInfo, "HomeFeed", "NA", "report comment")
        sheet.setOneCallback(CommentMoreOptionCallback(sheet, this, comment, position))
        sheet.show(childFragmentManager, "report_comment")
    }

    fun showConfirmBlockUserDialog(comment: CommentInfo) {
        val dialog = CommonDialogVerticalButton(
            messageText = getString(com.qp.presentation.R.string.qp_common_block_user_desc),
            twoButtonEnable = true, pageName = "HomeFeed", tabName = "NA", popupName = "block user"
        )
        dialog.setPositiveCallback(BlockUserConfirmCallback(this, comment, dialog))
        dialog.setNegativeCallback(BlockUserCancelCallback(dialog))
        dialog.show(childFragmentManager, "block_user")
    }

    fun blockUser(userId: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.blockUser(BlockUserReqDto(userId, true)).onEach(BlockUserStateHandler(this@VerticalCommentBottomSheet, userId)).launchIn(this)
        }
    }

    fun onBlockUserViewState(state: BlockUserViewState, userId: String) {
        when (state) {
            is BlockUserViewState.Success -> {
                // The new list is the stored ids plus this user, and the adapter is refreshed with
                // it at once.
                val blocked = blockedUserStorage.value.blockedUserIds + userId
                // Uses the fragment's scope rather than the view's, so the save is not cancelled
                // when only the view is destroyed.
                lifecycleScope.launch { viewModel.saveBlockUserList(blocked) }
                adapter?.refreshBlockedUserIds(blocked)
            }
            is BlockUserViewState.Failure -> DialogUtil.showToast(activity, getString(R.string.qp_common_generic_error_message))
            else -> {}
        }
    }

    override fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, position: Int, childPosition: Int, isReply: Boolean) {
        commentPosition = position
        this.childPosition = childPosition
        // Your own comment opens the edit/delete sheet, and anyone else's opens the report sheet;
        // with no stored user the ids never match, so the report sheet opens.
        if (commentInfo.userId == userStorage.userDataInfo?.userId) {
            val sheet = EditDeleteOptionBottomSheet.getInstance(commentInfo.description, videoInfo, "HomeFeed", "NA", "comment options")
            sheet.setOneCallback(EditDeleteOptionCallback(sheet, this, position, childPosition, commentInfo))
            sheet.show(childFragmentManager, "edit_delete")
        } else {
            showReportOptionDialog(commentInfo, position, childPosition)
        }
    }

    override fun onReplyClick(
        commentInfo: CommentInfo, parentPosition: Int, childPosition: Int, userName: String?,
        fullName: String?, view: View, replayId: String
    ) {
        // The overlay stays visible and replyTo stays set until a reply is posted or the close
        // overlay is tapped.
        replyTo = commentInfo
        commentPosition = parentPosition
        binding?.qpFeedOverlay?.visibility = View.VISIBLE
        binding?.qpFeedReplyingText?.text = userName
        // Runs in the fragment's scope, not the view's; the -1 is passed to ScrollToCommentAction
        // as is.
        lifecycleScope.launch(block = ScrollToCommentAction(-1, commentInfo, this, parentPosition, view))
    }

    /**
     * The adapter callbacks below do nothing here; edit and delete go through onMoreImageClick's
     * sheet instead.
     */
    override fun onReplyListClick(commentInfo: CommentInfo, position: Int) {}

    override fun onProfileClick(userId: String) {}

    override fun onCommentEditClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {}

    override fun onCommentDeleteClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {}

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without the UPDATED_COMMENT extra return here, before the request code is
        // checked.
        val updated = data?.getStringExtra("UPDATED_COMMENT") ?: return
        if (requestCode != EDIT_REQUEST_CODE) return
        // Uses the positions stored by the last onMoreImageClick: -1 updates the top-level row,
        // and any other value edits that reply's description in place and redraws its parent.
        if (childPosition == -1) {
            adapter?.updateItemAt(commentPosition, updated)
        } else {
            adapter?.getItemAt(commentPosition)?.replyList?.get(childPosition)?.description = updated
            adapter?.notifyItemChanged(commentPosition)
        }
    }

    override fun onDestroyView() {
        // The binding is dropped before super.onDestroyView runs.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_VIDEO = "video_data"
        /**
         * Sent as the request limit for every page.
         */
        private const val PAGE_SIZE = 10
        /**
         * Only results carrying this request code are applied to the list.
         */
        private const val EDIT_REQUEST_CODE = 110

        fun newInstance(videoInfo: VideoInfo): VerticalCommentBottomSheet = VerticalCommentBottomSheet().apply {
            // The video travels in the arguments bundle, which the framework restores when the
            // fragment is recreated.
            arguments = Bundle().apply { putParcelable(ARG_VIDEO, videoInfo) }
        }
    }
}
