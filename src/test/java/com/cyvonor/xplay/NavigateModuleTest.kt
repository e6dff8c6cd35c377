/*
 * Drives NavigateModule through a ReactHost the way JavaScript would, against a BackendServer that
 * each test instance starts with the example keys. Tests that need the SDK first run silentStart.
 * It prepares the device and configures the module with the server's base URL. It then resumes the
 * host with a set-up Activity, starts the SDK in silent mode, and polls until the config manager
 * reports validation and, when a token is given, the stored user is logged in. Data calls go
 * through ask, which runs them on the native-modules thread and returns the callback's error and
 * payload as text. Koin and the server are stopped after every test.
 */
package com.cyvonor.xplay

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.app.usecase.creator.InsertDraftVideoUseCase
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.google.gson.JsonParser
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.database.DraftVideo
import com.qp.example.HostExample
import com.qp.example.ReactHost
import com.qp.example.Screens
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.io.File

/** NavigateModule as the React Native host calls it: the silent start, the data calls and what JS gets back. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class NavigateModuleTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Built with the test instance, so each test method gets its own server, and tearDown stops it
     * again.
     */
    private val backend = BackendServer.start(0, HostExample.API_KEY, HostExample.SECRET_KEY)
    private val host = ReactHost(app)
    /**
     * getValue throws when the host registered no module under this name, so a missing
     * registration fails while the test instance is being built.
     */
    private val navigate = host.modules.getValue("NavigateModule") as NavigateModule

    @After
    fun tearDown() {
        // Koin's context is global to the JVM, so it is stopped after each test and no test sees
        // the container of the previous one.
        stopKoin()
        backend.stop()
    }

    /** JS starts the SDK silently (keys, and the host's user token when given); true once the SDK is validated. */
    private fun silentStart(token: String = "", secret: String = HostExample.SECRET_KEY): Boolean {
        HostExample.prepareDevice(app)
        // The module is pointed at this test's server through its base URL; passing a different
        // secret here is how the wrong-keys case makes validation fail.
        HostExample.configure(navigate, HostExample.API_KEY, secret, backend.baseUrl())
        // The host is resumed with a created and set-up Activity before initQPSDK, so the silent
        // start runs with a current Activity.
        host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
        HostExample.initQPSDK(navigate, "silent", token)
        // Polls for up to 10 s. With an empty token only validation counts; otherwise the stored
        // user must also be logged in, so false means one of the two did not happen in time.
        return Screens.waitFor(10_000) {
            HostExample.configManager().configModel.isSDKValidated &&
                (token.isEmpty() || GlobalContext.get().get<UserStorage>().userDataInfo?.isUserLoggedIn == true)
        }
    }

    /** A data call as React Native runs it (native-modules thread): the error JSON and the answer JS receives. */
    private fun ask(call: (Callback) -> Unit): Pair<String, String> {
        // Written by the callback on the native-modules thread and polled below, so it stays null
        // until the module answers.
        var answer: Array<out Any?>? = null
        // The call is posted to the native-modules queue thread, as the bridge dispatches it,
        // rather than run on the test thread.
        host.context.runOnNativeModulesQueueThread { call(Callback { args -> answer = args }) }
        assertTrue(Screens.waitFor { answer != null })
        // Index 0 is the error and index 1 the result; toString turns a null error into the text
        // "null", which the assertions compare against.
        return answer!![0].toString() to answer!![1].toString()
    }

    @Test
    fun wrongKeysLeaveTheSdkUnvalidated() {
        // A wrong secret must make silentStart return false, and a data call afterwards reports
        // the unvalidated state in its error instead of answering.
        assertFalse(silentStart(secret = "not-the-secret"))
        val (error, _) = ask { navigate.getBitsAllVideo(0, 10, it) }
        assertTrue(error.contains("SDK is not validated"))
    }

    @Test
    fun aDataCallBeforeTheStartHasRunAnswersThatTheSdkIsNotValidated() {
        // No silentStart here, so the module answers from the state it was created in.
        val (error, _) = ask { navigate.getBitsAllVideo(0, 10, it) }
        assertTrue(error, error.contains("SDK is not validated"))
    }

    @Test
    fun dataQueriesAnswerFromTheBackend() {
        // Passing USER as the token also requires the login to finish before any query runs.
        assertTrue(silentStart(USER))
        val answers = mapOf(
            "getProfileVideo" to ask { navigate.getProfileVideo("u-ben", 0, 10, it) },
            "getRepostVideosInfo" to ask { navigate.getRepostVideosInfo(JavaOnlyArray.of("v-5"), it) },
            "getSearchData" to ask { navigate.getSearchData("salsa", 0, 10, it) },
            "getUserFavouriteVideo" to ask { navigate.getUserFavouriteVideo("u-ana", 0, 10, it) },
            "getBitsAllVideo" to ask { navigate.getBitsAllVideo(0, 10, it) },
            "getHashTags" to ask { navigate.getHashTags(0, 10, it) },
            "getHashTagsVideos" to ask { navigate.getHashTagsVideos("food", 0, 10, it) },
            "getDraftVideos" to ask { navigate.getDraftVideos(it) }
        )
        // Every call must answer with a "null" error, and parseString throws on a payload that is
        // not JSON, so a malformed answer fails without its own assertion.
        answers.forEach { (call, answer) ->
            assertEquals(call, "null", answer.first)
            JsonParser.parseString(answer.second)
        }
        // Each title ties an answer to the query that asked for it, for example the food hashtag
        // returns the omelette video.
        assertTrue(answers.getValue("getProfileVideo").second.contains("Street noodles"))
        assertTrue(answers.getValue("getRepostVideosInfo").second.contains("Lisbon trams"))
        assertTrue(answers.getValue("getSearchData").second.contains("Salsa basics"))
        assertTrue(answers.getValue("getBitsAllVideo").second.contains("Alpine lake"))
        assertTrue(answers.getValue("getHashTags").second.contains("travel"))
        assertTrue(answers.getValue("getHashTagsVideos").second.contains("One-minute omelette"))
        // The salsa video must be absent from the food hashtag answer, so the query filters by tag
        // instead of returning every video.
        assertFalse(answers.getValue("getHashTagsVideos").second.contains("Salsa basics"))
    }

    @Test
    fun deletedPostsAndDraftsAreGone() {
        assertTrue(silentStart(USER))
        // deletePost answers with this literal text, which is not JSON; the next line checks that
        // Salsa basics no longer appears in u-ana's profile list.
        assertEquals("null" to "{success: true}", ask { navigate.deletePost("v-1", it) })
        assertFalse(ask { navigate.getProfileVideo("u-ana", 0, 10, it) }.second.contains("Salsa basics"))

        // The draft's content URL names a real three-byte file in the app's files directory.
        val video = File(app.filesDir, "draft-1.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The draft is inserted through the use case taken from Koin, not through NavigateModule;
        // runBlocking waits for the suspend insert to finish before the module is asked for
        // drafts.
        runBlocking {
            GlobalContext.get().get<InsertDraftVideoUseCase>().execute(
                DraftVideo(
                    contentUrl = "[{\"type\":\"video\",\"urls\":[\"${video.path}\"]}]", title = "Beach", description = "d",
                    hashTag = "#travel", categoryId = "cat-travel", taggedUser = null, hashtagArray = null, videoSource = "camera",
                    categoryName = "Travel", updatedAt = 1L, allowComments = true, allowShares = true
                )
            )
        }
        // The drafts answer parses as a JSON array whose first element is the inserted draft, and
        // its integer id is what deleteDraftVideo takes.
        val drafts = JsonParser.parseString(ask { navigate.getDraftVideos(it) }.second).asJsonArray
        assertEquals("Beach", drafts[0].asJsonObject["title"].asString)
        assertEquals("null" to "{success: true}", ask { navigate.deleteDraftVideo(drafts[0].asJsonObject["id"].asInt, it) })
        // With the only draft deleted, the answer is the text of an empty array.
        assertEquals("[]", ask { navigate.getDraftVideos(it) }.second)
    }

    @Test
    fun logoutEndsTheUserSession() {
        assertTrue(silentStart(USER))
        // qpLogout is called on the test thread and the flag is read right after, so the test
        // expects the logout to be done when the call returns.
        navigate.qpLogout()
        assertFalse(GlobalContext.get().get<UserStorage>().userDataInfo?.isUserLoggedIn == true)
        val (error, _) = ask { navigate.getUserFavouriteVideo("u-ana", 0, 10, it) }
        // Any error other than "null" passes; the message itself is not pinned.
        assertTrue(error, error != "null")
    }

    companion object {
        /**
         * The host's user token handed to silentStart by the cases that need a logged-in user.
         */
        const val USER = "ana@example.com"
    }
}
