// Stand-in for the PRDownloader library: why a download failed.
package com.downloader;

public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private int responseCode;
    private Exception connectionException;

    public boolean isServerError() {
        return isServerError;
    }

    public void setServerError(boolean serverError) {
        isServerError = serverError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public void setConnectionError(boolean connectionError) {
        isConnectionError = connectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    public void setConnectionException(Exception connectionException) {
        this.connectionException = connectionException;
    }
}
