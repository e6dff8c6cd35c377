/*
 * States of a sound search request; DiscoverViewModel sets Loading and then Success with the
 * sounds or Failure.
 */
package com.qp.discover.viewState

import com.qp.domain.entities.discover.sounds.DiscoverSoundsData

sealed class SoundsViewState {

    object Loading : SoundsViewState()

    object Initial : SoundsViewState()

    data class Success(val soundsData: DiscoverSoundsData) : SoundsViewState()

    data class Failure(val throwable: Throwable) : SoundsViewState()
}
