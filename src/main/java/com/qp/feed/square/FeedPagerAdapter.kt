/*
 * Feeds a ViewPager2 one page per content URL of a post, given either as a VideoInfo or as a
 * VideoDetailInfo. Images and GIFs become ImageFragment pages, and other types become
 * PlayerSquareFragment pages whose play/pause listeners are stored by position. The adapter is
 * itself a PlayPauseVideoListener: selectedPosition records the page, pauses every stored player
 * and then plays the one at that page, so only the visible video runs.
 */
package com.qp.feed.square

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.detail.VideoDetailInfo
import com.qp.presentation.player.callback.PlayPauseVideoListener
import com.qp.presentation.player.callback.SquareFeedCallback
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.player.square.ImageFragment
import com.qp.presentation.player.square.PlayerSquareFragment
import com.qp.presentation.utils.CacheUtils
import com.qp.presentation.utils.enums.ContentType

class FeedPagerAdapter(supportFragmentManager: FragmentManager,
                       lifecycle: Lifecycle,
                       private val content: Any,
                       private val clickListener: VideoClickListener,
                       private val context: Context,
                       private val feedCallback: SquareFeedCallback,
                       private val fromComment: Boolean = false,
                       private val multiSizeFeed: Boolean) : FragmentStateAdapter(supportFragmentManager, lifecycle), PlayPauseVideoListener {

    private var currentPosition: Int = 0
    /**
     * Keyed by page position. Only video pages get an entry, and a recreated fragment overwrites
     * the entry for its position.
     */
    private val pauseListeners = mutableMapOf<Int, PlayPauseVideoListener>()

    override fun createFragment(position: Int): Fragment {

        val content = if (content is VideoInfo) content.contentUrl[position]
        else (content as VideoDetailInfo).contentUrls[position]

        // Detail content hands the player an empty VideoInfo.
        val videoInfo = if (this.content is VideoInfo) this.content else VideoInfo()
        return if (ContentType.IMAGE.value == content.type || ContentType.GIF.value == content.type) {
            ImageFragment.newInstance(content)
        } else {
            CacheUtils.cache(context)
            PlayerSquareFragment.newInstance(content , clickListener,videoInfo , fromComment,position,feedCallback,multiSizeFeed).apply {
                pauseListeners[position] = getPlayPauseListener()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (this.content is VideoInfo) {
            this.content.contentUrl.size
        } else {
            (this.content as VideoDetailInfo).contentUrls.size
        }
    }

    override fun onPauseVideo() {
        pauseListeners.forEach {
            it.value.onPauseVideo()
        }
    }

    override fun onPlayVideo() {
        // Image pages have no entry, so selecting one leaves every video paused; before any
        // selection, currentPosition is 0.
        if (pauseListeners.containsKey(currentPosition)) {
            pauseListeners[currentPosition]?.onPlayVideo()
        }
    }
    fun getPlayPauseListener(): PlayPauseVideoListener = this

    fun selectedPosition(position: Int) {
        currentPosition = position
        // Pausing everything first keeps the new page from being paused again. Selecting page 2
        // pauses every entry, then resumes only key 2.
        onPauseVideo()
        onPlayVideo()
    }
}
