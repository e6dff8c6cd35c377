/*
 * A popup dialog that stretches over the whole window with a dimmed backdrop and offers positive
 * and negative buttons. Each button sends analytics events and then calls a callback the caller
 * supplied. Once the view exists, the dialog reads Firebase analytics and an optional analytics
 * callback from the config, sends a popup-launch event, and then wires the clicks. Each analytics
 * send is launched in the lifecycle scope. Its result goes to the view model (only when config and
 * SDK validation allow) and to the config's callback.
 */
package com.qp.presentation.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.config.analytics.CommonAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.presentation.R
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.databinding.DialogCommonVerifyNumberBinding
import com.qp.presentation.viewmodels.CommonViewModel
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The three names only label analytics events; a null name is sent as an empty string.
 */
class CommonVerifyNumberDialog(
    private val pageName: String? = null,
    private val tabName: String? = null,
    private val popupName: String? = null
    ) : DialogFragment(), View.OnClickListener {

    private var binding: DialogCommonVerifyNumberBinding? = null
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null
    /**
     * Resolved from Koin under the "config_module" qualifier on first use, which is onViewCreated.
     */
    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, qualifier = named("config_module"))
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback: CommonAnalyticsCallback? = null

    private val analyticsInteractor: CommonAnalyticsInteractor by inject()
    private val userStorage: UserStorage by inject()

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        val windowParams = window?.attributes
        windowParams?.dimAmount = 0.60f

        // FLAG_DIM_BEHIND is added to the other flags in these params, so the 0.60 dim takes effect.
        windowParams?.flags = (windowParams?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND

        // The window applies the changed params only when they are reassigned here.
        window?.attributes = windowParams
    }

    /**
     * Created on first analytics send. NONE skips locking because access stays on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<CommonViewModel>() }

    private fun fullScreen(){
        // Lets the content draw under the status bar, which the next line makes see-through.
        dialog?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        dialog?.window?.statusBarColor = Color.TRANSPARENT
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog and its window already exist here, since DialogFragment builds the dialog
        // before asking for the view.
        fullScreen()
        binding = DialogCommonVerifyNumberBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the launch event is sent so that event carries this instance.
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        configManager.value.configModel.qpAnalyticsCallback?.let {
            // Throws ClassCastException if the configured callback is any other type.
            analyticsCallback = it as CommonAnalyticsCallback
        }

        sendPopupLaunchEvent()
        initializeVariable()
    }

    private fun initializeVariable() {
        binding?.buttonPositive?.setOnClickListener(this)
        binding?.buttonNegative?.setOnClickListener(this)
        // Back only dismisses, with no analytics and no callback.
        binding?.imgBack?.setOnClickListener {
            dismiss()
        }
    }

    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        this.positiveCallback = positiveCallback
    }

    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    /**
     * The events are launched asynchronously, so the callback runs before they finish. The cast
     * means both buttons must be TextViews, whose label becomes the CTA name.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.buttonPositive -> {
                sendVerifyNumberEvent()
                sendPopupCTAEvent(element = (v as TextView).text.toString())
                if (positiveCallback != null) {
                    positiveCallback!!.onclickPositive()
                }
            }
            R.id.buttonNegative -> {
                sendSkipEvent()
                sendPopupCTAEvent(element = (v as TextView).text.toString())
                if (negativeCallback != null) {
                    negativeCallback!!.onclickNegative()
                }
            }
        }
    }

    interface NegativeCallback {
        fun onclickNegative()
    }

    interface PositiveCallback {
        fun onclickPositive()
    }

    private fun sendPopupLaunchEvent() {
        lifecycleScope.launch {
            analyticsInteractor.sendPopupLaunchEvent(
                firebaseAnalytics,
                tabName ?: "",
                pageName ?: "",
                userStorage.userDataInfo?.email.toString(),
                userStorage.userDataInfo?.userId.toString(),
                popupName ?: ""
            ) { events ->
                sendAnalyticsEvent(events)
                // Every event goes both to the backend through sendAnalyticsEvent and to the
                // host's callback.
                analyticsCallback?.popupLaunch(events)
            }
        }
    }
    private fun sendPopupCTAEvent(element: String) {
        lifecycleScope.launch {
            // "Universal" and "CTA" are fixed labels. The user email and id become the text "null"
            // when no user data is stored.
            analyticsInteractor.sendPopupCTAEvent(
                firebaseAnalytics,
                tabName ?: "",
                "Universal",
                pageName ?: "",
                userStorage.userDataInfo?.email.toString(),
                userStorage.userDataInfo?.userId.toString(),
                popupName ?: "",
                "CTA",
                element
            ) { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.popupCTA(events)
            }
        }
    }
    private fun sendSkipEvent() {
        lifecycleScope.launch {
            // Skip is always reported with the fixed label "Signup", whatever the page or popup.
            analyticsInteractor.sendSkipLoginEvent(firebaseAnalytics, "Signup") { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.skipLogin(events)
            }
        }
    }
    private fun sendVerifyNumberEvent() {
        lifecycleScope.launch {
            analyticsInteractor.sendVerifyNumberClickEvent(
                firebaseAnalytics, popupName ?: ""
            ) { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.verifyNumberClick(events)
            }
        }
    }

    private fun sendAnalyticsEvent(analyticsEvents: AnalyticsEvents) {
        // Both the config switch and the SDK validation flag must be true; otherwise the event is
        // dropped here, though the config callback still receives it.
        if (configManager.value.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            viewModel.analyticEvent(AnalyticsEventsRequest(analyticsEvents.eventName, analyticsEvents.params))
        }
    }
}
