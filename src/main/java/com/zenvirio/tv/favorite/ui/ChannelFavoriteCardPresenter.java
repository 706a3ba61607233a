/*
 * Builds leanback image cards for favorite channels, each a wide logo with the channel name in the
 * info area below it. onCreateViewHolder reads the two background colors, the default logo and the
 * context from the parent each time it runs. The colors go into static fields that every instance
 * shares, and the card's overridden setSelected switches between them. onBindViewHolder fills in
 * the name and logo, and onUnbindViewHolder clears the images so a recycled card does not keep the
 * previous logo.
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
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.utils.AppUtils;

public class ChannelFavoriteCardPresenter extends Presenter {

    private final int CARD_WIDTH = 275;
    private final int CARD_HEIGHT = 120;
    /**
     * These are static, so they are shared by all instances and hold the colors read by the latest
     * onCreateViewHolder.
     */
    private static int sSelectedBackgroundColor;
    private static int sDefaultBackgroundColor;
    private static final String TAG = ChannelFavoriteCardPresenter.class.getSimpleName();
    private Drawable mDefaultCardImage;
    private Context mContext;

    /**
     * Both the card and its info_field are painted, so the text strip under the logo matches the
     * card background.
     */
    private static void updateCardBackgroundColor(ImageCardView view, boolean selected) {
        int color = selected ? sSelectedBackgroundColor : sDefaultBackgroundColor;
        view.setBackgroundColor(color);
        view.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The colors must be read before the card is built, because updateCardBackgroundColor uses
        // them at the end of this method.
        sDefaultBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.card_background);
        sSelectedBackgroundColor = ContextCompat.getColor(parent.getContext(), R.color.textFocus);
        mDefaultCardImage = ContextCompat.getDrawable(parent.getContext(), R.drawable.no_channel_logo);
        mContext = parent.getContext();

        ImageCardView cardView = new ImageCardView(parent.getContext()) {
            @Override
            public void setSelected(boolean selected) {
                updateCardBackgroundColor(this, selected);
                super.setSelected(selected);
            }
        };

        // The INFO_UNDER type places the info area under the image, where the content_text view
        // shows the name.
        cardView.setCardType(BaseCardView.CARD_TYPE_INFO_UNDER);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        updateCardBackgroundColor(cardView, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {

        FavoriteChannel movie = (FavoriteChannel) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.hasOverlappingRendering();
        TextView txtMovieTitle = viewHolder.view.findViewById(R.id.title_text);
        txtMovieTitle.setPadding(10, 5, 10, 0);
        // A null channel name throws here. The name is set on both text views, but this one is
        // hidden further down, so the name appears only in content_text.
        txtMovieTitle.setText(movie.getChannelName().toUpperCase());
        txtMovieTitle.setSingleLine();
        txtMovieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee repeat without end once it starts scrolling.
        txtMovieTitle.setMarqueeRepeatLimit(-1);
        txtMovieTitle.setTextSize(AppUtils.setTextCard(mContext));
        txtMovieTitle.setVisibility(View.GONE);

        TextView secondInfo = viewHolder.view.findViewById(R.id.content_text);
        secondInfo.setPadding(10, 5, 10, 0);
        secondInfo.setText(movie.getChannelName().toUpperCase());
        secondInfo.setSingleLine();
        secondInfo.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        secondInfo.setMarqueeRepeatLimit(-1);
        secondInfo.setTextSize(AppUtils.setTextCard(mContext));
        secondInfo.setVisibility(View.VISIBLE);
        // The logo area is fixed at 275 by 120 px, and FIT_XY stretches each logo to fill it
        // without keeping its aspect ratio.
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        cardView.getMainImageView().setScaleType(ImageView.ScaleType.FIT_XY);
        cardView.getMainImageView().setPadding(8, 8, 8, 0);
        // With a null icon nothing is loaded, so the default logo is set in place of the image
        // that unbind cleared.
        if (movie.getChannelIcon() != null) {
            // Glide loads the icon asynchronously into the image view and shows mDefaultCardImage
            // if the load fails.
            Glide.with(viewHolder.view.getContext())
                    .load(movie.getChannelIcon())
                    .error(mDefaultCardImage)
                    .into(cardView.getMainImageView());
        } else {
            cardView.setMainImage(mDefaultCardImage);
        }


    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        // Clearing both images lets a recycled card start blank before its next bind.
        cardView.setBadgeImage(null);
        cardView.setMainImage(null);
    }


}
