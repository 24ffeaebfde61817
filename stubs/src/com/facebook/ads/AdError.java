package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
