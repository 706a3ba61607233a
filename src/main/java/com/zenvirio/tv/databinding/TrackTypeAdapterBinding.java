/*
 * Binds a small track_type_adapter layout: its root ConstraintLayout and two text labels. inflate
 * builds the view and calls bind. bind uses the root itself as the container and finds the two
 * labels by id. If either label is absent, bind throws instead of returning, so a returned binding
 * always holds both labels.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class TrackTypeAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both; it is not a
   * separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView lblTrackName;

  @NonNull
  public final TextView lblTrackNumber;

  private TrackTypeAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView lblTrackName,
      @NonNull TextView lblTrackNumber) {
    this.rootView = rootView;
    this.container = container;
    this.lblTrackName = lblTrackName;
    this.lblTrackNumber = lblTrackNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTypeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTypeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.track_type_adapter, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTypeAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // The container is not searched for by id; it is the root itself, so this cast runs first,
      // and a non-ConstraintLayout root throws ClassCastException before any label lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lblTrackName;
      TextView lblTrackName = rootView.findViewById(id);
      if (lblTrackName == null) {
        break missingId;
      }

      id = R.id.lblTrackNumber;
      TextView lblTrackNumber = rootView.findViewById(id);
      if (lblTrackNumber == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as container, so getRoot() and
      // container return the same view.
      return new TrackTypeAdapterBinding((ConstraintLayout) rootView, container, lblTrackName,
          lblTrackNumber);
    }
    // Only a missing label can lead here, since the container needs no lookup; id is then either
    // R.id.lblTrackName or R.id.lblTrackNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
