/*
 * Looks up the six views of the activity_live_player layout once and keeps them as final fields,
 * so callers reach each view without searching the tree again. Either inflate method builds the
 * tree from the layout and hands it to bind, or bind is called directly on a tree that is already
 * inflated. bind checks every required id before it builds the object, so an instance never holds
 * a null view.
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

public final class ActivityLivePlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerEpg;

  @NonNull
  public final FrameLayout containerMenu;

  @NonNull
  public final TextView lblChannelLivePlayer;

  /**
   * Found under the layout id player_view, not playerView, so renaming this field leaves the
   * lookup unchanged.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final ImageView topImageInfo;

  private ActivityLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerEpg, @NonNull FrameLayout containerMenu,
      @NonNull TextView lblChannelLivePlayer, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar4, @NonNull ImageView topImageInfo) {
    this.rootView = rootView;
    this.containerEpg = containerEpg;
    this.containerMenu = containerMenu;
    this.lblChannelLivePlayer = lblChannelLivePlayer;
    this.playerView = playerView;
    this.progressBar4 = progressBar4;
    this.topImageInfo = topImageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so layout params are still built for it, and
    // the tree is added only when asked. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.containerEpg;
      // findViewById searches the root and all its descendants and casts the result to the
      // declared type. A view of another class under this id throws ClassCastException instead of
      // breaking out of the block.
      FrameLayout containerEpg = rootView.findViewById(id);
      if (containerEpg == null) {
        break missingId;
      }

      id = R.id.containerMenu;
      FrameLayout containerMenu = rootView.findViewById(id);
      if (containerMenu == null) {
        break missingId;
      }

      id = R.id.lblChannelLivePlayer;
      TextView lblChannelLivePlayer = rootView.findViewById(id);
      if (lblChannelLivePlayer == null) {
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

      id = R.id.topImageInfo;
      ImageView topImageInfo = rootView.findViewById(id);
      if (topImageInfo == null) {
        break missingId;
      }

      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, containerEpg, containerMenu,
          lblChannelLivePlayer, playerView, progressBar4, topImageInfo);
    }
    // Gives the full name, such as "com.zenvirio.tv:id/containerEpg", for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
