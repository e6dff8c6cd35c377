/*
 * Shows a dialog with an optional title, a message that is either a String or a
 * SpannableStringBuilder, an optional divider line, and one or two stacked buttons, and reports
 * the popup's launch and each button tap to analytics. The caller builds it with constructor
 * values and then calls the setters for button texts, callbacks and the line flag before the view
 * exists, because initializeVariable reads those fields only once, from onViewCreated.
 * onViewCreated takes the Firebase instance and the host analytics callback from ConfigManager,
 * sends the launch event, then binds the views. Every analytics event is also passed to
 * CommonViewModel, but only when both config and DataHolder allow it.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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
import com.qp.presentation.databinding.PresentationAlertDilogVerticalButtonBinding
import com.qp.presentation.viewmodels.CommonViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Every parameter has a default, so a no-argument constructor exists; an instance the system
 * builds that way on recreation has lost its texts and callbacks, and onCreate closes it.
 */
class CommonDialogVerticalButton(
    private val titleText: String? = null,
    private val messageText: Any? = null,
    private val twoButtonEnable: Boolean? = null,
    private val isShowTitle: Boolean? = null,
    private val pageName: String? = null,
    private val tabName: String? = null,
    private val popupName: String? = null
) : DialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; all later reads use safe calls, so view-dependent calls made before
     * then do nothing.
     */
    private var binding: PresentationAlertDilogVerticalButtonBinding? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null
    /**
     * Resolved from Koin under the "config_module" qualifier only when value is first read, which
     * happens in onViewCreated.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val analyticsInteractor: CommonAnalyticsInteractor by inject()
    private val userDataInfo: UserStorage by inject()
    interface PositiveCallback {
        fun onclickPositive()
    }

    interface NegativeCallback {
        fun onclickNegative()
    }
    /**
     * Stays null unless the config model supplies a qpAnalyticsCallback; the analytics lambdas
     * check it before use.
     */
    private var analyticsCallback: CommonAnalyticsCallback? = null
    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then; the width fills the screen and
        // the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val window = dialog?.window
        val windowParameter = window?.attributes
        windowParameter?.dimAmount = 0.6f
        // FLAG_DIM_BEHIND is added to the window's flags, so the 0.6 dim amount takes effect.
        windowParameter?.flags = (windowParameter?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = windowParameter
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user can take the step that showed the dialog again.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PresentationAlertDilogVerticalButtonBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        val qpAnalyticsCallback = configManager.value.configModel.qpAnalyticsCallback
        if (qpAnalyticsCallback != null) {
            // The configured object must implement CommonAnalyticsCallback, or this cast throws.
            analyticsCallback = qpAnalyticsCallback as CommonAnalyticsCallback
        }
        // The launch event is sent before the views are bound, using the Firebase instance read
        // just above.
        sendPopupLaunchEvent()
        initializeVariable()
    }


    // initializeVariable
    private fun initializeVariable() {

        // Show or hide the Title Text
        if (isShowTitle == true) {
            binding?.textViewBtmSheetTitle?.visibility = View.VISIBLE
            binding?.textViewBtmSheetTitle?.text = titleText
        } else {
            binding?.textViewBtmSheetTitle?.visibility = View.GONE
        }

        // Set the Common Message Text
        if (messageText is String) {
            // A null message, or any other type, leaves the text view as the layout defines it.
            binding?.textViewBtmSheetMessage?.setText(messageText)
        } else if (messageText is SpannableStringBuilder) {
            binding?.textViewBtmSheetMessage?.setText(messageText)
        }

        // Set the Line
        if (isEnableLine) {
            binding?.viewLine?.visibility = View.VISIBLE
        } else {
            binding?.viewLine?.visibility = View.GONE
        }

        // Setup the Buttons
        if (twoButtonEnable == true) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.VISIBLE
            // If the setter was never called, a null text leaves the button blank.
            binding?.buttonPositive?.text = positiveButtonText
            binding?.buttonNegative?.text = negativeButtonText

            //Setup the click listeners
            binding?.buttonPositive?.setOnClickListener(this)
            binding?.buttonNegative?.setOnClickListener(this)
        } else {
            // In single-button mode the negative button gets no listener, so negativeCallback can
            // never fire.
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.GONE

            binding?.buttonPositive?.text = positiveButtonText
            //Setup the click listeners
            binding?.buttonPositive?.setOnClickListener(this)
        }
    }

    // setCallBack
    fun setPositiveCallback(positiveCallback: PositiveCallback) {
        this.positiveCallback = positiveCallback
    }

    // setCallBack
    fun setNegativeCallback(negativeCallback: NegativeCallback) {
        this.negativeCallback = negativeCallback
    }
    private var isEnableLine = false
    fun setEnableLineViewBack(isEnableLine: Boolean) {
        this.isEnableLine = isEnableLine
    }

    // setPositiveButtonText
    fun setPositiveButtonText(positiveButtonText: String) {
        this.positiveButtonText = positiveButtonText
    }

    // setNegativeButtonText
    fun setNegativeButtonText(negativeButtonText: String) {
        this.negativeButtonText = negativeButtonText
    }

    override fun getTheme(): Int {
        // Gives the dialog its style, which covers its look and position.
        return R.style.PresentationCustomBottomSheet
    }

    // onClick
    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        when (v.id) {
            R.id.buttonPositive -> {
                // The tapped button's visible text becomes the CTA element in the analytics event.
                sendPopupCTAEvent((v as TextView).text.toString())

                // The positive callback runs 1000 ms after the tap; lifecycleScope cancels it if
                // the fragment is destroyed first, and this branch never dismisses the dialog.
                lifecycleScope.launch {
                    delay(1000)
                    positiveCallback?.onclickPositive()
                }
            }

            R.id.buttonNegative -> {
                sendPopupCTAEvent((v as TextView).text.toString())
                // Runs at once, with no delay; dismissing the dialog is left to the callback.
                negativeCallback?.onclickNegative()
            }
        }
    }
    private fun sendPopupLaunchEvent() {
        lifecycleScope.launch {
            analyticsInteractor.sendPopupLaunchEvent(
                firebaseAnalytics,
                tabName ?: "",
                pageName ?: "",
                userDataInfo.userDataInfo?.email.toString(),
                userDataInfo.userDataInfo?.userId.toString(),
                popupName ?: "",
                ) { analyticsEvents ->
                    sendAnalyticsEvent(analyticsEvents)
                    // The event goes to the view model first and then to the host callback, if one
                    // was configured.
                    if (analyticsCallback != null) {
                        analyticsCallback!!.popupLaunch(analyticsEvents)
                    }
                }
        }
    }

    private fun sendPopupCTAEvent(element: String) {

        lifecycleScope.launch {
            // The section "Universal" and element type "CTA" are fixed; only the element text
            // varies per button.
            analyticsInteractor.sendPopupCTAEvent(
                firebaseAnalytics,
                tabName ?: "",
                "Universal",
                pageName ?: "",
                userDataInfo.userDataInfo?.email.toString(),
                userDataInfo.userDataInfo?.userId.toString(),
                popupName ?: "",
                "CTA",
                element,
            ) { analyticsEvents ->
                sendAnalyticsEvent(analyticsEvents)
                if (analyticsCallback != null) {
                    analyticsCallback!!.popupCTA(analyticsEvents)
                }
            }
        }
    }
    /**
     * Has effect only after onCreateView; initializeVariable does not run again, so the button
     * stays hidden for this view.
     */
    fun hideNegativeButton() {
        binding?.buttonNegative?.visibility = View.GONE
    }
    private val viewModel: CommonViewModel by viewModel()
    private fun sendAnalyticsEvent(analyticsEvents: AnalyticsEvents) {
        // Events are forwarded only when the config enables analytics events and
        // DataHolder.isSDKValidated is true; otherwise they are dropped.
        if (configManager.value.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            viewModel.analyticEvent(
                AnalyticsEventsRequest(
                    analyticsEvents.eventName,
                    analyticsEvents.params,
                ),
            )
        }
    }
}
