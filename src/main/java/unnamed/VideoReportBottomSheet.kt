/*
 * Bottom sheet for reporting a video: it loads the report reasons from the backend, lets the user
 * pick one and posts the report (reporting user, video owner, video, reason). While the reasons
 * load the shimmer shows; a failure shows the error text, an empty list the no-data view, and a
 * posted report the thank-you view. The sheet's background, bar and text colours come from the
 * caller.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.domain.entities.feed.report.PostReportReqDto
import com.qp.presentation.R
import com.qp.presentation.adapters.ReportDataAdapter
import com.qp.presentation.databinding.FeedVideoReportSheetBinding
import com.qp.presentation.listeners.ReportItemClickListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.viewmodels.ReportVideoViewModel
import com.qp.presentation.viewstate.PostReportVideoViewState
import com.qp.presentation.viewstate.ReportDataViewState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ReportItemClickListener so that taps on adapter rows arrive in onReportClick. The
 * sheet's state is held in three nullable fields: binding, adapter and reportBy.
 */
class VideoReportBottomSheet : BottomSheetDialogFragment(), ReportItemClickListener {

    /**
     * Resolved lazily through Koin and scoped to this fragment. Both the reason list and the post
     * request come from this view model.
     */
    private val viewModel: ReportVideoViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView. Every later access goes through ?., so
     * a state that arrives after the view is gone changes nothing.
     */
    private var binding: FeedVideoReportSheetBinding? = null
    private var adapter: ReportDataAdapter? = null
    /** The reason picked last; nothing is posted until one is picked. */
    private var reportBy: String? = null

    override fun getTheme(): Int = R.style.PresentationCustomBottomSheet

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedVideoReportSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Throws if the sheet was not created with getInstance's bundle.
        val args = requireArguments()
        // TEXT_COLOR holds a colour value that setTextColor uses as is. BACKGROUND and
        // BAR_BACKGROUND hold drawable or colour resource ids. A missing key reads as 0.
        val textColor = args.getInt(TEXT_COLOR)
        binding?.layData?.setBackgroundResource(args.getInt(BACKGROUND))
        binding?.viewTop?.setBackgroundResource(args.getInt(BAR_BACKGROUND))
        binding?.toolbar?.txtHeader?.text = getString(R.string.qp_common_report_video)
        binding?.toolbar?.txtHeader?.setTextColor(textColor)
        binding?.qpFeedDesc?.text = args.getString(TITLE)
        binding?.qpFeedDesc?.setTextColor(textColor)

        adapter = ReportDataAdapter(requireContext())
        adapter?.setTextColor(textColor)
        adapter?.setOnClickListener(this)
        binding?.reportRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.reportRecyclerView?.adapter = adapter

