/*
 * Saves reported comment ids through the blocked-and-reported repository, then returns Unit's
 * fixed text; any exception from the save reaches the caller.
 */
package com.app.usecase.feed

import com.app.usecase.base.SuspendingUseCase
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository

class SaveReportedCommentIdListUseCase(private val blockedUserIdsRepository: BlockedAndReportedUserIdsRepository) : SuspendingUseCase<List<String>, String>{
    override suspend fun execute(input: List<String>): String {
        blockedUserIdsRepository.saveReportedCommentIds(input)
        return Unit.toString()
    }
}
