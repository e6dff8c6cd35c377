/*
 * Shows one video's detail screen and its comment thread, and lets the user reply to comments,
 * page through replies, and block or report a comment's author. A comment's overflow icon opens a
 * tooltip whose block and report entries send logged-in users to confirmation or report dialogs,
 * and everyone else to a login/signup prompt. Replies are written in the shared comment box,
 * pre-filled by onReplyClick, and posted through the view model's postComment flow. Reply pages
 * come from getCommentReply and are merged into the comment's own replyList, and the adapter row
 * at that position is then refreshed.
 */
package com.qp.presentation.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.data.persistence.auth.TokenStorage
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.tooltip.SimpleTooltip
import com.qp.presentation.utils.showShortToast
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.utils.extensions.getMetakeys
import com.qp.presentation.utils.extensions.hideKeyboard
import com.qp.presentation.viewstate.PostCommentViewState
import com.qp.presentation.viewstate.VideoCommentsViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import kotlin.Lazy

class VideoDetailActivity : FragmentActivity(),CommentItemClickListener,VideoClickListener, SquareFeedCallback, ShoppableCallback {

    /**
     * Koin lazy injection, so the ConfigManager is resolved the first time value is read, not when
     * the activity is built.
     */
    private val configManager: Lazy<ConfigManager> = inject()
    private val blockUserStorage : Lazy<BlockedUserStorage> = inject()

    /**
     * Builds a modal tooltip anchored below the tapped icon, and only shows the actions that still
     * apply to this comment.
     */
    override fun onMoreImageClick(commentInfo: CommentInfo, view: ImageView, childPosition: Int, parentPosition: Int) {
        val tooltip = SimpleTooltip.Builder(this)
            .anchorView(view)
            .gravity(Gravity.BOTTOM)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(true)
            .arrowHeight(20f)
            .arrowWidth(30f)
            .contentView(R.layout.feed_more_block_layout)
            .focusable(true)
            .arrowColor(Color.parseColor("#000000"))
            .build()

        val itemViewBlock = tooltip.findViewById<TextView>(R.id.qp_feed_block_user)
        val itemViewReport = tooltip.findViewById<TextView>(R.id.qp_feed_report_comment)

        val divider = tooltip.findViewById<View>(R.id.qp_feed_space)

        // Block is hidden once the author's userId is in the locally stored blocked list, and
        // report is hidden once this comment's postId is in reportedCommentIds.
        itemViewBlock.visibility = if (blockUserStorage.value.blockedUserIds.contains(commentInfo.userId)) View.GONE else View.VISIBLE
        itemViewReport.visibility = if (reportedCommentIds.contains(commentInfo.postId)) View.GONE else View.VISIBLE
        // The divider sits between the two entries, so it is shown only when both are visible. For
        // example, an already blocked author on an unreported comment leaves only report visible
        // and hides the divider.
        divider.visibility = if(itemViewReport.visibility != View.GONE && itemViewBlock.visibility != View.GONE) View.VISIBLE else View.GONE

        itemViewBlock.setOnClickListener {
            if (tokenStorage.value.isLogin)
                showConfirmBlockUserDialog(commentInfo)
            else dialogInLoginSignupCase(configManager, "VideoDetail", videoInfo)

            // The tooltip is dismissed in both branches, after the follow-up dialog or login
            // prompt has been requested.
            tooltip.dismiss()
        }
        itemViewReport.setOnClickListener {
            if (tokenStorage.value.isLogin)
                showReportOptionDialog(commentInfo,parentPosition,childPosition)
            else dialogInLoginSignupCase(configManager, "VideoDetail", videoInfo)
            tooltip.dismiss()
        }
        tooltip.show()
    }

