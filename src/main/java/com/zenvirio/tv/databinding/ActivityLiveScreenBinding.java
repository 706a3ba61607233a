/*
 * Binds the activity_live_screen layout to typed fields. bind checks 23 ids one at a time against
 * a view tree and builds the object only when every one is found; the outer ConstraintLayout is
 * kept for getRoot. The inflate pair creates the tree from the layout and then defers to bind, so
 * both entry points end in the same checks and the same exception for a missing view. Once built,
 * the object keeps no other state and never searches the tree again.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

public final class ActivityLiveScreenBinding implements ViewBinding {
  /**
   * This is the same object bind received, only cast; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelNames;

  @NonNull
  public final ProgressBar channelProgress;

  @NonNull
  public final TextView fastPlayerAgencyBold;

  @NonNull
  public final TextView fastPlayerAgencyBold2;

  @NonNull
  public final FrameLayout frameMask;

  /**
   * The five Guideline fields are fetched and required like any other view. Deleting a guideline
   * from the layout therefore makes bind throw, even when nothing reads the field.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineThird;

  @NonNull
  public final ImageView imagetLiveTop;

  @NonNull
  public final TextView lblChNum;

  @NonNull
  public final TextView lblChannelDescription;

  @NonNull
  public final TextView lblChannelLoading;

  @NonNull
  public final TextView lblChannelTime;

  @NonNull
  public final TextView lblDurationInterval;

  @NonNull
  public final TextView lblErrorLiveScreen;

  @NonNull
  public final TextView lblProgramName;

  @NonNull
  public final Guideline leftGuideLine;

  /**
   * Typed to CustomFrameLayout, so the view with this id must be of that class or a subclass. A
   * plain FrameLayout under the id throws ClassCastException inside bind.
   */
  @NonNull
  public final CustomFrameLayout leftMenuMovies;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressLoadChannel;

  @NonNull
  public final CustomFrameLayout rightMenu;

  /**
   * Private, so bind is the only way to get an instance and every field is set to a non-null view.
   * The argument order must match the call in bind: many arguments share a type, so a swap would
   * still compile and silently point fields at the wrong views.
   */
  private ActivityLiveScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelNames, @NonNull ProgressBar channelProgress,
      @NonNull TextView fastPlayerAgencyBold, @NonNull TextView fastPlayerAgencyBold2,
      @NonNull FrameLayout frameMask, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6,
      @NonNull Guideline guidelineThird, @NonNull ImageView imagetLiveTop,
      @NonNull TextView lblChNum, @NonNull TextView lblChannelDescription,
      @NonNull TextView lblChannelLoading, @NonNull TextView lblChannelTime,
      @NonNull TextView lblDurationInterval, @NonNull TextView lblErrorLiveScreen,
      @NonNull TextView lblProgramName, @NonNull Guideline leftGuideLine,
      @NonNull CustomFrameLayout leftMenuMovies, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressLoadChannel, @NonNull CustomFrameLayout rightMenu) {
    this.rootView = rootView;
    this.channelNames = channelNames;
    this.channelProgress = channelProgress;
    this.fastPlayerAgencyBold = fastPlayerAgencyBold;
    this.fastPlayerAgencyBold2 = fastPlayerAgencyBold2;
    this.frameMask = frameMask;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineThird = guidelineThird;
    this.imagetLiveTop = imagetLiveTop;
    this.lblChNum = lblChNum;
    this.lblChannelDescription = lblChannelDescription;
    this.lblChannelLoading = lblChannelLoading;
    this.lblChannelTime = lblChannelTime;
    this.lblDurationInterval = lblDurationInterval;
    this.lblErrorLiveScreen = lblErrorLiveScreen;
    this.lblProgramName = lblProgramName;
    this.leftGuideLine = leftGuideLine;
    this.leftMenuMovies = leftMenuMovies;
    this.playerView = playerView;
    this.progressLoadChannel = progressLoadChannel;
    this.rightMenu = rightMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent. The root therefore gets no layout params from
   * a container until some code adds it to one.
   */
  @NonNull
  public static ActivityLiveScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so params suit that parent, then adds the
    // tree only when attachToParent is true. In that case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_live_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails at the first findViewById with NullPointerException, before any id can
   * be reported.
   */
  @NonNull
  public static ActivityLiveScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in field order, so when several views are missing the message names the
      // earliest. For example, with both channelNames and rightMenu absent, it reports
      // channelNames.
      id = R.id.channelNames;
      TextView channelNames = rootView.findViewById(id);
      if (channelNames == null) {
        break missingId;
      }

      id = R.id.channelProgress;
      ProgressBar channelProgress = rootView.findViewById(id);
      if (channelProgress == null) {
        break missingId;
      }

      id = R.id.fastPlayerAgencyBold;
      TextView fastPlayerAgencyBold = rootView.findViewById(id);
      if (fastPlayerAgencyBold == null) {
        break missingId;
      }

      id = R.id.fastPlayerAgencyBold2;
      TextView fastPlayerAgencyBold2 = rootView.findViewById(id);
      if (fastPlayerAgencyBold2 == null) {
        break missingId;
      }

      id = R.id.frameMask;
      FrameLayout frameMask = rootView.findViewById(id);
      if (frameMask == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guidelineThird;
      Guideline guidelineThird = rootView.findViewById(id);
      if (guidelineThird == null) {
        break missingId;
      }

      id = R.id.imagetLiveTop;
      ImageView imagetLiveTop = rootView.findViewById(id);
      if (imagetLiveTop == null) {
        break missingId;
      }

      id = R.id.lblChNum;
      TextView lblChNum = rootView.findViewById(id);
      if (lblChNum == null) {
        break missingId;
      }

      id = R.id.lblChannelDescription;
      TextView lblChannelDescription = rootView.findViewById(id);
      if (lblChannelDescription == null) {
        break missingId;
      }

      id = R.id.lblChannelLoading;
      TextView lblChannelLoading = rootView.findViewById(id);
      if (lblChannelLoading == null) {
        break missingId;
      }

      id = R.id.lblChannelTime;
      TextView lblChannelTime = rootView.findViewById(id);
      if (lblChannelTime == null) {
        break missingId;
      }

      id = R.id.lblDurationInterval;
      TextView lblDurationInterval = rootView.findViewById(id);
      if (lblDurationInterval == null) {
        break missingId;
      }

      id = R.id.lblErrorLiveScreen;
      TextView lblErrorLiveScreen = rootView.findViewById(id);
      if (lblErrorLiveScreen == null) {
        break missingId;
      }

      id = R.id.lblProgramName;
      TextView lblProgramName = rootView.findViewById(id);
      if (lblProgramName == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      id = R.id.leftMenuMovies;
      CustomFrameLayout leftMenuMovies = rootView.findViewById(id);
      if (leftMenuMovies == null) {
        break missingId;
      }

      // The layout id is player_view while the field is playerView; the lookup goes by the id.
      id = R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressLoadChannel;
      ProgressBar progressLoadChannel = rootView.findViewById(id);
      if (progressLoadChannel == null) {
        break missingId;
      }

      id = R.id.rightMenu;
      CustomFrameLayout rightMenu = rootView.findViewById(id);
      if (rightMenu == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed. The cast still throws ClassCastException if the
      // layout's root is not a ConstraintLayout, even though every child was found.
      return new ActivityLiveScreenBinding((ConstraintLayout) rootView, channelNames,
          channelProgress, fastPlayerAgencyBold, fastPlayerAgencyBold2, frameMask, guideline2,
          guideline3, guideline5, guideline6, guidelineThird, imagetLiveTop, lblChNum,
          lblChannelDescription, lblChannelLoading, lblChannelTime, lblDurationInterval,
          lblErrorLiveScreen, lblProgramName, leftGuideLine, leftMenuMovies, playerView,
          progressLoadChannel, rightMenu);
    }
    // The id always comes from R.id, so it resolves to a name such as
    // "com.zenvirio.tv:id/rightMenu".
    String missingId = rootView.getResources().getResourceName(id);
    // The result is the fixed prefix plus the full name, for example "Missing required view with
    // ID: com.zenvirio.tv:id/rightMenu". A layout mismatch is thus reported as a
    // NullPointerException rather than as a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
