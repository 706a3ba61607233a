/*
 * Leanback presenter that creates and binds the fixed-size station logo cards shown in the radio
 * rows. onCreateViewHolder resolves the two background colors and the fallback logo from the
 * parent's context and stores them in fields. Each card overrides setSelected to swap its
 * background color. onBindViewHolder loads the station icon with Glide into that card, and
 * onUnbindViewHolder clears the image when the card is recycled.
 */
package com.zenvirio.tv.radio.ui;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.CustomImageCardView;
import com.zenvirio.tv.models.radio.RadioResponse;

public class RadioCardFragment extends Presenter {
    private static final String TAG = RadioCardFragment.class.getSimpleName();

    /**
     * Static, so every instance shares these colors; each onCreateViewHolder call reads them again
     * from the current context.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    private final int CARD_WIDTH = 240;
    private final int CARD_HEIGHT = 120;
    private Drawable mDefaultCardImage;

    /**
     * The card and its info_field area are painted the same color, so the whole card changes
     * together on selection.
     */
    private static void updateCardBackgroundColor(CustomImageCardView view, boolean selected) {

            int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
            view.setBackgroundColor(color);
            view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        sDefaultBackgroundColor =
                    ContextCompat.getColor(parent.getContext(), R.color.default_app_color);

        sSelectedBackgroundColor =
                    ContextCompat.getColor(parent.getContext(), R.color.default_app_background);

        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.no_channel_logo);

        // The anonymous subclass hooks setSelected so Leanback's selection changes recolor the
        // card before the base class handles them.
        CustomImageCardView cardView = new CustomImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // New cards start in the unselected color until Leanback first selects them.
        updateCardBackgroundColor(cardView, false);

        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        RadioResponse radioModel = (RadioResponse) item;
        CustomImageCardView cardView = (CustomImageCardView) viewHolder.view;
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(8,8,8,8);
        // When the icon is null no load starts, and the card keeps the empty image left by
        // onUnbindViewHolder; the fallback logo appears only when a Glide load fails.
        if (radioModel.getIcon() != null) {
            Glide.with(viewHolder.view.getContext())
                    .load(radioModel.getIcon())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) { ((CustomImageCardView) viewHolder.view).setMainImage(null);
    }


}
