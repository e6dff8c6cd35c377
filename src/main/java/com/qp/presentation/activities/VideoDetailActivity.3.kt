/*
 * Shows one feed post's detail screen and handles the taps on it: hashtags, the owner's profile,
 * likes and comment options. Hashtag and profile taps build ACTION_VIEW intents limited to this
 * app's own package, with a deep-link URI resolved against the configured app context. A like
 * first flips the in-memory videoInfo through updateView, which also sends the like or unlike
 * analytics event, and then sends the user event request. A logged-out user is routed to sign-up
 * instead. Choosing to edit a comment stores the tapped positions before EditCommentActivity is
 * started with request code 110.
 */
package com.qp.presentation.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.config.analytics.FeedAnalyticsCallback
import com.qp.data.persistence.auth.TokenStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.comment.CommentInfo
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.domain.entities.feed.timeLine.VideoEventByUserReq
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedVideoDetailLayoutBinding
import com.qp.presentation.dialog.CommentBottomSheetDialog
import com.qp.presentation.listeners.CommentItemClickListener
import com.qp.presentation.player.callback.ShoppableCallback
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.extentions.handleContentText
import com.qp.presentation.utils.extensions.convertHashtagInString
import com.qp.presentation.utils.extensions.dialogInLoginSignupCase
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.isLikeOrUnLikeVideo
import com.qp.presentation.utils.showLongToast
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * Implements the comment, click, feed and shoppable callback interfaces so the activity itself can
 * be handed to views and dialogs as their listener.
 */
