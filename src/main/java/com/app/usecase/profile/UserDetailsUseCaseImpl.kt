/*
 * Implements the user details contract, emitting the repository's result for the id on each
 * collection.
 */
package com.app.usecase.profile

import com.qp.domain.repositories.ProfileRepository
import kotlinx.coroutines.flow.flow

class UserDetailsUseCaseImpl(private val repository: ProfileRepository) : UserDetailsUseCase {

    override suspend fun execute(userId: String) = flow {
        emit(repository.getUserDetails(userId))
    }
}
