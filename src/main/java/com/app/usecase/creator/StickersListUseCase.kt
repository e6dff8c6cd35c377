/*
 * Declares the contract for loading a sticker list from sticker parameters, delivered as a flow of
 * API results.
 */
package com.app.usecase.creator

import com.app.usecase.base.UseCase
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.clipart.StickerParams
import com.qp.domain.entities.creator.clipart.StickersList
import kotlinx.coroutines.flow.Flow

interface StickersListUseCase :
    UseCase<StickerParams, Flow<ResultFromApi<StickersList>>>
