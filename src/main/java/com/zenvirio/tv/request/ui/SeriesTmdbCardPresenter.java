/*
 * Renders series results as image-only Leanback cards in the same way as the movie presenter,
 * reading getName instead of a title. Creation builds the focusable card and caches the context,
 * colors and fallback drawable. Binding picks a size from screen density and loads the poster with
 * Glide. Unbinding releases the images. The two focus colors are static and shared across every
 * instance, and binding needs mContext from an earlier onCreateViewHolder.
 */
package com.zenvirio.tv.request.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.bumptech.glide.Glide;
import com.zenvirio.tv.R;
import com.zenvirio.tv.request.model.ResultSeries;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

public class SeriesTmdbCardPresenter extends Presenter {
    private static final String TAG = SeriesTmdbCardPresenter.class.getSimpleName();
    /**
     * Starting values only; each onBindViewHolder replaces them according to densityDpi before
     * they are applied.
     */
    private int CARD_WIDTH = 185;
    private int CARD_HEIGHT = 278;
    private Drawable mDefaultCardImage;
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Static fields, reassigned whenever any instance creates a view holder, so all series cards
     * share one pair of colors.
     */
    private static int sDefaultBackgroundColor;
    private static int sSelectedBackgroundColor;

    /**
     * Sets both the card and its info field, and is used at creation with false and on each
     * selection change.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        // Both background colors should be set because the view's background is temporarily visible
        // during animations.

        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {

        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.textFocus);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.cover_small);
        appPreferences= new AppPreferences(parent.getContext());
        mContext=parent.getContext();

        // The anonymous subclass recolors the card whenever Leanback changes its selected state,
        // then defers to the normal behavior.
        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };
        cardView.setCardType(ImageCardView.CARD_TYPE_FLAG_IMAGE_ONLY);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);

        updateCardBackgroundColor(cardView, false);
        return new Presenter.ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        final ResultSeries movieData = (ResultSeries) item;
        final ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);

                // Every density hits exactly one branch. 120 or 213 dpi gives 140x220, and 320 or
                // 480 dpi gives 200x290, so only the third branch changes the size.
                if (mContext.getResources().getDisplayMetrics().densityDpi <= 160) {
                    CARD_WIDTH = (int) (140);
                    CARD_HEIGHT = (int) (220);
                }
                if (mContext.getResources().getDisplayMetrics().densityDpi > 160 && mContext.getResources().getDisplayMetrics().densityDpi < 300) {
                    CARD_WIDTH = (int) (140);
                    CARD_HEIGHT = (int) (220);
                }
                if (mContext.getResources().getDisplayMetrics().densityDpi >= 300) {
                    CARD_WIDTH = (int) (200);
                    CARD_HEIGHT = (int) (290);
                }

        cardView.hasOverlappingRendering();

        // Name text is set on both text views, but both are hidden, leaving only the poster
        // visible on the card.
        TextView txtMovieTitle= viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10,10,10,0);
        txtMovieTitle.setText(movieData.getName());
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        txtMovieTitle.setVisibility(View.GONE);

        TextView txtMovieUnder= viewHolder.view.findViewById(R.id.content_text);
        txtMovieUnder.setVisibility(View.GONE);
        txtMovieUnder.setText(movieData.getName());
        // Uses the width and height just chosen; because the fields persist between binds,
        // skipping the branches above would reuse an older size.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(4,4,4,4);

        // Loads the image at the fixed prefix joined with the series poster path into the main
        // image view. The cover_small fallback appears when the request errors.
        Glide.with(viewHolder.view.getContext())
                .load("https://image.tmdb.org/t/p/w500"+movieData.getPosterPath())
                .error(mDefaultCardImage)
                .into(cardView.getMainImageView());

    }

    /**
     * Only the badge and main image are reset here; the text and dimensions are rewritten on the
     * next bind.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Remove references to images so that the garbage collector can free up memory
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }
}
