/*
 * Declares token verification as a use case taking a ClientTokenVerifyReq and returning a flow of
 * ClientUserInfo results.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.ClientUserInfo

import kotlinx.coroutines.flow.Flow

interface ClientTokenVerifyUseCase : UseCase<ClientTokenVerifyReq, Flow<ResultFromApi<ClientUserInfo>>>
