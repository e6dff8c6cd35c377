// Stand-in for the PRDownloader library (not served from Maven Central): only the members the project calls.
// Downloads the file over HttpURLConnection on a background thread and reports on the main thread.
package com.downloader;

public final class PRDownloader {

    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
