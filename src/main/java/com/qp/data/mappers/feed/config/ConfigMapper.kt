/*
 * Converts the feed configuration response into a ConfigResponse domain tree of ad placements,
 * feature flags and reward rules, on the dispatcher the caller supplies. The single map function
 * walks the DTO with safe calls, so any missing branch becomes an entity filled with defaults. The
 * private toPlatformConfigurations extension fills each ad placement the same way for both AdMob
 * and GAM. Errors thrown during the build come back as ResultFromApi.failure instead of
 * propagating.
 */
package com.qp.data.mappers.feed.config

import com.qp.data.network.dto.feed.config.ConfigDto
import com.qp.data.network.dto.feed.config.PlatformConfigurationsDto
import com.qp.domain.ResultFromApi
import com.qp.domain.entities.feed.config.AdmobData
import com.qp.domain.entities.feed.config.AdsData
import com.qp.domain.entities.feed.config.BannerAds
import com.qp.domain.entities.feed.config.ConfigResponse
import com.qp.domain.entities.feed.config.ConfigResultData
import com.qp.domain.entities.feed.config.GamCustomParams
import com.qp.domain.entities.feed.config.GamData
import com.qp.domain.entities.feed.config.GamNativeData
import com.qp.domain.entities.feed.config.PlatformConfigurations
import com.qp.domain.entities.feed.config.RewardDefinition
import com.qp.domain.entities.feed.config.Rewards
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

object ConfigMapper {
    suspend fun map(
        configDto: ConfigDto,
        dispatcher: CoroutineDispatcher
    ): ResultFromApi<ConfigResponse> {
        return withContext(dispatcher) {
            try {
                // configResponse may be null, and every read below uses safe calls. A response
                // with no result therefore still succeeds, with every value set to its default.
                val configResponse = configDto.result
                // Missing flags default differently: download and share become the string "true",
                // like and comment become true, and inviteOnlyCreation, dmEnable and both UGC
                // flags become false. For GAM native ads, let runs even when nativeAds is null.
                // That produces a GamNativeData with an empty ad id, empty lists and -1 for
                // frequency and skipAfter, and any custom param without a type gets -1.
                ResultFromApi.success(
                    ConfigResponse(
                        ConfigResultData(
                            adsData = AdsData(
                                admob = AdmobData(
                                    bannerAds = BannerAds(
                                        home = configResponse?.ads?.admob?.bannerAds?.home.toPlatformConfigurations(),
                                        discover = configResponse?.ads?.admob?.bannerAds?.discover.toPlatformConfigurations(),
                                        challenge = configResponse?.ads?.admob?.bannerAds?.challenge.toPlatformConfigurations(),
                                        hashtag = configResponse?.ads?.admob?.bannerAds?.hashtag.toPlatformConfigurations()
                                    ),
                                    interstitialAds = configResponse?.ads?.admob?.interstitialAds.toPlatformConfigurations(),
                                    nativeAds = configResponse?.ads?.admob?.nativeAds.toPlatformConfigurations()
                                ),
                                gam = GamData(
                                    bannerAds = BannerAds(
                                        home = configResponse?.ads?.gam?.bannerAds?.home.toPlatformConfigurations(),
                                        discover = configResponse?.ads?.gam?.bannerAds?.discover.toPlatformConfigurations(),
                                        challenge = configResponse?.ads?.gam?.bannerAds?.challenge.toPlatformConfigurations(),
                                        hashtag = configResponse?.ads?.gam?.bannerAds?.hashtag.toPlatformConfigurations()
                                    ),
                                    nativeAds = configResponse?.ads?.gam?.nativeAds.let { nativeAds ->
                                        GamNativeData(
                                            adId = nativeAds?.adId ?: "",
                                            adFormatId = nativeAds?.adFormatId ?: emptyList(),
                                            frequency = nativeAds?.frequency ?: -1,
                                            skipAfter = nativeAds?.skipAfter ?: -1,
                                            gamCustomParams = nativeAds?.customParams?.map { params ->
                                                GamCustomParams(
                                                    key = params.key ?: "",
                                                    type = params.type ?: -1,
                                                    value = params.value ?: ""
                                                )
                                            } ?: emptyList()
                                        )
                                    }
                                )
                            ),
                            download = configResponse?.download ?: "true",
                            share = configResponse?.share ?: "true",
                            inviteOnlyCreation = configResponse?.inviteOnlyCreation == true,
                            rewards = if (configResponse?.rewards != null) {
                                // Reached only when rewards is non-null, so its fields are read
                                // directly. An absent enable or showOnDiscover becomes false.
                                Rewards(
                                    configResponse.rewards.enable ?: false,
                                    configResponse.rewards.showOnDiscover ?: false
                                )
                            } else {
                                // When the response has no rewards object, Rewards is built from
                                // its own default arguments.
                                Rewards()
                            },
                            rewardDefinition = configResponse?.rewardDefinition?.map {
                                // These arguments are positional, so their order must match the
                                // constructor's parameter order. Missing strings become empty and
                                // missing numbers become 0.
                                RewardDefinition(
                                    it.event ?: "",
                                    it.userType ?: "",
                                    it.eventCount ?: 0,
                                    it.pointsEarned ?: 0,
                                    it.prevEventCount ?: 0,
                                    it.prevPointsEarned ?: 0
                                )
                            } ?: emptyList(),
                            dmEnable = configResponse?.dmEnable ?: false,
                            partialUgcEnabled = configResponse?.partialUgcEnabled ?: false,
                            ugcEnabled = configResponse?.ugcEnabled ?: false,
                            like = configResponse?.like ?: true,
                            comment = configResponse?.comment ?: true
                        )
                    ).apply {
                        // Status metadata is copied from the top-level DTO onto the result after
                        // construction, as PostCommentMapper does.
                        statusMessage = configDto.statusMessage
                        statusCode = configDto.statusCode
                        status = configDto.status
                    }
                )
            } catch (e: Throwable) {
                ResultFromApi.failure(e)
            }
        }
    }

    /**
     * Declared on a nullable receiver so it can be chained straight off a safe-call path. A
     * missing placement becomes one with empty strings and afterItem -1. For example, a response
     * without gam.bannerAds.hashtag still yields a hashtag PlatformConfigurations with afterItem
     * -1.
     */
    private fun PlatformConfigurationsDto?.toPlatformConfigurations(): PlatformConfigurations {
        return PlatformConfigurations(
            adAppId = this?.adAppId ?: "",
            adId = this?.adId ?: "",
            adPlatform = this?.adPlatform ?: "",
            adType = this?.adType ?: "",
            afterItem = this?.afterItem ?: -1
        )
    }
}
