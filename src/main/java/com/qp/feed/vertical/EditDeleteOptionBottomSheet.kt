/*
 * Shows a bottom sheet with edit, delete and copy actions for one comment, and reports which
 * action was picked. A caller builds it with getInstance, attaches a listener with setOneCallback
 * and then shows it. When the view is created, onViewCreated binds the three click listeners,
 * reads analytics settings from ConfigManager and launches LoadSheetDataTask on the fragment's
 * lifecycle scope. The edit and delete clicks launch AnalyticsOptionClickTask with the visible
 * label text and then forward to the listener. The copy click puts the comment on the clipboard
 * and closes the sheet, and onDestroy drops the binding and the listener.
 */
package com.qp.feed.vertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.copyToClipboard
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.databinding.FeedEditDeleteSheetBinding
import com.qp.presentation.R
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.viewmodels.CommonViewModel
import feed.coroutines.AnalyticsOptionClickTask
import feed.coroutines.LoadSheetDataTask
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class EditDeleteOptionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Receives the edit and delete clicks; while it is null those clicks still launch the
     * analytics task but reach no listener.
     */
    private var optionCallback: OptionCallback? = null
    /**
     * Assigned in onCreateView and set back to null in onDestroy, so every reader goes through
     * safe calls.
     */
    var binding: FeedEditDeleteSheetBinding? = null

    internal var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback: QPAnalyticsCallback? = null

    /**
     * These four values live in plain fields set by getInstance, not in the arguments bundle that
     * holds only videoInfo.
     */
    internal var pageName: String? = null
    internal var tabName: String? = null
    internal var popupName: String? = null
    private var comment: String? = null
    internal val analyticsInteractor: CommonAnalyticsInteractor by inject()
    internal val userStorage: UserStorage by inject()


    companion object {
        // Only videoInfo is placed in arguments under the "videoInfo" key; the strings are copied
        // straight into the new instance's fields.
        fun getInstance(
            comment: String?,
            videoInfo: VideoInfo?,
            pageName: String?,
            tabName: String?,
            popupName: String?
        ): EditDeleteOptionBottomSheet =
            EditDeleteOptionBottomSheet().apply {
                arguments = bundleOf(
                    "videoInfo" to videoInfo
                )
                this.pageName = pageName;
                this.tabName = tabName;
                this.popupName = popupName;
                this.comment = comment;
            }


        // Reads the label from txtOptionOne, passes it to AnalyticsOptionClickTask on the
        // fragment's lifecycleScope, then notifies the listener's first option.
        private fun handleOptionOneClick(fragment: EditDeleteOptionBottomSheet, view: View) {
            ViewInstrumentation.onClick(view)
            fragment.binding?.txtOptionOne?.text.toString().let { action ->
                fragment.lifecycleScope.launch(block = AnalyticsOptionClickTask(fragment, action))
            }
            fragment.optionCallback?.onClickOptionOne()
        }

        /**
         * Handle the click event for Option Two and track the clicked option.
         */
        private fun handleOptionTwoClick(fragment: EditDeleteOptionBottomSheet, view: View) {
            ViewInstrumentation.onClick(view)
            // The label for this action is read from the plusFeedDownloadVideo view, even though
            // the delete section triggers it.
            fragment.binding?.plusFeedDownloadVideo?.text.toString().let { action ->
                fragment.lifecycleScope.launch(block = AnalyticsOptionClickTask(fragment, action))
            }
            fragment.optionCallback?.onClickOptionTwo()
        }


        /**
         * Handle the click event for Copy and show feedback to the user.
         */
        private fun handleCopyClick(fragment: EditDeleteOptionBottomSheet, view: View) {
            ViewInstrumentation.onClick(view)
            DialogUtil.showToast(
                fragment.context,
                fragment.getString(com.qp.presentation.R.string.qp_common_copied)
            )
            // A null comment becomes an empty string, so the clipboard call always gets a value.
            fragment.context?.copyToClipboard(fragment.comment ?: "")
            // Copy ends the sheet directly and never reaches optionCallback.
            fragment.dismiss()
        }
    }


    private val commonViewModel: CommonViewModel by viewModel()

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FeedEditDeleteSheetBinding.inflate(inflater, container, false)
        return (binding).also {
            binding = it
        }?.root
    }

    /**
     * Clearing the callback here means a listener set before the sheet was destroyed receives no
     * later clicks.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        optionCallback = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        // In onStart the dialog window exists, so its attributes can be changed before the sheet
        // is seen.
        params?.dimAmount = 0.6f
        // FLAG_DIM_BEHIND is added to the window's flags, which makes the 0.6 dim amount apply.
        params?.flags = (params?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getParcelable<VideoInfo>("videoInfo")
        }
        bindClickListeners()
        // A null qpAnalyticsCallback from config leaves any earlier analyticsCallback in place.
        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        val qpAnalyticsCallback = configManager.configModel.qpAnalyticsCallback
        if (qpAnalyticsCallback != null) {
            analyticsCallback = qpAnalyticsCallback
        }
        // The task starts after the listeners are bound and is tied to this fragment's lifecycle.
        lifecycleScope.launch(block = LoadSheetDataTask(this@EditDeleteOptionBottomSheet))


    }

    /**
     * Resolved through Koin's global component with the "config_module" qualifier, not through the
     * fragment's own inject delegate.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject(
        ConfigManager::class.java,
        named("config_module")
    )

    /**
     * Sends the event only when analytics events are enabled and the SDK is validated.
     */
    internal fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            commonViewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    /**
     * Bind click listeners to the edit, delete and copy sections.
     */
    private fun bindClickListeners() {
        // Mapping: the edit section triggers option one, the delete section triggers option two,
        // and the copy section triggers the clipboard copy.
        binding?.plusFeedSectionEdit?.setOnClickListener { view ->
            handleOptionOneClick(this, view)
        }
        binding?.plusFeedSectionDelete?.setOnClickListener { view ->
            handleOptionTwoClick(this, view)
        }
        binding?.qpSectionCopy?.setOnClickListener { view ->
            handleCopyClick(this, view)
        }


    }

    /**
     * Call this before the user taps anything; a new instance starts without a listener.
     */
    fun setOneCallback(oneCallback: OptionCallback?) {
        optionCallback = oneCallback
    }

    interface OptionCallback {
        fun onClickOptionOne()

        fun onClickOptionTwo()
    }
}
