/*
 * Declares the user-validation contract: a use case that takes a validation request and returns a
 * flow of API results.
 */
package com.app.usecase.userverification

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.userValidation.UserValidationRequest
import com.qp.domain.entities.userValidation.UserValidationResponse
import kotlinx.coroutines.flow.Flow

interface UserValidationUseCase : UseCase<UserValidationRequest, Flow<ResultFromApi<UserValidationResponse>>>
