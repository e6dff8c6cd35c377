/*
 * Models fetching AboutUsDetails as not started, loading, succeeded or failed.
 */
package com.qp.presentation.viewstate

import com.qp.domain.entities.profile.AboutUsDetails

sealed class PrivacyPolicyViewState {

    object Initial : PrivacyPolicyViewState()
    object Loading : PrivacyPolicyViewState()
    data class Success(val aboutUsDetails: AboutUsDetails) : PrivacyPolicyViewState()
    /**
     * Keeps the original Throwable so its type can still be checked.
     */
    data class Failure(val throwable: Throwable) : PrivacyPolicyViewState()

}
