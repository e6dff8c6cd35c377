/*
 * Declares the contract for asking whether a video was already reposted, with the answer delivered
 * as a flow of API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CheckRepostVideoParams
import com.qp.domain.entities.creator.upload.CheckRepostVideo
import kotlinx.coroutines.flow.Flow

interface CheckRepostVideoUseCase :
    UseCase<CheckRepostVideoParams, Flow<ResultFromApi<CheckRepostVideo>>>
