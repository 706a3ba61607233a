/*
 * Gives typed access to the favorite_epg_fragment layout: a channel logo and name, a channel
 * number label, paired now and next labels, two guidelines and a progress bar under a
 * ConstraintLayout root. The inflate overloads expand the layout and pass the root to bind. bind
 * finds the 14 children by ID, stopping at the first one absent, and only then creates the
 * instance through the private constructor. The instance keeps no state beyond these final
 * references, so each inflate or bind call yields an independent object for its own view tree.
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

import com.zenvirio.tv.R;

/**
 * ViewBinding implementation whose root must be a ConstraintLayout, because bind casts the root to
 * that type.
 */
public final class FavoriteEpgFragmentBinding implements ViewBinding {
  /**
   * Private so that getRoot is the only access path to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelNames;

  /**
   * Layout-only guides that bind still treats as required, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline61;

  /**
   * The now and next labels come in matching sets (Bottom, Epg, Info, Hour), and every label in
   * each set must exist for bind to succeed.
   */
  @NonNull
  public final TextView lblBottomNext;

  @NonNull
  public final TextView lblBottomNow;

  @NonNull
  public final TextView lblChNumbers;

  @NonNull
  public final TextView lblEpgNext;

  @NonNull
  public final TextView lblEpgNow;

  @NonNull
  public final TextView lblInfoNext;

  @NonNull
  public final TextView lblInfoNow;

  @NonNull
  public final TextView lblNextHour;

  @NonNull
  public final TextView lblNowHour;

  /**
   * Field names follow their resource IDs exactly, including the numeric suffix, so renaming the
   * ID in the layout renames this field's lookup as well.
   */
  @NonNull
  public final ProgressBar progressBar9;

  /**
   * Private; it stores references only, and bind has already guaranteed that none of them is null.
   */
  private FavoriteEpgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView channelLogo, @NonNull TextView channelNames,
      @NonNull Guideline guideline41, @NonNull Guideline guideline61,
      @NonNull TextView lblBottomNext, @NonNull TextView lblBottomNow,
      @NonNull TextView lblChNumbers, @NonNull TextView lblEpgNext, @NonNull TextView lblEpgNow,
      @NonNull TextView lblInfoNext, @NonNull TextView lblInfoNow, @NonNull TextView lblNextHour,
      @NonNull TextView lblNowHour, @NonNull ProgressBar progressBar9) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.channelNames = channelNames;
    this.guideline41 = guideline41;
    this.guideline61 = guideline61;
    this.lblBottomNext = lblBottomNext;
    this.lblBottomNow = lblBottomNow;
    this.lblChNumbers = lblChNumbers;
    this.lblEpgNext = lblEpgNext;
    this.lblEpgNow = lblEpgNow;
    this.lblInfoNext = lblInfoNext;
    this.lblInfoNow = lblInfoNow;
    this.lblNextHour = lblNextHour;
    this.lblNowHour = lblNowHour;
    this.progressBar9 = progressBar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteEpgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container LayoutParams and is not attached; the
    // caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteEpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at this step, so the inflater returns the root view itself instead of
    // the parent.
    View root = inflater.inflate(R.layout.favorite_epg_fragment, parent, false);
    // Only runs when attachToParent is true; parent must then be non-null or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind is used whether or not the root was attached, since lookups start from the
    // root either way.
    return bind(root);
  }

  @NonNull
  public static FavoriteEpgFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is updated before each lookup, so when a break leaves this block it still holds the
    // failing ID. For example, if lblEpgNow is absent, lookups stop there, and the ones after it,
    // such as lblInfoNext, are never made.
    missingId: {
      id = R.id.channelLogo;
      // findViewById includes the root and its descendants and returns the first match; with
      // duplicate IDs, this field gets that first view.
      ImageView channelLogo = rootView.findViewById(id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.channelNames;
      TextView channelNames = rootView.findViewById(id);
      if (channelNames == null) {
        break missingId;
      }

      id = R.id.guideline41;
      Guideline guideline41 = rootView.findViewById(id);
      if (guideline41 == null) {
        break missingId;
      }

      id = R.id.guideline61;
      Guideline guideline61 = rootView.findViewById(id);
      if (guideline61 == null) {
        break missingId;
      }

      id = R.id.lblBottomNext;
      TextView lblBottomNext = rootView.findViewById(id);
      if (lblBottomNext == null) {
        break missingId;
      }

      id = R.id.lblBottomNow;
      TextView lblBottomNow = rootView.findViewById(id);
      if (lblBottomNow == null) {
        break missingId;
      }

      id = R.id.lblChNumbers;
      TextView lblChNumbers = rootView.findViewById(id);
      if (lblChNumbers == null) {
        break missingId;
      }

      id = R.id.lblEpgNext;
      TextView lblEpgNext = rootView.findViewById(id);
      if (lblEpgNext == null) {
        break missingId;
      }

      id = R.id.lblEpgNow;
      TextView lblEpgNow = rootView.findViewById(id);
      if (lblEpgNow == null) {
        break missingId;
      }

      id = R.id.lblInfoNext;
      TextView lblInfoNext = rootView.findViewById(id);
      if (lblInfoNext == null) {
        break missingId;
      }

      id = R.id.lblInfoNow;
      TextView lblInfoNow = rootView.findViewById(id);
      if (lblInfoNow == null) {
        break missingId;
      }

      id = R.id.lblNextHour;
      TextView lblNextHour = rootView.findViewById(id);
      if (lblNextHour == null) {
        break missingId;
      }

      id = R.id.lblNowHour;
      TextView lblNowHour = rootView.findViewById(id);
      if (lblNowHour == null) {
        break missingId;
      }

      id = R.id.progressBar9;
      ProgressBar progressBar9 = rootView.findViewById(id);
      if (progressBar9 == null) {
        break missingId;
      }

      // Runs only when all 14 lookups succeed; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException.
      return new FavoriteEpgFragmentBinding((ConstraintLayout) rootView, channelLogo, channelNames,
          guideline41, guideline61, lblBottomNext, lblBottomNow, lblChNumbers, lblEpgNext,
          lblEpgNow, lblInfoNext, lblInfoNow, lblNextHour, lblNowHour, progressBar9);
    }
    // Maps the failing integer ID to its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying that name, so no binding with null fields is
    // ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
