/*
 * Implements the friend-tagging list lookup by wrapping one repository call in a cold Flow.
 */
package com.app.usecase.creator

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.tagUser.TagFriendList
import com.qp.domain.repositories.CreatorRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TagFriendUseCaseImpl(
    private val tagFriendRepository: CreatorRepository
) : TagFriendUseCase {

    override suspend fun execute(params: CreatorParams): Flow<ResultFromApi<TagFriendList>> {
        // Arguments go as limit then offset, the reverse of the sticker call's order, and the call
        // runs only when the Flow is collected.
        return flow { emit(tagFriendRepository.getTaggedUsers(params.limit, params.offset)) }
    }
}
