/*
 * Declares the contract for turning creator parameters into auto-suggestions, delivered as a flow
 * of API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionInfo
import kotlinx.coroutines.flow.Flow

interface AutoSuggestionUseCase : UseCase<CreatorParams, Flow<ResultFromApi<AutoSuggestionInfo>>>
