package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK, which is not rebuilt here; names are the ones the app calls. */
public class c_2 {
    private final String message;

    c_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
