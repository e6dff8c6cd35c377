/*
 * Declares the contract for loading a music list from search and paging parameters as a flow of
 * API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.music.MusicList
import com.qp.domain.entities.creator.music.MusicParams
import kotlinx.coroutines.flow.Flow

interface MusicListUseCase : UseCase<MusicParams, Flow<ResultFromApi<MusicList>>>
