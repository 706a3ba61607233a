/*
 * Binds the views of channel_live_onscreen_adapter_layout, which uses the same view ids and types
 * as the normal channel row: a root ConstraintLayout holding three ImageViews and a TextView.
 * inflate creates the tree, optionally adds it to a parent and delegates to bind. bind resolves
 * every child by id in one pass and returns a binding, or throws for the first id it cannot find.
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

public final class ChannelLiveOnscreenAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view rather than a separate child, set from the same cast in bind.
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

  private ChannelLiveOnscreenAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ChannelLiveOnscreenAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLiveOnscreenAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that, when requested, addView below does it,
    // and bind receives the row root rather than the parent either way.
    View root = inflater.inflate(R.layout.channel_live_onscreen_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLiveOnscreenAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.imgChannel;
      // findViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException here rather than returning null.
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

      return new ChannelLiveOnscreenAdapterLayoutBinding((ConstraintLayout) rootView, container,
          imgChannel, imgFavorite, imgPlay, lblChannel);
    }
    // getResourceName yields the full package:id/name form, for example one ending in id/imgPlay
    // when only imgPlay was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
