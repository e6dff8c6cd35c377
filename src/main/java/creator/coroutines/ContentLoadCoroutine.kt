/*
 * Sends the square camera's open event (to Firebase and the host's analytics callback) once its screen is set up.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment
import com.qp.presentation.utils.enums.ContentType

internal class ContentLoadCoroutine(private val fragment: CreatorFragment) {
    suspend fun run() {
        val user = fragment.userDataInfo.userDataInfo
        fragment.analyticsInteractor.sendCameraOpenEvent(
            fragment.firebaseAnalytics, user?.email ?: "", user?.userName ?: "", "CreatorCamera", "NA", "NA", true, "",
            user?.userId ?: "", user?.userName ?: "", fragment.hashtagTitle ?: "", fragment.contentType ?: ContentType.VIDEO.value, "NA"
        ) { fragment.analyticsCallback?.cameraOpen(it) }
    }
}
