/*
 * Declares privacy policy retrieval: a string argument goes in, and a flow of AboutUsDetails API
 * results comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails

import kotlinx.coroutines.flow.Flow

interface PrivacyPolicyUseCase : UseCase<String, Flow<ResultFromApi<AboutUsDetails>>>
