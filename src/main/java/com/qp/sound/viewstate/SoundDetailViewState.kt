/*
 * Represents a sound detail load as exactly one state: not started, in progress, loaded with data,
 * or failed.
 */
package com.qp.sound.viewstate

import com.qp.domain.entities.soundDetail.SoundDetailData

sealed class SoundDetailViewState {
    object Initial : SoundDetailViewState()
    object Loading : SoundDetailViewState()
    data class Success(val soundDetailData: SoundDetailData) : SoundDetailViewState()
    data class Failure(val throwable: Throwable) : SoundDetailViewState()
}
