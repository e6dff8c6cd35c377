/*
 * Pages through the content URLs of one feed item. IMAGE or GIF entries get an image page, and
 * every other entry gets a player page. The item must be either a VideoInfo or a VideoDetailInfo,
 * because any other value fails the cast. Player pages register their play/pause listeners by
 * position. Selecting a position pauses every registered player and then resumes only the selected
 * one. The adapter is itself a listener, so outer code can pause or resume the whole pager.
 */
package com.qp.presentation.player.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.detail.VideoDetailInfo
import com.qp.presentation.player.callback.PlayPauseVideoListener
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.square.ImageFragment
import com.qp.presentation.player.square.PlayerSquareFragment
import com.qp.presentation.utils.CacheUtils
import com.qp.presentation.utils.enums.ContentType

class FeedPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val feedItem: Any?,
    private val itemClickListener: VideoClickListener?,
    private val context: Context,
    private val verticalFeedCallback: SquareFeedCallback?,
    private val isFromComment: Boolean = false,
    private val isMultiSizeFeed: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle), PlayPauseVideoListener {

    /**
     * Filled only for player pages. Image positions never get an entry, so a play request for them
     * does nothing.
     */
    private val listeners = mutableMapOf<Int, PlayPauseVideoListener>()
    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return if(feedItem is VideoInfo) feedItem.contentUrl.size else (feedItem as VideoDetailInfo).contentUrls.size
    }

    override fun createFragment(position: Int): Fragment {
        val contentUrl: ContentUrl = if(feedItem is VideoInfo) feedItem.contentUrl[position] else (feedItem as VideoDetailInfo).contentUrls[position]
        // Detail items carry no VideoInfo, so their player pages get a default-constructed one.
        val videoInfo = if(feedItem is VideoInfo) feedItem else VideoInfo()
        return if (contentUrl.type == ContentType.IMAGE.value || contentUrl.type == ContentType.GIF.value ) {
            ImageFragment.newInstance(contentUrl)
        } else {
            CacheUtils.cache(context)
            val playerFragment = PlayerSquareFragment.newInstance(
                contentUrl, itemClickListener, videoInfo, isFromComment, position, verticalFeedCallback, isMultiSizeFeed)
            // Recreating a page at the same position replaces its listener instead of adding a
            // second one.
            listeners[position] = playerFragment.getPlayPauseListener()
            playerFragment
        }
    }

    override fun onPauseVideo() {
        pauseAll()
    }

    override fun onPlayVideo() {
        // Guards against selected positions that have no player page yet, or that hold an image.
        if (listeners.contains(selectedPosition)) {
            listeners.getValue(selectedPosition).onPlayVideo()
        }
    }

    private fun pauseAll() {
        listeners.forEach {
            it.value.onPauseVideo()
        }
    }
    val playPauseListener: PlayPauseVideoListener
        get() = this

    /**
     * Pausing first means only the newly selected player keeps playing. For example, moving from 0
     * to 1 pauses both 0 and 1, then plays 1.
     */
    fun selectedPosition(position: Int) {
        this.selectedPosition = position
        pauseAll()
        onPlayVideo()
    }

}
