/*
 * Stays blank where the SDK's view shows the ad's icon.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK's AdIconView, whose ad service can't be reached
 * here: an empty view that a layout can hold. The stand-in ads have nothing to show in it.
 */
public class AdIconView extends View {

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
