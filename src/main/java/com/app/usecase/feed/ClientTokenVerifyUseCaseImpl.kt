/*
 * Verifies a client token by forwarding the whole request to HomeFeedRepository.verifyClientToken
 * and emitting its single result from a cold flow, so each collection repeats the call.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.ClientTokenVerifyReq
import com.qp.domain.entities.feed.ClientUserInfo
import com.qp.domain.repositories.HomeFeedRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClientTokenVerifyUseCaseImpl(private val repository: HomeFeedRepository) : ClientTokenVerifyUseCase {

    override suspend fun execute(request: ClientTokenVerifyReq): Flow<ResultFromApi<ClientUserInfo>> {
        return flow { emit(repository.verifyClientToken(request)) }
    }
}
