/*
 * Turns the VAST data of an ad cue point into companion ads and delivers them through a callback.
 * Inline VAST is parsed directly, and a remote VAST URL is downloaded first and then parsed. A
 * parsed ad that carries another ad tag URL starts a redirect chain. Each hop is posted to the
 * main looper, downloaded and parsed, and counted against MAX_VAST_REDIRECTS by a counter that
 * each new chain resets. Download and parse errors pass through unchanged to the caller's callback.
 */
package com.ixletor.vstb7.player.triton.ad

import android.os.Handler
import android.os.Looper
import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.error.ErrorUtils
import com.ixletor.vstb7.http.defaultLogger
import com.ixletor.vstb7.player.triton.internal.vast.VASTAdParser
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTAd
import com.ixletor.vstb7.player.triton.internal.vast.util.downloadVASTDocument
import com.ixletor.vstb7.player.triton.model.AdCuePointMetadata
import com.ixletor.vstb7.player.triton.model.ad.CompanionAd
import com.ixletor.vstb7.player.triton.model.ad.toCompanionAds

class CompanionAdEventProcessor {

    /**
     * Reset when handleVAST starts a new redirect chain. handleVASTRedirect increments it before
     * comparing it with MAX_VAST_REDIRECTS.
     */
    private var currentVASTRedirect = 0
    /**
     * Bound to the main looper, so every redirect download is started from the main thread rather
     * than from inside the parser callback that found the redirect.
     */
    private val vastRedirectHandler = Handler(Looper.getMainLooper())

    /**
     * Parses a VAST document that is already in hand. When the parser yields no ad, its error is
     * forwarded with null data.
     */
    private fun handleVAST(vastDoc: String, callback: Callback<List<CompanionAd>, Error>) {
        VASTAdParser.parse(vastXML = vastDoc) { ad: VASTAd?, error: Error? ->
            when {
                ad != null -> {
                    // A wrapper ad's tag URL starts the redirect chain, and the chain's result or
                    // error is forwarded to the callback.
                    ad.vastAdTagURL?.also {
                        currentVASTRedirect = 0
                        handleVASTRedirect(vastURL = it) { companionAds, error ->
                            callback.complete(data = companionAds, error = error)
                        }
                        return@parse
                    }
                    val companionAds = ad.toCompanionAds()
                    // An error URI from the ad server is reported as error 264962 when the ad has
                    // no companion ads, with the URI in the description.
                    ad.errorURI?.also {
                        if (companionAds.isNullOrEmpty()) {
                            callback.complete(
                                data = null,
                                error = ErrorUtils.Error(
                                    errorCode = 264962,
                                    errorMessage = "The Ad Server does not or cannot return an Ad: $it"
                                )
                            )
                            return@parse
                        }
                    }
                    // Converts the parsed ad into its companion ads and reports them with no
                    // error.
                    callback.complete(data = companionAds, error = null)
                }
                else -> callback.complete(data = null, error = error)
            }
        }
    }

    private fun handleVASTRedirect(vastURL: String, callback: Callback<List<CompanionAd>, Error>) {
        // The counter is incremented before the check. With MAX_VAST_REDIRECTS = 5, counts 1 to 4
        // proceed to a download, and count 5 meets the limit and fails.
        currentVASTRedirect++

        defaultLogger.trace { "The current number of VAST redirect requests: $currentVASTRedirect" }

        if (currentVASTRedirect >= MAX_VAST_REDIRECTS) {
            defaultLogger.debug { "The number of redirect requests for the secondary VAST document has been exhausted" }
            callback.complete(
                data = null, error = ErrorUtils.Error(
                    errorCode = 264962,
                    errorMessage = "The number of redirect requests for the secondary VAST\n" +
                            " document has been reached and no valid document has been found. The number of attempts: $MAX_VAST_REDIRECTS"
                )
            )
            return
        }
        // The download is posted rather than run inline, so each hop starts on the main thread.
        vastRedirectHandler.post {
            defaultLogger.trace { "Redirecting VAST request to the secondary URL: $vastURL" }

            downloadVASTDocument(vastURL = vastURL) { vastDoc, error ->
                when {
                    vastDoc != null -> {
                        VASTAdParser.parse(vastXML = vastDoc) { ad: VASTAd?, error: Error? ->
                            when {
                                ad != null -> {
                                    ad.vastAdTagURL?.also {
                                        // The recursive call passes the same callback, so the
                                        // result of the deepest document in the chain reaches the
                                        // original caller.
                                        handleVASTRedirect(vastURL = it, callback = callback)
                                        return@parse
                                    }
                                    val companionAds = ad.toCompanionAds()
                                    ad.errorURI?.also {
                                        defaultLogger.debug { "The ad server does not or cannot return an Ad: $it" }
                                        if (companionAds.isNullOrEmpty()) {
                                            callback.complete(
                                                data = null,
                                                error = ErrorUtils.Error(
                                                    errorCode = 264962,
                                                    errorMessage = "The Ad Server does not or cannot return an Ad: $it"
                                                )
                                            )
                                            return@parse
                                        }
                                    }
                                    callback.complete(data = companionAds, error = null)
                                }
                                else -> callback.complete(data = null, error = error)
                            }
                        }
                    }
                    else -> callback.complete(data = null, error = error)
                }
            }
        }
    }

    /**
     * Inline VAST takes precedence over a remote URL. When the event has neither, the callback
     * completes with null data and a null error.
     */
    fun processCompanionAdEvent(
        eventData: AdCuePointMetadata,
        callback: Callback<List<CompanionAd>, Error>
    ) {
        // Checks if there is inline VAST from the event data, this would be from the inline VAST document.
        eventData.vastInline?.also { vastDoc: String ->
            handleVAST(vastDoc) { companionAds: List<CompanionAd>?, error: Error? ->
                callback.complete(data = companionAds, error = error)
            }
        } ?: run {
            // Checks if there is a remote VAST URL from the event data -- which means the VAST document
            // has to be downloaded before the companion ads can be extracted.
            eventData.vastRemote?.also { vastRemoteURL: String ->
                downloadVASTDocument(vastRemoteURL) { vastDoc: String?, error: Error? ->
                    when {
                        // The remote document is handed to handleVAST, so a redirect found in it
                        // enters the same counted redirect chain.
                        vastDoc != null -> handleVAST(vastDoc = vastDoc) { companionAds: List<CompanionAd>?, error: Error? ->
                            callback.complete(data = companionAds, error = error)
                        }
                        else -> callback.complete(data = null, error = error)
                    }
                }
            } ?: callback.complete(data = null, error = null)
        }
    }

    companion object {
        /**
         * The cap on redirect hops. The counter reaching this value ends the chain with error
         * 264962.
         */
        const val MAX_VAST_REDIRECTS = 5
    }

}
