/*
 * Defines how suggested user names are fetched: a name goes in, and a Flow of ResultFromApi comes
 * out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.SuggestedUseName

import kotlinx.coroutines.flow.Flow

interface SuggestedUserNameUseCase: UseCase<String, Flow<ResultFromApi<SuggestedUseName>>>
