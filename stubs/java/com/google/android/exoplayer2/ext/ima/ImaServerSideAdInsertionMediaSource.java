/*
 * Stand-in for ExoPlayer's IMA extension (extension-ima is not served for 2.19.1). Server-side (DAI)
 * ad streams come from an outside ad service, so no ad stream is fetched: the factory reports to
 * the app's ad error listener that the stream could not be requested and plays the content URL the
 * "ssai" URI carries, when it carries one, through the content media source factory.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;
import androidx.annotation.Nullable;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ImaServerSideAdInsertionMediaSource {

    private ImaServerSideAdInsertionMediaSource() {}

    public static final class AdsLoader {

        public static final class Builder {
            private final Context context;
            private final AdViewProvider adViewProvider;
            @Nullable private AdEvent.AdEventListener adEventListener;
            @Nullable private AdErrorEvent.AdErrorListener adErrorListener;

            public Builder(Context context, AdViewProvider adViewProvider) {
                this.context = context.getApplicationContext();
                this.adViewProvider = adViewProvider;
            }

            public Builder setAdEventListener(AdEvent.AdEventListener adEventListener) {
                this.adEventListener = adEventListener;
                return this;
            }

            public Builder setAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
                this.adErrorListener = adErrorListener;
                return this;
            }

            /**
             * Only the error listener reaches the loader, so the event listener and ad view
             * provider have no effect here, unlike ExoPlayer, which hands them to the IMA SDK for
             * stream events and the ad UI.
             */
            public AdsLoader build() {
                return new AdsLoader(adErrorListener);
            }
        }

        @Nullable private final AdErrorEvent.AdErrorListener adErrorListener;
        @Nullable private Player player;

        private AdsLoader(@Nullable AdErrorEvent.AdErrorListener adErrorListener) {
            this.adErrorListener = adErrorListener;
        }

        public void setPlayer(Player player) {
            this.player = player;
        }

        public void release() {
            player = null;
        }
    }

    public static final class Factory implements MediaSource.Factory {
        private final AdsLoader adsLoader;
        private final MediaSource.Factory contentMediaSourceFactory;

        public Factory(AdsLoader adsLoader, MediaSource.Factory contentMediaSourceFactory) {
            this.adsLoader = adsLoader;
            this.contentMediaSourceFactory = contentMediaSourceFactory;
        }

        @Override
        public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            contentMediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            contentMediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return contentMediaSourceFactory.getSupportedTypes();
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            Uri streamUri = mediaItem.localConfiguration != null ? mediaItem.localConfiguration.uri : Uri.EMPTY;
            ImaAdsLoader.notifyError(adsLoader.adErrorListener, new AdError(AdError.AdErrorType.LOAD,
                    AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "Ad stream service is not available for " + streamUri));
            String contentUrl = ImaServerSideAdInsertionUriBuilder.SCHEME.equals(streamUri.getScheme())
                    ? streamUri.getQueryParameter(ImaServerSideAdInsertionUriBuilder.CONTENT_URL) : null;
            MediaItem contentItem = mediaItem.buildUpon()
                    .setUri(contentUrl != null ? Uri.parse(contentUrl) : streamUri)
                    .build();
            return contentMediaSourceFactory.createMediaSource(contentItem);
        }
    }
}