    /**
     * Checks the video owner's userId against blockedByUserIds and disables the post, like,
     * profile, share and more controls when it matches. A null videoInfo passes null to contains,
     * which matches only if that list holds a null.
     */
    private fun disableViewIfUserIsBlocked() {
        val blockedUserIds = blockUserStorage.value.blockedByUserIds
        if (blockedUserIds.contains(videoInfo?.userId)){
            binding?.imgPost?.disable()
            binding?.imgLike?.disable()
            binding?.txtLikeCount?.disable()
            binding?.imgUserProfile?.disable()
            binding?.txtUserName?.disable()
            binding?.imgShare?.disable()
            binding?.imgMore?.disable()
        }
    }
    /**
     * The title is built as a title string, then the commenter's userName, then a question-mark
     * string. Only the positive button blocks, by passing commentInfo.userId to blockCurrentUser,
     * and both buttons dismiss the dialog.
     */
    private fun showConfirmBlockUserDialog(commentInfo: CommentInfo) {
        val commonDialog = CommonDialogVerticalButton(
            getString(R.string.qp_common_user_title) + commentInfo.userName + getString(
                R.string.qp_comman_question_mark
            ),
            getString(R.string.qp_common_block_user_desc),true, true, "HomeFeed", "NA",
            "confirmation popup"
        )
        commonDialog.setPositiveButtonText(getString(R.string.qp_common_block_user))
        commonDialog.setNegativeButtonText(getString(R.string.qp_common_cancel))
        commonDialog.setCancelable(true)
        commonDialog.setPositiveCallback(object : CommonDialogVerticalButton.PositiveCallback {
            override fun onclickPositive() {
                blockCurrentUser(commentInfo.userId)
                commonDialog.dismiss()
            }
        })
        commonDialog.setNegativeCallback(
            object : CommonDialogVerticalButton.NegativeCallback {
                override fun onclickNegative() {
                    commonDialog.dismiss()
                }
            },
        )
        commonDialog.show(supportFragmentManager, "Tag")

    }
    
    private var videoInfo: VideoInfo? = null
    private var videoId : String? = null
    /**
     * The comment being replied to, set by onReplyClick. Its postId, or else its commentRefId,
     * becomes the reply's commentRefId.
     */
    private var commentInfo: CommentInfo? = null
    private var binding: FeedVideoDetailLayoutBinding? = null
    private var commentAdapter: CommentAdapter? = null
    /**
     * The parent list position of the comment being replied to.
     */
    private var commentPosition: Int = 0
    private var userName: String = ""
    /**
     * postIds of comments this screen treats as reported, used only to hide the report entry in
     * the tooltip.
     */
    private val reportedCommentIds: MutableList<String> = mutableListOf()

