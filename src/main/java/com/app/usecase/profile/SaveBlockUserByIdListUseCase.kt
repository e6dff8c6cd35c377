/*
 * Stores a list of user IDs through saveBlockedByUserIds and returns the repository's result
 * converted to text.
 */
package com.app.usecase.profile

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository

class SaveBlockUserByIdListUseCase(val blockedUserIdsRepository: BlockedAndReportedUserIdsRepository) :SuspendingUseCase<List<String>, String> {


    /**
     * The list goes to the repository as given, with no filtering for empty or duplicate IDs.
     */
    override suspend fun execute(request: List<String>) = blockedUserIdsRepository.saveBlockedByUserIds(request).toString()

}
