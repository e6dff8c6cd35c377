/*
 * Shows one companion ad inside a lazily created WebView and reports its life cycle to a listener.
 * The caller first sets a primary and optional fallback size in dp with setCompanionAdViewSize,
 * then passes ads to showCompanionAdView. That method picks an ad of exactly one of those sizes
 * and loads its resource either as a URL or as HTML markup through the inner WebClient. The
 * WebClient's page callbacks then drive visibility: a finished real page shows the view and tracks
 * impressions, and a finished about:blank hides it and reports it gone. Clearing is done by
 * loading about:blank, and release() ends all further use.
 */
package com.ixletor.vstb7.player.triton.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.player.triton.model.ad.CompanionAd
import com.ixletor.vstb7.player.triton.model.ad.trackAdClicks
import com.ixletor.vstb7.player.triton.model.ad.trackAdCreatives
import com.ixletor.vstb7.player.triton.model.ad.trackAdImpressions
import java.net.URL
import java.util.Locale

class CompanionAdView : FrameLayout {

  interface CompanionAdListener {
    fun onCompanionAdVisible(companionAdView: CompanionAdView)
    fun onCompanionAdGone(companionAdView: CompanionAdView)
    fun onCompanionAdError(companionAdView: CompanionAdView, error: Error)
    fun onCompanionAdClicked(companionAdView: CompanionAdView, clickThroughURL: String)
  }

  /**
   * Receives visible, gone, error and click events; every notification is skipped while this is
   * null.
   */
  var companionAdListener: CompanionAdListener? = null

  var companionAdViewWidth: Int = 0
    private set

  var companionAdViewHeight: Int = 0
    private set

  /**
   * A fallback width of 0 or less means no fallback layout params are built.
   */
  var companionAdViewFallbackWidth: Int = 0
    private set

  var companionAdViewFallbackHeight: Int = 0
    private set

  /**
   * Pixel-sized, centered params built from the dp sizes; they stay null until
   * setCompanionAdViewSize is called.
   */
  private var layoutParams: LayoutParams? = null
  private var fallbackLayoutParams: LayoutParams? = null
  private var densityPixelsToPixelScale: Float = 0f

  private var webView: WebView? = null
  private var webViewClient: WebClient? = null
  /**
   * Set only by release(); clear() then does nothing.
   */
  private var destroyed = false
  private var activeCompanionAd: CompanionAd? = null

