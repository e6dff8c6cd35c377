/*
 * Tracks loading MetaIds through idle, pending, success and failure states.
 */
package com.qp.validation

import com.qp.domain.entities.feed.MetaIds

sealed class MetaIdsViewState {
    object Initial : MetaIdsViewState()
    object Loading : MetaIdsViewState()
    /**
     * Success may hold a null MetaIds, so readers must check for it.
     */
    data class Success(val metaIds: MetaIds?) : MetaIdsViewState()
    data class Failure(val throwable: Throwable) : MetaIdsViewState()
}
