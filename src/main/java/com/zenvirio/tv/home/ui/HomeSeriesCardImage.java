/*
 * Presents series items as poster-only Leanback image cards, following the same flow as
 * HomeMovieCardImage but binding ResponseSeries items. onCreateViewHolder sets the shared normal
 * and focused colors, caches the context and default cover, and creates a card that recolors
 * itself whenever its selection changes. onBindViewHolder sizes the image from the screen width,
 * hides the text rows, loads the poster or bundled cover through Glide, and logs a null title or a
 * load exception. onUnbindViewHolder clears the images, and binding relies on mContext from
 * onCreateViewHolder having run first.
 */
package com.zenvirio.tv.home.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.utils.AppPreferences;

public class HomeSeriesCardImage extends Presenter {
    private static final String TAG = HomeMovieCardImage.class.getSimpleName();
    /**
     * Static, shared by all instances, and rewritten from the parent context on each
     * onCreateViewHolder call.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;
    /**
     * 130x180 by default; once any bind sees a screen wider than 1280 pixels, they switch to
     * 195x270 for every later bind.
     */
    private int CARD_WIDTH = 130;
    private int CARD_HEIGHT = 180;
    /**
     * Error image for failed poster loads.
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
        // Each selection change recolors the card through this override before the base class
        // runs.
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
        // Applies the unselected color up front, so the card is colored before its first focus.
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The item must be a ResponseSeries, or this cast throws.
        ResponseSeries movie = (ResponseSeries) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;

        // Strictly greater: 1920 pixels selects 195x270, while 1280 keeps 130x180.
        if (screenWidth > 1280) {
            CARD_WIDTH = 195;
            CARD_HEIGHT = 270;
        }
        cardView.hasOverlappingRendering();
        // The title and content rows are styled and hidden only for non-null titles; a null title
        // is logged and leaves those rows untouched.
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

        } else
            Log.i("MovieCardPresenter", "NO TITLE " + movie.getTitle());

        // Applies the width and height chosen above to the main image.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(5, 5, 5, 5);

        try {
            // Series without a poster load the bundled cover_small through the same chain, so the
            // crossfade and error image still apply.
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
            // Exceptions thrown while starting the load are printed and logged, and the card keeps
            // whatever image it had.
            e.printStackTrace();
            Log.i("FATAL ERROR", "HOME MOVIE CARD PRESENTER " + e.getMessage());
        }

    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Clears both images so a recycled card holds no bitmap from its last item.
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
