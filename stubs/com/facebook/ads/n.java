package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: the listener of
 * an interstitial ad. On top of the native ad listener's events, d(b) tells it the ad was closed.
 */
public interface n extends r {
    void d(b ad);
}
