/*
 * Shows the terms and conditions page in a WebView. When the view is created, the toolbar is
 * styled and a coroutine collects view states that the view model emits for DataHolder.appId. A
 * Success state sets up the WebView and loads the page URL, and WebClient switches the alert
 * layout while the page loads. The binding exists only between onCreateView and onDestroyView, so
 * every access uses safe calls.
 */
package com.qp.creator.ui

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.creator.viewModel.PostVideoViewModel
import com.qp.creator.viewState.TermConditionViewState
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorWebviewFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewFragment : Fragment() {

    /**
     * Holds the URL from the last Success state. It is null until then and is cleared in
     * onDestroy.
     */
    private var termConditionUrl: String? = null

    companion object {
        fun getInstance(): WebViewFragment = WebViewFragment()
    }

    private val viewModel: PostVideoViewModel by viewModel()

    private var binding: CreatorWebviewFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreatorWebviewFragmentBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.unbind()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        termConditionUrl = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // In the vertical player, a different back icon is used at full opacity.
        if (DataHolder.isVerticalPlayer) {
            binding?.toolbar?.imgBack?.setImageResource(R.drawable.presentation_ic_back_button)
            binding?.toolbar?.imgBack?.alpha = 1f
        }

        binding?.toolbar?.txtLeftHeader?.visibility = View.GONE
        binding?.toolbar?.line?.visibility = View.GONE
        binding?.toolbar?.txtHeader?.visibility = View.VISIBLE
        binding?.toolbar?.txtHeader?.visibility = View.VISIBLE
        binding?.toolbar?.txtHeader?.text =
            resources.getString(R.string.qp_common_terms_condition)
        // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed. Each new view starts a new collection.
        lifecycleScope.launch {
            executeTermCondition().collect { state ->
                onTermConditionViewState(state)
            }
        }
        setupBackButton()
    }

    private fun executeTermCondition() =
        viewModel.getTermConditionUrl(DataHolder.appId)

    private fun onTermConditionViewState(state: TermConditionViewState) {
        when (state) {
            is TermConditionViewState.Initial, is TermConditionViewState.Loading -> {
            }
            is TermConditionViewState.Success -> {
                termConditionUrl = state.aboutUsDetails.aboutUsUrl.url
                // Scrollbars overlay the content and never fade.
                binding?.webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                binding?.webView?.isScrollbarFadingEnabled = false
                // A scale of 1 percent, together with overview mode and a wide viewport, opens the
                // page zoomed out to fit its width.
                binding?.webView?.setInitialScale(1)
                val settings = binding?.webView?.settings
                settings?.javaScriptEnabled = true
                settings?.builtInZoomControls = true
                settings?.displayZoomControls = false
                settings?.loadWithOverviewMode = true
                settings?.useWideViewPort = true
                settings?.setSupportZoom(true)
                settings?.builtInZoomControls = true
                // On API levels above 10, this turns the zoom controls back on after the false set
                // earlier.
                if (Build.VERSION.SDK_INT > 10) {
                    settings?.displayZoomControls = true
                }
                // Each load fetches the page from the network and skips the cache.
                settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                binding?.webView?.webViewClient = WebClient(binding?.ALERTLAYOUT)
                // A null URL is passed on as an empty string.
                binding?.webView?.loadUrl(termConditionUrl ?: "")
            }
            is TermConditionViewState.Failure -> {
            }
        }
    }

    private fun setupBackButton() {
        binding?.toolbar?.imgBack?.setOnClickListener { view ->
            ViewInstrumentation.onClick(view)
            // The click is reported to instrumentation before back navigation goes through the
            // activity.
            activity?.onBackPressed()
        }
    }


    /**
     * Toggles an optional progress layout as pages load. It shows the layout when a page starts,
     * hides it only while shown, and does nothing when it is null.
     */
    class WebClient constructor(private val progressView: LinearLayout?) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            if (progressView != null && progressView.isShown) {
                progressView.visibility = View.GONE
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (progressView != null) {
                progressView.visibility = View.VISIBLE
            }
        }
    }
}
