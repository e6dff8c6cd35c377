/*
 * Loads configuration data from the home feed repository and emits it as one value in a flow.
 */
package com.app.usecase.feed.config

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.config.ConfigResponse
import com.qp.domain.repositories.HomeFeedRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigUseCaseImpl(private val homeFeedRepository: HomeFeedRepository) :
    ConfigUseCase{
    override suspend fun execute(param: String): Flow<ResultFromApi<ConfigResponse>> {
        // Nothing is fetched until collection, and each collector triggers a fresh getConfigData
        // call.
        return flow {
            emit(homeFeedRepository.getConfigData())
        }
    }


}
