/*
 * Four-stage request state for a MetaIds result.
 */
package com.qp.feed.viewstate

import com.qp.domain.entities.feed.MetaIds

sealed class MetaIdsViewState {
    object Initial : MetaIdsViewState()
    object Loading : MetaIdsViewState()
    /**
     * A Success may still carry null, which is distinct from a Failure.
     */
    data class Success(val metaIds: MetaIds?) : MetaIdsViewState()
    data class Failure(val throwable: Throwable) : MetaIdsViewState()
}
