package com.zenvirio.tv.custom.layouts;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same gap, in pixels, around and between the items of a list. For a horizontal list
 * (mode 0) the items are separated left to right; for a vertical list (mode 1) top to bottom. Any
 * other mode is taken as vertical.
 */
public class EqualSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int spacing;
    private final int displayMode;

    public EqualSpacingItemDecoration(int spacing, int displayMode) {
        this.spacing = spacing;
        this.displayMode = displayMode;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        boolean last = position == itemCount - 1;

        // Each item owns the gap before it; only the last one also owns the gap after it, so two
        // neighbours never add up to a double gap.
        if (displayMode == HORIZONTAL) {
            outRect.left = spacing;
            outRect.right = last ? spacing : 0;
            outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = last ? spacing : 0;
        }
    }
}
