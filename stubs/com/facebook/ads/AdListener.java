package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, whose ad service can't be reached here: the
 * events that every ad's listener is told. The stand-in ads only ever tell onAdLoaded.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
