/*
 * Declares one suspending write of a UserDataInfo that returns nothing.
 */
package com.qp.domain.repositories

import com.qp.domain.entities.profile.UserDataInfo

interface UserLocalDataRepository {
    suspend fun saveUserDetails(userDataInfo: UserDataInfo)
}
