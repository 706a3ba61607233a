/*
 * Presents movie items as poster-only Leanback image cards. onCreateViewHolder resolves the normal
 * and focused colors into static fields shared by every instance, caches the context and default
 * cover, and creates a card whose setSelected override recolors it on each selection change.
 * onBindViewHolder picks the image size from the screen width, hides the text rows and loads the
 * poster through Glide with fallbacks. onUnbindViewHolder drops the images. Binding reads
 * mContext, which is set only in onCreateViewHolder, so Leanback's create-before-bind order is
 * needed.
 */
package com.zenvirio.tv.home.ui;

import android.annotation.SuppressLint;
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
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.utils.AppPreferences;

public class HomeMovieCardImage extends Presenter {
    private static final String TAG = HomeMovieCardImage.class.getSimpleName();
    /**
     * Static, so every instance shares these; each onCreateViewHolder call overwrites them with
     * values from its parent's context.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    /**
     * Defaults are 130x180; after any bind on a screen wider than 1280 pixels they become 195x270
     * and are never set back.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    /**
     * Shown by Glide when a poster load fails.
     */
    private Drawable mDefaultCardImage;
    private AppPreferences appPreferences;
    private Context mContext;

    /**
     * Gives the card and its info_field child one color, the focus color when selected and the
     * card background otherwise.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;

        // Give the card and its info area the same color.
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        sDefaultBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor =
                ContextCompat.getColor(parent.getContext(), R.color.textFocus);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);

        appPreferences = new AppPreferences(parent.getContext());

        mContext = parent.getContext();
        // Overriding setSelected means every selection change recolors the card before the base
        // class handles it.
        ImageCardView cardView =
                new ImageCardView(parent.getContext()) {
                    @Override
                    public void setSelected(boolean selected) {
                        updateCardBackgroundColor(this, selected);
                        super.setSelected(selected);
                    }
                };
        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // Starts the card in the unselected color, so it is colored before it first gains focus.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The item must be a ResponseMovie, or this cast throws.
        ResponseMovie movie = (ResponseMovie) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // The comparison is strict: a 1920-pixel-wide screen gives 195x270, while exactly 1280
        // keeps 130x180.
        if (screenWidth > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }
        cardView.hasOverlappingRendering();
        // The title row is styled and then hidden along with the content row, and only when the
        // title is non-null.
        if (movie.getTitle() != null) {
            TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
            txtMovieTitle.setPadding(10, 10, 10, 10);
            txtMovieTitle.setText(movie.getTitle().toUpperCase());
            txtMovieTitle.setSingleLine();
            txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtMovieTitle.setMarqueeRepeatLimit(-1);
            txtMovieTitle.setTextSize(14);
            txtMovieTitle.setVisibility(View.GONE);
            TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
            secondInfo.setVisibility(View.GONE);

        }

        // Applies the size chosen above before the image is loaded.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        try {
            // A null poster loads the bundled cover_small through the same Glide chain, so both
            // cases get the 500 ms crossfade and the same error image.
            if (movie.getPoster() != null) {
                Glide.with(viewHolder.view.getContext())
                        .load(movie.getPoster())
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            } else {
                Glide.with(viewHolder.view.getContext())
                        .load(R.drawable.cover_small)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Clearing both images on unbind lets a recycled card drop its previous bitmaps.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
