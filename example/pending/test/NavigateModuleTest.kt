package com.cyvonor.xplay

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.JavaOnlyArray
import com.qp.example.HostExample
import com.qp.example.ReactHost
import com.qp.example.Screens
import com.qp.example.ShadowArguments
import com.qp.example.ShadowReactBridge
import com.qp.data.persistence.user.UserStorage
import com.qp.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/** The SDK driven from React Native: launch, the host's data calls and the events it hears. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ShadowArguments::class, ShadowReactBridge::class], instrumentedPackages = ["com.facebook.react.bridge"])
class NavigateModuleTest {
    private lateinit var backend: BackendServer
    private lateinit var host: ReactHost
    private lateinit var navigate: NavigateModule
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        backend = BackendServer.start(0, HostExample.API_KEY, HostExample.SECRET_KEY)
        HostExample.prepareDevice(app)
        host = ReactHost(app)
        navigate = host.modules.getValue("NavigateModule") as NavigateModule
        HostExample.configure(navigate, HostExample.API_KEY, HostExample.SECRET_KEY, backend.baseUrl())
        host.resume(Robolectric.buildActivity(Activity::class.java).setup().get())
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** APP launch as JS starts it; returns the screen it ends on. */
    private fun launchApp(token: String = ""): Activity? {
        HostExample.initQPSDK(navigate, "app", token)
        var screen: Activity? = null
        var intent = Screens.nextStarted(app)
        while (intent != null) {
            screen = Screens.open(app, intent)
            intent = if (screen is HomeActivity) null else Screens.nextStarted(app)
        }
        return screen
    }

    /** A data call as React Native runs it (native-modules thread); the two arguments JS receives. */
    private fun ask(call: (Callback) -> Unit): List<Any?> {
        var answer: List<Any?>? = null
        host.context.runOnNativeModulesQueueThread { call(Callback { args -> answer = args.toList() }) }
        assertTrue(Screens.waitFor { answer != null })
        return answer!!
    }

    @Test
    fun appLaunchOpensHome() {
        val screen = launchApp()
        assertTrue(screen is HomeActivity)
        assertFalse(screen!!.isFinishing)
    }

    @Test
    fun dataQueriesAnswerFromTheBackend() {
        launchApp(USER)
        val answers = mapOf(
            "getProfileVideo" to ask { navigate.getProfileVideo("u-ana", 0, 10, it) },
            "getRepostVideosInfo" to ask { navigate.getRepostVideosInfo(JavaOnlyArray.of("v-1"), it) },
            "getSearchData" to ask { navigate.getSearchData("salsa", 0, 10, it) },
            "getUserFavouriteVideo" to ask { navigate.getUserFavouriteVideo("u-ana", 0, 10, it) },
            "getBitsAllVideo" to ask { navigate.getBitsAllVideo(0, 10, it) },
            "getHashTags" to ask { navigate.getHashTags(0, 10, it) },
            "getHashTagsVideos" to ask { navigate.getHashTagsVideos("dance", 0, 10, it) },
            "getDraftVideos" to ask { navigate.getDraftVideos(it) }
        )
        answers.forEach { (call, args) -> assertEquals(call, "null", args[0]) }
        assertTrue(answers.getValue("getProfileVideo")[1].toString().contains("Salsa basics"))
        assertTrue(answers.getValue("getRepostVideosInfo")[1].toString().contains("v-1"))
        assertTrue(answers.getValue("getSearchData")[1].toString().contains("Salsa basics"))
        assertTrue(answers.getValue("getBitsAllVideo")[1].toString().contains("Salsa basics"))
        assertTrue(answers.getValue("getHashTags")[1].toString().contains("dance"))
        assertTrue(answers.getValue("getHashTagsVideos")[1].toString().contains("Salsa basics"))
    }

    @Test
    fun deletePostRemovesTheUsersVideo() {
        launchApp(USER)
        assertEquals(listOf("null", "{success: true}"), ask { navigate.deletePost("v-1", it) })
        assertFalse(ask { navigate.getProfileVideo("u-ana", 0, 10, it) }[1].toString().contains("Salsa basics"))
    }

    @Test
    fun logoutEndsTheUserSession() {
        launchApp(USER)
        val users = GlobalContext.get().get<UserStorage>()
        assertEquals(true, users.userDataInfo?.isUserLoggedIn)
        navigate.qpLogout()
        assertTrue(users.userDataInfo?.isUserLoggedIn != true)
    }

    @Test
    fun homeTabsAndExitReachTheHost() {
        val home = launchApp() as HomeActivity
        home.findViewById<android.view.View>(com.qp.home.R.id.second_item)!!.performClick()
        assertTrue(Screens.waitFor { home.isFinishing })
        assertEquals(listOf("onPlayClick"), host.eventNames())
    }

    companion object {
        const val USER = "ana@example.com"
    }
}