  constructor(context: Context) : this(context, null)

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    densityPixelsToPixelScale = if (isInEditMode) 1f else context.resources.displayMetrics.density
  }

  private fun createLayoutParams(width: Int, height: Int): LayoutParams {
    return LayoutParams(
        densityPixelsToPixels(densityPixelsToPixelScale, width),
        densityPixelsToPixels(densityPixelsToPixelScale, height),
        Gravity.CENTER)
  }

  private fun densityPixelsToPixels(scale: Float, densityPixels: Int): Int {
    // Rounds to the nearest pixel, e.g. 300 dp at scale 2.625 gives 787.5 + 0.5 = 788.0, so 788.
    return (densityPixels * scale + 0.5f).toInt()
  }

  private fun maybeFindCompanionAdWithSize(companionAds: List<CompanionAd>, width: Int, height: Int): CompanionAd? {
    // Only an exact width and height match counts; among duplicates, the earliest in the list
    // wins.
    return companionAds.firstOrNull { it.width == width && it.height == height }
  }

  private fun showWebView() {
    webView?.visibility = View.VISIBLE
  }

  private fun hideWebView() {
    webView?.visibility = View.GONE
  }

  /**
   * Without a client no WebView was ever built, so "gone" is reported at once; otherwise it
   * arrives later, when about:blank finishes loading in onPageFinished.
   */
  private fun clearWebView() {
    if (webViewClient != null) {
      webViewClient!!.clearCompanionAdView()
    } else {
      onCleared()
    }
  }

  // The web view is only created for http(s) resources and only once.
  @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
  private fun createWebViewIfNeeded(resourceURL: String?) {
    // The "http" prefix also matches https; a WebView that already exists is reused, so later
    // calls only load into it.
    if (resourceURL != null && resourceURL.startsWith(BASE_URL_PROTOCOL) && webView == null) {
      webView = WebView(context)
      webView!!.isFocusable = false

      webView!!.isHorizontalScrollBarEnabled = false
      this.webView!!.overScrollMode = View.OVER_SCROLL_NEVER
      this.webView!!.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
      this.webView!!.isVerticalScrollBarEnabled = false
      // The WebView stays hidden until a non-blank page finishes loading.
      this.webView!!.visibility = View.GONE
      this.webView!!.setBackgroundColor(Color.TRANSPARENT)

      // WebClient's init registers itself as the WebView's touch listener, so the WebView must be
      // assigned before the client is built.
      webViewClient = WebClient()
      webView!!.webViewClient = webViewClient!!

      val webSettings = webView!!.settings
      webSettings.javaScriptEnabled = true
      webSettings.setSupportZoom(false)
      webSettings.displayZoomControls = false

      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

      // Params are added as they stand now; showCompanionAdView overwrites them after the load
      // call.
      addView(webView, layoutParams)
    }
  }

  private fun loadStaticResource(url: String) {
    // A URL not starting with "http" builds no WebView, so nothing loads unless an earlier call
    // already created one.
    createWebViewIfNeeded(url)
    if (webViewClient != null) {
      webViewClient!!.loadCompanionAdView(url)
    }
  }

  private fun loadHTMLResource(htmlURI: String) {
    // Passing the protocol constant forces the WebView to exist for markup.
    createWebViewIfNeeded(BASE_URL_PROTOCOL)
    if (webViewClient != null) {
      // The lowercase copy is used only to look for the html tag; the markup is loaded unchanged.
      val htmlLower = htmlURI.lowercase(Locale.getDefault())
      // HTML fragments are wrapped in a full-size page
      val html = when {
        // A fragment such as an img tag becomes the body of a page with zero margins and 100%
        // size, so it fills the view.
        htmlLower.indexOf(HTML_HTMLT_TAG) == INVALID_INDEX ->
          """
        <html><head><style type="text/css">
        html, body {
          width:100%;
          height: 100%;
          margin: 0px;
          padding: 0px;
        }
        </style></head><body>$htmlURI</body><html>
        """.trimIndent()

        else -> htmlURI
      }
      webViewClient!!.loadHTML(html)
    }
  }

  /**
   * Runs once a non-blank page finishes, tracking impressions before creatives for the current ad
   * and only then reporting it visible.
   */
  private fun onLoaded() {
    activeCompanionAd?.let {
      it.trackAdImpressions()
    }

    activeCompanionAd?.let {
      it.trackAdCreatives()
    }

    companionAdListener?.onCompanionAdVisible(this)
  }

  private fun onCleared() = companionAdListener?.onCompanionAdGone(this)

  /**
   * The clear started here ends later with a "gone" event, after the error has already been
   * reported.
   */
  private fun onError(adErrorMessage: String) {
    clearWebView()
    val error = Error(264963, adErrorMessage)
    defaultPlayerLogger.trace { error.errorMessage }
    companionAdListener?.onCompanionAdError(this, error)
  }

  fun onPause() = webView?.onPause()

  fun onResume() = webView?.onResume()

  /**
   * The client object is kept, so later load calls reach its null-WebView branch, which logs and
   * reports "gone".
   */
  fun release() {
    destroyed = true
    activeCompanionAd = null
    if (webView != null) {
      removeView(webView)
      webView!!.destroy()
      webView = null
    }
  }

  fun clear() {
    if (!destroyed) {
      // Hides at once instead of waiting for about:blank to finish.
      hideWebView()
      clearWebView()
    }
  }

  fun setCompanionAdViewSize(width: Int, height: Int) {
    setCompanionAdViewSize(width, height, 0, 0)
  }

  /**
   * Layout params are rebuilt only when a pair actually changes.
   */
  fun setCompanionAdViewSize(width: Int, height: Int, fallbackWidth: Int, fallbackHeight: Int) {
    if (companionAdViewWidth != width || companionAdViewHeight != height) {
      companionAdViewWidth = width
      companionAdViewHeight = height
      layoutParams = createLayoutParams(width, height)
    }

    if (companionAdViewFallbackWidth != fallbackWidth || companionAdViewFallbackHeight != fallbackHeight) {
      companionAdViewFallbackWidth = fallbackWidth
      companionAdViewFallbackHeight = fallbackHeight
      fallbackLayoutParams = if (fallbackWidth <= 0) {
        null
      } else {
        createLayoutParams(fallbackWidth, fallbackHeight)
      }
    }
  }

  /**
   * Keeps a fitting ad only if both of its sides are at least the current best. For a 320x250
   * container with ads 300x250, 320x50 and 728x90 in that order, the result is 300x250: 320x50 is
   * shorter and 728x90 does not fit. With 320x50 listed first, 300x250 is narrower and is never
   * taken, so 320x50 is returned.
   */
  fun findBestCompanionAdViewSize(companionAds: List<CompanionAd>, containerWidth: Int, containerHeight: Int): Point? {
    var largestWidth = 0
    var largestHeight = 0
    for (ad in companionAds) {
      val width = ad.width
      val height = ad.height
      if (width <= containerWidth && height <= containerHeight) {
        defaultPlayerLogger.trace { "Companion Ad size (width x height): $width x $height" }
        if (largestWidth <= width && largestHeight <= height) {
          largestWidth = width
          largestHeight = height
        }
      }
    }
    // Null when no ad fits or every fitting ad has a zero side.
    if (largestWidth > 0 && largestHeight > 0) {
      return Point(largestWidth, largestHeight)
    }
    return null
  }

  fun showCompanionAdView(companionAds: List<CompanionAd>) {
    // A size must be set before any ad can be matched.
    if (companionAdViewWidth <= 0 || companionAdViewHeight <= 0) {
      clearWebView()
      defaultPlayerLogger.trace { "setCompanionAdViewSize(int, int) must be called before loading an ad." }
      return
    }

    if (companionAds.isEmpty()) {
      clear()
      defaultPlayerLogger.trace { "The loaded ad metadata doesn't have any companion ads." }
      return
    }

    var usingFallbackSize = false
    // An exact primary-size match is preferred; the fallback size is tried only when none exists.
    var companionAdToUse = maybeFindCompanionAdWithSize(companionAds, companionAdViewWidth, companionAdViewHeight)
    if (companionAdToUse == null) {
      companionAdToUse = maybeFindCompanionAdWithSize(companionAds, companionAdViewFallbackWidth, companionAdViewFallbackHeight)
      usingFallbackSize = true
    }

    var resourceLoaded = false
    companionAdToUse?.let {
      activeCompanionAd = it
      val resourceUrl = it.resourceURL
      if (resourceUrl != null) {
        // Resources that are not valid URLs are treated as HTML markup
        var notURL = false
        // java.net.URL throws for text without a known protocol, so markup such as a div fragment
        // takes the HTML path.
        try {
          URL(resourceUrl)
        } catch (e: Exception) {
          notURL = true
        }

        if (notURL) {
          loadHTMLResource(resourceUrl)
        } else {
          loadStaticResource(resourceUrl)
        }
        resourceLoaded = true
      }
    }

    // Reached when no ad matched either size or the chosen ad had no resource.
    if (!resourceLoaded) {
      var widthHeight = " ($companionAdViewWidth" + "x" + companionAdViewHeight
      if (companionAdViewFallbackWidth != 0 && companionAdViewFallbackHeight != 0) {
        widthHeight += " or $companionAdViewFallbackWidth" + "x" + companionAdViewFallbackHeight
      }
      widthHeight += ")"
      clearWebView()
      defaultPlayerLogger.trace { "The loaded companion ad doesn't have the right size:$widthHeight" }
    } else {
      if (webView != null) {
        if (usingFallbackSize) {
          // Uses the primary params when no fallback params were built.
          webView!!.layoutParams = fallbackLayoutParams ?: layoutParams
        } else {
          webView!!.layoutParams = layoutParams
        }
      }
    }
  }

  fun isCompanionAdViewVisible(): Boolean {
    return webView != null && webView!!.visibility == View.VISIBLE
  }

  /**
   * Serves both as WebViewClient and touch listener; webViewClicked marks user interaction, so the
   * next navigation or resource request is treated as an ad click.
   */
  inner class WebClient : WebViewClient(), View.OnTouchListener {

    private var webViewClicked = false
    // Set once a tap is reported, so the navigation that the tap starts is blocked without a
    // second report.
    private var tapReported = false

    init {
      webView?.setOnTouchListener(this)
    }

    private fun onCompanionAdViewClicked() {
      // Resetting the flag first means one interaction yields at most one click report.
      webViewClicked = false
      activeCompanionAd?.let {
        it.trackAdClicks()
      }

      activeCompanionAd?.clickThroughURL?.let {
        companionAdListener?.onCompanionAdClicked(this@CompanionAdView, it)
      }
    }

    private fun launchBrowser(externalUrl: String?) {
      externalUrl?.let {
        defaultPlayerLogger.trace { "Launching external ad: $it" }
        val launchBrowserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl))
        context.startActivity(launchBrowserIntent)
      }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
      when (event.action) {
        // A touch-down marks user interaction and its touch-up, if nothing reported it before, is
        // the click, as a tap on an image starts no navigation; returning false lets the WebView
        // still receive the event, while every action other than down and up is consumed.
        MotionEvent.ACTION_DOWN -> {
          webViewClicked = true
        }

        MotionEvent.ACTION_UP -> if (webViewClicked) {
          onCompanionAdViewClicked()
          tapReported = true
        }
        else -> return true
      }

      return false
    }

    fun loadCompanionAdView(url: String) {
      webView?.let {
        // Clears with about:blank are not logged.
        if (ABOUT_BLANK != url && ABOUT_BLANK != it.url) {
          defaultPlayerLogger.trace { "Loading companion ad: $url" }
        }
        webViewClicked = false
        webView?.loadUrl(url)
      } ?: run {
        onCleared()
        defaultPlayerLogger.trace { "Trying to load a companion ad after release() is called." }
      }
    }

    fun loadHTML(html: String) {
      webView?.let {
        defaultPlayerLogger.trace { "Loading Companion Ad's html: $html" }
        webViewClicked = false
        // Markup with a script tag gets a localhost base URL so that relative references and
        // scripts have an origin; other markup goes through plain loadData.
        if (html.contains(HTML_SCRIPT_TAG)) {
          it.loadDataWithBaseURL(BASE_URL, html, BASE_DATA_MIME_TYPE, DATA_ENCODING, BASE_URL)
        } else {
          it.loadData(html, DATA_MIME_TYPE, DATA_ENCODING)
        }
      } ?: run {
        onCleared()
        defaultPlayerLogger.trace { "Trying to load a companion ad after release() is called." }
      }
    }

    fun clearCompanionAdView() {
      loadCompanionAdView(ABOUT_BLANK)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
      // Only the D-pad center key goes to the WebView, marked as a click; returning true keeps
      // every other key from the WebView.
      if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
        webViewClicked = true
        return false
      }
      return true
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
      // After an interaction the navigation is blocked and reported as a click, so the listener
      // opens the click-through URL.
      if (webViewClicked) {
        onCompanionAdViewClicked()
        return true
      }
      if (tapReported) {
        tapReported = false
        return true
      }
      return false
    }

    /**
     * The view is hidden and the error reported before about:blank is loaded, and that load later
     * brings the "gone" event.
     */
    override fun onReceivedError(webView: WebView, errorCode: Int, description: String, failingUrl: String) {
      defaultPlayerLogger.trace { "Companion Ad View error: $failingUrl Description:$description" }
      hideWebView()
      onError(webViewToAdErrorMessage(errorCode))
      clearCompanionAdView()
    }

    override fun onPageFinished(webView: WebView, url: String) {
      // A finished about:blank is how every clear ends.
      if (url == ABOUT_BLANK) {
        hideWebView()
        onCleared()
      } else {
        showWebView()
        onLoaded()
      }
    }

    override fun shouldInterceptRequest(webView: WebView, url: String): WebResourceResponse? {
      // Returning null never alters the request; it only uses the request as a sign of a click.
      post {
        if (webViewClicked) {
          onCompanionAdViewClicked()
        }
      }
      return null
    }

    private fun webViewToAdErrorMessage(webViewError: Int): String {
      return when (webViewError) {
        WebViewClient.ERROR_HOST_LOOKUP -> "Server or proxy hostname lookup failed in Web View Client."
        WebViewClient.ERROR_TIMEOUT -> "Server connection timed out for Web View Client call."
        else -> "Unknown failure has occurred."
      }
    }
  }

  /**
   * Markers and encodings used to choose between URL and HTML loading and to detect cleared pages.
   */
  companion object {

    private const val INVALID_INDEX = -1
    private const val ABOUT_BLANK = "about:blank"
    private const val DATA_ENCODING = "UTF-8"
    private const val DATA_MIME_TYPE = "text/html"
    private const val BASE_URL_PROTOCOL = "http"
    private const val BASE_URL = "http://localhost/"
    private const val HTML_HTMLT_TAG = "<html>"
    private const val HTML_SCRIPT_TAG = "<script>"
    private const val BASE_DATA_MIME_TYPE = "$DATA_MIME_TYPE; charset=utf-8"
  }
}
