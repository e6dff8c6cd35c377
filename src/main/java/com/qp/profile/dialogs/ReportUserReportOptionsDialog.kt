/*
 * Shows a bottom-sheet-styled dialog that lists report reasons and sends a user report. The
 * reasons come from a string-array resource and are rendered by ReportOptionAdapter, which calls
 * back into enableSubmitButton when an option is chosen. Tapping the positive button checks
 * connectivity, builds a request from the adapter's selected reason, and collects the view model's
 * state flow inside lifecycleScope. A success whose status matches REPORT_CREATED shows a
 * confirmation toast and dismisses the dialog; a failure shows a generic error toast.
 */
package com.qp.profile.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.data.network.status.HttpStatus
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.viewstate.ReportResViewState
import com.qp.profile.R
import com.qp.profile.adapter.ReportOptionAdapter
import com.qp.profile.callbacks.ReportOptionCLickListener
import com.qp.profile.databinding.ProfileReportUserDialogBinding
import com.qp.profile.viewmodel.ReportUserOptionViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Both constructor ids are forwarded unchanged as the first two fields of every ReportReqDto this
 * dialog builds. A copy the system recreates without them closes in onCreate.
 */
class ReportUserReportOptionsDialog(
    private val userId: String = "",
    private val currentUserId: String = ""
    ) : DialogFragment(), ReportOptionCLickListener {

    /**
     * Set in onCreateView and cleared in onDestroy; every later access uses safe calls, so
     * callbacks that arrive after teardown do nothing.
     */
    private var binding: ProfileReportUserDialogBinding? = null
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: ReportUserOptionViewModel by viewModel()
    /**
     * Holds the user's current choice, which executeReport reads as the report reason.
     */
    private var adapter: ReportOptionAdapter? = null
    private var reportJob: Job? = null

    override fun getTheme(): Int {
        return R.style.PresentationCustomBottomSheet
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost both ids, so it closes; the user can open the
        // report sheet again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileReportUserDialogBinding.inflate(inflater, container, false)
        val view = binding!!.root
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        adapter = null
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done in onStart because the dialog window exists by then; it spans the full
        // width and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()

        // The list order follows the order of the string-array resource.
        val reportOptionArray = resources.getStringArray(R.array.qp_common_report_user).toList()

        // The options are local resources with nothing to load, so the shimmer placeholder is
        // stopped and hidden at once.
        binding?.shimmerProfile?.stopShimmer()
        binding?.shimmerProfile?.visibility = View.GONE
        adapter = ReportOptionAdapter(reportOptionArray, this)
        binding?.reportRecyclerView?.adapter = adapter
    }


    private fun setupButtons() {
        binding?.buttonNegative?.setOnClickListener { onNegativeClick(it) }
        binding?.buttonPositive?.setOnClickListener { onPositiveClick(it) }
    }

    private fun onNegativeClick(view: View?) {
        ViewInstrumentation.onClick(view)
        dismiss()
    }

    private fun onPositiveClick(view: View?) {
        ViewInstrumentation.onClick(view)
        if (reportJob?.isActive == true) return
        // Without a network connection no request is made and only a toast is shown.
        if(activity != null && activity?.isNetworkAvailable() == true){
            // A StateFlow never completes, so this collection runs until a final state arrives
            // or lifecycleScope is cancelled.
            reportJob = lifecycleScope.launch {
                executeReport().collect { onReportResponseViewState(it) }
            }
        }else {
            DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
        }
    }

    /**
     * Falls back to an empty reason when there is no adapter or no selection.
     */
    private fun executeReport(): MutableStateFlow<ReportResViewState> {
        return viewModel.reportUser(
            ReportReqDto(
                userId,
                currentUserId,
                reason = adapter?.getSelectedReportOption() ?: "",
                event = "report",
                type = "user"
            )
        )
    }

    private fun onReportResponseViewState(state: ReportResViewState) {
        // Loading is ignored, and a Success with any status other than REPORT_CREATED leaves the
        // dialog open without feedback.
        when (state) {
            is ReportResViewState.Loading -> Unit
            is ReportResViewState.Success -> {
                reportJob?.cancel()
                if (state.report.statusCode == HttpStatus.REPORT_CREATED.value) {
                    DialogUtil.showToast(context, resources.getString(R.string.qp_profile_report_msg))
                    dismiss()
                }
            }
            is ReportResViewState.Failure -> {
                reportJob?.cancel()
                DialogUtil.showToast(context, resources.getString(R.string.qp_common_generic_error_message))
            }
            else -> Unit
        }
    }

    /**
     * The adapter calls this through ReportOptionCLickListener; it makes the submit button
     * tappable and fully opaque.
     */
    override fun enableSubmitButton() {
        binding?.buttonPositive?.isEnabled = true
        binding?.buttonPositive?.isClickable = true
        binding?.buttonPositive?.alpha = 1.0f
    }
}
