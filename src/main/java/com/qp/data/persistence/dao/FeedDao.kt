/*
 * Room DAO that treats FeedData as a queue: items are inserted, unread items are fetched one at a
 * time and marked read by id, and read rows are deleted one per call.
 */
package com.qp.data.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.SkipQueryVerification
import com.qp.domain.entities.database.FeedData

@Dao
interface FeedDao {

    @Insert
    fun insert(data: FeedData)

    /**
     * Returns the number of rows deleted, which is 0 when no read item exists.
     */
    @SkipQueryVerification // the given statement; Room's verifier has no DELETE … LIMIT
    @Query("delete from FeedData where isRead = 1 LIMIT 1")
    fun removeItem(): Int

    @Query("delete from FeedData")
    fun clearFeed()

    /**
     * Returns null once every stored item is read.
     */
    @Query("select * from FeedData where isRead = 0 LIMIT 1")
    fun getUnReadFeed(): FeedData?

    @Query("select * from FeedData order by id DESC LIMIT 1")
    fun getLastFeed(): FeedData?

    @Query("select count(*) from FeedData where isRead = 0 LIMIT 1")
    fun isAvailableRead(): Int?

    @Query("select count(*) from FeedData")
    fun getFeedSize(): Int?

    @Query("update FeedData set isRead = 1 where id = :id")
    fun updateRead(id: Int)
}
