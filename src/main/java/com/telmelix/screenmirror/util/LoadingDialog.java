/*
 * The progress bar is made from the same context and set as the dialog's view in the constructor,
 * before any show, so no layout file is needed.
 */
package com.telmelix.screenmirror.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Shows that something is loading, with a progress indicator, while an ad waits to be shown.
 */
public class LoadingDialog extends AlertDialog {

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        setView(new ProgressBar(context));
    }
}
