/*
 * Adds nothing to ArrayAdapter: each cell's text comes from AdGridItem.toString, which
 * ArrayAdapter's own view writes into the layout's root TextView.
 */
package com.telmelix.screenmirror.util;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Shows each promoted app's name in the given item layout, whose root is a TextView.
 */
public class AdGridAdapter extends ArrayAdapter<AdGridItem> {

    public AdGridAdapter(Activity activity, int layout, ArrayList<AdGridItem> items) {
        super(activity, layout, items);
    }
}
