/*
 * The parameter order (new left, new top, old left, old top) is that of View.onScrollChanged.
 */
package com.telmelix.screenmirror.util;

import com.telmelix.screenmirror.mirror.Activity_Observable_ScrollView;

/**
 * Told by Activity_Observable_ScrollView of every scroll, with the new and the old offsets.
 */
public interface ScrollViewListener {
    void onScrollChanged(Activity_Observable_ScrollView view, int l, int t, int oldl, int oldt);
}
