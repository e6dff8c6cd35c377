/*
 * Run on the edit/delete sheet's lifecycle scope once its views are bound: sends the popup launch
 * event for the sheet with its page, tab and popup names and the signed-in user.
 */
package feed.coroutines

import com.qp.feed.vertical.EditDeleteOptionBottomSheet
import kotlinx.coroutines.CoroutineScope

class LoadSheetDataTask(
    private val fragment: EditDeleteOptionBottomSheet
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = fragment.userStorage.userDataInfo
        fragment.analyticsInteractor.sendPopupLaunchEvent(
            fragment.firebaseAnalytics, fragment.tabName, fragment.pageName,
            user?.email, user?.userName, fragment.popupName
        ) { fragment.sendAnalyticsEvent(it) }
    }
}
