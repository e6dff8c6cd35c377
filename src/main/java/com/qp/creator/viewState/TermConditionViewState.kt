/*
 * States for a TermCondition load, whose Success carries AboutUsDetails rather than a type of its
 * own.
 */
package com.qp.creator.viewState

import com.qp.domain.entities.profile.AboutUsDetails

sealed class TermConditionViewState {

    object Initial : TermConditionViewState()

    object Loading : TermConditionViewState()

    data class Success(
        val aboutUsDetails: AboutUsDetails
    ) : TermConditionViewState()

    data class Failure(val throwable: Throwable) : TermConditionViewState()

}
