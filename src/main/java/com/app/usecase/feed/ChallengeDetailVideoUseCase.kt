/*
 * Declares the challenge detail video use case, mapping ChallengeDetailParams to a flow of
 * ChallengeDetailVideos API results.
 */
package com.app.usecase.feed

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.challengeDetail.ChallengeDetailParams
import com.qp.domain.entities.challengeDetail.ChallengeDetailVideos

import kotlinx.coroutines.flow.Flow

interface ChallengeDetailVideoUseCase : UseCase<ChallengeDetailParams, Flow<ResultFromApi<ChallengeDetailVideos>>>
