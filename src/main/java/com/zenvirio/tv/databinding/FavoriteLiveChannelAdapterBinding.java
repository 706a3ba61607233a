/*
 * Gives typed access to the views of the favorite_live_channel_adapter layout: a ConstraintLayout
 * root that also serves as container, three ImageViews and one TextView. Both inflate overloads
 * create the view tree and pass it to bind. bind looks each child up by id and throws a
 * NullPointerException naming the first id it cannot find. The constructor is private, so
 * instances exist only through bind.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class FavoriteLiveChannelAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than searching for a child.
   * Changing the layout's root element therefore changes what this field refers to.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgChannel;

  @NonNull
  public final ImageView imgFavorite;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView lblChannel;

  private FavoriteLiveChannelAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgChannel,
      @NonNull ImageView imgFavorite, @NonNull ImageView imgPlay, @NonNull TextView lblChannel) {
    this.rootView = rootView;
    this.container = container;
    this.imgChannel = imgChannel;
    this.imgFavorite = imgFavorite;
    this.imgPlay = imgPlay;
    this.lblChannel = lblChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteLiveChannelAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteLiveChannelAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent, when given, only supplies layout
    // parameters. Attaching is done by hand below, which means a true flag with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.favorite_live_channel_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteLiveChannelAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgChannel;
      ImageView imgChannel = rootView.findViewById(id);
      if (imgChannel == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      ImageView imgFavorite = rootView.findViewById(id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = rootView.findViewById(id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.lblChannel;
      TextView lblChannel = rootView.findViewById(id);
      if (lblChannel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FavoriteLiveChannelAdapterBinding((ConstraintLayout) rootView, container,
          imgChannel, imgFavorite, imgPlay, lblChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
