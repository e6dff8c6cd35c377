/*
 * Local store for draft videos: list all, fetch, update or remove one by integer id, or clear all.
 */
package com.qp.domain.repositories

import com.qp.domain.entities.database.DraftVideo

interface DatabaseRepository {

    suspend fun getDraftVideo() : List<DraftVideo>

    suspend fun getDraftById(id : Int): DraftVideo

    suspend fun updateDraftVideo(draftVideo: DraftVideo)

    suspend fun removeDraftVideo(id : Int): String

    suspend fun clearDraft()

}
