/*
 * Leanback vertical grid presenter that, after the base setup of each grid view holder, pads the
 * grid 50 px left, 40 top, 0 right and 25 bottom, and makes it fill its parent in both directions.
 */
package com.zenvirio.tv.custom.layouts;

import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridPresenter;
import androidx.leanback.widget.VerticalGridView;

public class CustomVerticalGridPresenter extends VerticalGridPresenter {

    /**
     * Constructor for a VerticalGridPresenter that uses the given
     * zoom factor and focused/selected dimming.
     */
    public CustomVerticalGridPresenter(int focusZoomFactor, boolean useFocusDimmer) {
        super(focusZoomFactor, useFocusDimmer);
    }

    @Override
    protected void initializeGridViewHolder(ViewHolder vh) {
        // The base setup runs first so the grid view already exists when it is padded and resized.
        super.initializeGridViewHolder(vh);

        VerticalGridView gridView = vh.getGridView();
        {
            int bottom = 25;
            int right = 0;
            int left = 50;

            // setPadding takes raw pixels, not dp, so the visible inset changes with screen
            // density.
            gridView.setPadding(left,40,right,bottom);
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            gridView.setLayoutParams(params);

        }
    }
}
