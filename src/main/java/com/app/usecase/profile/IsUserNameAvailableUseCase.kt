/*
 * Declares the username availability check: a username string goes in, and a flow of API results
 * with IsUserNameAvailable comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.checkUserNameAvailable.IsUserNameAvailable

import kotlinx.coroutines.flow.Flow

interface IsUserNameAvailableUseCase :
    UseCase<String, Flow<ResultFromApi<IsUserNameAvailable>>>
