/*
 * Hosts the creator flow as fragments swapped in one container, and picks the first fragment from
 * intent extras. Text content opens PostVideoFragment, a repost opens VerticalPostVideoFragment
 * with a parceled VideoInfo, and anything else opens PermissionsFragment. Settings such as launch
 * type, language and SDK validation come from a Koin-injected ConfigManager. onCreate sets up
 * Fresco and the DataHolder observers before inflating the layout, checks validation and login
 * before loading any fragment, and loads the selected-sound state from extras; onMusicAddRemove
 * later replaces that state. With the SDK launch type, API error codes open a deactivation dialog,
 * and most CreatorsCallback hooks only log or do nothing.
 */
package com.qp.creator.ui

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.APIDeactivateDialog
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.ThumbnailType
import com.qp.config.analytics.CreatorAnalyticsCallback
import com.qp.creator.CreatorsCallback
import com.qp.creator.base.PermissionsFragment
import com.qp.creator.di.creatorModule
import com.qp.creator.ui.square.PostVideoFragment
import com.qp.creator.ui.vertical.VerticalPostVideoFragment
import com.qp.creator.utils.AssetType
import com.qp.data.network.status.HttpStatus
import com.qp.data.network.utils.APIErrorHeaderCodeObserver
import com.qp.domain.entities.creator.music.MusicInfo
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.creator.R
import com.qp.presentation.di.presentationUiModule
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.FragmentUtils
import com.qp.presentation.utils.enums.ContentType
import java.lang.ref.WeakReference
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

