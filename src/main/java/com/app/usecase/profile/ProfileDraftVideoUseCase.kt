/*
 * Declares draft video loading: a string goes in, and a flow emitting a DraftVideo list comes out.
 */
package com.app.usecase.profile

import com.app.usecase.base.UseCase
import com.qp.domain.entities.database.DraftVideo

import kotlinx.coroutines.flow.Flow

interface ProfileDraftVideoUseCase : UseCase<String, Flow<List<DraftVideo>>>
