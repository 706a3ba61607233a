package com.zenvirio.tv.custom.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout used as a fragment container that lets its screen watch focus leaving or moving
 * inside it. The listener sees every focus search started from a view in this container; a
 * non-null answer becomes the next focused view, null lets the normal search go on.
 */
public class CustomFrameLayout extends FrameLayout {

    /**
     * Called with the focused view and a View.FOCUS_* direction.
     */
    public interface OnFocusSearchListener {
        View onFocusSearch(View focused, int direction);
    }

    private OnFocusSearchListener mOnFocusSearchListener;

    public CustomFrameLayout(Context context) {
        super(context);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Replaces any earlier listener; null removes it.
     */
    public void setOnFocusSearchListener(OnFocusSearchListener listener) {
        mOnFocusSearchListener = listener;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (mOnFocusSearchListener != null) {
            View found = mOnFocusSearchListener.onFocusSearch(focused, direction);
            if (found != null) {
                return found;
            }
        }
        return super.focusSearch(focused, direction);
    }
}
