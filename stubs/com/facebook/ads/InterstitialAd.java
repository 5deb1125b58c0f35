/*
 * Loads always succeed offline, and show() skips onInterstitialDisplayed and reports dismissal at
 * once, where the SDK shows a full-screen ad until the user closes it.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial ad, whose ad service can't be
 * reached here. loadAd() loads it, always with success, reported to the listener on the main
 * thread; isAdLoaded() says whether it is loaded; show() shows it, which reports it closed at
 * once, and it must load again before it is loaded; destroy() destroys it.
 */
public class InterstitialAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
