/*
 * Writes the blocked-by, blocked and reported-comment ID lists into BlockedUserStorage, one
 * storage property per method, with no network or mapping step.
 */
package com.qp.data.repositoriesImp

import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.domain.repositories.BlockedAndReportedUserIdsRepository

class BlockedAndReportedUserIdsRepositoryImpl constructor(private val blockedUserStorage: BlockedUserStorage) :
    BlockedAndReportedUserIdsRepository {

    /**
     * Assigns the given list to the storage property, replacing any earlier list instead of
     * merging with it; the same holds for the two methods below.
     */
    override suspend fun saveBlockedByUserIds(blockedByUserIds: List<String>) {
        blockedUserStorage.run {
            this.blockedByUserIds = blockedByUserIds
        }.let { Result.success(true) }
    }

    override suspend fun saveBlockedUserIds(blockedUserIds: List<String>) {
        blockedUserStorage.run {
            this.blockedUserIds = blockedUserIds
        }.let { Result.success(true) }
    }

    override suspend fun saveReportedCommentIds(reportedCommentIds: List<String>) {
        blockedUserStorage.run {
            this.reportedCommentIds = reportedCommentIds
        }.let { Result.success(true) }
    }
}
