/*
 * Sends the square camera's screen-view event.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment

internal class SettingsLoadCoroutine(private val fragment: CreatorFragment) {
    suspend fun run() {
        val user = fragment.userDataInfo.userDataInfo
        fragment.analyticsInteractor.sendScreenViewEvent(
            fragment.firebaseAnalytics, "Creator", "CreatorCamera", user?.email ?: "", user?.userName ?: "", "CreatorCamera"
        ) { fragment.analyticsCallback?.screenView(it) }
    }
}
