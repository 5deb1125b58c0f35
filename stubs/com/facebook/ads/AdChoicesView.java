package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's AdChoices view, which no registry here serves:
 * an empty view beside the native ad.
 */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, p nativeAd, boolean expandable) {
        super(context);
    }
}
