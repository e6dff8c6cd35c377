/*
 * Fetches the blocked user list from ProfileRepository inside a cold flow, so nothing is requested
 * until a collector subscribes, and then exactly one result is emitted.
 */
package com.app.usecase.feed

import com.qp.domain.ResultFromApi
import com.qp.domain.entities.profile.BlockedUserInfo
import com.qp.domain.repositories.ProfileRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BlockedUserListUseCaseImpl(private val profileRepository: ProfileRepository) : BlockedUserListUseCase {

    override suspend fun execute(): Flow<ResultFromApi<BlockedUserInfo>> {
        return flow {
            emit(profileRepository.getBlockedUserList())
        }
    }
}
