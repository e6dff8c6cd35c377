/*
 * Defines the contract for validating an email: a ValidationEmailRequest goes in, and a Flow of
 * wrapped ValidationEmailResponse results comes out.
 */
package com.app.usecase.sign.validationEmail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.validationEmail.ValidationEmailRequest
import com.qp.domain.entities.validationEmail.ValidationEmailResponse
import kotlinx.coroutines.flow.Flow

interface ValidationEmailUseCase: UseCase<ValidationEmailRequest, @JvmSuppressWildcards Flow<ResultFromApi<ValidationEmailResponse>>> {}
