/*
 * Persisted ID lists for blocked users, blocking users and reported comments.
 */
package com.qp.data.persistence.blocked_user

interface BlockedUserStorage {
    var blockedUserIds: List<String>
    var blockedByUserIds: List<String>
    var reportedCommentIds: List<String>
}
