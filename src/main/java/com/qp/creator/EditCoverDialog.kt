/*
 * Shows a bottom sheet with two choices, update media or edit cover, and hands each choice back to
 * the caller through the two lambdas given at construction. The binding is inflated in
 * onCreateView and used in onViewCreated to wire the clicks, so click setup depends on that
 * lifecycle order. onStart then dims the window behind the sheet. Each tap dismisses the sheet
 * before it runs its lambda.
 */
package com.qp.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorEditCoverSheetBinding

class EditCoverDialog(
    private val updateMedia: () -> Unit,
    private val goToEditCoverScreen:() -> Unit
) : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView runs; bindClickListeners does nothing if it is still null.
     */
    private var binding: CreatorEditCoverSheetBinding? = null

    companion object {
        const val TAG = "EditCoverDialog"
    }
    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatorEditCoverSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Each step checks for null, because the dialog, its window and their attributes may be
        // absent; if any is missing, the dim settings are skipped.
        val dialog = dialog
        var window: Window? = null
        if (dialog != null) {
            window = dialog.window
        }
        var params: WindowManager.LayoutParams? = null
        if (window != null) {
            params = window.attributes
        }

        if (params != null) {
            params.dimAmount = 0.6f // 0 to 1, the degree of darkening
        }

        if (params != null) {
            // FLAG_DIM_BEHIND is added to the window's flags; that flag is what makes dimAmount
            // take effect.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        }

        if (window != null) {
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.let { safeBinding ->
            safeBinding.qpCreatorImgUpdateMedia.setOnClickListener {
                ViewInstrumentation.onClick(it)
                dismiss()
                updateMedia()
            }
            safeBinding.qpCreatorTvUpdateMedia.setOnClickListener {
                ViewInstrumentation.onClick(it)
                // The text label calls performClick on the icon, so the label and the icon share
                // one dismiss-then-callback path.
                safeBinding.qpCreatorImgUpdateMedia.performClick()
            }
            safeBinding.qpCreatorImgEditCover.setOnClickListener {
                ViewInstrumentation.onClick(it)
                dismiss()
                goToEditCoverScreen()
            }
            safeBinding.qpCreatorTvEditCover.setOnClickListener {
                ViewInstrumentation.onClick(it)
                safeBinding.qpCreatorImgEditCover.performClick()
            }
        }
    }
}
