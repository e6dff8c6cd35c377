/*
 * Opens the screen for a tapped auto-suggestion by first looking up the item at the tapped
 * position in the adapter's data. It then builds a view intent limited to the app's own package.
 * The intent's link comes from a scheme string resource passed through getRedirectionUri with the
 * fragment's config manager. Videos open a timeline link that carries the suggestion video list
 * and the search context. Hashtags open either a challenge link or a plain hashtag link, depending
 * on isChallenge.
 */
package com.qp.discover.fragment

import com.qp.base.presentation.utils.getRedirectionUri
import android.content.Intent
import android.net.Uri

import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.discover.interfaces.OnItemClickListener
import com.qp.domain.entities.discover.allVideo.HashtagItem
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.discover.R


internal class AutoSuggestionItemClickListener(private val fragment: DiscoverFragment) :
        OnItemClickListener {

    override fun clickItemPosition(position: Int) {
        val itemList = fragment.autoSuggestionAdapter?.getAllData()
        // A null list is ignored, and so is a position at or past the list's size (for example,
        // position 5 with 5 items), so nothing opens.
        if (itemList != null && itemList.size > position) {
            // Items that are neither VideoInfo nor HashtagItem fall through and do nothing.
            when (val item = itemList[position]) {
                is VideoInfo -> {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the context is
                    // not an Activity.
                    val intent = Intent(Intent.ACTION_VIEW)
                            .setPackage(fragment.context?.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The vertical-player flag in DataHolder picks which timeline scheme resource
                    // becomes the link; both choices go through the same getRedirectionUri call.
                    val uri: Uri =
                            if (DataHolder.isVerticalPlayer) {
                                Uri.parse(
                                        fragment.context?.getString(
                                                R.string.qp_presentation_scheme_timeline_vertical
                                        )?.let {
                                            it.getRedirectionUri(fragment.configManager.value.configModel.appContext)
                                        }
                                )
                            } else {
                                Uri.parse(
                                        fragment.context?.getString(R.string.qp_presentation_scheme_timeline)?.let {
                                            it.getRedirectionUri(fragment.configManager.value.configModel.appContext)
                                        }
                                )
                            }

                    intent.data = uri
                    // The full suggestion video list goes with the intent, along with the tapped
                    // adapter position as VIDEO_POSITION and the current keyword as search_param.
                    intent.putExtra("video_item", fragment.suggestionVideos)
                    intent.putExtra("VIDEO_ID", item.videoId)
                    intent.putExtra("from", "all video")
                    intent.putExtra("search_param", fragment.searchKeyword)
                    intent.putExtra("VIDEO_POSITION", position)
                    // CONTENT_ID repeats the videoId already sent as VIDEO_ID.
                    intent.putExtra("CONTENT_ID", item.videoId)
                    intent.putExtra("CONTENT_TITLE", item.title)
                    intent.putExtra("CONTENT_OWNER_NAME", item.videoOwnerName)
                    // Nothing is started if the fragment has no context at this point.
                    fragment.context?.let { context ->
                        context.startActivity(intent)
                    }
                }
                is HashtagItem -> {
                    // Only isChallenge values 1 and 0 are handled; any other value opens nothing.
                    if (item.isChallenge == 1) {
                        val intent = Intent(Intent.ACTION_VIEW)
                                .setPackage(fragment.context?.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri =
                                Uri.parse(
                                        fragment.context?.getString(
                                                R.string.qp_presentation_scheme_hashtag_challenge
                                        )?.let {
                                            it.getRedirectionUri(fragment.configManager.value.configModel.appContext)
                                        }
                                )
                        intent.data = uri
                        // Challenge links carry the hashtag id, while the plain hashtag links
                        // below carry only its title.
                        intent.putExtra("hashtag_id", item.hashtagId)
                        fragment.context?.let { context -> context.startActivity(intent) }
                    } else if (item.isChallenge == 0) {
                        val intent = Intent(Intent.ACTION_VIEW)
                                .setPackage(fragment.context?.packageName)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        val uri =
                                Uri.parse(
                                        fragment.context?.getString(
                                                R.string.qp_presentation_scheme_hashtag
                                        )?.let {
                                            it.getRedirectionUri(fragment.configManager.value.configModel.appContext)
                                        }
                                )
                        intent.data = uri
                        intent.putExtra("hashtag_title", item.title)
                        fragment.context?.let { context -> context.startActivity(intent) }
                    }
                }
            }
        }
    }
}
