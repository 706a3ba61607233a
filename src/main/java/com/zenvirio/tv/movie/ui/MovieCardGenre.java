/*
 * Supplies leanback cards that show only a poster image for filtered movie items.
 * onCreateViewHolder loads the two card colors, the placeholder drawable, preferences and the
 * context into fields. It then builds an ImageCardView that recolors itself whenever its selected
 * state changes. onBindViewHolder reads that stored context to size the card from the screen
 * width, hides both text lines and loads the poster with Glide. onUnbindViewHolder clears the
 * images so a recycled card starts empty, and a view holder must be created before any bind
 * because binding depends on mContext.
 */
package com.zenvirio.tv.movie.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import com.zenvirio.tv.models.genres.MoviesFiltered;
import com.zenvirio.tv.utils.AppPreferences;

public class MovieCardGenre extends Presenter {
    private static final String TAG = MovieCardGenre.class.getSimpleName();
    private Drawable mDefaultCardImage;

    /**
     * Static so the static updateCardBackgroundColor can read them; every onCreateViewHolder call
     * reloads them from the latest parent context, so all presenter instances share the values
     * loaded last.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;

    /**
     * Pixel size passed to setMainImageDimensions; onBindViewHolder raises it to 195x270 on wide
     * screens and nothing sets it back, so it holds for the rest of this presenter's life.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;

    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Paints both the card and its info_field child with one color so they match; called with
     * false when the card is built and again from setSelected as focus moves.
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
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        // Leanback toggles selection as focus enters and leaves a card, so overriding setSelected
        // is where the focus color gets applied, before the normal handling runs.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Throws ClassCastException if the adapter holds anything other than MoviesFiltered.
        MoviesFiltered movie = (MoviesFiltered) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

        final DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        final int screenWidth = displayMetrics.widthPixels;

        // For example a 1920-pixel-wide display gives 195x270, while a width of exactly 1280 keeps
        // 130x180.
        if (screenWidth > 1280){
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();
        // The title is filled and styled as an endless marquee but then hidden together with the
        // content line, so the card shows only its image; when names is null neither line is
        // touched.
        if (movie.getNames() != null){

            TextView txtMovieTitle = (TextView) viewHolder.view.findViewById(R.id.title_text);
            txtMovieTitle.setPadding(10,10,10,10);
            txtMovieTitle.setText(movie.getNames().toUpperCase());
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
        cardView.getMainImageView().setPadding(5,5,5,5);
        try {
            // A null image URL loads the bundled cover_small instead; both branches use automatic
            // disk caching, a 500 ms crossfade and mDefaultCardImage when loading fails.
            if (movie.getMovieImage() != null) {
                RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC);
                Glide.with(viewHolder.view.getContext())
                        .load(movie.getMovieImage())
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            } else {
                RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC);
                Glide.with(viewHolder.view.getContext())
                        .load(R.drawable.cover_small)
                        .apply(options)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            }
        } catch (Exception e){
            // A failure while building the request is only printed, leaving the card with whatever
            // image it already had.
            e.printStackTrace();
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Clearing the badge and main image keeps a recycled card from briefly showing the
        // previous poster before the next load finishes.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
