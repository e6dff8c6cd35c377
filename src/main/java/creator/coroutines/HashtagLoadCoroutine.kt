/*
 * When the camera was opened for a hashtag (a challenge), reports that hashtag with the hashtag-search event.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment
import com.qp.presentation.utils.enums.ContentType

internal class HashtagLoadCoroutine(private val fragment: CreatorFragment) {
    suspend fun run() {
        val hashtag = fragment.hashtagTitle
        if (hashtag.isNullOrEmpty()) return
        val user = fragment.userDataInfo.userDataInfo
        fragment.analyticsInteractor.sendCreatorHashtagSearchEvent(
            fragment.firebaseAnalytics, user?.email ?: "", user?.userName ?: "", "CreatorCamera", "NA", hashtag, true, "",
            user?.userId ?: "", user?.userName ?: "", hashtag, fragment.contentType ?: ContentType.VIDEO.value, "NA"
        ) { fragment.analyticsCallback?.searchHashtag(it) }
    }
}
