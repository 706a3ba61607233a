/*
 * Looks up the six child views of the image-card layout and holds them in final fields, so callers
 * reach them without repeated findViewById calls. inflate attaches the inflated layout to the
 * given parent and then hands that parent to bind, so the parent itself becomes the binding's
 * root. bind can also be called on a view tree that already exists. It checks each view in a fixed
 * order and throws on the first one that is absent, so a returned binding never holds a null
 * field.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class LayoutCustomImageCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView extraBadge;

  @NonNull
  public final ImageView fadeMask;

  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView titleText;

  private LayoutCustomImageCardBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull ImageView extraBadge, @NonNull ImageView fadeMask,
      @NonNull RelativeLayout infoField, @NonNull ImageView mainImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.extraBadge = extraBadge;
    this.fadeMask = fadeMask;
    this.infoField = infoField;
    this.mainImage = mainImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument inflate attaches the layout to it and bind
    // then searches it, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_custom_image_card, parent);
    // The lookups search the whole parent, so if it already holds views with these IDs, such as an
    // earlier card, findViewById can return those instead of the ones just added.
    return bind(parent);
  }

  @NonNull
  public static LayoutCustomImageCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.content_text;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.extra_badge;
      ImageView extraBadge = rootView.findViewById(id);
      if (extraBadge == null) {
        break missingId;
      }

      id = R.id.fade_mask;
      ImageView fadeMask = rootView.findViewById(id);
      if (fadeMask == null) {
        break missingId;
      }

      id = R.id.info_field;
      RelativeLayout infoField = rootView.findViewById(id);
      if (infoField == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutCustomImageCardBinding(rootView, contentText, extraBadge, fadeMask,
          infoField, mainImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
