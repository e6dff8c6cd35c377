/*
 * Suspending saves for three id lists: blocked users, blocked-by users and reported comments.
 */
package com.qp.domain.repositories

interface BlockedAndReportedUserIdsRepository {
    suspend fun saveBlockedUserIds(blockedUserIds: List<String>)
    suspend fun saveBlockedByUserIds(blockedByUserIds: List<String>)
    suspend fun saveReportedCommentIds(reportedCommentIds: List<String>)
}
