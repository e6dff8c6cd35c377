/*
 * Searches sounds for a keyword and shows the results in a vertical list, where tapping a sound
 * opens a deep link inside the app. The keyword is set by newInstance, and onViewCreated reads it
 * to build the first request. onViewCreated wires the adapter, collects the view model's sounds
 * results, then calls getSoundsSearchData. Each result goes to handleSoundsSearchUi, which toggles
 * between the list and the no-data view. onDestroy drops the binding, keyword and adapter.
 */
package com.qp.discover.fragment

import com.qp.discover.viewState.SoundsViewState
import com.qp.base.presentation.utils.getRedirectionUri
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.qp.data.network.status.HttpStatus
import com.qp.discover.adapter.SoundsAdapter
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.viewModel.DiscoverViewModel
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.discover.DiscoverRequest
import com.qp.domain.entities.discover.sounds.DiscoverSoundsData
import com.qp.presentation.discover.R
import com.qp.presentation.discover.databinding.DiscoverFragmentHashtagBinding
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.extensions.isNetworkAvailable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

internal class SoundsFragment : Fragment(), DiscoverClickListener {

    companion object {
        /**
         * The keyword is stored in the new instance's arguments and read when the search request
         * is built in onViewCreated.
         */
        fun newInstance(keyword: String) = SoundsFragment().apply {
            arguments = Bundle().apply { putString("keyword", keyword) }
        }
    }

    /**
     * The binding is created in onCreateView and set to null in onDestroy, so every later access
     * goes through a safe call.
     */
    private var binding: DiscoverFragmentHashtagBinding? = null
    private var keyword: String? = null
    private var adapter: SoundsAdapter? = null
    private val viewModel: DiscoverViewModel by viewModel()
    /**
     * Both paging values are used only for the single request sent from onViewCreated.
     */
    private val pageSize = 10
    private val startPage = 1

    /**
     * Resolved lazily from Koin under the "config_module" qualifier, and used only to build the
     * sound deep link.
     */
    private val configManager: ConfigManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscoverFragmentHashtagBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        keyword = null
        adapter = null
    }


    override fun onItemClick(
        position: Int,
        data: RailItem,
        contentType: String,
        listOfRail: List<RailItem>
    ) {
    }

    override fun onSoundClick(position: Int, soundId: String) {
        // Comparing with true makes a null activity count as offline, so the toast path runs and
        // nothing is launched.
        if (activity?.isNetworkAvailable() != true) {
            DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
            return
        }
        // The package restriction keeps the VIEW intent inside this app, and NEW_TASK lets it
        // start from whichever context is available.
        val intent =
            Intent(Intent.ACTION_VIEW).setPackage(context?.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val scheme = context?.getString(R.string.qp_presentation_scheme_sound)
        intent.data = Uri.parse(
            scheme?.let {
                it.getRedirectionUri(configManager.configModel.appContext)
            }
        )
        // The sound id travels as an extra next to the URI built from the scheme and the config.
        intent.putExtra("soundId", soundId)
        context?.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyword = arguments?.getString("keyword")

        adapter = SoundsAdapter(requireActivity()).apply {
            setListener(this@SoundsFragment)
        }
        binding?.qpDiscoverRecyclerView?.let { rvView ->
            val manager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            rvView.layoutManager = manager
            rvView.adapter = adapter
        }
        // Collection runs only while the view's lifecycle is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.soundsSearchApiResult.collect { state ->
                if (state is SoundsViewState.Success) handleSoundsSearchUi(state.soundsData)
            }
        }
        // initiating search
        val request = DiscoverRequest(keyword ?: "", "", pageSize, startPage)
        // The search runs in its own coroutine because the collect above suspends for as long as
        // the flow keeps emitting.
        lifecycleScope.launch {
            viewModel.getSoundsSearchData(request)
        }
    }

    // Shows the list when the search found sounds, otherwise the "no data" view
    private fun handleSoundsSearchUi(data: DiscoverSoundsData) {
        // Both checks must pass: a DATA_FOUND status with an empty list still shows the no-data
        // view.
        val hasData = data.statusCode == HttpStatus.DATA_FOUND.value && data.data.isNotEmpty()
        if (hasData) {
            adapter?.add(data.data)
        }
        binding?.qpDiscoverTvNoData?.visibility = if (!hasData) View.VISIBLE else View.GONE
        binding?.qpDiscoverRecyclerView?.visibility = if (hasData) View.VISIBLE else View.GONE
    }

}
