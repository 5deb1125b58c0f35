/*
 * ScrollView that reports every scroll change to one optional listener, after the base class has
 * handled the change, passing itself and the new and old offsets.
 */
package com.telmelix.screenmirror.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.telmelix.screenmirror.util.ScrollViewListener;

public class Activity_Observable_ScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener = null;

    public Activity_Observable_ScrollView(Context context) {
        super(context);
    }

    public Activity_Observable_ScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Activity_Observable_ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {

        super.onScrollChanged(l, t, oldl, oldt);
        // Without a registered listener, scrolling behaves exactly like a plain ScrollView.
        if(scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

}
