/*
 * Keeps nothing of the activity it is given, so an instance carries no state.
 */
package com.telmelix.screenmirror.util;

import android.app.Activity;

/**
 * Made by the start screen for its activity; nothing else is asked of it.
 */
public class AdHelper {

    public AdHelper(Activity activity) {
    }
}
