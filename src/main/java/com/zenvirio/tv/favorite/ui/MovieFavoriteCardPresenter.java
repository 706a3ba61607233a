/*
 * Builds poster-only leanback cards for favorite movies; XstreamMovieFavoriteFragment uses it for
 * each of its rows. onCreateViewHolder reads the shared static background colors, the default
 * cover and the context, and the card's overridden setSelected switches between the colors.
 * onBindViewHolder hides the text, sizes the poster (130 by 180 px by default, 195 by 270 px on
 * displays wider than 1280 px) and loads the image with Glide. onUnbindViewHolder clears the
 * images before the card is reused.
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
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

public class MovieFavoriteCardPresenter extends Presenter {

    /**
     * These are instance fields, not constants, because onBindViewHolder can enlarge them; once
     * enlarged, they keep the larger size for this presenter.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    /**
     * These are static, so every instance shares the colors from the most recent
     * onCreateViewHolder.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private static final String TAG = MovieFavoriteCardPresenter.class.getSimpleName();
    private Drawable mDefaultCardImage;
    private Context mContext;
    private AppPreferences appPreferences;

    /**
     * Both the card and its info_field get the color, so every visible part of the card changes
     * together on selection.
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
        // This AppPreferences instance is created once for each view holder, and the shown bind
        // code does not read it.
        appPreferences = new AppPreferences(parent.getContext());
        mContext = parent.getContext();

        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };


        // MAIN_ONLY shows only the image area, which is consistent with both text views being
        // hidden during bind.
        cardView.setCardType(BaseCardView.CARD_TYPE_MAIN_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        FavoriteMovies movie = (FavoriteMovies) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        ImageView imageView = cardView.getMainImageView();
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Larger cards on screens wider than 1280 px
        float width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Example: a 1920 px wide display switches to 195 by 270, while exactly 1280 px keeps 130
        // by 180 because the test is strict.
        if (width > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }

        cardView.hasOverlappingRendering();

        // The text views are configured and hidden only when a title exists; with a null title, a
        // recycled card's text views keep whatever state they had before.
        if (movie.getMovieTitle() != null) {

            TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
            txtMovieTitle.setPadding(10, 10, 10, 0);
            txtMovieTitle.setText(movie.getMovieTitle().toUpperCase());
            txtMovieTitle.setTypeface(AppUtils.setTypeAgencyLight(mContext));
            txtMovieTitle.setSingleLine();
            txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            txtMovieTitle.setMarqueeRepeatLimit(-1);
            txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));


            txtMovieTitle.setVisibility(View.GONE);

            TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
            secondInfo.setVisibility(View.GONE);


        }

        // Exceptions from the image setup are printed, and the card keeps the cleared image left
        // by unbind.
        try {
            if (movie.getMoviePoster() != null) {


                // The size and padding are set only when there is a poster, so in the fallback
                // branch the image view keeps its earlier dimensions.
                cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
                cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
                cardView.getMainImageView().setPadding(5, 5, 5, 5);

                Glide.with(viewHolder.view.getContext())
                        .load(movie.getMoviePoster())
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());

            } else {
                // With no poster, the bundled cover_small drawable goes through Glide with
                // automatic disk caching and a 500 ms cross-fade, and it also serves as the error
                // image.
                Glide.with(viewHolder.view.getContext())
                        .load(R.drawable.cover_small)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))

                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .error(mDefaultCardImage)
                        .into(cardView.getMainImageView());
            }

        } catch (Exception i) {
            i.printStackTrace();
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing the badge and main images before reuse keeps a recycled card from showing the
        // previous movie's poster.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);

    }
}
