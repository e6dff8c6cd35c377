/*
 * Shows a bottom sheet of actions for a vertical-feed video: report options, a download option and
 * copying a comment to the clipboard. getInstance builds the sheet, and the host registers an
 * OptionCallback through setOneCallback to receive option clicks. onViewCreated reads the video
 * back and decides which sections show from the current user, the config and the report screens
 * loaded by CommonViewModel, then wires the click handlers. Each option click logs a report_video
 * event through three analytics channels before the click is forwarded to the callback.
 */
package com.qp.feed.vertical

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.copyToClipboard
import com.qp.config.analytics.QPAnalyticsCallback
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.databinding.FeedReportOptionBinding
import com.qp.presentation.R
import com.qp.presentation.analytics.CommonAnalyticsInteractor
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.viewmodels.CommonViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ReportOptionBottomSheet : BottomSheetDialogFragment() {

    private val configStorage: ConfigStorage by inject()
    private val userStorage: UserStorage by inject()
    private val analyticsInteractor: CommonAnalyticsInteractor by inject()
    /**
     * Same UserStorage type as userStorage; sendReportSubmitAnalytics reads the user id through
     * this one.
     */
    private val userDataInfo: UserStorage by inject()
    /**
     * Resolved from Koin under the "config_module" qualifier; its configModel supplies the
     * Firebase instance, the analytics callback and the analytics-events switch.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject(
        ConfigManager::class.java,
        named("config_module")
    )

    /**
     * onClickOptionOne fires for txtOptionOne and onClickOptionTwo for the download section, each
     * after its analytics coroutine is launched.
     */
    interface OptionCallback {
        fun onClickOptionOne()
        fun onClickOptionTwo()
    }

    companion object {
        fun getInstance(
            comment: String?, videoInfo: VideoInfo?, pageName: String?, tabName: String?, popupName: String?
        ): ReportOptionBottomSheet {
            val fragment = ReportOptionBottomSheet()
            // videoInfo and the four strings go into the arguments bundle and are read back in
            // onViewCreated.
            fragment.arguments = bundleOf(
                "videoInfo" to videoInfo, "pageName" to pageName, "tabName" to tabName,
                "popupName" to popupName, "comment" to comment
            )
            fragment.pageName=pageName
            fragment.tabName = tabName
            fragment.popupName = popupName
            fragment.comment = comment
            return fragment
        }
    }

    private val commonViewModel: CommonViewModel by viewModel()
    /**
     * Set only through setOneCallback and cleared in onDestroy, so a click while it is null still
     * logs analytics but forwards nothing.
     */
    private var optionCallback: OptionCallback? = null
    private var binding: FeedReportOptionBinding? = null
    private var videoInfo: VideoInfo? = null
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private var analyticsCallback: QPAnalyticsCallback? = null
    private var pageName:String?=null
    private var tabName:String?=null
    private var popupName:String?=null
    private var comment:String?=null


    private fun bindClickListeners() {
        // The second handler is attached to plusFeedSectionDownload, while its report text is read
        // from plusFeedDownloadVideo.
        binding?.txtOptionOne?.setOnClickListener(::onOptionOneClick)
        binding?.plusFeedSectionDownload?.setOnClickListener(::onOptionTwoClick)
        binding?.qpSectionCopy?.setOnClickListener(::onCopyClick)
    }

    private fun onOptionOneClick(view: View) {
        val reportText = binding?.txtOptionOne?.text.toString()
        // Analytics run in a lifecycleScope coroutine, while the callback on the next line is
        // called at once without waiting for them.
        lifecycleScope.launch {
            sendReportSubmitAnalytics(reportText)
        }
        optionCallback?.onClickOptionOne()
    }

    private fun onOptionTwoClick(view: View) {
        val reportText = binding?.plusFeedDownloadVideo?.text.toString()
        lifecycleScope.launch {
            sendReportSubmitAnalytics(reportText)
        }
        optionCallback?.onClickOptionTwo()
    }

    private fun onCopyClick(view: View) {
        DialogUtil.showToast(context, getString(R.string.qp_common_copied))
        // A null comment copies an empty string; the toast is shown first and the sheet closes
        // after copying.
        context?.copyToClipboard(comment?:"")
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FeedReportOptionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding, callback and video so the destroyed sheet holds no views or host
        // reference.
        binding?.unbind()
        binding = null
        optionCallback = null
        videoInfo = null
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val wlp = window?.attributes
        // A dimAmount of 0.6 takes effect only with FLAG_DIM_BEHIND set, and the attributes are
        // assigned back so the window applies the change.
        wlp?.dimAmount = 0.6f
        wlp?.flags = (wlp?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and above use the typed getParcelable; older levels use the untyped form.
        videoInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "videoInfo", VideoInfo::class.java
            )
        } else {
            arguments?.getParcelable<VideoInfo>("videoInfo")
        }
        pageName = arguments?.getString("pageName")
        tabName = arguments?.getString("tabName")
        popupName = arguments?.getString("popupName")
        comment = arguments?.getString("comment")
        val currentUserId = userStorage.userDataInfo?.userId
        val videoUserId = videoInfo?.user?.userId
        // The report section hides for the user's own video; when both ids are null they also
        // compare equal, so it hides then too.
        if (currentUserId == videoUserId) {
            binding?.plusFeedSectionReport?.visibility = View.GONE
        } else binding?.plusFeedSectionReport?.visibility = View.VISIBLE

        val download=configStorage.configResponse?.download
        // Download shows only when the config value is exactly "true"; null or any other string
        // hides it.
        if(download=="true")
            binding?.plusFeedSectionDownload?.visibility = View.VISIBLE
        else
            binding?.plusFeedSectionDownload?.visibility = View.GONE
        // The divider view2 shows only when both the report and download sections are visible.
        if(binding?.plusFeedSectionReport?.visibility == View.VISIBLE && binding?.plusFeedSectionDownload?.visibility == View.VISIBLE)
            binding?.view2?.visibility = View.VISIBLE
        else
            binding?.view2?.visibility = View.GONE
        bindClickListeners()
        firebaseAnalytics = configManager.configModel.firebaseAnalytics
        // Keeps the current analyticsCallback when the config provides none.
        analyticsCallback = configManager.configModel.qpAnalyticsCallback?:analyticsCallback
        lifecycleScope.launch {
            // These results override the report visibility set above. For example, titles ["true",
            // "false"] show the report section and hide copy, because toBoolean matches "true"
            // ignoring case and gives false for null. An empty list changes nothing, and a single
            // title only sets the report section.
            val reportScreens = commonViewModel.getReportScreens()
            reportScreens?.let { screens ->
                val titles = screens.map { it?.title }
                binding?.apply {
                    if (titles.size > 1){
                        qpSectionCopy.isVisible = titles[1].toBoolean()
                    }
                    if (titles.isNotEmpty()){
                        plusFeedSectionReport.isVisible = titles[0].toBoolean()
                    }
                    view2.isVisible = plusFeedSectionReport.isVisible && plusFeedSectionDownload.isVisible
                }
            }
        }

    }

    fun setOneCallback(oneCallback: OptionCallback) {
        optionCallback = oneCallback
    }


    private fun sendReportSubmitAnalytics(text: String) {
        val userId = userDataInfo.userDataInfo?.userId
        // Counts as registered only for a non-null, non-empty user id; a null id gives false.
        val isRegister = userId?.isNotEmpty() ?: false
        // Firebase receives the same six values that ReportVideoAnalyticsParams carries below.
        firebaseAnalytics?.logEvent("report_video", Bundle().apply {
            putString("user_id", userId)
            putString("video_id", videoInfo?.videoId)
            putString("feed_type", "vertical")
            putString("channel_id", videoInfo?.channelInfo?.channelId)
            putString("user_registered", isRegister.toString())
            putString("report_message", text)
        })

        // Positional order is user id, video id, feed type, channel id, registered flag, message.
        val reportVideoAnalyticsParams = ReportVideoAnalyticsParams(
            userId,
            videoInfo?.videoId,
            "vertical",
            videoInfo?.channelInfo?.channelId,
            isRegister,
            text,
        )

        analyticsCallback?.logEvent("report_video", reportVideoAnalyticsParams)

        // The backend event adds page, tab and popup menu names and leaves out user_id.
        sendAnalyticsEvent(
            analyticsInteractor.getAnalyticsEvent(
                "report_video",
                mapOf(
                    "page_name" to pageName,
                    "tab_name" to tabName,
                    "popup_menu_item_name" to popupName,
                    "video_id" to videoInfo?.videoId,
                    "feed_type" to "vertical",
                    "channel_id" to videoInfo?.channelInfo?.channelId,
                    "user_registered" to isRegister.toString(),
                    "report_message" to text
                )
            )
        )
    }

    // Only forwarded when analytics events are enabled and the SDK has been validated.
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManager.configModel.isAnalyticsEvents && DataHolder.isSDKValidated) {
            commonViewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

}
