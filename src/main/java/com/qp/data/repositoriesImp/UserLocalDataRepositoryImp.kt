/*
 * Saves a user profile locally through UserStorage, and each save also writes the
 * invite-only-creation flag as false.
 */
package com.qp.data.repositoriesImp

import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.repositories.UserLocalDataRepository

internal class UserLocalDataRepositoryImp(
    private val userStorage: UserStorage
) : UserLocalDataRepository {
    override suspend fun saveUserDetails(userDataInfo: UserDataInfo) {
        userStorage.userDataInfo = userDataInfo
        // Runs after the profile write on every save, so an earlier true value is always reset.
        userStorage.inviteOnlyCreation = false
        Result.success(true)
    }
}
