/*
 * Shows an AdMob banner inside a list row. bind passes the row's bound ad view to loadBannerAds.
 * That method checks the configured discover banner ad id, initializes the Mobile Ads SDK, and in
 * its completion callback attaches a listener and issues the load request. The listener then
 * switches the row's ad view between visible and collapsed depending on the result.
 */
package com.qp.discover.viewHolder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.presentation.discover.databinding.DiscoverBannerAdsBinding

class BannerAdsHolder(private val binding: DiscoverBannerAdsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var savedAdWidth: Int? = null
    private var savedAdHeight: Int? = null

    private fun loadBannerAds(view: AdView, context: Context, configResultData: ConfigResultData) {
        // A blank ad id skips both SDK setup and the ad request, so the ad view keeps its current
        // visibility and size.
        if (configResultData.adsData.admob.bannerAds.discover.adId.isNotBlank()) {
            MobileAds.initialize(context) { /* completion block */
                /*Create Banner Ads*/
                val adView = AdView(context)
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = configResultData.adsData.admob.bannerAds.discover.adId
                val adRequest: AdRequest = AdRequest.Builder().build()

                // The listener and the request go to the bound view, not to the newly created one
                view.setAdListener(object : AdListener() {
                    // On failure the view is hidden and its layout width and height are set to 0,
                    // so the row takes up no space.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        binding.qpDiscoverAdView.visibility = View.GONE
                        if (savedAdHeight == null) {
                            savedAdHeight = binding.qpDiscoverAdView.layoutParams.height
                            savedAdWidth = binding.qpDiscoverAdView.layoutParams.width
                        }
                        binding.qpDiscoverAdView.layoutParams.height = 0
                        binding.qpDiscoverAdView.layoutParams.width = 0

                    }

                    // Visibility and size are restored only after a successful load, which undoes
                    // an earlier collapse of this view.
                    override fun onAdLoaded() {
                        savedAdHeight?.let { binding.qpDiscoverAdView.layoutParams.height = it }
                        savedAdWidth?.let { binding.qpDiscoverAdView.layoutParams.width = it }
                        binding.qpDiscoverAdView.requestLayout()
                        binding.qpDiscoverAdView.visibility = View.VISIBLE
                    }

                })
                view.loadAd(adRequest)
            }
        }
    }

    fun bind(context: Context, configResultData: ConfigResultData) {

        loadBannerAds(binding.qpDiscoverAdView, context, configResultData)
    }
}
