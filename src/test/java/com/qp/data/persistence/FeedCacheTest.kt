/*
 * Tests the cached home-feed queue through its use cases over an in-memory Room database. Feeds
 * saved through InsertFeedDataUseCase come back from FeedDataUseCaseImpl one per call, in insert
 * order. Once all are read, passing false yields null, while passing true returns the newest feed.
 * The repository shares the database's feed DAO, so saved rows are visible to reads.
 */
package com.qp.data.persistence

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.feed.database.FeedDataUseCaseImpl
import com.app.usecase.feed.database.InsertFeedDataUseCase
import com.qp.data.network.api.HomeFeedApi
import com.qp.data.persistence.database.AppDatabase
import com.qp.data.repositoriesImp.feed.HomeFeedRepositoryImpl
import com.qp.domain.entities.database.FeedData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** The cached home feeds in Room: read order, and the newest feed when nothing is unread. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FeedCacheTest {

    /**
     * Built in a field initializer, so JUnit's fresh instance per test gives each test its own
     * database, closed after it.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val api = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(HomeFeedApi::class.java)
    private val repository = HomeFeedRepositoryImpl(api, Dispatchers.Unconfined, db.feedDao())

    @After
    fun close() = db.close()

    /**
     * Every saved feed starts unread, so the cases differ only by data.
     */
    private fun feed(data: String) = FeedData(data = data, isRead = false, createdData = 0L)

    @Test
    fun savedFeedsAreReadInOrderAndTheNewestServesWhenNothingIsUnread() = runBlocking {
        val save = InsertFeedDataUseCase(repository)
        val read = FeedDataUseCaseImpl(repository)
        save.execute(feed("first"))
        save.execute(feed("second"))

        assertEquals("first", read.execute(false).first()?.data)
        assertEquals("second", read.execute(false).first()?.data)
        assertNull(read.execute(false).first())
        // With nothing unread, the first index falls back to the newest feed.
        assertEquals("second", read.execute(true).first()?.data)
    }
}
