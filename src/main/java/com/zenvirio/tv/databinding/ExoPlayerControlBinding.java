/*
 * Binds the exo_player_control layout: a LinearLayout with the same playback controls as the
 * archive controller, plus three extra ImageButtons (btnOptions, btnRatio, btnReports). inflate
 * expands the layout and delegates to bind. bind checks the 11 child IDs in order, starting with
 * the three buttons and then the exo_ views and the title. Construction happens only if every
 * lookup returns a view; the first absent one ends the search with an exception naming its ID.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.zenvirio.tv.R;

/**
 * Eleven child views plus a LinearLayout root; the root type is enforced by the cast in bind.
 */
public final class ExoPlayerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons have camelCase IDs that match their field names, unlike the exo_ controls
   * below them.
   */
  @NonNull
  public final ImageButton btnOptions;

  @NonNull
  public final ImageButton btnRatio;

  @NonNull
  public final ImageButton btnReports;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Must be a DefaultTimeBar in the layout, because the lookup result is assigned to this type and
   * a different class would throw on assignment.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final TextView playerMovieTitle;

  /**
   * Private; only bind calls it, after confirming all eleven views are non-null.
   */
  private ExoPlayerControlBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnOptions,
      @NonNull ImageButton btnRatio, @NonNull ImageButton btnReports,
      @NonNull TextView exoDuration, @NonNull ImageButton exoFfwd, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull ImageButton exoRew,
      @NonNull TextView playerMovieTitle) {
    this.rootView = rootView;
    this.btnOptions = btnOptions;
    this.btnRatio = btnRatio;
    this.btnReports = btnReports;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.playerMovieTitle = playerMovieTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and has
    // no container-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is what comes back and is what bind receives.
    View root = inflater.inflate(R.layout.exo_player_control, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in declaration order, and a null result breaks out with id unchanged. For
    // example, if btnRatio is absent, btnOptions was already found, and the exception reports
    // btnRatio without checking any later view.
    missingId: {
      id = R.id.btnOptions;
      // findViewById searches the root and its descendants, and the first view found with this ID
      // is bound.
      ImageButton btnOptions = rootView.findViewById(id);
      if (btnOptions == null) {
        break missingId;
      }

      id = R.id.btnRatio;
      ImageButton btnRatio = rootView.findViewById(id);
      if (btnRatio == null) {
        break missingId;
      }

      id = R.id.btnReports;
      ImageButton btnReports = rootView.findViewById(id);
      if (btnReports == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = rootView.findViewById(id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = rootView.findViewById(id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = rootView.findViewById(id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.playerMovieTitle;
      TextView playerMovieTitle = rootView.findViewById(id);
      if (playerMovieTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a non-LinearLayout root throws
      // ClassCastException at this cast.
      return new ExoPlayerControlBinding((LinearLayout) rootView, btnOptions, btnRatio, btnReports,
          exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgress, exoRew,
          playerMovieTitle);
    }
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers either get a fully populated binding or
    // nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
