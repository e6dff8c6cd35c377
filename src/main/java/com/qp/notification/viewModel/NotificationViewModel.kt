/*
 * Maps notification use-case results to view states. List results flow through
 * NotificationCollector into one shared state flow, which callers read through the getter. Each
 * read-status request gets a fresh flow, filled by IsReadNotificationCollector. Both collections
 * run in viewModelScope and stop when the ViewModel is cleared.
 */
package com.qp.notification.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.app.usecase.notification.IsReadNotificationUseCase
import com.app.usecase.notification.NotificationUseCase
import com.app.usecase.user.SaveUserDataUseCase
import com.qp.domain.entities.notification.IsReadNotificationRequest
import com.qp.domain.entities.notification.NotificationRequest
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.notification.viewState.IsReadNotificationViewState
import com.qp.notification.viewState.NotificationViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class NotificationViewModel(
    private val notificationUseCase: NotificationUseCase,
    private val isReadNotificationUseCase: IsReadNotificationUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase
) : ViewModel() {
    /**
     * Internal so NotificationCollector can write into it, while outside readers get the read-only
     * getter.
     */
    internal val notificationState =
        MutableStateFlow<NotificationViewState>(NotificationViewState.Initial)

    fun getNotificationRailApiResult(): StateFlow<NotificationViewState> = notificationState

    suspend fun getIsReadNotificationData(request: IsReadNotificationRequest): MutableStateFlow<IsReadNotificationViewState> {
        // Each call gets its own state flow
        val data: MutableStateFlow<IsReadNotificationViewState> =
            MutableStateFlow(IsReadNotificationViewState.Initial)
        // This is set before launching, so callers never see Initial on the returned flow.
        data.value = IsReadNotificationViewState.Loading
        viewModelScope.launch {
            isReadNotificationUseCase.execute(request)
                .collect(IsReadNotificationCollector(data))
        }
        return data
    }

    fun getNotificationData(request: NotificationRequest) {
        // Overlapping calls each launch a collector on this same flow, and the last result to
        // arrive is the one that stays.
        notificationState.value = NotificationViewState.Loading
        viewModelScope.launch {
            notificationUseCase.execute(request)
                .collect(NotificationCollector(this@NotificationViewModel))
        }
    }

    suspend fun saveUserDetails() {
        val request: UserDataInfo = UserDataInfo()

        // run only sets the receiver and launches nothing, so the use case runs inline and this
        // suspends until it returns.
        viewModelScope.run {
            saveUserDataUseCase.execute(request)
        }
    }


}
