/*
 * Shows a modal message dialog with one or two buttons, and reports both its display and each
 * button tap to analytics. The host passes in the message and the analytics labels, then calls the
 * text and callback setters. onViewCreated reads those values once to fill the layout, so the
 * setters must be called before the view is created. Each tap sends a CTA event carrying the
 * button label, then calls the matching callback. Both events run as coroutines on the fragment's
 * lifecycle scope.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.config.analytics.CommonAnalyticsCallback
import com.qp.data.persistence.user.UserStorage
import com.qp.presentation.R
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.databinding.PresentationAlertDilogButtonBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * The message is shown only when messageText is a String or SpannableStringBuilder. When
 * twoButtonEnable is null or false, the dialog uses the single-button layout.
 */
class CommonDialogButton(
    private val messageText: Any? = null,
    private val twoButtonEnable: Boolean? = null,
    private val pageName: String? = null,
    private val tabName: String? = null,
    private val popupName: String? = null,
) : DialogFragment(), View.OnClickListener {
    private var positiveCallback: PositiveCallback? = null
    private var negativeCallback: NegativeCallback? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var isEnableLine: Boolean = false
    private var binding: PresentationAlertDilogButtonBinding? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback: CommonAnalyticsCallback? = null
    /**
     * Resolved from the global Koin context under the config_module qualifier, and created on
     * first access in onViewCreated.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    // Inject CommonAnalyticsInteractor using lazy
    private val analyticsInteractor: CommonAnalyticsInteractor by lazy {
        getKoin().scopeRegistry.rootScope.get(CommonAnalyticsInteractor::class, null, null)
    }

    // Inject UserStorage using lazy
    private val userDataInfo: UserStorage by lazy {
        getKoin().scopeRegistry.rootScope.get(UserStorage::class, null, null)
    }

    /**
     * The dialog window exists by this point, so it is stretched to full width and content height
     * here. The attribute edit sets a 0.6 dim, replaces the flags with only the dim-behind flag,
     * and writes the params back so they take effect.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val window: Window? = dialog?.window
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.dimAmount = 0.6f
        params?.flags = (params?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = params
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PresentationAlertDilogButtonBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        firebaseAnalytics = configManager.value.configModel.firebaseAnalytics
        // Assigned only when the config holds a non-null callback, and the cast requires it to be
        // a CommonAnalyticsCallback.
        configManager.value.configModel.qpAnalyticsCallback?.let {
            analyticsCallback = it as CommonAnalyticsCallback
        }
        // firebaseAnalytics and analyticsCallback are assigned above first, because the launched
        // event reads them.
        sendPopupLaunchEvent()
        initializeVariable()
    }

    private fun initializeVariable() {
        if (messageText is String) {
            binding?.textViewBtmSheetMessage?.text = messageText
        } else if (messageText is SpannableStringBuilder) {
            binding?.textViewBtmSheetMessage?.text = messageText
        }
        // When true, both buttons are shown and this dialog is their shared click listener. Their
        // labels come from the setters.
        if (twoButtonEnable == true) {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.VISIBLE
            binding?.buttonPositive?.text = positiveButtonText
            binding?.buttonNegative?.text = negativeButtonText
            binding?.buttonPositive?.setOnClickListener(this)
            binding?.buttonNegative?.setOnClickListener(this)
        } else {
            binding?.buttonPositive?.visibility = View.VISIBLE
            binding?.buttonNegative?.visibility = View.GONE
            binding?.buttonPositive?.text = positiveButtonText
            // With the negative button gone, tying the positive button's start and end to the
            // parent centers it. For example, twoButtonEnable = null lands here.
            binding?.buttonPositive?.let { buttonPositive ->
                // Center the single button horizontally in the parent
                val layoutParams: ConstraintLayout.LayoutParams =
                    buttonPositive.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                buttonPositive.layoutParams = layoutParams
            }
            binding?.buttonPositive?.setOnClickListener(this)

        }
    }

    /**
     * Callbacks are optional, and a tap with no callback set still sends its CTA event.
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

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    interface PositiveCallback {
        fun onclickPositive()
    }

    interface NegativeCallback {
        fun onclickNegative()
    }

    /**
     * Dispatches on the view id. For example, tapping a button labelled "OK" sends "OK" as the CTA
     * text and then calls that button's callback.
     */
    override fun onClick(v: View) {
        ViewInstrumentation.onClick(v)
        when (v.id) {
            R.id.buttonPositive -> {
                sendPopupCTAEvent((v as TextView).text.toString())
                positiveCallback?.onclickPositive()
            }

            R.id.buttonNegative -> {
                sendPopupCTAEvent((v as TextView).text.toString())
                negativeCallback?.onclickNegative()
            }
        }
    }

    private fun sendPopupLaunchEvent() {
        lifecycleScope.launch {
            // A missing user or email is turned into the literal string "null" by toString on a
            // null value. Missing tab, page and popup names become empty strings.
            analyticsInteractor.sendPopupLaunchEvent(
                firebaseAnalytics,
                tabName ?: "",
                pageName ?: "",
                userDataInfo.userDataInfo?.email.toString(),
                userDataInfo.userDataInfo?.userId.toString(),
                popupName ?: "",
                {
                    analyticsCallback?.popupLaunch(it)
                })
        }
    }

    private fun sendPopupCTAEvent(text: String) {
        lifecycleScope.launch {
            // Adds the fixed "Universal" and "CTA" labels to the same user and screen fields as
            // the launch event, and uses the button text as the action.
            analyticsInteractor.sendPopupCTAEvent(
                firebaseAnalytics,
                tabName ?: "",
                "Universal",
                pageName ?: "",
                userDataInfo.userDataInfo?.email.toString(),
                userDataInfo.userDataInfo?.userId.toString(),
                popupName ?: "",
                "CTA",
                text,
                {
                    analyticsCallback?.popupCTA(it)
                })
        }
    }


    /**
     * Has an effect only once the binding exists. initializeVariable sets both buttons' visibility
     * again when the view is built.
     */
    fun hideNegativeButton() {
        binding?.buttonNegative?.visibility = View.GONE

    }
}
