/*
 * Entry point of the SDK for its host. The host builds a Configurations through its Builder, then
 * either validates the keys in the background (validateQPSDK, the silent SDK launch, run by
 * ValidationService through ValidationWorkHandler) or validates and opens the SDK screens
 * (validateAndLaunchQPSDK, the APP launch, through UserValidationActivity and then HomeActivity).
 * Koin is started once per process with every module of the SDK; create() sets the Koin
 * properties the network module reads, fills the shared ConfigModel and the client context, and
 * sets the DataHolder flags the screens read.
 */
package com.qp

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.app.usecase.config.ClientContextManager
import com.app.usecase.config.ConfigManager
import com.app.usecase.config.ConfigModel
import com.app.usecase.config.UserInfoAutoSignIn
import com.app.usecase.constants.QPConstants
import com.daasuu.camerarecorder.LensFacing
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.di.presentationBaseModule
import com.qp.base.presentation.di.presentationBaseUiModule
import com.qp.challenges.di.challengesModule
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.config.login.QPSDKCallBack
import com.qp.config.login.QPSdkException
import com.qp.creator.base.BaseCameraFragment
import com.qp.creator.di.creatorModule
import com.qp.discover.di.discoverModules
import com.qp.di.homeModules
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.SubFeedRequest
import com.qp.feed.di.feedModule
import com.qp.hashtag.di.hashtagModule
import com.qp.leaderboard.di.leaderboardModule
import com.qp.notification.di.notificationModule
import com.qp.presentation.di.presentationUiModule
import com.qp.profile.di.profileModule
import com.qp.signup.di.signupModules
import com.qp.sound.di.soundModule
import com.qp.validation.UserValidationActivity
import com.qp.validation.di.userValidationModule
import com.qp.validation.worker.ValidationWorkHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import timber.log.Timber

object QPInitializer {

    /**
     * Every Koin module the SDK defines, loaded together when Koin starts. A feature whose files
     * join the build adds its module here.
     */
    private val sdkModules: List<Module>
        get() = presentationBaseModule + presentationBaseUiModule + userValidationModule + presentationUiModule +
            homeModules + feedModule + creatorModule + hashtagModule + challengesModule + leaderboardModule +
            soundModule + notificationModule + signupModules + profileModule + discoverModules

    val configManager: ConfigManager
        get() = GlobalContext.get().get(named("config_module"))

    /** The SDK's own log tree, replaced by each configuration; the host's trees stay. */
    private var loggingTree: Timber.Tree? = null

    private val clientContextManager: ClientContextManager
        get() = GlobalContext.get().get(named("client_context"))

    /**
     * Closes every SDK screen and hands control back to the host. postValue makes it safe to call
     * from any thread.
     */
    fun closeSDK() {
        DataHolder.closeQPSDK.postValue(true)
    }

