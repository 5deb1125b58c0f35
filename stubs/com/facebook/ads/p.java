package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad, which no registry here serves and
 * no ad service backs. a() loads it, always with success, reported to the listener on the main
 * thread. It has no content to give: its texts are empty and it has no call to action.
 */
public class p implements b {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private r listener;

    public p(Context context, String placementId) {
    }

    public void a(r listener) {
        this.listener = listener;
    }

    public void a() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(p.this);
                }
            }
        });
    }

    /** Forgets the views registered before: the stand-in keeps none. */
    public void M() {
    }

    /** The title. */
    public String u() {
        return "";
    }

    /** The body. */
    public String w() {
        return "";
    }

    /** The social context. */
    public String z() {
        return "";
    }

    /** The call to action. */
    public String y() {
        return "";
    }

    /** The sponsored label. */
    public String B() {
        return "";
    }

    /** Whether there is a call to action. */
    public boolean q() {
        return false;
    }

    /** Registers the ad's views: clicks on the stand-in lead nowhere, so none is kept. */
    public void a(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
    }
}
