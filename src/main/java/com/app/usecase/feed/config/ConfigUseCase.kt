/*
 * Contract for fetching configuration: it takes a String argument and returns a flow of the API
 * config result.
 */
package com.app.usecase.feed.config

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.config.ConfigResponse
import kotlinx.coroutines.flow.Flow

interface ConfigUseCase : UseCase<String,Flow<ResultFromApi<ConfigResponse>>>
