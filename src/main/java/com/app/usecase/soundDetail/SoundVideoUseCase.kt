/*
 * Defines the sound-video contract: SoundVideoParams goes in, and a Flow of API results carrying a
 * HomeFeed comes out.
 */
package com.app.usecase.soundDetail

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.HomeFeed
import com.qp.domain.entities.soundDetail.SoundVideoParams
import kotlinx.coroutines.flow.Flow

interface SoundVideoUseCase: UseCase<SoundVideoParams, @JvmSuppressWildcards Flow<ResultFromApi<HomeFeed>>> {
}
