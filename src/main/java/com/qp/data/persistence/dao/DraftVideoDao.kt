/*
 * Room DAO over the DraftVideo table that reads all drafts or one by id, inserts, updates, and
 * deletes one or all, each as a blocking call.
 */
package com.qp.data.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.qp.domain.entities.database.DraftVideo

@Dao
interface DraftVideoDao {
    @Query("select * from DraftVideo")
    fun fetchAll(): List<DraftVideo>

    @Query("select * from DraftVideo where id = :id")
    fun getDraftById(id: Int): DraftVideo

    @Query("select contentUrl from DraftVideo where id = :id")
    fun getContentURLById(id: Int): String

    @Insert
    fun insert(draftVideo: DraftVideo): Long

    @Update
    fun updateItem(draftVideo: DraftVideo)

    @Query("delete from DraftVideo where id = :id")
    fun removeItem(id: Int)

    @Query("delete from DraftVideo")
    fun clearDraft()
}