        binding?.buttonNegative?.setOnClickListener { dismiss() }
        // A tap does nothing until a reason has been picked. The button is disabled before posting
        // so that a second tap cannot send another report while one is pending. Only the Failure
        // state turns it back on.
        binding?.buttonPositive?.setOnClickListener {
            reportBy?.let {
                binding?.buttonPositive?.isEnabled = false
                postReport(it)
            }
        }
        // launchIn(this) collects in the child coroutine, so collection stops when the fragment's
        // lifecycleScope is cancelled.
        lifecycleScope.launch {
            viewModel.getReportData().onEach(::onReportDataViewState).launchIn(this)
        }
    }

    private fun onReportDataViewState(state: ReportDataViewState) {
        when (state) {
            is ReportDataViewState.Loading -> {
                binding?.shimmerProfile?.visibility = View.VISIBLE
                binding?.shimmerProfile?.startShimmer()
            }
            is ReportDataViewState.Success -> {
                hideShimmer()
                // A null reportVideo and a null listData both become an empty list. So with no
                // data the noData view shows and the adapter is never filled.
                val reasons = state.reportVideo?.listData.orEmpty()
                if (reasons.isEmpty()) {
                    binding?.noData?.visibility = View.VISIBLE
                } else {
                    binding?.layData?.visibility = View.VISIBLE
                    adapter?.setDataList(reasons)
                }
            }
            is ReportDataViewState.Failure -> {
                hideShimmer()
                binding?.noData?.visibility = View.VISIBLE
                // Falls back to the generic message when the throwable has no message.
                binding?.txtError?.text = state.throwable.message
                    ?: getString(R.string.qp_common_generic_error_message)
            }
            is ReportDataViewState.Initial -> Unit
        }
    }

    /**
     * Called on both Success and Failure so that the shimmer animation stops before it is hidden.
     */
    private fun hideShimmer() {
        binding?.shimmerProfile?.stopShimmer()
        binding?.shimmerProfile?.visibility = View.GONE
    }

    private fun postReport(reason: String) {
        val args = requireArguments()
        // Any argument string that is missing is sent as "". The asset id comes from VIDEO_UID.
        val request = PostReportReqDto(
            userId = args.getString(OWNER_ID).orEmpty(),
            actingUserId = args.getString(INPUT_USER_ID).orEmpty(),
            assetId = args.getString(VIDEO_UID).orEmpty(),
            reason = reason
        )
        // Each tap that reaches this point starts a fresh collection of a new request flow.
        lifecycleScope.launch {
            viewModel.postReportVideo(request).onEach(::onPostReportViewState).launchIn(this)
        }
    }

    private fun onPostReportViewState(state: PostReportVideoViewState) {
        when (state) {
            is PostReportVideoViewState.Loading -> binding?.progress?.visibility = View.VISIBLE
            is PostReportVideoViewState.Success -> {
                binding?.progress?.visibility = View.GONE
                binding?.layData?.visibility = View.GONE
                // The thank-you view replaces the reason list. The positive button stays disabled,
                // so the same sheet cannot post a second time after a success.
                binding?.result?.visibility = View.VISIBLE
            }
            is PostReportVideoViewState.Failure -> {
                binding?.progress?.visibility = View.GONE
                // Re-enabled so that the user can retry with the same reason or a different one.
                binding?.buttonPositive?.isEnabled = true
                DialogUtil.showToast(context, getString(R.string.qp_common_generic_error_message))
            }
            is PostReportVideoViewState.Initial -> Unit
        }
    }

    override fun onReportClick(position: Int, reportBy: String) {
        // The button is tinted only on the first pick, to show that it is now active. For example,
        // picking A and then B tints it once and leaves reportBy = B.
        if (this.reportBy == null) {
            binding?.buttonPositive?.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.qp_base_presentation_buttonColor)
        }
        this.reportBy = reportBy
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. From here on every binding?. call is skipped.
        binding = null
    }

    companion object {
        private const val VIDEO_ID = "videoId"
        private const val TITLE = "title"
        private const val OWNER_NAME = "ownerName"
        private const val OWNER_ID = "ownerId"
        private const val INPUT_USER_ID = "inputUserId"
        private const val VIDEO_UID = "videoUId"
        private const val BACKGROUND = "background"
        private const val BAR_BACKGROUND = "barBackground"
        private const val TEXT_COLOR = "textColor"

        /**
         * The bundle keys are private, so this factory is the only way the arguments that
         * onViewCreated and postReport read get set.
         */
        fun getInstance(
            videoId: String,
            title: String,
            ownerName: String,
            ownerId: String,
            inputUserId: String,
            videoUId: String,
            backgroundRes: Int,
            barBackgroundRes: Int,
            textColor: Int,
        ): VideoReportBottomSheet = VideoReportBottomSheet().apply {
            arguments = Bundle().apply {
                putString(VIDEO_ID, videoId)
                putString(TITLE, title)
                putString(OWNER_NAME, ownerName)
                putString(OWNER_ID, ownerId)
                putString(INPUT_USER_ID, inputUserId)
                putString(VIDEO_UID, videoUId)
                putInt(BACKGROUND, backgroundRes)
                putInt(BAR_BACKGROUND, barBackgroundRes)
                putInt(TEXT_COLOR, textColor)
            }
        }
    }
}