    override fun onReplyClick(commentInfo: CommentInfo,parentPosition:Int,childPosition:Int,userName:String,fullName:String,view:View
    ) {
        // Records the target comment and mention first, because postReply later reads both from
        // these fields rather than from parameters.
        this.commentInfo = commentInfo
        commentPosition = parentPosition
        binding?.edtComment?.setText("@$userName ")
        this.userName = binding?.edtComment?.text.toString()
        // Moves the cursor after the mention, so typing continues after "@name ".
        binding?.edtComment?.setSelection(binding?.edtComment?.text?.length ?: 0)
        binding?.edtComment?.requestFocus()
        // Showing the soft keyboard is posted to the view's queue so that it runs after
        // requestFocus has taken effect on the edit box.
        binding?.edtComment?.post {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding?.edtComment, InputMethodManager.SHOW_FORCED)
        }
    }

    override fun onReplyListClick(commentInfo: CommentInfo, position: Int) {
        getReplyList(commentInfo, position)
    }


    override fun onProfileClick(userId: String) {
        val userDataInfo = getUserDataInfo()
        // A null user record never equals userId, so the tap then falls through to the other
        // user's profile.
        if (userDataInfo?.userDataInfo?.userId == userId) {
            // Tapping your own profile opens the home deep link with my_profile_fragment set. Both
            // branches resolve the scheme string with the configured appContext and stay inside
            // this package.
            val page = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        this.getString(R.string.qp_presentation_scheme_home).getRedirectionUri(
                            configManager.value.configModel.appContext
                        ),
                    ),
                ).putExtra("USER_ID", userId)
                .putExtra("my_profile_fragment", true)
            startActivity(page)
        } else {
            val page = Intent(Intent.ACTION_VIEW)
                .setPackage(packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .setData(
                    Uri.parse(
                        this.getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(
                            configManager.value.configModel.appContext
                        ),
                    ),
                )
                .putExtra("USER_ID", userId)
            startActivity(page)
        }
    }

    private val tokenStorage: Lazy<TokenStorage> = inject()

    /**
     * Logged-out users get no feedback here. Text that is only whitespace shows the enter-reply
     * toast instead of posting.
     */
    private fun postReply() {
        if (tokenStorage.value.isLogin) {
            if (binding?.edtComment?.text?.trim()?.isNotEmpty() == true) {
                lifecycleScope.launch {
                    // launchIn(this) collects the flow as a child of the lifecycleScope coroutine,
                    // so collection stops when the activity is destroyed.
                    executePostReply().onEach(postReplyHandler(this@VideoDetailActivity))
                        .launchIn(this)
                }
            } else {
                showShortToast(
                    this@VideoDetailActivity,
                    this@VideoDetailActivity.getString(R.string.qp_common_enter_reply)
                )
            }
        }
    }

    private fun executePostReply(): StateFlow<PostCommentViewState> {
        // Hides the keyboard before the request is built.
        hideKeyboard(this@VideoDetailActivity)
        val intentBundle = intent.extras
        val extractVideoInfoBundle = intentBundle?.getParcelable<VideoInfo>("video_data")
        val metaKeys = extractVideoInfoBundle?.getMetakeys()
        // The comment is the trimmed box text minus the stored mention. For example, "@ann  thanks
        // " with userName "@ann " becomes "thanks". The metaKeys come from the "video_data" extra
        // of the launching intent.
        return getViewModel().postComment(
            PostCommentReqDto(
                videoId = videoId,
                comment = binding?.edtComment?.text?.trim().toString().removePrefix(userName),
                metaKeys = metaKeys,
                commentRefId = if (!commentInfo?.postId.isNullOrEmpty()) commentInfo?.postId else commentInfo?.commentRefId.toString(),
            ),
        )
    }

    private fun getReplyList(commentInfo: CommentInfo, position: Int) {
        lifecycleScope.launch {
            executeCommentsReply(commentInfo).onEach(getReplyListHandler(this@VideoDetailActivity,commentInfo ,position)).launchIn(this)
        }
    }

    /**
     * Requests the next page using the comment's own limit and currentPage, with its postId as the
     * reference, so each call continues from the previous one.
     */
    private fun executeCommentsReply(commentInfo: CommentInfo): StateFlow<VideoCommentsViewState> = getViewModel().getCommentReply(
        CommentParams(
            limit = commentInfo.limit,
            currentPage = commentInfo.currentPage,
            commentRefId = commentInfo.postId,
        )
    )
    internal fun onVideoCommentViewState(videoCommentsViewState: VideoCommentsViewState,
                                         commentInfo: CommentInfo,position: Int) {
        // Loading and Failure leave the list unchanged. Only a non-empty Success page changes
        // state.
        when (videoCommentsViewState) {
            is VideoCommentsViewState.Loading -> {}
            is VideoCommentsViewState.Success
            -> {
                // Deduplication compares only against replies already held. For example, replyList
                // [A, B] plus a page [B, C] becomes [A, B, C].
                if (videoCommentsViewState.videoComments.listVideo.isNotEmpty()) {
                    // Append only replies that are not already in the list
                    commentInfo.replyList.addAll(videoCommentsViewState.videoComments.listVideo.filter { newComment ->
                        commentInfo.replyList.none { existingComment -> existingComment.postId == newComment.postId }
                    })
                    // The page counter advances only when a page returned items, so an empty page
                    // lets the same page be requested again.
                    commentInfo.currentPage += 1
                    commentAdapter?.notifyItemChanged(position)
                }
            }
            is VideoCommentsViewState.Failure -> {

            }
        }
    }

}
