/*
 * Shows a full-screen sign-in prompt with one or two buttons and reports analytics for the popup's
 * launch and for each button press. Constructor arguments fix the button mode and the page, tab
 * and popup names that go into the events. Setters let the host attach callbacks before the user
 * taps. When the view is created, the dialog reads its analytics handles from the config, sends
 * the launch event and then wires the buttons. Every event is sent in a lifecycle-scoped coroutine
 * through the interactor, whose callback hands the result to sendAnalyticsEvent and to the
 * optional analytics callback.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.config.analytics.CommonAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.presentation.R
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.databinding.DilogCommonSignInBinding
import com.qp.presentation.viewmodels.CommonViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class CommonSignInDialog(private val titleText: String? = null,
                                  private val messageText: Any? = null,
                                  private val twoButtonEnable: Boolean? = null,
                                  private val isShowTitle: Boolean? = null,
                                  private val pageName: String? = null,
                                  private val tabName: String? = null,
                                  private val popupName: String? = null) : DialogFragment(), View.OnClickListener {
    /**
     * Resolved lazily from Koin under the "config_module" qualifier, so the first lookup happens
     * in onViewCreated, not at construction.
     */
    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    /**
     * This and analyticsCallback stay null until onViewCreated copies them from the config model.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback : CommonAnalyticsCallback? = null
    private val analyticsInteractor: CommonAnalyticsInteractor by inject()
    private val userDataInfo : UserStorage by inject()
    private val viewModel: CommonViewModel by viewModel()


    /**
     * Assigned in onCreateView. Other members reach it through safe calls, so view-touching
     * methods called before the view exists do nothing.
     */
    private var binding: DilogCommonSignInBinding? = null
    private var isEnableLine: Boolean = false
    private var negativeCallback: NegativeCallback? = null
    private var positiveCallback: PositiveCallback? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its texts, button mode and callbacks, so it closes;
        // the user can take the step that showed it again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        // MATCH_PARENT in both directions makes the dialog window fill the screen.
        dialog?.window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        val window = dialog?.window
        val wlp = window?.attributes
        window?.attributes = wlp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
          binding = DilogCommonSignInBinding.inflate(inflater, container, false)
         // The non-null assertion holds because binding was assigned on the previous line.
         return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // Whatever the config holds here must be a CommonAnalyticsCallback, or the cast throws. A
        // null value leaves analyticsCallback null.
        configManager.value.configModel.qpAnalyticsCallback?.let { analyticsCallback = it as CommonAnalyticsCallback }
        // The launch event is sent only after both analytics handles are read, so it can use them.
        sendPopupLaunchEvent()
        initializeVariable()
    }

    private fun initializeVariable() {
        binding?.imgBack?.setOnClickListener { view ->
            ViewInstrumentation.onClick(view)
            dismiss()
        }
        // The title shows only when asked for; the message and the button words are the ones
        // handed in.
        binding?.tvTitle?.visibility = if (isShowTitle == true) View.VISIBLE else View.GONE
        binding?.tvTitle?.text = titleText
        binding?.tvMessage?.text = messageText as? CharSequence
        binding?.buttonPositive?.text = positiveButtonText
        binding?.buttonNegative?.text = negativeButtonText
        // Only an explicit true shows both buttons. With null or false, only the positive button
        // is shown and wired.
        if (twoButtonEnable == true) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.VISIBLE
            binding?.buttonPositive?.setOnClickListener(this)
            binding?.buttonNegative?.setOnClickListener(this)
        } else {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.GONE
            binding?.buttonPositive?.setOnClickListener(this)
        }
    }

    /**
     * Callbacks may be left unset. A tap then only sends its analytics events.
     */
    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        this.positiveCallback = positiveCallback
    }

    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }

    fun setEnableLineViewBack(isEnableLine: Boolean) {
        this.isEnableLine = isEnableLine
    }

    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText = positiveButtonText
    }

    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText = negativeButtonText
    }

    interface PositiveCallback {
        fun onclickPositive()
    }

    interface NegativeCallback {
        fun onclickNegative()
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    /**
     * Buttons are told apart by view id. Positive sends the login-click and CTA events before the
     * callback runs, and negative sends the skip event first. This method never dismisses the
     * dialog; the back image does.
     */
    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        if (v.id == R.id.buttonPositive) {
            sendLoginClickEvent()
            // The tapped view must be a TextView, because its visible label becomes the CTA
            // event's element.
            sendPopupCTAEvent((v as TextView).text.toString())
            positiveCallback?.onclickPositive()
        } else if (v.id == R.id.buttonNegative) {
            sendSkipEvent()
            negativeCallback?.onclickNegative()
        }
    }

    private fun sendPopupLaunchEvent() {
        // lifecycleScope cancels this coroutine if the dialog is destroyed first. If
        // userDataInfo returns null, email.toString() yields the text "null", not an empty
        // string.
        lifecycleScope.launch {
            analyticsInteractor.sendPopupLaunchEvent(firebaseAnalytics = firebaseAnalytics,
                tabName = tabName ?: "",
                pageName = pageName ?: "",
                userEmail = userDataInfo.userDataInfo?.email.toString(),
                userName = userDataInfo.userDataInfo?.userId.toString(),
                popupName = popupName ?: "") { events ->
                sendAnalyticsEvent(events)
                // The analytics callback receives the events even when sendAnalyticsEvent drops
                // them.
                analyticsCallback?.popupLaunch(events)
            }
        }
    }

    private fun sendPopupCTAEvent(element: String) {
        lifecycleScope.launch {
            // Missing tab, page and popup names become empty strings. The subsection and type
            // arguments are fixed values.
            analyticsInteractor.sendPopupCTAEvent(firebaseAnalytics = firebaseAnalytics,
                tabName = tabName ?: "",
                source = "Universal",
                pageName = pageName ?: "",
                userEmail = userDataInfo.userDataInfo?.email.toString(),
                userName = userDataInfo.userDataInfo?.userId.toString(),
                popupName = popupName ?: "",
                buttonType = "CTA",
                element = element) { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.popupCTA(events)
            }
        }
    }

    private fun sendSkipEvent() {
        lifecycleScope.launch {
            // Unlike the popup events, this one carries no tab, page, popup or user fields.
            analyticsInteractor.sendSkipLoginEvent(firebaseAnalytics = firebaseAnalytics,
                pageName = "Signup") { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.skipLogin(events)
            }
        }
    }

    //              Login Click
    private fun sendLoginClickEvent() {
        lifecycleScope.launch {
            // Only the popup name goes with the login-click event.
            analyticsInteractor.sendLoginClickEvent(firebaseAnalytics = firebaseAnalytics,
                pageName = popupName ?: "") { events ->
                sendAnalyticsEvent(events)
                analyticsCallback?.loginClick(events)
            }
        }
    }

    /**
     * Has an effect only once the binding exists. Called earlier, it is a no-op, and onViewCreated
     * sets visibility from twoButtonEnable anyway.
     */
    fun hideNegativeButton() {
        binding?.buttonNegative?.visibility = View.GONE
    }

    private fun sendAnalyticsEvent(analyticsEvents: AnalyticsEvents) {
        // Forwards to the view model only when the config enables analytics events and DataHolder
        // reports the SDK as validated. Otherwise the event is silently dropped here.
        if (configManager.value.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            viewModel.analyticEvent(AnalyticsEventsRequest(eventName = analyticsEvents.eventName,
                params = analyticsEvents.params))
        }
    }

}
