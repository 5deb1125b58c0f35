/*
 * Builder has only build(), no request options.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad request, which no registry here serves. It carries nothing: the
 * stand-in ads load without a network.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
