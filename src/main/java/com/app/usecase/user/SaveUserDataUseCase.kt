/*
 * Writes a UserDataInfo through UserLocalDataRepository.saveUserDetails. Unlike the token use
 * cases, it returns Unit and passes back nothing from the call.
 */
package com.app.usecase.user

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.entities.profile.UserDataInfo
import com.qp.domain.repositories.UserLocalDataRepository

class SaveUserDataUseCase(
	private val userLocalDataRepository: UserLocalDataRepository
) : SuspendingUseCase<UserDataInfo, Unit> {
	override suspend fun execute(input: UserDataInfo) {
		userLocalDataRepository.saveUserDetails(input)
	}
}
