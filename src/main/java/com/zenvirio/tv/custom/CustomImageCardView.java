package com.zenvirio.tv.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.BaseCardView;

import com.zenvirio.tv.R;

/**
 * Image card built on BaseCardView from layout_custom_image_card (main_image, info_field with
 * title_text, content_text and extra_badge, and fade_mask). It shows the main image only; the
 * info region stays in the layout so presenters can colour it.
 */
public class CustomImageCardView extends BaseCardView {

    private ImageView mImageView;

    public CustomImageCardView(Context context) {
        this(context, null);
    }

    public CustomImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The layout is a <merge>, so its children become this card's own children and get
        // BaseCardView layout params (main, info or extra region) from their XML.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_image_card, this);
        mImageView = findViewById(R.id.main_image);
        setCardType(CARD_TYPE_MAIN_ONLY);
    }

    /**
     * The card's main image view, for loading pictures into it directly.
     */
    public final ImageView getMainImageView() {
        return mImageView;
    }

    /**
     * Sets the main image size in pixels; the card sizes itself around it.
     */
    public void setMainImageDimensions(int width, int height) {
        ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mImageView.setLayoutParams(lp);
    }

    /**
     * Shows drawable in the main image; null clears it, as presenters do when a card is unbound.
     */
    public void setMainImage(Drawable drawable) {
        if (mImageView == null) {
            return;
        }
        mImageView.setImageDrawable(drawable);
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }
}
