/*
 * Shows a bottom-sheet styled, full-width notice dialog whose only interaction is its negative
 * button. That button reports the click to the instrumentation tracker and then dismisses the
 * dialog. The view binding is created in onCreateView, used in onViewCreated to attach that
 * listener, and released in onDestroy.
 */
package com.qp.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationReportContentDailogBinding

class ReportUserContentReportDialog : DialogFragment() {
    private var binding: PresentationReportContentDailogBinding? = null

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = PresentationReportContentDailogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart because the dialog window exists by then. The width fills the screen
        // and the height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListeners()
    }

    private fun initClickListeners() {
        binding?.buttonNegative?.apply {
            setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                dismiss()
            }
        }
    }
}
