/*
 * Adds no behaviour to Gallery, whose deprecation warning is suppressed for the class. Only the
 * constructor used when inflating from a layout exists.
 */
package com.telmelix.screenmirror.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontal adapter view for the start screen's promotion grid.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