class VideoDetailActivity : FragmentActivity(), CommentItemClickListener, VideoClickListener,SquareFeedCallback,
    ShoppableCallback {
    /**
     * Nullable, and every view access goes through safe calls, so UI updates do nothing while it
     * is null.
     */
    private var binding: FeedVideoDetailLayoutBinding? = null
    private var videoInfo: VideoInfo? = null
    private var videoId: String? = null

    private val configManager: Lazy<ConfigManager> = inject(ConfigManager::class.java)

    /**
     * Set only when the edit option is chosen, so they identify the comment that the edit result
     * refers to.
     */
    private var parentPosition: Int = 0
    private var childPosition: Int = 0

    private var firebaseAnalytics: FirebaseAnalytics? = null

    private var feedAnalyticsCallback: FeedAnalyticsCallback? = null

    private val tokenStorage: Lazy<TokenStorage> = inject(TokenStorage::class.java)

    /**
     * Used only for SDK launches when a logged-out user likes; if it is null, that tap does
     * nothing.
     */
    private var feedCallback: SquareFeedCallback? = null

    /**
     * When isHideTextView is true, the video image container, overlay, title and description are
     * hidden, txtMessage is shown, and the header reads the text label. When it is false, this is
     * reversed. txtMessage always receives the description, even when it is hidden.
     */
    private fun showTextView(videoInfo: VideoInfo, isHideTextView: Boolean) {

        binding?.videoImageContainer?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.toolbar?.txtHeader?.text =
            if (isHideTextView) getString(R.string.qp_common_text) else getString(R.string.qp_common_video)
        binding?.imgOverlay?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.txtTitle?.visibility = if (isHideTextView) View.GONE else View.VISIBLE
        binding?.txtDescription?.visibility = if (isHideTextView) View.GONE else View.VISIBLE

        binding?.txtMessage?.visibility = if (isHideTextView) View.VISIBLE else View.GONE
        binding?.txtMessage?.text = videoInfo.description
        // A vertical player uses the default colour and any other player uses the tab bar colour;
        // either string must be parseable by Color.parseColor, or it throws.
        val feedColorOfDescription =  if(DataHolder.isVerticalPlayer())getDefaultColor(this) else getTabBarColor(this)
        val color = Color.parseColor(feedColorOfDescription)

        // handleContentText gets the hashtag handler and the profile handler, so taps on hashtags
        // or the owner inside the description route back into this activity.
        binding?.txtMessage?.let { txtMessage ->
            handleContentText(
                txtMessage, videoInfo,
                this::onHashtagClick, { onProfileClick() }, color
            )
        }

    }

    /**
     * Forwards to onHashTagClick, giving handleContentText a function reference with the matching
     * four-parameter signature.
     */
    fun onHashtagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String, videoInfo: VideoInfo) {
        onHashTagClick(hashtag, isChallenge, hashtagTitle, videoInfo)
    }

    override fun onHashTagClick(hashtag: String, isChallenge: Boolean, hashtagTitle: String,videoInfo: VideoInfo) {

        // A challenge hashtag opens the challenge route with the raw hashtag as "hashtag_id". Any
        // other hashtag opens the hashtag route with its title as "hashtag_title".
        if (isChallenge) {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_hashtag_challenge).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("hashtag_id",hashtag))
        }else{
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_hashtag).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("hashtag_title",hashtagTitle))
        }

    }

    override fun onCommentClick(childPosition: Int, parentPosition: Int, commentInfo: CommentInfo) {

        // Option one edits the comment and option two deletes it; the bottom sheet can be
        // dismissed by the user.
        val dialog = CommentBottomSheetDialog(resources.getString(R.string.qp_common_comment_option),true)
        dialog.isCancelable = true
        dialog.setOptionOneText(resources.getString(R.string.qp_common_edit))
        dialog.setOptionTwoText(resources.getString(R.string.qp_common_delete))

        dialog.setCommentCallback(object : CommentBottomSheetDialog.CommentOptionCallback {
            override fun onclickOptionOne() {

                // The positions are stored before launching the editor so they are still available
                // when the result comes back for request code 110.
                this@VideoDetailActivity.parentPosition = parentPosition
                this@VideoDetailActivity.childPosition = childPosition

                dialog.dismiss()
                val intent = Intent(this@VideoDetailActivity, EditCommentActivity::class.java)
                    .putExtra(
                        "POST_ID", commentInfo.postId.ifEmpty { commentInfo.commentRefId }
                    )
                    .putExtra("MESSAGE", commentInfo.description)
                    .putExtra("PROFILE_URL", commentInfo.profileImageUrl)
                    .putExtra("VIDEO_ID", videoId)
                    .putExtra("USER_ID", commentInfo.userId)
                    .putExtra("COMMENT_REF_ID", commentInfo.commentRefId.toString())
                this@VideoDetailActivity.startActivityForResult(intent, 110)
            }

            override fun onclickOptionTwo() {
                // The request body uses the trimmed text currently in edtComment, together with
                // the comment's postId and commentRefId.
                val dto = EditCommentReqDto(
                    videoId, binding?.edtComment?.text.toString().trim(),
                    commentInfo.postId, commentInfo.commentRefId.toString()
                )
                // replyCount is passed along with both positions to the delete confirmation.
                dialogInCommentDeleteCase(dto, childPosition, parentPosition,commentInfo.replyCount)
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, "TAG")
    }

    private fun handleFeedVideoError(throwable: Throwable) {
        // Both branches show the "no video found" state by hiding the data container. Network
        // failures, meaning an unknown host or a refused connection, stop there. Any other error
        // is also logged and shown as a generic toast.
        if (throwable is UnknownHostException || throwable is ConnectException) {
            binding?.txtError?.text = resources.getString(R.string.qp_common_no_video_found)
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE
        } else {
            Timber.e(throwable)
            binding?.txtError?.text = resources.getString(R.string.qp_common_no_video_found)
            binding?.errorContainer?.visibility = View.VISIBLE
            binding?.dataContainer?.visibility = View.GONE
            showLongToast(this, getString(R.string.qp_common_generic_error_message))
        }
    }


    override fun onPause() {
        super.onPause()
    }

    private fun onProfileClick() {
        // If both the logged-in user id and the owner id are null, they compare as equal, and the
        // home route is opened as if it were the user's own profile.
        val userId = getUserDataInfo()?.userDataInfo?.userId
        if (userId == videoInfo?.userId) {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_home).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("USER_ID",videoInfo?.userId).putExtra("my_profile_fragment",true))


        } else {
            startActivity(Intent(Intent.ACTION_VIEW).setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(
                Uri.parse(getString(R.string.qp_presentation_scheme_profile).getRedirectionUri(configManager.value.configModel.appContext)))
                .putExtra("USER_ID",videoInfo?.userId))
        }
    }

    private fun onLikeClick(imgLike: ImageView, txtLike: TextView) {

        // Likes are applied only for a logged-in user; otherwise nothing is toggled.
        if (tokenStorage.value.isLogin) {
            videoInfo?.let {
                // updateView runs first, so isLikeOrUnLikeVideo receives the already-toggled flag,
                // which reflects the user's new choice.
                updateView(txtLike, imgLike)
                val request = VideoEventByUserReq(
                    isLikeOrUnLikeVideo(this, videoInfo?.isVideoLike),
                    videoInfo?.videoId ?: "", getMetakeys(it)
                )
                userEvent(request)
            }
        } else {
            // SDK launches delegate sign-up to the host through feedCallback; other launches show
            // the in-app login or sign-up dialog with the "HomeFeed" source.
            if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) feedCallback?.navigateToSignUp(
                videoInfo
            )
            else
                dialogInLoginSignupCase(this@VideoDetailActivity, configManager,"HomeFeed",videoInfo)
        }

    }

    private fun updateView(txtLike: TextView?, imgLike: ImageView?) {
        videoInfo?.let {
            // The flag flips first and the count follows it. For example, likeCount 5 shows 6
            // after a like, while unliking at 0 stays at 0, so the count never goes negative.
            it.isVideoLike = !it.isVideoLike
            if (it.isVideoLike) {
                it.likeCount += 1
                txtLike?.text = it.likeCount.toString()
                imgLike?.setImageResource(R.drawable.presentation_ic_blue_heart)
                // Only the filled heart is tinted, using the tab bar colour; the outline heart
                // keeps its drawable's own colour.
                imgLike?.drawable?.let { drawable ->
                    DrawableCompat.setTint(
                        drawable, Color.parseColor(getTabBarColor(this
                    )))
                }
                sendLikeEvent(it)
            } else {
                if (it.likeCount > 0) {
                    it.likeCount -= 1
                }
                txtLike?.text = it.likeCount.toString()
                imgLike?.setImageResource(R.drawable.presentation_ic_heart)
                sendUnLikeEvent(it)
            }
        }
    }

    /**
     * Send Like event to Firebase
     */
    private fun sendLikeEvent(videoInfo: VideoInfo) {
        // The coroutine runs on lifecycleScope, so it is cancelled if the activity is destroyed
        // before sending finishes.
        lifecycleScope.launch {
            // The analytics userId is the logged-in user's email and profileUserId is their id,
            // each sent as an empty string when absent. The event is also forwarded to
            // feedAnalyticsCallback when that is set.
            getAnalyticsInteractor().sendContentLikeEvent(
                firebaseAnalytics = firebaseAnalytics,
                contentTitle = videoInfo.title,
                contentDetails = videoInfo.videoOwnerName,
                userId = getUserDataInfo()?.userDataInfo?.email ?: "",
                profileUserId = getUserDataInfo()?.userDataInfo?.userId ?: "",
                deeplink = false,
                creatorFollowerCount = videoInfo.user.followersCount,
                countryCode = 0,
                appScreen = "Home",
                appScreenType = "HomeFeed",
                contentId =videoInfo.videoId,
                isLoginToFollowCreator = true,
                platformType = "NA",
                creatorId =videoInfo.user.userId,
                creatorName =videoInfo.user.email,
                contentHashtag = convertHashtagInString(videoInfo.hashtags),
                contentType = "video",
                contentMetatag = videoInfo.title,
                appCta = "CTA",
                feedAnalyticsCallback = { eventData ->
                    feedAnalyticsCallback?.contentLike(eventData)
                }
            )
        }
    }
}
