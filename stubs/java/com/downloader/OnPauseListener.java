// Stand-in for the PRDownloader library: listener interface.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