    private fun startSdk(context: Context) {
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(context.applicationContext)
                modules(sdkModules)
            }
        }
    }

    class Configurations private constructor(private val builder: Builder) {

        enum class FeedType { SQUARE, VERTICAL }

        /**
         * Silent launch: validates the keys without opening any screen. The result reaches the
         * host through loginCallback.onSdkInitSuccess.
         */
        fun validateQPSDK(ctx: Context, activity: Activity, type: QPConstants.LaunchType) {
            apply(ctx, type)
            ValidationWorkHandler.createNetworkWorkInstance(activity, builder.secretKey, builder.apiKey)
            ValidationWorkHandler.createWork(0, builder.secretKey, builder.apiKey)
        }

        /**
         * APP launch: validates the keys, then opens home; the data of appIntent is the deep link
         * home opens.
         */
        fun validateAndLaunchQPSDK(ctx: Context, type: QPConstants.LaunchType, appIntent: Intent) {
            apply(ctx, type)
            val intent = Intent(ctx, UserValidationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("apiKey", builder.apiKey)
                .putExtra("secretKey", builder.secretKey)
                .putExtra("deeplink", appIntent.dataString)
            ctx.startActivity(intent)
        }

        private fun apply(ctx: Context, type: QPConstants.LaunchType) {
            startSdk(ctx)
            val koin = GlobalContext.get()
            koin.setProperty("qp_base_url", builder.baseUrl)
            koin.setProperty("qp_socket_url", builder.baseUrl)
            koin.setProperty("qp_http_log_enable", builder.httpLogEnabled.toString())
            koin.setProperty("qp_http_log_level", builder.httpLogLevel.toString())
            builder.feedType?.let { DataHolder.isVerticalPlayer = it == FeedType.VERTICAL }

            val configModel = builder.configModel
            configModel.appContext = ctx.applicationContext
            configModel.launchType = type
            if (configModel.isAnalyticsEvents) {
                configModel.firebaseAnalytics = FirebaseAnalytics.getInstance(ctx)
            }
            configManager.configModel = configModel
            clientContextManager.clientContext = ctx.applicationContext

            loggingTree?.let { Timber.uproot(it) }
            loggingTree = (if (configModel.isLogEnable) ConfigAwareDebugTree() else TimberReleaseTree())
                .also { Timber.plant(it) }
        }

        class Builder {
            internal val configModel = ConfigModel()
            internal var apiKey: String = ""
            internal var secretKey: String = ""
            internal var baseUrl: String = "https://api.service.example/"
            internal var httpLogEnabled = false
            internal var httpLogLevel = 1
            internal var feedType: FeedType? = null

            fun setLogEnabled(enable: Boolean, logLevel: Int): Builder {
                configModel.isLogEnable = enable
                configModel.logLevel = logLevel
                return this
            }

            /**
             * Init success also marks the SDK validated for the screens before the host hears of
             * it.
             */
            fun setSdkCallback(callback: QPSDKCallBack): Builder {
                configModel.setLoginCallback(object : QPSDKCallBack by callback {
                    override fun onSdkInitSuccess(isSuccess: Boolean, qpSdkException: QPSdkException?) {
                        DataHolder.isSDKValidated = isSuccess
                        callback.onSdkInitSuccess(isSuccess, qpSdkException)
                    }
                })
                return this
            }

            fun setApiKey(apiKey: String): Builder {
                this.apiKey = apiKey
                return this
            }

            fun setSecretKey(secretKey: String): Builder {
                this.secretKey = secretKey
                return this
            }

            fun setHttpLogEnabled(enable: Boolean, logLevel: Int): Builder {
                httpLogEnabled = enable
                httpLogLevel = logLevel
                return this
            }

            fun setFeedType(feedType: FeedType): Builder {
                this.feedType = feedType
                return this
            }

            /**
             * The host's own sign-in token: validation signs the user in with it (auth skip).
             * isLinkSet forces that sign-in even when a session is stored.
             */
            fun setUserAccessToken(token: String, isDevToken: Boolean, isLinkSet: Boolean): Builder {
                configModel.userDetailForAutoSign = UserInfoAutoSignIn(
                    accessToken = token,
                    isProdToken = if (isDevToken) "dev" else "prod",
                    forceLogin = isLinkSet
                )
                configModel.authSkip(token.isNotEmpty())
                return this
            }

            fun setPreferredLanguage(language: String): Builder {
                configModel.language = language
                return this
            }

            fun setQPAnalyticsCallback(callback: QPAnalyticsCallback): Builder {
                configModel.setQPAnalyticsCallback(callback)
                configModel.enableAnalyticsEvents(true)
                return this
            }

            fun enableBackButton(enable: Boolean): Builder {
                configModel.enableBackButton(enable)
                return this
            }

            fun setBaseUrl(baseUrl: String): Builder {
                this.baseUrl = baseUrl
                return this
            }

            fun launchCreator(enable: Boolean, cameraIndex: Int?): Builder {
                configModel.enableCreatorLaunch(enable)
                // The host's camera index follows Android's numbering: 0 is the back camera, 1 the front.
                cameraIndex?.let { BaseCameraFragment.lensFacing = if (it == 0) LensFacing.BACK else LensFacing.FRONT }
                return this
            }

            fun setCurrentVideo(video: VideoInfo?): Builder {
                configModel.currentVideo = video
                return this
            }

            fun setSubFeedVideo(subFeedRequest: SubFeedRequest): Builder {
                configModel.subFeedVideo = subFeedRequest
                return this
            }

            fun create(): Configurations = Configurations(this)
        }
    }
}
