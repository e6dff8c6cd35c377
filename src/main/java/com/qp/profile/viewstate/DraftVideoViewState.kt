/*
 * Sealed states for loading draft videos: Success carries the whole list, which may be empty.
 */
package com.qp.profile.viewstate

import com.qp.domain.entities.database.DraftVideo

sealed class DraftVideoViewState {

    object Initial : DraftVideoViewState()
    object Loading : DraftVideoViewState()
    data class Success(val draftVideo: List<DraftVideo>) : DraftVideoViewState()
    data class Failure(val throwable: Throwable) : DraftVideoViewState()
}
