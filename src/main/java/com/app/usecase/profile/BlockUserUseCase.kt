/*
 * Contract that takes a BlockUserReqDto and returns a Flow of a possibly null BaseResponse result.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.commonResponse.BaseResponse
import com.qp.domain.entities.profile.BlockUserReqDto
import kotlinx.coroutines.flow.Flow

interface BlockUserUseCase:UseCase<BlockUserReqDto,Flow<ResultFromApi<BaseResponse?>>>
