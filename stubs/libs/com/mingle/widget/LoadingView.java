// Stand-in for LoadingView (com.mingle.widget), not served by any registry: a LinearLayout showing a spinning ProgressBar.
package com.mingle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class LoadingView extends LinearLayout {

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
    }
}
