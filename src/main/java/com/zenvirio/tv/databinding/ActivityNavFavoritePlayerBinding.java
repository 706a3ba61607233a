/*
 * Binds the activity_nav_favorite_player layout, exposing its root ConstraintLayout and six child
 * views found by id: two FrameLayouts, a TextView, a StyledPlayerView, a ProgressBar and an
 * ImageView. Both inflate overloads end in bind, which looks the views up in field order and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class ActivityNavFavoritePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerEpg;

  @NonNull
  public final FrameLayout containerMenu;

  @NonNull
  public final TextView lblChannelFavLivePlayer;

  /**
   * Read from R.id.player_view like the player field of the movie player binding, but here the
   * view with that id must be a StyledPlayerView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ImageView topImageFav;

  private ActivityNavFavoritePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerEpg, @NonNull FrameLayout containerMenu,
      @NonNull TextView lblChannelFavLivePlayer, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar4, @NonNull ImageView topImageFav) {
    this.rootView = rootView;
    this.containerEpg = containerEpg;
    this.containerMenu = containerMenu;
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
  public static ActivityNavFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs; a true
    // attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_nav_favorite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavFavoritePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves the block with id set to the lookup that failed; only a full pass reaches the
    // return.
    missingId: {
      id = R.id.containerEpg;
      FrameLayout containerEpg = rootView.findViewById(id);
      if (containerEpg == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      FrameLayout containerMenu = rootView.findViewById(id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.lblChannelFavLivePlayer;
      TextView lblChannelFavLivePlayer = rootView.findViewById(id);
      if (lblChannelFavLivePlayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = rootView.findViewById(id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.topImageFav;
      ImageView topImageFav = rootView.findViewById(id);
      if (topImageFav == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to pass.
      return new ActivityNavFavoritePlayerBinding((ConstraintLayout) rootView, containerEpg,
          containerMenu, lblChannelFavLivePlayer, playerView, progressBar4, topImageFav);
    }
    // The resource name, not the raw number, goes into the message so the missing id can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
