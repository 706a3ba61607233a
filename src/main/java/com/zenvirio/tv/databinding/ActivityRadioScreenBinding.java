/*
 * Binds the views of the activity_radio_screen layout into typed final fields: guidelines, images,
 * labels, a progress bar, a CustomFrameLayout and an ExoPlayer PlayerView. The inflate overloads
 * inflate the layout and pass its root to bind. bind checks thirteen ids in order and either
 * builds the object or throws, naming the first missing id. The root must be a ConstraintLayout,
 * and getRoot returns it.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

public final class ActivityRadioScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline62;

  @NonNull
  public final Guideline guideline63;

  @NonNull
  public final Guideline guideline64;

  @NonNull
  public final Guideline guideline65;

  @NonNull
  public final Guideline guideline66;

  @NonNull
  public final Guideline guideline68;

  @NonNull
  public final ImageView imgRadioLogo;

  @NonNull
  public final TextView lblHomeInfo;

  @NonNull
  public final TextView lblRadioNames;

  @NonNull
  public final ImageView logoRadioTop;

  @NonNull
  public final CustomFrameLayout moviesContainer;

  /**
   * Bound from the id player_view, so the field name and the layout id differ and a search for one
   * will not find the other.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar progressBar8;

  /**
   * Private; only bind calls it, after each argument has passed its null check. Six Guideline
   * parameters sit in a row, so their order must stay aligned with the fields or views land in the
   * wrong ones without a compile error.
   */
  private ActivityRadioScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline62, @NonNull Guideline guideline63,
      @NonNull Guideline guideline64, @NonNull Guideline guideline65,
      @NonNull Guideline guideline66, @NonNull Guideline guideline68,
      @NonNull ImageView imgRadioLogo, @NonNull TextView lblHomeInfo,
      @NonNull TextView lblRadioNames, @NonNull ImageView logoRadioTop,
      @NonNull CustomFrameLayout moviesContainer, @NonNull PlayerView playerView,
      @NonNull ProgressBar progressBar8) {
    this.rootView = rootView;
    this.guideline62 = guideline62;
    this.guideline63 = guideline63;
    this.guideline64 = guideline64;
    this.guideline65 = guideline65;
    this.guideline66 = guideline66;
    this.guideline68 = guideline68;
    this.imgRadioLogo = imgRadioLogo;
    this.lblHomeInfo = lblHomeInfo;
    this.lblRadioNames = lblRadioNames;
    this.logoRadioTop = logoRadioTop;
    this.moviesContainer = moviesContainer;
    this.playerView = playerView;
    this.progressBar8 = progressBar8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no container-specific LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams suited to parent's
    // type; attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_radio_screen, parent, false);
    // A non-null parent is required when attachToParent is true. If bind then throws, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the missing view for the
    // message below.
    int id;
    // Any null result jumps past the return to the throw; the binding is built only when all
    // thirteen views are found.
    missingId: {
      id = R.id.guideline62;
      Guideline guideline62 = rootView.findViewById(id);
      if (guideline62 == null) {
        break missingId;
      }

      id = R.id.guideline63;
      Guideline guideline63 = rootView.findViewById(id);
      if (guideline63 == null) {
        break missingId;
      }

      id = R.id.guideline64;
      Guideline guideline64 = rootView.findViewById(id);
      if (guideline64 == null) {
        break missingId;
      }

      id = R.id.guideline65;
      Guideline guideline65 = rootView.findViewById(id);
      if (guideline65 == null) {
        break missingId;
      }

      id = R.id.guideline66;
      Guideline guideline66 = rootView.findViewById(id);
      if (guideline66 == null) {
        break missingId;
      }

      id = R.id.guideline68;
      Guideline guideline68 = rootView.findViewById(id);
      if (guideline68 == null) {
        break missingId;
      }

      id = R.id.imgRadioLogo;
      ImageView imgRadioLogo = rootView.findViewById(id);
      if (imgRadioLogo == null) {
        break missingId;
      }

      id = R.id.lblHomeInfo;
      TextView lblHomeInfo = rootView.findViewById(id);
      if (lblHomeInfo == null) {
        break missingId;
      }

      id = R.id.lblRadioNames;
      TextView lblRadioNames = rootView.findViewById(id);
      if (lblRadioNames == null) {
        break missingId;
      }

      id = R.id.logoRadioTop;
      ImageView logoRadioTop = rootView.findViewById(id);
      if (logoRadioTop == null) {
        break missingId;
      }

      id = R.id.moviesContainer;
      CustomFrameLayout moviesContainer = rootView.findViewById(id);
      if (moviesContainer == null) {
        break missingId;
      }

      // The id here is player_view, while the local and the field are named playerView.
      id = R.id.player_view;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar8;
      ProgressBar progressBar8 = rootView.findViewById(id);
      if (progressBar8 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is another layout type, even when every child was
      // found.
      return new ActivityRadioScreenBinding((ConstraintLayout) rootView, guideline62, guideline63,
          guideline64, guideline65, guideline66, guideline68, imgRadioLogo, lblHomeInfo,
          lblRadioNames, logoRadioTop, moviesContainer, playerView, progressBar8);
    }
    // Resolves the numeric id to a readable package:id/name string, ending in id/progressBar8 if
    // that were the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
