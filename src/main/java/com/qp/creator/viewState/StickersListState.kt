/*
 * Sealed states for a stickers list load; the objects compare by identity, the data classes by
 * content.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.creator.clipart.StickersList

sealed class StickersListState {

    object Initial : StickersListState()

    object Loading : StickersListState()

    data class Success(
        val stickersList: StickersList
    ) : StickersListState()

    data class Failure(val throwable: Throwable) : StickersListState()

}
