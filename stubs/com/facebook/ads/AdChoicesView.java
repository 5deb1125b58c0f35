/*
 * Empty, unlike the SDK's AdChoices icon.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the Facebook Audience Network SDK's AdChoices view, whose ad service
 * can't be reached here: an empty view beside the native ad.
 */
public class AdChoicesView extends LinearLayout {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
