/*
 * One offline download as the app sees it: its id, media URL, state, the app's own metadata,
 * progress and licence expiry. Declared in Java so Kotlin reads the getters as properties
 * (download.id, download.state).
 */
package com.ixletor.vstb7.player.offline;

import com.ixletor.vstb7.player.offline.model.DownloadState;

public interface Download {
    String getId();

    String getMediaURL();

    DownloadState getState();

    String getMetadata();

    float getProgressPercent();

    long getExpiration();
}
