/*
 * Tests the draft-video store through its use cases over a Room AppDatabase. One test saves a
 * draft through the creator repository, then lists and removes it through a DatabaseRepositoryImp
 * on the same DAO. The other writes a raw version-2 SQLite file and opens it with the 2-to-3
 * migration. Each test stores its database in db so the @After hook closes it even when an
 * assertion fails.
 */
package com.qp.data.persistence

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.app.usecase.profile.ProfileDraftVideoUseCaseImpl
import com.app.usecase.profile.ProfileRemoveDraftVideoUseCase
import com.qp.data.network.api.CreatorApi
import com.qp.data.persistence.database.AppDatabase
import com.qp.data.repositoriesImp.DatabaseRepositoryImp
import com.qp.data.repositoriesImp.creator.CreatorRepositoryImpl
import com.qp.domain.entities.database.DraftVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/** Drafts in Room (plussaw.db): kept by the creator, listed and removed by the profile, and the 2→3 migration. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DraftStoreTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Nullable because each test builds its own database; a test that fails before assigning it
     * leaves null, which close skips.
     */
    private var db: AppDatabase? = null

    @After
    fun close() {
        db?.close()
    }

    /**
     * The contentUrl embeds the title, so two calls with the same title give equal values, which
     * the removal check compares against.
     */
    private fun draft(title: String) = DraftVideo(
        contentUrl = "[{\"type\":\"video\",\"urls\":[\"/drafts/$title.mp4\"]}]", title = title, description = "d",
        hashTag = "#dance", categoryId = "cat-dance", taggedUser = null, hashtagArray = null, videoSource = "camera",
        categoryName = "Dance", updatedAt = 5L, allowComments = true, allowShares = false
    )

    @Test
    fun draftsAreSavedListedAndRemoved() = runBlocking {
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        db = database
        // CreatorApi is only handed to CreatorRepositoryImpl's constructor here, and Retrofit
        // needs some base URL to build it.
        val creatorApi = Retrofit.Builder().baseUrl("http://127.0.0.1/").build().create(CreatorApi::class.java)
        // Dispatchers.Unconfined starts the repository's work in the test's own thread rather than
        // on a separate pool.
        val databaseRepository = DatabaseRepositoryImp(database.draftVideoDao(), Dispatchers.Unconfined)
        InsertDraftVideoUseCase(CreatorRepositoryImpl(creatorApi, Dispatchers.Unconfined, database.draftVideoDao()))
            .execute(draft("salsa"))

        val drafts = ProfileDraftVideoUseCaseImpl(databaseRepository).execute("").first()
        assertEquals(listOf("salsa"), drafts.map { it.title })
        assertTrue(drafts[0].allowComments)

        // Removal uses the id Room assigned on insert and returns the removed draft's contentUrl.
        val contentUrl = ProfileRemoveDraftVideoUseCase(databaseRepository).execute(drafts[0].id)
        assertEquals(draft("salsa").contentUrl, contentUrl)
        assertTrue(databaseRepository.getDraftVideo().isEmpty())
    }

    @Test
    fun aVersion2DatabaseIsMigratedKeepingItsDrafts() {
        val name = "plussaw-v2.db"
        // Plain SQLite builds the old schema, whose DraftVideo has no updatedAt, allowComments or
        // allowShares columns.
        context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null).use { v2 ->
            v2.execSQL(
                "CREATE TABLE DraftVideo (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contentUrl TEXT NOT NULL, " +
                    "title TEXT NOT NULL, description TEXT NOT NULL, hashTag TEXT NOT NULL, categoryId TEXT NOT NULL, " +
                    "taggedUser TEXT, hashtagArray TEXT, videoSource TEXT, categoryName TEXT NOT NULL)"
            )
            v2.execSQL(
                "CREATE TABLE FeedData (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, data TEXT NOT NULL, " +
                    "isRead INTEGER NOT NULL, createdData INTEGER NOT NULL)"
            )
            // Only the NOT NULL columns get values, so the nullable ones stay null in the old row.
            v2.execSQL(
                "INSERT INTO DraftVideo (contentUrl, title, description, hashTag, categoryId, categoryName) " +
                    "VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("[]", "old", "d", "#", "cat-dance", "Dance")
            )
            // Setting the user version to 2 is how Room learns which migrations the file needs on
            // open.
            v2.version = 2
        }

        // With MIGRATION_2_3 registered, Room can upgrade the version-2 file as it opens it.
        val database = Room.databaseBuilder(context, AppDatabase::class.java, name)
            .allowMainThreadQueries().addMigrations(AppDatabase.MIGRATION_2_3).build()
        db = database
        val kept = database.draftVideoDao().fetchAll().single()
        assertEquals("old", kept.title)
        // The old row had no updatedAt, so the migrated row is expected to hold 0.
        assertEquals(0L, kept.updatedAt)
    }
}
