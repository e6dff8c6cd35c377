/*
 * Forwards draft-video operations to DraftVideoDao so drafts can be listed, looked up by id,
 * updated, removed and cleared. Each method makes one or two DAO calls and returns the DAO's data
 * directly.
 */
package com.qp.data.repositoriesImp

import com.qp.data.persistence.dao.DraftVideoDao
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.repositories.DatabaseRepository
import kotlinx.coroutines.CoroutineDispatcher

class DatabaseRepositoryImp(
    private val draftVideoDao: DraftVideoDao,
    coroutineDispatcher: CoroutineDispatcher,
) : DatabaseRepository {

    /**
     * The content URL is read before the row is removed, since the lookup by id needs the row to
     * exist. The URL is then returned to the caller.
     */
    override suspend fun removeDraftVideo(id: Int): String {
        val contentUrl = draftVideoDao.run { getContentURLById(id) }
        draftVideoDao.run {
            removeItem(id)
        }
        Result.success(Unit)
        return contentUrl
    }

    override suspend fun updateDraftVideo(draftVideo: DraftVideo) {
        draftVideoDao.run {
            updateItem(draftVideo)
        }.let { Result.success(it) }
    }

    override suspend fun getDraftVideo(): List<DraftVideo> = draftVideoDao.run { fetchAll() }

    /**
     * The draft is passed through from the DAO as is.
     */
    override suspend fun getDraftById(id: Int): DraftVideo = draftVideoDao.run { getDraftById(id) }

    override suspend fun clearDraft() {
        draftVideoDao.run {
            // Inside run, this resolves to the DAO's clearDraft because draftVideoDao is the
            // nearest receiver, so the method does not call itself.
            clearDraft()
        }.let { Result.success(Unit) }
    }
}
