/*
 * Shows one of three remote pages (about, privacy policy or terms) in a WebView, picked by the
 * localized title passed in the launching intent. onCreate inflates the binding, then
 * initializeVariable sets the toolbar header and starts collecting the matching view-model flow.
 * On a Success state the handler stores the page URL and calls setWebView, which configures and
 * loads it. WebClient shows the alert layout while a page loads. The app language from
 * ConfigManager is applied in attachBaseContext, before any resources are read.
 */
package com.qp.presentation.activities

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationActivityWebViewBinding
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.viewmodels.AboutUsViewModel
import com.qp.presentation.viewstate.AboutUsViewState
import com.qp.presentation.viewstate.PrivacyPolicyViewState
import com.qp.presentation.viewstate.TermConditionViewState

import kotlin.Lazy

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class WebViewActivity : BaseActivity() {
    /**
     * Written only by the three Success handlers and read by setWebView.
     */
    private var url: String? = null
    private var title: String? = ""
    private val viewModel by viewModel<AboutUsViewModel>()
    private var binding: PresentationActivityWebViewBinding? = null
    /**
     * Resolved on first access to value, which happens in attachBaseContext.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PresentationActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The binding must exist before these run, because both reach into its toolbar views.
        initializeVariable()
        setEventListener()
    }

    private fun setEventListener() {
        binding?.toolbar?.imgBack?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            onBackPressed()
        }
    }

    private fun initializeVariable() {
        title = intent?.getStringExtra(TITLE)
        setHeader()
        // Title matching is exact against localized strings, so anything else, including a null or
        // missing extra, falls through to terms. For example, a title equal to the about string
        // calls aboutUs.
        when {
            title == resources.getString(R.string.qp_common_about) -> {
                aboutUs()
            }
            title == resources.getString(R.string.qp_common_privacy_policy) -> {
                privacyPolicy()
            }
            else -> {
                termCondition()
            }
        }
    }

    private fun setHeader() {
        binding?.toolbar?.txtLeftHeader?.visibility = View.GONE
        binding?.toolbar?.line?.visibility = View.GONE
        binding?.toolbar?.txtHeader?.visibility = View.VISIBLE
        binding?.toolbar?.txtHeader?.visibility = View.VISIBLE
        // Shows the raw extra, which may be null.
        binding?.toolbar?.txtHeader?.text = title
    }

    private fun aboutUs() {
        // launchIn(this) runs the collection inside the launched coroutine, so it stops when
        // lifecycleScope is cancelled on destroy. Every Success emission calls setWebView again
        // and reloads the page.
        lifecycleScope.launch { executeAboutUs().onEach { onAboutUsViewState(it) }.launchIn(this) }
    }

    private fun executeAboutUs(): StateFlow<AboutUsViewState> {
        return viewModel.getAboutUsUrl(DataHolder.appId)
    }

    /**
     * Loading and Failure do nothing, so the WebView stays empty until a Success arrives.
     */
    private fun onAboutUsViewState(aboutUsViewState: AboutUsViewState) {
        when (aboutUsViewState) {
            is AboutUsViewState.Loading -> Unit
            is AboutUsViewState.Success -> {
                url = aboutUsViewState.aboutUsDetails?.aboutUsUrl?.url
                setWebView()
            }
            is AboutUsViewState.Failure -> Unit
            is AboutUsViewState.Initial -> Unit
        }
    }

    private fun privacyPolicy() {
        lifecycleScope.launch { executePrivacyPolicy().onEach { onPrivacyPolicyViewState(it) }.launchIn(this) }
    }

    private fun executePrivacyPolicy(): StateFlow<PrivacyPolicyViewState> {
        return viewModel.getPrivacyPolicyUrl(DataHolder.appId)
    }

    private fun onPrivacyPolicyViewState(privacyPolicyViewState: PrivacyPolicyViewState) {
        when (privacyPolicyViewState) {
            is PrivacyPolicyViewState.Loading -> Unit
            is PrivacyPolicyViewState.Success -> {
                // The privacy state carries its URL under the same aboutUsDetails.aboutUsUrl path
                // as the about state.
                url = privacyPolicyViewState.aboutUsDetails.aboutUsUrl.url
                setWebView()
            }
            is PrivacyPolicyViewState.Failure -> Unit
            is PrivacyPolicyViewState.Initial -> Unit
        }
    }

    private fun termCondition() {
        lifecycleScope.launch { executeTermCondition().onEach { onTermConditionViewState(it) }.launchIn(this) }
    }

    private fun executeTermCondition(): StateFlow<TermConditionViewState> {
        return viewModel.getTermConditionUrl(DataHolder.appId)
    }

    private fun onTermConditionViewState(termConditionViewState: TermConditionViewState) {
        when (termConditionViewState) {
            is TermConditionViewState.Loading -> Unit
            is TermConditionViewState.Success -> {
                url = termConditionViewState.aboutUsDetails.aboutUsUrl.url
                setWebView()
            }
            is TermConditionViewState.Failure -> Unit
            is TermConditionViewState.Initial -> Unit
        }
    }

    private fun setWebView() {
        binding?.webView?.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding?.webView?.isScrollbarFadingEnabled = false
        // Together with loadWithOverviewMode and useWideViewPort, a 1 percent initial scale makes
        // the page open zoomed out to fit the view.
        binding?.webView?.setInitialScale(1)
        binding?.webView?.settings?.run {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            // This runs after the earlier assignment, so on API levels above 10 the zoom controls
            // end up shown.
            if (Build.VERSION.SDK_INT > 10) {
                displayZoomControls = true
            }
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        // ALERTLAYOUT serves as the progress indicator; if the binding is null the client gets
        // null and skips toggling.
        binding?.webView?.webViewClient = WebClient(binding?.ALERTLAYOUT)
        // A null URL is passed as an empty string.
        binding?.webView?.loadUrl(url ?: "")
    }

    override fun attachBaseContext(newBase: Context) {
        // This runs before the base context is attached, so every later resource lookup uses the
        // configured language, including the title strings compared in initializeVariable.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops view and URL references so nothing outlives the destroyed activity.
        binding?.unbind()
        binding = null
        url = null
    }

    // Shows the progress layout while a page is loading and hides it when loading finishes
    class WebClient(private var progress: LinearLayout?) : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Only switches to visible when the layout is not already on screen.
            progress?.let { layout ->
                if (!layout.isShown) layout.visibility = View.VISIBLE
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Hides the layout only if it is currently shown.
            progress?.run { if (isShown) visibility = View.GONE }
        }
    }

    companion object {
        /**
         * Intent extra key that callers must use for the page title.
         */
        const val TITLE = "title"
    }
}
