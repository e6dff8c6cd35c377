/*
 * Bottom-sheet menu with two actions, viewing the leaderboard and sharing, each passed in by the
 * creator as a callback. Each action has an icon and a text label. The label's listener forwards
 * to its icon through performClick, so both paths run the same dismiss-then-callback sequence. The
 * binding is created in onCreateView, the listeners are attached in onViewCreated, and the window
 * dimming is adjusted in onStart, when the dialog window exists.
 */
package com.qp.challenges.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.challenges.databinding.ChallengesDetailBottomSheetBinding
import com.qp.presentation.R

class ChallengesBottomDialog(
    private val viewLeaderBoard:() -> Unit = {},
    private val share:() -> Unit = {}
) : BottomSheetDialogFragment() {

    /**
     * Null until onCreateView runs; bindClickListeners does nothing while it is null.
     */
    private var binding: ChallengesDetailBottomSheetBinding? = null

    private fun bindClickListeners() = binding?.run {
        qpChallengesImgViewLeaderboard.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onLeaderBoardClick()
        }
        qpChallengesTvViewLeaderboard.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // Clicking the label fires the icon's listener as well, so ViewInstrumentation records
            // two clicks for one label tap.
            onLeaderBoardButtonClick()
        }
        qpChallengesImgShare.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onShareClick()
        }
        qpChallengesTvShare.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onShareButtonClick()
        }
    }

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost its callbacks, so it closes; the user can open the
        // menu again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ChallengesDetailBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.dimAmount = 0.6f
        // FLAG_DIM_BEHIND is added to the window's flags, which lets the 0.6 dim amount take effect.
        params?.flags = (params?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Dismisses first, so the sheet is already closing when the leaderboard callback runs.
     */
    private fun onLeaderBoardClick() {
        dismiss()
        viewLeaderBoard()
    }

    private fun ChallengesDetailBottomSheetBinding.onLeaderBoardButtonClick() {
        qpChallengesImgViewLeaderboard.performClick()
    }

    private fun onShareClick() {
        // Same order as the leaderboard action: close the sheet, then run the share callback.
        dismiss()
        share()
    }

    private fun ChallengesDetailBottomSheetBinding.onShareButtonClick() {
        qpChallengesImgShare.performClick()
    }

    companion object {
        const val TAG = "ChallengesBottomDialog"
    }
}
