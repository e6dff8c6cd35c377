/*
 * Contract that takes a string key and yields a flow carrying the base API response.
 */
package com.app.usecase.profile.deletePost

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse

import kotlinx.coroutines.flow.Flow

interface DeletePostUseCase : UseCase<String, Flow<ResultFromApi<BaseResponse>>>
