/*
 * Shows favourite series as leanback ImageCardViews. onCreateViewHolder reads the card colours,
 * the fallback cover and the context from the parent, then builds a card that repaints its
 * background whenever its selection changes. onBindViewHolder sizes the poster, hides the text
 * lines and loads the cover with Glide, and onUnbindViewHolder clears the images. Binding uses
 * mContext and mDefaultCardImage, so a view holder must be created before any bind.
 */
package com.zenvirio.tv.favorite.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteShow;
import com.zenvirio.tv.utils.AppUtils;

/**
 * Presents FavoriteShow items as poster-only cards, 130 x 180 or 195 x 270 on wider screens, the
 * same as the favourite movie cards.
 */
public class SeriesFavoriteCardPresenter extends Presenter {

    /**
     * Not final because binding may enlarge them; once enlarged they stay so for this instance.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    /**
     * Static, so every instance shares them; each onCreateViewHolder call overwrites both with the
     * colours resolved from its parent's context.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private static final String TAG = SeriesFavoriteCardPresenter.class.getSimpleName();
    private Drawable mDefaultCardImage;
    /**
     * Set only in onCreateViewHolder; binding reads the display metrics and fonts through it.
     */
    private Context mContext;

    /**
     * Paints the card and its info_field region together, so the strip under the image matches the
     * frame: textFocus when selected, card_background otherwise.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.textFocus);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        mContext = parent.getContext();

        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                // The colour is set before super.setSelected, so the repaint is part of the same
                // selection change leanback makes on focus.
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // Gives a new card its unselected colour at once, before it is ever selected.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The adapter must hold only FavoriteShow items; any other type throws ClassCastException
        // here.
        FavoriteShow show = (FavoriteShow) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;

        // Larger cards on screens wider than 1280 px, keeping the 2:3 poster shape.
        float width = mContext.getResources().getDisplayMetrics().widthPixels;
        // A 1920 px wide screen gives 195 x 270; exactly 1280 px keeps 130 x 180.
        if (width > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        // The title line is filled as on the movie cards, then both text lines are hidden, so the
        // card shows only the poster.
        if (show.getTitle() != null) {
            TextView txtTitle = viewHolder.view.findViewById(R.id.title_text);
            txtTitle.setPadding(10, 10, 10, 0);
            txtTitle.setText(show.getTitle().toUpperCase());
            txtTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
            txtTitle.setSingleLine();
            txtTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtTitle.setMarqueeRepeatLimit(-1);
            txtTitle.setTextSize(AppUtils.setTextCard(mContext));
            txtTitle.setVisibility(View.GONE);

            TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
            secondInfo.setVisibility(View.GONE);
        }

        // Applied on every bind, so a recycled card takes the current size.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // FIT_XY stretches the cover to the exact card size, with no cropping or letterboxing; the
        // 5 px padding leaves a border of the card background around the poster.
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        try {
            // A null or empty cover URL takes the bundled-image branch; a URL that fails to load
            // shows mDefaultCardImage instead.
            if (show.getCover() != null && !show.getCover().isEmpty()) {
                Glide.with(viewHolder.view.getContext())
                        .load(show.getCover())
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            } else {
                // No cover: the bundled cover is shown with a 500 ms cross-fade.
                Glide.with(viewHolder.view.getContext())
                        .load(R.drawable.cover_small)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            }
        } catch (Exception i) {
            // A failure while building the request is only logged, and the card keeps whatever
            // image it already shows.
            i.printStackTrace();
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing both images keeps a recycled card from showing the previous show's poster or
        // badge.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
