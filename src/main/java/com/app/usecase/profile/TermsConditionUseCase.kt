/*
 * Defines how terms and conditions are loaded: a platform name goes in, and a Flow of
 * AboutUsDetails results comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails

import kotlinx.coroutines.flow.Flow

interface TermsConditionUseCase: UseCase<String, Flow<ResultFromApi<AboutUsDetails>>>
