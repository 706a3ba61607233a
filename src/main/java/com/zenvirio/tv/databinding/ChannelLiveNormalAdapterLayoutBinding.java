/*
 * Gives typed access to the views of one channel_live_normal_adapter_layout row: a root
 * ConstraintLayout, three ImageViews and one TextView. inflate builds the tree and passes its root
 * to bind. bind looks up every required child once, in a fixed order, and either returns a binding
 * holding them or throws naming the first absent id. Each binding is tied to a single root and
 * keeps its final references for its whole life.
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

public final class ChannelLiveNormalAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object getRoot
   * returns.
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

  private ChannelLiveNormalAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ChannelLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build layout params for the root and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLiveNormalAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_live_normal_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLiveNormalAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Each lookup stores its id before searching. If imgChannel and lblChannel were both absent,
      // id would still hold imgChannel's id at the break, so the message names the earlier one.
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

      return new ChannelLiveNormalAdapterLayoutBinding((ConstraintLayout) rootView, container,
          imgChannel, imgFavorite, imgPlay, lblChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
