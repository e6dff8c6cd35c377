/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads is not served).
 * Ads come from an ad service that can't be reached here: every request ends as "no fill", so the
 * project's code takes its "ad failed to load" path and hides the slot. Only the members the code calls.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "AdError(" + domain + ", " + code + ", " + message + ")";
    }
}
