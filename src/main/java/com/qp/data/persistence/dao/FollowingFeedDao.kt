/*
 * Room DAO with no queries, which AppDatabase does not expose.
 */
package com.qp.data.persistence.dao

import androidx.room.Dao

@Dao
interface FollowingFeedDao {
}
