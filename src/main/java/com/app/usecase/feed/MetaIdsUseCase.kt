/*
 * Contract that takes a MetaIdsReqDto and returns a flow of API results wrapping MetaIds.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.MetaIds
import com.qp.domain.entities.feed.MetaIdsReqDto
import kotlinx.coroutines.flow.Flow

interface MetaIdsUseCase : UseCase<MetaIdsReqDto, Flow<ResultFromApi<MetaIds>>>
