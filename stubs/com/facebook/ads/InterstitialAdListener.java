package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, whose ad service can't be reached here: the
 * listener of an interstitial ad. On top of every ad's events, onInterstitialDismissed tells it
 * the ad was closed.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
