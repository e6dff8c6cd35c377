/*
 * Contract mapping an Int draft id to a Flow of a possibly null DraftVideo.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.entities.database.DraftVideo
import kotlinx.coroutines.flow.Flow

interface DraftByIdUseCase:UseCase<Int, Flow<DraftVideo?>>
