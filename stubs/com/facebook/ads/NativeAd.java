/*
 * Loads always succeed offline and never report onError, onMediaDownloaded or impressions, where
 * the SDK fetches a real creative and reports them.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad, whose ad service can't be reached
 * here. loadAd() loads it, always with success, reported to the listener on the main thread. It
 * has no content to give: its texts are empty and it has no call to action.
 */
public class NativeAd implements Ad {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /** Forgets the views registered before: the stand-in keeps none. */
    public void unregisterView() {
    }

    /** The title. */
    public String getAdvertiserName() {
        return "";
    }

    /** The body. */
    public String getAdBodyText() {
        return "";
    }

    /** The social context. */
    public String getAdSocialContext() {
        return "";
    }

    /** The call to action. */
    public String getAdCallToAction() {
        return "";
    }

    /** The sponsored label. */
    public String getSponsoredTranslation() {
        return "";
    }

    /** Whether there is a call to action. */
    public boolean hasCallToAction() {
        return false;
    }

    /** Registers the ad's views: clicks on the stand-in lead nowhere, so none is kept. */
    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
