/*
 * States for loading AboutUsDetails; Success and Failure are data classes, so two instances with
 * equal payloads compare equal.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.AboutUsDetails

sealed class TermConditionViewState {
    object Initial : TermConditionViewState()
    object Loading : TermConditionViewState()
    data class Success(val aboutUsDetails: AboutUsDetails) : TermConditionViewState()
    data class Failure(val throwable: Throwable) : TermConditionViewState()
}
