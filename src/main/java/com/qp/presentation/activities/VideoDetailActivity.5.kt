/*
 * Shows the detail screen for one feed video with its comment thread, and keeps a local comment
 * count and like state in step with server calls. Posting a comment, deleting one, fetching the
 * user's likes and downloading the video each return a StateFlow of view states. That flow is
 * collected in lifecycleScope and passed to a matching on...ViewState handler, which shows or
 * dismisses the shared progress dialog and updates the adapter and counters. A new comment becomes
 * a reply under the comment held in commentInfo, or a top-level comment at the end of the list
 * when commentInfo is null. On back, the updated count and like flags go back to the caller as the
 * activity result.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.PostCommentReqDto
import com.qp.domain.entities.feed.like.VideoLikeList
import com.qp.domain.entities.feed.like.VideosLikeRequest
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.viewstate.LikeViewState
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.showShortToast
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.viewstate.DeleteCommentViewState
import com.qp.presentation.viewstate.DownloadServiceViewState
import com.qp.presentation.viewstate.PostCommentViewState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class VideoDetailActivity : FragmentActivity(), CommentItemClickListener, VideoClickListener, SquareFeedCallback, ShoppableCallback {
    /**
     * Nullable, and every view access goes through safe calls, so UI updates are skipped while it
     * is null.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    private var commentAdapter: CommentAdapter? = null
    private var videoId: String? = null
    /**
     * Adapter position of the comment being replied to; that row is redrawn after a reply is
     * appended to it.
     */
    private var commentPosition: Int = 0
    private lateinit var configManager: Lazy<ConfigManager>
    private lateinit var tokenStorage: Lazy<TokenStorage>
    private var videoInfo: VideoInfo? = null
    /**
     * Starts at -1. It goes up by one per successful post, goes down on delete, and is returned in
     * onBackPressed.
     */
    private var commentCount = -1
    /**
     * When non-null, the next successful post is added to this comment's replyList instead of as a
     * new top-level item; it is cleared after that one reply.
     */
    private var commentInfo: CommentInfo? = null
    private var userName: String? = null
    /**
     * Counts download retries; it only ever increases, so retries are shared by all downloads in
     * this activity instance.
     */
    private var videoDownloadCount = 0
    /**
     * Receives the sign-up request when the launch type is SDK.
     */
    private var feedCallback: SquareFeedCallback? = null

    internal fun onDeleteCommentViewState(
        deleteCommentViewState: DeleteCommentViewState,
        childPosition: Int,
        parentPosition: Int,
        replyCount: Int
    ) {
        when (deleteCommentViewState) {
            is DeleteCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this)

            is DeleteCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // A childPosition of -1 marks deletion of a top-level comment; any other value is
                // an index into the parent's replyList.
                if (childPosition == -1) {
                    // A top-level comment was deleted together with its replies
                    val deletedCount = replyCount + 1
                    // Example: count 5 with replyCount 2 gives deletedCount 3, and 5 > 3 leaves 2;
                    // count 3 with deletedCount 3 gives 0, so this branch never goes below zero.
                    commentCount = if (commentCount > deletedCount) commentCount - deletedCount else 0
                    updateCommentCount()
                    commentAdapter?.removeItemAt(parentPosition)
                } else {
                    commentCount--
                    commentAdapter?.getItemAt(parentPosition)?.replyList?.removeAt(childPosition)
                    // The reply is removed from the parent's list in place, so the parent row is
                    // redrawn rather than removed.
                    commentAdapter?.notifyItemChanged(parentPosition)
                }
            }

            is DeleteCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    private fun updateCommentCount() {
        binding?.txtCommentCount?.text = commentCount.toString()
    }

    private fun postComment() {
        // Logged-out users cannot post. They are sent to sign up, through feedCallback when
        // launched as SDK or through the login/signup dialog otherwise.
        if (tokenStorage.value.isLogin()) {
            when {
                // The check runs on untrimmed text, so text of only spaces passes here; trimming
                // happens only when the request is built.
                binding?.edtComment?.text?.isNotEmpty() == true -> {
                    // launchIn(this) makes the collection a child of this coroutine, so it ends
                    // when the lifecycle scope is cancelled.
                    lifecycleScope.launch {
                        executePostComment()
                            .onEach { onPostCommentViewState(it) }
                            .launchIn(this)
                    }
                }
                else -> showShortToast(this, getString(R.string.qp_common_enter_comment))
            }
        } else {
            if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
                feedCallback?.navigateToSignUp(videoInfo)
            } else {
                dialogInLoginSignupCase(this, configManager, "HomeFeed", videoInfo)
            }
        }
    }

    /**
     * The request carries videoId, the trimmed text, and metakeys only when videoInfo is non-null
     * (null otherwise).
     */
    private fun executePostComment(): StateFlow<PostCommentViewState> {
        val intent = intent
        return viewModel.postComment(
            PostCommentReqDto(
                videoId,
                binding?.edtComment?.text?.trim().toString(),
                videoInfo?.let { getMetakeys(it) }
            )
        )
    }

    internal fun onPostCommentViewState(postCommentViewState: PostCommentViewState) {
        when (postCommentViewState) {
            is PostCommentViewState.Loading -> CommonProgressDialog.showProgressDialog(this)

            is PostCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                // A non-null field means reply mode; the local val below shadows it, so
                // this.commentInfo is the parent comment.
                if (commentInfo != null) {
                    val commentInfo = postCommentViewState.postComment.commentInfo
                    // Author fields are filled from the current user's data, with an empty string
                    // wherever a value is missing.
                    commentInfo.userName = getUserDataInfo()?.userDataInfo?.userName.orEmpty()
                    commentInfo.fullName = getUserDataInfo()?.userDataInfo?.fullName.orEmpty()
                    commentInfo.userId = getUserDataInfo()?.userDataInfo?.userId.orEmpty()
                    commentInfo.profileImageUrl = getUserDataInfo()?.userDataInfo?.profileImageUrl.orEmpty()
                    this.commentInfo?.replyList?.add(commentInfo)
                    commentAdapter?.notifyItemChanged(commentPosition)
                    // Resets to top-level mode, so only one reply goes to this parent per
                    // selection.
                    this.commentInfo = null
                    userName = ""
                    this.binding?.edtComment?.setText(null)
                } else {
                    this.binding?.edtComment?.setText(null)
                    commentAdapter?.apply {
                        // totalItem is used as the insert index, so the new comment is appended at
                        // the end of the list.
                        addItemAtPosition(
                            totalItem, postCommentViewState.postComment.commentInfo.apply {
                                userName = getUserDataInfo()?.userDataInfo?.userName.orEmpty()
                                fullName = getUserDataInfo()?.userDataInfo?.fullName.orEmpty()
                                userId = getUserDataInfo()?.userDataInfo?.userId.orEmpty()
                                profileImageUrl = getUserDataInfo()?.userDataInfo?.profileImageUrl.orEmpty()
                            }
                        )
                    }
                }
                // Runs for both replies and top-level comments, and the text is refreshed here, so
                // both paths update the visible count.
                commentCount++
                binding?.txtCommentCount?.text = commentCount.toString()
                scrollViewInLastIndex()
            }

            is PostCommentViewState.Failure -> CommonProgressDialog.dismissProgressDialog()
        }
    }

    /**
     * Stores the display width in pixels in the shared DataHolder.deviceWidth.
     */
    private fun getWidth() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        DataHolder.deviceWidth = displayMetrics.widthPixels
    }

    override fun onBackPressed() {
        val videoInfo = videoInfo
        if (videoInfo != null) {
            // Result code 111 is set only when videoInfo is non-null; otherwise the caller gets no
            // extras.
            setResult(111, Intent().apply {
                putExtra("UPDATED_COMMENT", commentCount)
                putExtra("likeCount", videoInfo.likeCount)
                putExtra("isVideoLike", videoInfo.isVideoLike)
            })
        }
        super.onBackPressed()
        finish()
    }

    private fun getAllVideosLikes() {
        lifecycleScope.launch {
            executeVideosLikes()
                .onEach { onVideosLikeByUserViewState(it) }
                .launchIn(this)
        }
    }

    private fun executeVideosLikes(): StateFlow<LikeViewState> {
        // The request holds exactly one id, which is an empty string when videoInfo is null.
        val allVideosId = getAllVideosId()
        return viewModel.getVideoLikeByUser(VideosLikeRequest(allVideosId))
    }

    internal fun onVideosLikeByUserViewState(videosLikeByUserViewState: LikeViewState) {
        when (videosLikeByUserViewState) {
            is LikeViewState.Loading -> {
            }
            is LikeViewState.Success -> {
                // The content is shown and the shimmer stopped before the like state is applied
                // and handleUi runs.
                binding?.dataContainer?.visibility = View.VISIBLE
                binding?.shimmerVideo?.visibility = View.GONE
                binding?.shimmerVideo?.stopShimmer()
                updateVideoList(videosLikeByUserViewState.likeList)
                handleUi()
            }

            is LikeViewState.Failure -> {
                // On failure the shimmer is hidden, but dataContainer's visibility is not changed
                // here.
                binding?.shimmerVideo?.visibility = View.GONE
                binding?.shimmerVideo?.stopShimmer()
                handleFeedVideoError(videosLikeByUserViewState.throwable)
            }
        }
    }

    private fun getAllVideosId(): MutableList<String> {
        val allVideosId = mutableListOf<String>()
        val videoId = videoInfo?.videoId.orEmpty()
        allVideosId.add(videoId)
        return allVideosId
    }

    private fun updateVideoList(videoLikeList: VideoLikeList) {
        // Any returned id marks this video as liked; an empty list leaves the flag as it was and
        // never resets it to false.
        if (videoLikeList.videosId.isNotEmpty()) {
            videoInfo?.isVideoLike = true
        }
    }

    private fun startDownloadVideo(videoInfo: VideoInfo) {
        lifecycleScope.launch {
            executeDownloadVideo(videoInfo)
                .onEach { onDownloadVideoViewState(it, videoInfo) }
                .launchIn(this)
        }
    }


    internal fun onDownloadVideoViewState(downloadVideoViewState: DownloadServiceViewState, videoInfo: VideoInfo) {
        when (downloadVideoViewState) {
            is DownloadServiceViewState.Loading -> CommonProgressDialog.showProgressDialog(this@VideoDetailActivity)
            is DownloadServiceViewState.Success -> {
                // A Success whose response reports success = false is handled like a Failure and
                // retried.
                if (downloadVideoViewState.downloadResponse.success) {
                    CommonProgressDialog.dismissProgressDialog()
                    DialogUtil.showToast(this@VideoDetailActivity, resources.getString(R.string.qp_common_download_success))
                } else retryVideoDownload(videoInfo)
            }
            is DownloadServiceViewState.Failure -> retryVideoDownload(videoInfo)
        }
    }

    private fun retryVideoDownload(videoInfo: VideoInfo) {
        // Example: counter values 0 through 3 each start a new attempt and then increment, so up
        // to four retries follow the first attempt; at 4 the progress dialog is dismissed instead.
        if (3 >= videoDownloadCount) {
            startDownloadVideo(videoInfo)
            videoDownloadCount++
        } else {
            CommonProgressDialog.dismissProgressDialog()
            Toast.makeText(this, resources.getString(R.string.qp_common_download_success), Toast.LENGTH_LONG)
        }
    }
}
