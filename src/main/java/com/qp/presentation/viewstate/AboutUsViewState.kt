/*
 * Models an about-us request's four states: the details on success, the error on failure, plus
 * loading and initial.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.AboutUsDetails

sealed class AboutUsViewState  {
    data class Success(val aboutUsDetails: AboutUsDetails?) : AboutUsViewState()
    data class Failure(val throwable: Throwable) : AboutUsViewState()
    object Loading : AboutUsViewState()
    object Initial : AboutUsViewState()
}
