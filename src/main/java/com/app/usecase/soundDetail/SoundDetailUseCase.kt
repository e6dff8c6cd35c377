/*
 * Defines the sound-detail contract: SoundDetailParams goes in, and a Flow of API results carrying
 * SoundDetailData comes out.
 */
package com.app.usecase.soundDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.soundDetail.SoundDetailData
import com.qp.domain.entities.soundDetail.SoundDetailParams
import kotlinx.coroutines.flow.Flow

interface SoundDetailUseCase :
    UseCase<SoundDetailParams, @JvmSuppressWildcards Flow<ResultFromApi<SoundDetailData>>>
