/*
 * Sends the filter-added event for the filter just applied to the camera.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment
import com.qp.creator.widget.Filters
import com.qp.presentation.utils.enums.ContentType

internal class FilterApplyCoroutine(private val fragment: CreatorFragment, private val filter: Filters) {
    suspend fun run() {
        val user = fragment.userDataInfo.userDataInfo
        fragment.analyticsInteractor.sendCreatorFilterAddedEvent(
            fragment.firebaseAnalytics, user?.email ?: "", user?.userName ?: "", "CreatorCamera", "NA", filter.name, true, "",
            user?.userId ?: "", user?.userName ?: "", fragment.hashtagTitle ?: "", fragment.contentType ?: ContentType.VIDEO.value, "NA"
        ) { fragment.analyticsCallback?.creatorFilterAdded(it) }
    }
}
