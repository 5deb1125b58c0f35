package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Facebook Audience Network SDK's interstitial ad, which no registry here serves
 * and no ad service backs. a() loads it, always with success, reported to the listener on the
 * main thread; d() says whether it is loaded; e() shows it, which reports it closed at once, and
 * it must load again before it is loaded; c() destroys it.
 */
public class l implements b {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private n listener;
    private boolean loaded;
    private boolean destroyed;

    public l(Context context, String placementId) {
    }

    public void a(n listener) {
        this.listener = listener;
    }

    public void a() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.a(l.this);
                }
            }
        });
    }

    public boolean d() {
        return loaded;
    }

    public boolean e() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.d(this);
        }
        return true;
    }

    public void c() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
