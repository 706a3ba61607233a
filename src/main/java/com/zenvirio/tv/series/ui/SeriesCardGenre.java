/*
 * Presents series items as Leanback image cards that show only the cover, with the title and
 * content text hidden. onCreateViewHolder builds each card and resolves colors, the placeholder
 * drawable and the context shared by later binds. onBindViewHolder casts the item to
 * SeriesFiltered, sizes the image and loads the cover with Glide. onUnbindViewHolder clears the
 * images. The card's background switches between two colors as its selected state changes.
 */
package com.zenvirio.tv.series.ui;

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
import com.zenvirio.tv.home.ui.HomeMovieCardImage;
import com.zenvirio.tv.models.genres.SeriesFiltered;
import com.zenvirio.tv.utils.AppPreferences;

public class SeriesCardGenre extends Presenter {
    private static final String TAG = HomeMovieCardImage.class.getSimpleName();
    /**
     * Static, so every instance of this presenter shares both colors; each onCreateViewHolder call
     * resolves them again from that parent's context.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private Drawable mDefaultCardImage;
    private Context mContext;
    /**
     * Starts at 130x180 and becomes 195x270 on the first bind on a screen wider than 1280 px.
     * Nothing resets it, so later binds keep the larger size.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    private AppPreferences appPreferences;

    /**
     * Paints the info_field area as well as the card, so the whole card changes color together.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        sDefaultBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.textFocus);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        ImageCardView cardView =
                new ImageCardView(parent.getContext()) {
                    @Override
                    public void setSelected(boolean selected) {
                        updateCardBackgroundColor(this, selected);
                        super.setSelected(selected);
                    }
                };
        cardView.setCardType( BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // A new card begins in the unselected color, because setSelected has not run yet.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        SeriesFiltered movie = (SeriesFiltered) item;

        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        // Width is in physical pixels. For example, a 1920-pixel-wide display gives 1920 > 1280,
        // so the image is 195x270.
        if (mContext.getResources().getDisplayMetrics().widthPixels > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }
        cardView.hasOverlappingRendering();

        // A title sets up the title and content text views and then hides them both. With
        // CARD_TYPE_MAIN_ONLY, only the image is visible.
        if (movie.getTitle() != null) {

            TextView txtMovieTitle = (TextView) viewHolder.view.findViewById(R.id.title_text);
            txtMovieTitle.setPadding(10, 10, 10, 10);
            txtMovieTitle.setText(movie.getTitle().toUpperCase());
            txtMovieTitle.setSingleLine();
            txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtMovieTitle.setMarqueeRepeatLimit(-1);
            txtMovieTitle.setTextSize(14);
            txtMovieTitle.setVisibility(View.GONE);
            TextView secondInfo = (TextView) viewHolder.view.findViewById(R.id.content_text);
            secondInfo.setVisibility(View.GONE);
        }

        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        // Any exception from the Glide request is ignored, and the bind finishes without an image
        // request.
        try {
            if (movie.getTitle() != null) {
                Glide
                        .with(viewHolder.view.getContext())
                        .load(movie.getCover())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            } else {
                // An item without a title gets the bundled cover_small drawable instead of its
                // getCover value.
                Glide
                        .with(viewHolder.view.getContext())
                        .load(R.drawable.cover_small)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images
        cardView.setBadgeImage(null);
        // The view is recycled for other items, so clearing it keeps its old cover from showing
        // before the next bind.
        cardView.setMainImage(null);
    }

}
