/*
 * A bottom sheet that lists reasons for reporting a comment, lets the user pick one and sends the
 * report through the view model. The reasons come from a string array resource and are shown by a
 * ReportCommentAdapter, which calls back into onReportClick with the chosen text. The positive
 * button builds a ReportReqDto from that reason and collects the flow of view states returned by
 * the view model, turning each state into a toast. No request can be sent until a reason has been
 * chosen, because reportBy starts as null.
 */
package com.qp.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.data.network.status.HttpStatus
import com.qp.domain.entities.profile.ReportReqDto
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedReportCommentDialogBinding
import com.qp.presentation.listeners.ReportItemClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.isNetworkAvailable
import com.qp.presentation.viewmodels.ReportCommentAdapter
import com.qp.presentation.viewmodels.ReportCommentOptionViewModel
import com.qp.presentation.viewstate.ReportResViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportCommentReportOptionsDialog(
    private val userId: String = "",
    private val currentUserId: String = "",
    private val commentId: String = "",
    private val updateDescription: () -> Unit = {},
) : BottomSheetDialogFragment(),
    ReportItemClickListener {
    private val viewModel: ReportCommentOptionViewModel by viewModel()
    private var binding: FeedReportCommentDialogBinding? = null
    /**
     * Holds the last reason chosen. It is null until the first click, and that null both blocks
     * submission and triggers the one-time button restyle in onReportClick.
     */
    private var reportBy: String? = null

    private var adapter: ReportCommentAdapter? = null

    private var reportJob: Job? = null

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // FLAG_DIM_BEHIND is added to the window's flags. The 0.6 dim amount darkens whatever is
        // behind the sheet.
        dialog?.window?.run {
            val layoutParams = attributes
            layoutParams.dimAmount = 0.6f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has lost the ids and the callback, so it closes; the user
        // can open the report sheet again.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FeedReportCommentDialogBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.txtHeader?.text = getString(R.string.qp_feed_report_comment)
        // The cast relies on BottomSheetDialogFragment creating a BottomSheetDialog for this
        // fragment.
        val bottomSheet = dialog as BottomSheetDialog
        bottomSheet.behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        setEvent()
        getReportList()
    }

    private fun setEvent() {
        binding?.buttonNegative?.setOnClickListener {
            dismiss()
        }
        binding?.buttonPositive?.setOnClickListener {
            // If no reason has been selected yet, tapping the positive button does nothing.
            reportBy?.let {
                reportUser(it)
            }
        }
    }

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    private fun getReportList() {
        // The reasons are read from a local resource, so the shimmer placeholder is stopped and
        // hidden straight away rather than after a load.
        val reportList = resources.getStringArray(R.array.qp_common_report_comment)
        val items = reportList.toList()
        binding?.shimmerProfile?.stopShimmer()
        binding?.shimmerProfile?.visibility = View.GONE
        adapter = ReportCommentAdapter(items, this)
        binding?.reportRecyclerView?.adapter = adapter
    }

    /**
     * userId (the comment's author) fills userId and currentUserId fills actingUserId, while the
     * event is fixed to "report" and the type to "comment".
     */
    private fun updateRequest(reportOption: String): ReportReqDto =
        ReportReqDto(
            userId = userId,
            actingUserId = currentUserId,
            reason = reportOption,
            event = "report",
            type = "comment",
            postId = commentId,
        )

    private fun reportUser(reportOption: String) {
        // activity is checked first so that requireActivity cannot throw when the fragment is
        // detached. In either failing case the network error toast is shown and no request is
        // made.
        if (activity == null || !requireActivity().isNetworkAvailable()) {
            val errorMessage = activity?.resources?.getString(R.string.qp_common_network_error)
            DialogUtil.showToast(activity, errorMessage)
            return
        }
        // A tap starts a new collection inside the fragment's lifecycle scope only when no report
        // is still pending. launchIn(this) ties the collection to the launched coroutine, so it is
        // cancelled along with the lifecycle or once a result arrives.
        if (reportJob?.isActive == true) return
        reportJob = lifecycleScope.launch {
            executeReport(reportOption)
                .onEach(::onReportResponseViewState)
                .launchIn(this)
        }
    }

    private fun executeReport(reportOption: String): MutableStateFlow<ReportResViewState> {
        val reportRequest = updateRequest(reportOption)
        return viewModel.reportUser(reportRequest)
    }

    /**
     * Any Success shows the success toast. Only a statusCode equal to REPORT_CREATED also
     * refreshes the caller and dismisses the sheet; any other code leaves it open. Loading and
     * null states are ignored.
     */
    fun onReportResponseViewState(reportResViewState: ReportResViewState?) {
        when (reportResViewState) {
            is ReportResViewState.Loading -> {
            }

            is ReportResViewState.Success -> {
                reportJob?.cancel()
                val message = activity?.resources?.getString(R.string.qp_common_report_comment_success)
                DialogUtil.showToast(activity, message)
                if (reportResViewState.report.statusCode == HttpStatus.REPORT_CREATED.value) {
                    updateDescription.invoke()
                    dismiss()
                }
            }

            is ReportResViewState.Failure -> {
                reportJob?.cancel()
                DialogUtil.showToast(
                    context,
                    resources.getString(R.string.qp_common_generic_error_message),
                )
            }

            else -> {
            }
        }
    }

    override fun onReportClick(
        position: Int,
        reportBy: String,
    ) {
        // The button is styled only on the first selection. Later selections just replace the
        // stored reason.
        if (this.reportBy == null) {
            binding?.buttonPositive?.backgroundTintList =
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.qp_base_presentation_buttonColor,
                )
            binding?.buttonPositive?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.qp_base_presentation_white,
                ),
            )
        }
        this.reportBy = reportBy
    }
}
