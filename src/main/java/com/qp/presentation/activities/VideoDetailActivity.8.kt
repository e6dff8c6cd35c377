/*
 * Hosts a video detail screen: it blocks a comment author, reports comments, follows the video's
 * uploader, shows a video-not-found dialog, copies video details and loads a page of comments.
 * Each network action follows the same path. A private method launches a coroutine in
 * lifecycleScope, gets a state flow from a view model, and collects it with onEach/launchIn. A
 * handler then turns each emitted state into view, adapter or storage updates. The handlers share
 * videoId, videoInfo, binding, commentAdapter, currentPage and limit, so those fields must be set
 * before the actions run.
 */
package com.qp.presentation.activities

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qp.base.presentation.constants.DataHolder
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.CommentParams
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.domain.entities.profile.UserFollowReqDto
import com.qp.presentation.R
import com.qp.presentation.adapters.CommentAdapter
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.dialog.ReportCommentReportOptionsDialog
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.disable
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.presentation.viewstate.UserFollowViewState
import com.qp.presentation.viewstate.VideoCommentsViewState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The activity is itself the listener for comment item clicks, video clicks, square feed events
 * and shoppable events.
 */
class VideoDetailActivity : FragmentActivity(), CommentItemClickListener,
    VideoClickListener, SquareFeedCallback, ShoppableCallback {
    /**
     * Used as the comment query key; a null id is sent as an empty string.
     */
    private var videoId: String? = null
    private var videoInfo: VideoInfo? = null
    private var binding: FeedVideoDetailLayoutBinding? = null
    private var commentAdapter: CommentAdapter? = null
    /**
     * Page index sent with limit in every comment request; nothing shown here advances it.
     */
    private var currentPage = 0
    private var commentCount = -1
    /**
     * Koin's inject returns a Lazy, so the storage is resolved on the first read of value.
     */
    private val blockUserStorage = inject<BlockedUserStorage>()
    private val limit: Int
    private val reportedCommentIds = mutableListOf<String>()

    private fun blockCurrentUser(userId: String) {
        lifecycleScope.launch {
            // launchIn(this) makes collection a child of the lifecycleScope coroutine, so it stops
            // when the activity's lifecycle ends.
            executeBlockUser(userId).onEach { onBlockUserViewState(it, userId) }.launchIn(this)
        }
    }

    private fun executeBlockUser(userId: String): MutableStateFlow<BlockUserViewState> =
        getViewModel().blockUser(BlockUserReqDto(userId, true))

    private fun onBlockUserViewState(blockUserViewState: BlockUserViewState, userId: String) {
        when (blockUserViewState) {
            is BlockUserViewState.Loading -> { }
            is BlockUserViewState.Success -> {
                // The stored ids are copied and the new one is appended without a duplicate check.
                // For example, stored [a, b] plus blocking c gives [a, b, c]. The adapter is
                // refreshed with that list first, so the screen updates before the save finishes
                // in its own coroutine.
                val blockedUserIds = blockUserStorage.value.getBlockedUserIds().toMutableList()
                blockedUserIds.add(userId)
                DialogUtil.showToast(this, getString(R.string.qp_common_block_success_msg))
                commentAdapter?.refreshBlockedUserIds(blockedUserIds)
                lifecycleScope.launch {
                    getViewModel().saveBlockUserList(blockedUserIds)
                }
            }
            is BlockUserViewState.Failure -> {
                // On failure only a log and a generic toast happen; neither the adapter nor the
                // storage changes.
                Timber.e(blockUserViewState.throwable)
                DialogUtil.showToast(this, getString(R.string.qp_common_generic_error_message))
            }
        }
    }

    private fun showReportOptionDialog(commentInfo: CommentInfo, position: Int, childPosition: Int) {
        // The dialog gets the comment author's id, the current user's id (an empty string when
        // unavailable), the comment's postId, and a lambda it can run once a report goes through.
        ReportCommentReportOptionsDialog(
            commentInfo.userId,
            getUserDataInfo()?.getUserDataInfo()?.userId ?: "",
            commentInfo.postId,
            {
                // A new list is built from reportedCommentIds plus this postId. It is passed with
                // position and childPosition so the adapter can find the exact item, including a
                // nested reply.
                val reportCommentIds = reportedCommentIds.toMutableList()
                reportCommentIds.add(commentInfo.postId)
                commentAdapter?.refreshReportedCommentIds(reportCommentIds, position, childPosition)
            }
        ).show(supportFragmentManager, "TAG")
    }

    private fun userFollow() {
        lifecycleScope.launch {
            executeUserFollow().onEach {
                onUserFollowViewState(it)
            }.launchIn(this)
        }
    }

    private fun executeUserFollow(): StateFlow<UserFollowViewState> =
        getViewModel().getUserFollow(UserFollowReqDto(1, videoInfo?.userId))

    private fun onUserFollowViewState(userFollowViewState: UserFollowViewState) {
        when (userFollowViewState) {
            is UserFollowViewState.Loading -> {
                // Loading swaps the follow label for the progress bar; Success and Failure both
                // swap it back.
                binding?.txtFollow?.visibility = View.GONE
                binding?.progressBar?.visibility = View.VISIBLE
            }
            is UserFollowViewState.Success -> {
                binding?.txtFollow?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
                // Only a true success flag disables the button, relabels it and records the
                // follow; a false flag just restores visibility.
                if (userFollowViewState.userFollow.success) {
                    binding?.txtFollow?.disable()
                    binding?.txtFollow?.setText(R.string.qp_common_following)
                    // With no config storage or response this starts from an empty list; a missing
                    // videoInfo adds an empty-string id.
                    val list = getConfigStorage()?.getConfigResponse()?.getFollowingList()?.toMutableList() ?: mutableListOf()
                    list.add(videoInfo?.userId ?: "")
                    lifecycleScope.launch {
                        getConfigStorage()?.getConfigResponse()?.setFollowingList(list)
                        // The config list is updated at once, but the shared DataHolder list is
                        // only published after three seconds. If the activity is destroyed first,
                        // lifecycleScope cancels that publish.
                        delay(3000)
                        DataHolder.followingList.value = list
                    }
                }
            }
            is UserFollowViewState.Failure -> {
                binding?.txtFollow?.visibility = View.VISIBLE
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    private fun videoNotFoundDialog(msg: String){
        val dialog = CommonDialog(null,
            msg, resources.getString(R.string.qp_common_ok), null, null,null,false,true)
        // The dialog is non-cancelable, so back presses and outside taps don't dismiss it.
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "Tag")
    }

    // Builds a fresh VideoInfo from the given one's main fields; every other field keeps its default.
    private fun setVideDetail(videoInfo: VideoInfo?) = videoInfo?.run {
        // videoUrl is always cleared to an empty string. A null contentExpiry becomes "", null
        // allowedRegions become an empty list, and a null input yields a default VideoInfo().
        VideoInfo(
            commentCount = commentCount,
            description = description,
            likeCount = likeCount,
            thumbnailUrl = thumbnailUrl,
            title = title,
            topicId = topicId,
            user = user,
            userId = userId,
            videoId = videoId,
            viewsCount = viewsCount,
            taggedUsers = taggedUsers,
            hashtagTitles = hashtagTitles,
            hashtags = hashtags,
            status = status,
            isVideoLike = isVideoLike,
            contentUrl = contentUrl,
            videoUrl = "",
            products = products,
            shoppable = shoppable,
            contentExpiry = contentExpiry ?: "",
            allowedRegions = allowedRegions ?: listOf(),
            commentEnabled = commentEnabled,
            shareEnabled = shareEnabled,
            likeEnabled = likeEnabled,
            downloadEnabled = downloadEnabled
        )
    } ?: VideoInfo()

    private fun getVideoComments() {
        // Uses the same launch-and-collect pattern as blocking and following, routing states to
        // onVideoCommentsViewState.
        lifecycleScope.launch {
            executeVideoComments().onEach { onVideoCommentsViewState(it) }.launchIn(this)
        }
    }

    private fun executeVideoComments(): StateFlow<VideoCommentsViewState> =
        getCommentViewModel().getVideos(CommentParams(videoId?:"", limit, currentPage))
}
