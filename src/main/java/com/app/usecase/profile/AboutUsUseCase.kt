/*
 * Contract mapping a String input to a Flow of a possibly null AboutUsDetails result.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.AboutUsDetails
import kotlinx.coroutines.flow.Flow

interface AboutUsUseCase: UseCase<String, Flow<ResultFromApi<AboutUsDetails?>>>
