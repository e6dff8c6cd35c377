/*
 * Shows a bottom-sheet styled menu of reporting choices for a user, holding the reported and
 * current user ids only to pass them on. Each choice dismisses this dialog first. The content
 * choice then opens ReportUserContentReportDialog, the user choice opens
 * ReportUserReportOptionsDialog built with both ids, and the negative button just closes.
 * Listeners are attached once in onViewCreated, and the binding is released in onDestroy.
 */
package com.qp.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationReportOptionDialogBinding

class ReportUserOptionDialog(private val userId: String = "", private val currentUserId :String = "" ) : DialogFragment() {
    private var binding: PresentationReportOptionDialogBinding? = null

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost both ids, so it closes; the user can open the
        // report menu again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = PresentationReportOptionDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    override fun onStart() {
        super.onStart()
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
        binding?.qpPresentationReportContent?.apply {
            setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                dismiss()
                val contentDialog = ReportUserContentReportDialog()
                // The follow-up dialog is shown on the activity's fragment manager rather than
                // through this dismissed fragment. If the activity is already gone, the listener
                // returns after dismissing and nothing else opens.
                contentDialog.show(activity?.supportFragmentManager ?: return@setOnClickListener, "TAG")
            }
        }
        binding?.qpPresentationReportUser?.apply {
            setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                dismiss()
                // The constructor takes the reported user id first, then the current user id.
                val optionsDailog = ReportUserReportOptionsDialog(userId,currentUserId)
                optionsDailog.show(activity?.supportFragmentManager ?: return@setOnClickListener, "TAG")
            }
        }
        binding?.buttonNegative?.apply {
            setOnClickListener { view ->
                ViewInstrumentation.onClick(view)
                dismiss()
            }
        }
    }
}
