/*
 * Shows a bottom sheet of actions for one video and forwards each tap to an OptionCallback held by
 * the host. getInstance stores the VideoInfo in the arguments; onViewCreated reads it back, hides
 * the report and block rows when the video belongs to the signed-in user, then wires the row
 * listeners. Every handler uses a safe call, so taps do nothing until the host sets callback.
 * onDestroy drops the binding, callback and video so none outlive the fragment.
 */
package com.qp.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.databinding.FeedMoreOptionSheetBinding
import org.koin.android.ext.android.inject

class MoreBottomSheetDialog : BottomSheetDialogFragment() {

    private val configStorage: ConfigStorage by inject()
    /**
     * Declared nullable, so every read of the user goes through safe calls and a missing user id
     * never counts as owning the video.
     */
    private val userStorage: UserStorage? by inject<UserStorage>()

    var binding: FeedMoreOptionSheetBinding? = null
    private var videoInfo: VideoInfo? = null
    var callback: OptionCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedMoreOptionSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getTheme(): Int = com.qp.presentation.R.style.PresentationCustomBottomSheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written by getInstance; with no arguments videoInfo stays
        // null and the owner check hides nothing.
        videoInfo = (arguments?.getParcelable<VideoInfo>("videoInfo"))
        // The viewer's own video can be neither reported nor its owner blocked
        val userId = userStorage?.userDataInfo?.userId
        videoInfo?.user?.userId?.let { videoUserId ->
            if (videoUserId == userId) {
                binding?.qpFeedSectionReport?.visibility = View.GONE
                binding?.qpFeedSectionBlockUser?.visibility = View.GONE
            }
        }


        // Recomputes the report row on its own: it is VISIBLE unless both ids are present and
        // equal. Example: viewer "u1" and owner "u1" give true, so GONE; a null viewer id skips
        // the let, null != true holds, so VISIBLE.
        binding?.qpFeedSectionReport?.visibility =
            if (userStorage?.userDataInfo?.userId?.let { it == videoInfo?.user?.userId } != true) {
                View.VISIBLE
            } else {
                View.GONE
            }

        bindClickListeners()
    }

    /**
     * Same effect as assigning callback directly; passing null detaches the host.
     */
    fun setOneCallback(oneCallback: OptionCallback?) {
        callback = oneCallback
    }

    companion object {
        /**
         * The video travels in the arguments bundle, so it is restored with them when the fragment
         * is recreated.
         */
        fun getInstance(videoInfo: VideoInfo): MoreBottomSheetDialog {
            val dialog = MoreBottomSheetDialog()
            val args = bundleOf("videoInfo" to videoInfo)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Implemented by the host to act on taps; the sheet itself performs none of these actions.
     */
    interface OptionCallback {
        fun onCopyLinkClick()
        fun onRepostClick()
        fun onShareClick()
        fun onReportClick()
        fun onDownloadOptionClick()
        fun onBlockUserClick()
        fun onMessageUserClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        callback = null

        videoInfo = null
    }

    override fun onStart() {
        super.onStart()

        // Adding FLAG_DIM_BEHIND keeps every other window flag; writing
        // attributes back applies the 0.6 dim.
        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams?.apply {
                dimAmount = 0.6f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            }
            window.attributes = layoutParams
        }
    }

    private fun handleCopyLinkClick(v: View) {
        // Each handler reports the click to the Conviva tracker first, then forwards it to the
        // callback if one is set.
        ViewInstrumentation.onClick(v)
        callback?.onCopyLinkClick()
    }

    private fun handleRepostClick(v: View) {
        ViewInstrumentation.onClick(v)
        callback?.onRepostClick()
    }


    private fun handleReportClick(v: View) {
        ViewInstrumentation.onClick(v)
        callback?.onReportClick()
    }

    private fun handleDownloadClick(v: View) {
        ViewInstrumentation.onClick(v)
        callback?.onDownloadOptionClick()
    }

    private fun handleBlockUserClick(v: View) {
        ViewInstrumentation.onClick(v)
        callback?.onBlockUserClick()
    }

    private fun handleMessageUserClick(v: View) {
        ViewInstrumentation.onClick(v)
        callback?.onMessageUserClick()
    }

    private fun bindClickListeners() {
        binding?.qpFeedSectionCopyLink?.setOnClickListener(::handleCopyLinkClick)
        binding?.qpFeedRepost?.setOnClickListener(::handleRepostClick)
        binding?.qpFeedSectionReport?.setOnClickListener(::handleReportClick)
        binding?.qpFeedSectionDownload?.setOnClickListener(::handleDownloadClick)
        binding?.qpFeedSectionBlockUser?.setOnClickListener(::handleBlockUserClick)
        binding?.qpFeedSectionMessageUser?.setOnClickListener(::handleMessageUserClick)
    }
}
