/*
 * Has only onAdLoaded and onAdClosed, a few of the SDK's callbacks.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener, which no registry here serves. Callers override the
 * events they act on.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
