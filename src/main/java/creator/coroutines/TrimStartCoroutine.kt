/*
 * Sends the recording-done event when a clip goes to the trimmer.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment
import com.qp.presentation.utils.enums.ContentType

internal class TrimStartCoroutine(private val fragment: CreatorFragment) {
    suspend fun run() {
        val user = fragment.userDataInfo.userDataInfo
        fragment.analyticsInteractor.sendCreatorRecordingDoneEvent(
            fragment.firebaseAnalytics, user?.email ?: "", user?.userName ?: "", "CreatorCamera", "NA", "NA", true, "",
            user?.userId ?: "", user?.userName ?: "", fragment.hashtagTitle ?: "", ContentType.VIDEO.value, "NA"
        ) { fragment.analyticsCallback?.creatorRecordingDone(it) }
    }
}
