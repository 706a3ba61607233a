/*
 * Binds the track_movie_dialog layout to typed references: two buttons, an image, four text labels
 * and two leanback HorizontalGridView lists. The inflate overloads create the views and delegate
 * to bind. bind looks up all nine children and hands them to the private constructor, which stores
 * them unchanged. The first child that cannot be found aborts binding with an exception naming it,
 * so every public field of a returned instance refers to a real view.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class TrackMovieDialogBinding implements ViewBinding {
  /**
   * Root container of the dialog layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFontDown;

  @NonNull
  public final Button btnFontUp;

  @NonNull
  public final ImageView ibgBackRemote;

  @NonNull
  public final TextView lblActualFontSize;

  @NonNull
  public final TextView lblAvailabeAudio;

  @NonNull
  public final TextView lblAvailable;

  @NonNull
  public final TextView lblCloseDialog;

  @NonNull
  public final HorizontalGridView tracksAudios;

  @NonNull
  public final HorizontalGridView tracksSubtitles;

  /**
   * Private so that bind is the only path to an instance, and bind guarantees each argument is
   * non-null.
   */
  private TrackMovieDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFontDown,
      @NonNull Button btnFontUp, @NonNull ImageView ibgBackRemote,
      @NonNull TextView lblActualFontSize, @NonNull TextView lblAvailabeAudio,
      @NonNull TextView lblAvailable, @NonNull TextView lblCloseDialog,
      @NonNull HorizontalGridView tracksAudios, @NonNull HorizontalGridView tracksSubtitles) {
    this.rootView = rootView;
    this.btnFontDown = btnFontDown;
    this.btnFontUp = btnFontUp;
    this.ibgBackRemote = ibgBackRemote;
    this.lblActualFontSize = lblActualFontSize;
    this.lblAvailabeAudio = lblAvailabeAudio;
    this.lblAvailable = lblAvailable;
    this.lblCloseDialog = lblCloseDialog;
    this.tracksAudios = tracksAudios;
    this.tracksSubtitles = tracksSubtitles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackMovieDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root and must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackMovieDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout root; with true, the
    // inflater would return parent instead.
    View root = inflater.inflate(R.layout.track_movie_dialog, parent, false);
    // Attaching manually means a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in a fixed order from btnFontDown to tracksSubtitles, and only the first
   * missing view is reported. The two grid views are fetched by id like any other child.
   */
  @NonNull
  public static TrackMovieDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnFontDown;
      Button btnFontDown = rootView.findViewById(id);
      if (btnFontDown == null) {
        break missingId;
      }

      id = R.id.btnFontUp;
      Button btnFontUp = rootView.findViewById(id);
      if (btnFontUp == null) {
        break missingId;
      }

      id = R.id.ibgBackRemote;
      ImageView ibgBackRemote = rootView.findViewById(id);
      if (ibgBackRemote == null) {
        break missingId;
      }

      id = R.id.lblActualFontSize;
      TextView lblActualFontSize = rootView.findViewById(id);
      if (lblActualFontSize == null) {
        break missingId;
      }

      id = R.id.lblAvailabeAudio;
      TextView lblAvailabeAudio = rootView.findViewById(id);
      if (lblAvailabeAudio == null) {
        break missingId;
      }

      id = R.id.lblAvailable;
      TextView lblAvailable = rootView.findViewById(id);
      if (lblAvailable == null) {
        break missingId;
      }

      id = R.id.lblCloseDialog;
      TextView lblCloseDialog = rootView.findViewById(id);
      if (lblCloseDialog == null) {
        break missingId;
      }

      id = R.id.tracksAudios;
      HorizontalGridView tracksAudios = rootView.findViewById(id);
      if (tracksAudios == null) {
        break missingId;
      }

      id = R.id.tracksSubtitles;
      HorizontalGridView tracksSubtitles = rootView.findViewById(id);
      if (tracksSubtitles == null) {
        break missingId;
      }

      // Constructed only once all nine lookups have returned non-null. The root cast assumes the
      // layout's top element is a ConstraintLayout.
      return new TrackMovieDialogBinding((ConstraintLayout) rootView, btnFontDown, btnFontUp,
          ibgBackRemote, lblActualFontSize, lblAvailabeAudio, lblAvailable, lblCloseDialog,
          tracksAudios, tracksSubtitles);
    }
    // id is still set to the lookup that broke out; for example, a layout without tracksAudios
    // yields its full resource name here, and none of the later lookups has run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
