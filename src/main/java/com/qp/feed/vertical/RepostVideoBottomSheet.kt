/*
 * Presents a bottom sheet with two repost choices and forwards each tap to a RepostCallback that
 * the host registers through setOneCallback. The view binding is created in onCreateView, used by
 * bindClickListeners once the view exists, and released together with the callback in onDestroy.
 * onStart dims the window behind the sheet. Each tap is reported to ViewInstrumentation before the
 * callback runs, and with no callback set a tap does nothing further.
 */
package com.qp.feed.vertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.feed.VideoInfo
import com.qp.feed.R
import com.qp.feed.databinding.FeedRepostVideoBinding
import org.koin.android.ext.android.inject

class RepostVideoBottomSheet : BottomSheetDialogFragment() {

    private val configStorage: ConfigStorage by inject()

    private val userStorage: UserStorage by inject()

    /**
     * Nullable because it exists only between onCreateView and onDestroy, so every access goes
     * through a safe call.
     */
    private var binding: FeedRepostVideoBinding? = null

    private var callback: RepostCallback? = null

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val initBinding = FeedRepostVideoBinding.inflate(inflater, container, false)
        binding = initBinding
        return initBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        callback = null
    }

    override fun onStart() {
        super.onStart()

        (dialog?.window)?.let {
            // The attributes are read, edited and assigned back, because the window applies
            // changed layout parameters only on that assignment.
            val params = it.attributes
            params?.apply {
                // The dim amount ranges from 0 to 1, so 0.6 darkens the content behind the sheet
                // by 60 percent.
                dimAmount = 0.6f
            }

            params?.flags = (params?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND

            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contentItem: VideoInfo? = arguments?.getParcelable("videoInfo")
        // Runs after onCreateView has set binding, so both buttons exist when their listeners are
        // attached.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.feedRepostThoughts?.setOnClickListener { onRepostWithThoughtsClicked(it) }
        binding?.feedRepostVideo?.setOnClickListener { onRepostClicked(it) }
    }

    private fun onRepostWithThoughtsClicked(view: View) {
        ViewInstrumentation.onClick(view)
        callback?.onClickRepostWithThoughts()
    }

    private fun onRepostClicked(view: View) {
        ViewInstrumentation.onClick(view)
        callback?.onClickRepost()
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and onDestroy clears it.
     */
    fun setOneCallback(oneCallback: RepostCallback) {
        callback = oneCallback
    }


    companion object {

        /**
         * Builds a sheet with no arguments, so the caller must still call setOneCallback before
         * taps reach anything.
         */
        fun getInstance(): RepostVideoBottomSheet {
            return RepostVideoBottomSheet()
        }

    }

    interface RepostCallback {
        fun onClickRepost()
        fun onClickRepostWithThoughts()
    }
}
