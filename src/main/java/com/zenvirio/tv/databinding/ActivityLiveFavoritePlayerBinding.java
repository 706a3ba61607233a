/*
 * Binds the seven views of the activity_live_favorite_player layout, plus its ConstraintLayout
 * root, to final fields. inflate builds the tree from that layout and passes its root to bind.
 * bind looks each ID up in turn and either constructs the binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenvirio.tv.R;

public final class ActivityLiveFavoritePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerEpg;

  @NonNull
  public final FrameLayout containerMenu;

  @NonNull
  public final ImageView imgInfos;

  @NonNull
  public final TextView lblChannelFavLivePlayer;

  /**
   * This layout's player_view must be a StyledPlayerView, while activity_home_player binds the
   * same ID name as a PlayerView. Each cast checks only its own layout.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ImageView topImageFav;

  private ActivityLiveFavoritePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerEpg, @NonNull FrameLayout containerMenu,
      @NonNull ImageView imgInfos, @NonNull TextView lblChannelFavLivePlayer,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar4,
      @NonNull ImageView topImageFav) {
    this.rootView = rootView;
    this.containerEpg = containerEpg;
    this.containerMenu = containerMenu;
    this.imgInfos = imgInfos;
    this.lblChannelFavLivePlayer = lblChannelFavLivePlayer;
    this.playerView = playerView;
    this.progressBar4 = progressBar4;
    this.topImageFav = topImageFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // Attaching follows by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_favorite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveFavoritePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the failing ID in it. For example, if
      // containerEpg resolves but containerMenu does not, id is R.id.containerMenu.
      id = R.id.containerEpg;
      FrameLayout containerEpg = (FrameLayout) rootView.findViewById(id);
      if (containerEpg == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      FrameLayout containerMenu = (FrameLayout) rootView.findViewById(id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.imgInfos;
      ImageView imgInfos = (ImageView) rootView.findViewById(id);
      if (imgInfos == null) {
        break missingId;
      }

      id = R.id.lblChannelFavLivePlayer;
      TextView lblChannelFavLivePlayer = (TextView) rootView.findViewById(id);
      if (lblChannelFavLivePlayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The cast fails with ClassCastException, not the missing-view exception, if the view at
      // player_view is not a StyledPlayerView.
      StyledPlayerView playerView = (StyledPlayerView) rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = (ProgressBar) rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.topImageFav;
      ImageView topImageFav = (ImageView) rootView.findViewById(id);
      if (topImageFav == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded, and the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityLiveFavoritePlayerBinding((ConstraintLayout) rootView, containerEpg,
          containerMenu, imgInfos, lblChannelFavLivePlayer, playerView, progressBar4, topImageFav);
    }
    // getResourceName returns the package:type/entry form, so the example above produces a message
    // ending in id/containerMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
