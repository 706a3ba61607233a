/*
 * Binds the track_type_audio_adapter layout: its root ConstraintLayout, exposed as
 * constraintLayoutAudio, and three text labels. The inflate overloads create the view and pass the
 * root to bind. bind casts the root, finds each label by id and builds the instance only if all
 * three are present. The first absent label ends binding with an exception naming it, so a
 * returned instance never holds a null field.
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

public final class TrackTypeAudioAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView rather than a nested layout; bind assigns the root cast to both
   * fields.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutAudio;

  @NonNull
  public final TextView lblGroupAudio;

  @NonNull
  public final TextView lblTrackAudioIndex;

  @NonNull
  public final TextView lblTrackAudioName;

  private TrackTypeAudioAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutAudio, @NonNull TextView lblGroupAudio,
      @NonNull TextView lblTrackAudioIndex, @NonNull TextView lblTrackAudioName) {
    this.rootView = rootView;
    this.constraintLayoutAudio = constraintLayoutAudio;
    this.lblGroupAudio = lblGroupAudio;
    this.lblTrackAudioIndex = lblTrackAudioIndex;
    this.lblTrackAudioName = lblTrackAudioName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackTypeAudioAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is standalone and gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackTypeAudioAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, which keeps its return value as the inflated root
    // needed by bind.
    View root = inflater.inflate(R.layout.track_type_audio_adapter, parent, false);
    // Attachment is done by hand, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackTypeAudioAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      // Taken from the root instead of a lookup, so this cast happens before any id is checked; a
      // root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view exception.
      ConstraintLayout constraintLayoutAudio = (ConstraintLayout) rootView;

      // Each label id is stored in id before its search, which is what lets the code after the
      // block report the failing view.
      id = R.id.lblGroupAudio;
      TextView lblGroupAudio = rootView.findViewById(id);
      if (lblGroupAudio == null) {
        break missingId;
      }

      id = R.id.lblTrackAudioIndex;
      TextView lblTrackAudioIndex = rootView.findViewById(id);
      if (lblTrackAudioIndex == null) {
        break missingId;
      }

      id = R.id.lblTrackAudioName;
      TextView lblTrackAudioName = rootView.findViewById(id);
      if (lblTrackAudioName == null) {
        break missingId;
      }

      // rootView appears both as the private root and as constraintLayoutAudio, so the two
      // accessors return the same view.
      return new TrackTypeAudioAdapterBinding((ConstraintLayout) rootView, constraintLayoutAudio,
          lblGroupAudio, lblTrackAudioIndex, lblTrackAudioName);
    }
    // Only one of the three label ids can be in id here; if lblGroupAudio is found but
    // lblTrackAudioIndex is not, the message names lblTrackAudioIndex and lblTrackAudioName is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
