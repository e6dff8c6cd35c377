/*
 * Clears the signed-in user's locally stored state on logout: login flag, profile, both
 * blocked-user lists, drafts and refresh token. Each method wraps one use case, so callers choose
 * which run and in what order.
 */
package com.qp.presentation.view_models

import androidx.lifecycle.ViewModel
import com.app.usecase.profile.ClearDraftVideosUseCase
import com.app.usecase.profile.SaveBlockUserByIdListUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.app.usecase.user.SaveUserLoginUseCase
import com.app.usecase.user.SaveUserRefreshTokenUseCase
import com.qp.domain.entities.profile.UserDataInfo
import kotlinx.coroutines.runBlocking

class LogoutViewModel(
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val saveUserLoginUseCase: SaveUserLoginUseCase,
    private val saveBlockUserByIdListUseCase: SaveBlockUserByIdListUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
    private val clearDraftVideosUseCase: ClearDraftVideosUseCase,
    private val saveUserRefreshTokenUseCase: SaveUserRefreshTokenUseCase
) : ViewModel() {
    /**
     * Stores the flag exactly as given, so the same method can also mark a login.
     */
    suspend fun saveLogin(isLogin: Boolean) {
        saveUserLoginUseCase.execute(isLogin)
    }

    suspend fun removeUserDetails() {
        // Overwrites the saved profile with a default-constructed UserDataInfo rather than
        // deleting it.
        saveUserDataUseCase.execute(UserDataInfo())
    }

    suspend fun removeBlockedUser() {
        saveBlockUserIdListUseCase.execute(emptyList())
    }

    suspend fun removeBlockByUser() {
        saveBlockUserByIdListUseCase.execute(emptyList())
    }

    suspend fun clearDraftPost() {
        clearDraftVideosUseCase.execute()
    }

    @Throws(InterruptedException::class)
    fun clearUserRefreshToken() {
        // Blocks the calling thread until the token write finishes, so it can be called outside a
        // coroutine.
        runBlocking {
            saveUserRefreshTokenUseCase.execute("")
        }
    }
}
