/*
 * Shows one web page in the profile area, picked by the screen title from the navigation
 * arguments. onCreate reads the title. onViewCreated shows it in the toolbar header and compares
 * it with the about and privacy-policy string resources to choose which view-model flow to
 * collect. Each Success state stores the returned URL in the shared url field and calls
 * loadWebPage, which sets up the WebView and loads it. The binding, title and url fields are
 * cleared together in onDestroy.
 */
package com.qp.profile.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.extensions.getPrimaryColor
import com.qp.presentation.viewmodels.AboutUsViewModel
import com.qp.presentation.viewstate.AboutUsViewState
import com.qp.presentation.viewstate.PrivacyPolicyViewState
import com.qp.presentation.viewstate.TermConditionViewState
import com.qp.profile.R
import com.qp.profile.databinding.ProfileWebviewFragmentBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebViewFragment : ToolbarFragment() {
    /**
     * Koin resolves the view model lazily on first access, scoped to this fragment.
     */
    private val aboutUsViewModel: AboutUsViewModel by viewModel()

    /**
     * Assigned in onCreateView and nulled in onDestroy, so every use goes through safe calls.
     */
    private var binding: ProfileWebviewFragmentBinding? = null
    /**
     * Stays null until a Success state arrives; loadWebPage turns null into an empty string before
     * loading.
     */
    private var url: String? = null
    private var title: String? = null

    /**
     * Called at the end of onViewCreated, after the toolbar views exist; either back control may
     * be absent, in which case nothing is attached.
     */
    fun setClickListeners() {
        imgBack?.setOnClickListener { onBackClick(it)}

        signupToolbarBackImage?.setOnClickListener {
            onToolbarBackClick(it)
        }
    }

    /**
     * Reports the click to instrumentation first, then hands the back press to the host activity;
     * this does nothing once the fragment is detached.
     */
    private fun onBackClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    private fun onToolbarBackClick(view: View) {
        ViewInstrumentation.onClick(view)
        activity?.onBackPressed()
    }

    /**
     * Each of these returns a flow that onViewCreated collects, keyed by the shared app id.
     */
    private fun executeAboutUs() = aboutUsViewModel.getAboutUsUrl(DataHolder.appId)

    private fun executePrivacyPolicy() = aboutUsViewModel.getPrivacyPolicyUrl(DataHolder.appId)

    private fun executeTermCondition() = aboutUsViewModel.getTermConditionUrl(DataHolder.appId)

    /**
     * Loading and Failure are ignored, so on failure the web view stays blank and no progress
     * layout appears.
     */
    private fun onAboutUsViewState(state: AboutUsViewState) {
        when (state) {
            is AboutUsViewState.Loading -> Unit
            is AboutUsViewState.Success -> {
                url = state.aboutUsDetails?.aboutUsUrl?.url
                loadWebPage()
            }
            is AboutUsViewState.Failure -> Unit
            else -> {}
        }
    }

    private fun onPrivacyPolicyViewState(state: PrivacyPolicyViewState) {
        when (state) {
            is PrivacyPolicyViewState.Loading -> Unit
            is PrivacyPolicyViewState.Success -> {
                url = state.aboutUsDetails.aboutUsUrl.url
                loadWebPage()
            }
            is PrivacyPolicyViewState.Failure -> Unit
            else -> {}
        }
    }

    private fun onTermConditionViewState(state: TermConditionViewState) {
        when (state) {
            is TermConditionViewState.Loading -> Unit
            is TermConditionViewState.Success -> {
                url = state.aboutUsDetails.aboutUsUrl.url
                loadWebPage()
            }
            is TermConditionViewState.Failure -> Unit
            else -> {}
        }
    }

    // Shows the progress layout while a page is loading and hides it once loaded.
    class WebClient(private val progressView: LinearLayout?) : WebViewClient() {

        /**
         * isShown is also false when a parent is hidden, and in that case the progress layout is
         * still set to visible.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            progressView?.let {
                if (!it.isShown) {
                    it.visibility = LinearLayout.VISIBLE
                }
            }
        }

        /**
         * Only hides the progress layout when it is actually on screen, leaving an already hidden
         * layout untouched.
         */
        override fun onPageFinished(view: WebView, url: String) {
            progressView?.apply {
                if (isShown) {
                    visibility = LinearLayout.GONE
                }
            }
        }
    }

    /**
     * Runs on every Success state, so settings are reapplied each time; overview mode with a wide
     * viewport and an initial scale of 1 starts the page zoomed out to its full width.
     */
    fun loadWebPage(){
        binding?.webView?.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webView?.isScrollbarFadingEnabled = false
        binding?.webView?.setInitialScale(1)

        val webSettings = binding?.webView?.settings
        webSettings?.javaScriptEnabled = true
        webSettings?.builtInZoomControls = true
        webSettings?.displayZoomControls = false
        webSettings?.loadWithOverviewMode = true
        webSettings?.useWideViewPort = true
        webSettings?.setSupportZoom(true)
        webSettings?.builtInZoomControls = true

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            webSettings?.displayZoomControls = true
        }
        binding?.webView?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
        // A fresh client is attached on each load, bound to the alert layout that serves as the
        // progress indicator.
        binding?.webView?.webViewClient = WebClient(binding?.ALERTLAYOUT)
        binding?.webView?.loadUrl(url.orEmpty())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // The navArgs delegate reads the fragment arguments, so it is only touched once they
            // are known to be present.
            val bundle by navArgs<WebViewFragmentArgs>()
            title = bundle.title.toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ProfileWebviewFragmentBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    /**
     * The binding is released in onDestroy rather than onDestroyView, and the cached title and url
     * are dropped with it.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        title = null
        url = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = title
        txtHeader?.setTextColor(Color.parseColor(activity?.getPrimaryColor()))
        // A title matching neither resource, including a null title, falls through to terms and
        // conditions.
        if (title == resources.getString(R.string.qp_common_about)) {
            // Collection runs in lifecycleScope until the fragment is destroyed, so each new
            // Success reloads the page.
            lifecycleScope.launch {
                executeAboutUs().collect { onAboutUsViewState(it) }
            }
        } else if (title == resources.getString(R.string.qp_common_privacy_policy)) {
            lifecycleScope.launch {
                executePrivacyPolicy().collect { onPrivacyPolicyViewState(it) }
            }
        } else {
            lifecycleScope.launch {
                executeTermCondition().collect { onTermConditionViewState(it) }
            }
        }
        setClickListeners()
    }
}
