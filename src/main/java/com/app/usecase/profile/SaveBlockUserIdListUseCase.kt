/*
 * Stores a list of user IDs through saveBlockedUserIds and returns the repository's result
 * converted to text.
 */
package com.app.usecase.profile

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository

class SaveBlockUserIdListUseCase(private val blockedUserIdsRepository: BlockedAndReportedUserIdsRepository) :SuspendingUseCase<List<String>, String> {

    /**
     * The list is passed on unchecked, so an empty list or repeated IDs reach the repository as
     * they are.
     */
    override suspend fun execute(request: List<String>) = blockedUserIdsRepository.saveBlockedUserIds(request).toString()

}
