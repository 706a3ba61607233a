/*
 * TextView that applies a bundled font resource from every constructor through init, and sets a
 * text size of 20 scaled pixels on screens below 300 dpi.
 */
package com.zenvirio.tv.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zenvirio.tv.R;

public class ZenvirioAmazonLight extends TextView {

    /**
     * Stored by each constructor before init runs, because init reads display metrics from it.
     */
    Context mContext;

    public ZenvirioAmazonLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public ZenvirioAmazonLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ZenvirioAmazonLight(Context context) {
        super(context);
        mContext = context;
        init();
    }




    private void init() {
        Typeface tf = ResourcesCompat.getFont(getContext(), R.font.amazon_light);
        // For example, a 240 dpi screen gets size 20, while a 320 dpi screen keeps the size from
        // its XML or style.
        int screenDensity = mContext.getResources().getDisplayMetrics().densityDpi;
        if(screenDensity < 300){
            setTextSize(20);
        }
        setTypeface(tf);
    }

    public void setOnFocusChangeListener() {
    }
}
