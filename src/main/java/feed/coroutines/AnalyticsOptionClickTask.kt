/*
 * Run on the edit/delete sheet's lifecycle scope when an option is tapped: sends the popup CTA
 * event for the tapped label, with the sheet's page, tab and popup names and the signed-in user.
 */
package feed.coroutines

import com.qp.feed.vertical.EditDeleteOptionBottomSheet
import kotlinx.coroutines.CoroutineScope

class AnalyticsOptionClickTask(
    private val fragment: EditDeleteOptionBottomSheet,
    private val actionText: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = fragment.userStorage.userDataInfo
        fragment.analyticsInteractor.sendPopupCTAEvent(
            fragment.firebaseAnalytics, fragment.tabName, fragment.pageName, fragment.pageName,
            user?.email, user?.userName, fragment.popupName, actionText, actionText
        ) { fragment.sendAnalyticsEvent(it) }
    }
}