open class CreatorActivity : BaseActivity(), CreatorsCallback {
    /**
     * Lazily injected with the "config_module" qualifier; the first `.value` access, in
     * attachBaseContext, resolves it.
     */
    private val configManager = KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java, named("config_module"))
    /**
     * Defaults to true and changes only through enablePosting.
     */
    private var postingEnabled: Boolean = true
    /**
     * Set to null in onDestroy so the activity holds no callback after it is destroyed.
     */
    var creatorAnalyticsCallBack: CreatorAnalyticsCallback? = null

    /**
     * Runs on every construction, so the creator and presentation-UI definitions are registered
     * before this activity or its fragments resolve them.
     */
    init {
        loadKoinModules(creatorModule + presentationUiModule)
    }

    fun isSDK(): QPConstants.LaunchType {
        return configManager.value.configModel.launchType
    }

    fun enablePosting(posting: Boolean) {
        postingEnabled = posting
    }

    fun isPostingEnable(): Boolean {
        return postingEnabled
    }

    /**
     * Adds the fragment on top of the container's current one, while loadFragment replaces it;
     * both add to the back stack unless told otherwise.
     */
    fun addFragment(fragment: Fragment, isAddToBAckStack: Boolean = true) {
        FragmentUtils.addFragment(this, fragment, R.id.qp_creator_fragment_container, isAddToBAckStack)
    }

    public override fun attachBaseContext(newBase: Context) {
        // The locale override is applied before super.attachBaseContext so resources resolve in
        // the configured language from the start.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    fun observeErrorCodes() {
        // Only the SDK launch type registers the observer, which is bound to this activity's
        // lifecycle; null values and codes other than the two statuses are ignored.
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) APIErrorHeaderCodeObserver.errorCode
                .observe(this, { errorCode: Int? ->
                    if (errorCode != null && HttpStatus.BUSINESS_NOT_FOUND.value == errorCode) {
                        showBusinessDeleteDialog(getString(com.qp.presentation.R.string.qp_base_presentation_deactivate_msg), errorCode)
                    } else if (errorCode != null && HttpStatus.ACCOUNT_DEACTIVATE.value == errorCode) {
                        showBusinessDeleteDialog(getString(com.qp.presentation.R.string.qp_base_presentation_deactivate_user_msg), errorCode)
                    }
                })
    }

    fun showBusinessDeleteDialog(msg: String, errorCode: Int) {
        // On confirmation, BUSINESS_NOT_FOUND goes to onBusinessAccountDelete and any other code,
        // such as ACCOUNT_DEACTIVATE, goes to onUserDeactivate.
        val apiDeactivateDialog = APIDeactivateDialog(msg) {
            if (HttpStatus.BUSINESS_NOT_FOUND.value == errorCode) {
                onBusinessAccountDelete()
            } else {
                onUserDeactivate()
            }
            // Clear the handled error code
            APIErrorHeaderCodeObserver.errorCode.setValue(0)
        }

        apiDeactivateDialog.show(this.supportFragmentManager, "APIDeactivateDialog")
    }

    fun loadFragment(fragment: Fragment, isAddToBAckStack: Boolean = true) {
        FragmentUtils.replaceFragment(this, fragment, R.id.qp_creator_fragment_container, isAddToBAckStack)
    }

    override fun onContentCreated(success: Boolean, assetPath: String, assetType: AssetType) {
        Timber.d("onContentCreated")
    }

    override fun onStartContentUpdate() {
        Timber.d("onStartContentUpdate")
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Stable, fullscreen layout lets content draw behind the status bar, which is then made
        // transparent.
        @Suppress("DEPRECATION")
        window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        window.statusBarColor = Color.TRANSPARENT
        // Fresco is initialized once per process because of the hasBeenInitialized guard; when
        // application is null, both Fresco setup and the DataHolder observers are skipped.
        application?.let {
            if (!Fresco.hasBeenInitialized()) FrescoInitializer.initialize(WeakReference<Application>(it), false)
            observeDataHolder()
        }
        setContentView(R.layout.creator_creator_main_layout)
        // On API 30 and above the insets controller shows the status bar; on older versions
        // clearing FLAG_FULLSCREEN has the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Configure the status bar for API 30 and above
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // These checks throw out of onCreate before any fragment loads; the login check applies
        // only to the SDK launch type.
        if (!configManager.value.configModel.isSDKValidated)
            throw Throwable("SDK is not validated. Please validate the SDK with API and Secret Key")
        if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            if (!tokenStorage.value.isLogin) throw Throwable("You are not a logged-in user. Please login first")
        }
        // A missing extra or missing bundle becomes an empty string, not null.
        selectedSoundId = intent?.extras?.getString(QPConstants.SOUND_ID) ?: ""
        selectedSoundTitle = intent?.extras?.getString(QPConstants.SOUND_TITLE) ?: ""
        selectedSoundThumbnail = intent?.extras?.getString(QPConstants.SOUND_THUMBNAIL) ?: ""
        selectedSoundSingerName = intent?.extras?.getString(QPConstants.SINGER_NAME) ?: ""
        // Reassigns the shared QPConstants.SOUND_TITLE to the localized label, so the sound-title
        // extra above was looked up under its previous value.
        QPConstants.SOUND_TITLE = resources.getString(R.string.qp_creator_select_sound)
        isSelectedSound = intent?.extras?.getBoolean(QPConstants.IS_SELECTED_SOUND, false) ?: false
        // The nullable `equals` returns false when the extra is absent, so a missing "contentType"
        // falls through to the repost or permissions branch.
        if (intent?.getStringExtra("contentType").equals(ContentType.TEXT.value)) {
            val bundle = intent?.extras
            val fragment = PostVideoFragment.getInstance("", "", "")
            // The fragment's empty-string arguments are replaced by the whole intent extras
            // bundle.
            fragment.arguments = bundle
            loadFragment(fragment)
        } else {
            if (intent?.getBooleanExtra("repost_video", false) == true) {
                // Uses the typed getParcelableExtra on API 33 and above, and the deprecated form
                // otherwise; video is null if "video_data" is absent.
                val video = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent?.getParcelableExtra("video_data", VideoInfo::class.java)
                else @Suppress("DEPRECATION")
                intent?.getParcelableExtra<VideoInfo>("video_data")
                loadFragment(VerticalPostVideoFragment.getInstance(
                    video
                ))
            } else
                loadFragment(PermissionsFragment.getInstance())
        }
        // Error observation and the exception handler are set only after the first fragment is
        // loaded.
        observeErrorCodes()
        setUncaughtExceptionHandler()
    }

    override fun endRecording() {
    }

    override fun postContent() {
    }

    override fun uploadFromGallery(path: String) {
    }

    override fun addFilter(isFilterAdded: Boolean) {

    }

    override fun startRecording() {
        Timber.d("start Recording")
    }

    companion object {
        /**
         * Replaces the process-wide default handler: uncaught exceptions are logged and flagged in
         * DataHolder, and then passed on to the previous default handler.
         */
        private var previousHandler: Thread.UncaughtExceptionHandler? = null

        private val creatorHandler = Thread.UncaughtExceptionHandler { thread: Thread, throwable ->
            Timber.d("Alert -> ${throwable.message}")
            DataHolder.creatorExceptionHandler.postValue(true)
            previousHandler?.uncaughtException(thread, throwable)
        }

        private fun setUncaughtExceptionHandler() {
            // Route uncaught exceptions to DataHolder
            val current = Thread.getDefaultUncaughtExceptionHandler()
            if (current !== creatorHandler) previousHandler = current
            Thread.setDefaultUncaughtExceptionHandler(creatorHandler)
        }
    }

    /**
     * Together with the fields below, holds the chosen sound; filled from extras in onCreate and
     * replaced by onMusicAddRemove.
     */
    var selectedSoundId: String? = null

    var selectedSoundTitle: String? = null

    var selectedSoundThumbnail: String? = null

    var selectedSoundSingerName: String? = null

    var isSelectedSound = false

    private fun observeDataHolder() {
        // These observers are tied to this activity's lifecycle; the selected and updated values
        // are expected to be non-null because of the `!!`.
        DataHolder.onResetThumbnail.observe(this) { onResetThumbnail() }
        DataHolder.onThumbnailSelected.observe(this) { onThumbnailSelected(it!!) }
        DataHolder.onThumbnailUpdated.observe(this) { onThumbnailUpdated(it!!) }
    }

    public override fun onDestroy() {
        super.onDestroy()
        creatorAnalyticsCallBack = null
    }

    override fun onResetThumbnail() {
        Timber.d("onResetThumbnail")
    }

    override fun onThumbnailSelected(thumbnailType: ThumbnailType) {
        Timber.d("onThumbnailSelected")
    }

    override fun onThumbnailUpdated(path: String?) {
        Timber.d("onThumbnailUpdated")
    }

    override fun onUserDeactivate() {
    }

    override fun onBusinessAccountDelete() {
    }

    override fun onMusicAddRemove(musicInfo: MusicInfo?) {
        // A null musicInfo sets every sound field to null and sets isSelectedSound to false;
        // for example, passing null after a sound was chosen clears its id and title.
        selectedSoundId = musicInfo?.soundId
        selectedSoundTitle = musicInfo?.title
        selectedSoundThumbnail = musicInfo?.thumbnail
        selectedSoundSingerName = musicInfo?.artist
        selectedSoundSingerName = musicInfo?.artist
        isSelectedSound = musicInfo != null
    }
}
