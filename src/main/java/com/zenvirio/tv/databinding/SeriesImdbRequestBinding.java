/*
 * Wraps the series_imdb_request layout in typed final fields: a ConstraintLayout root with one
 * button, five guidelines, four text views and one image view. The inflate overloads build the
 * layout and pass its root to bind, which may also be given a root inflated elsewhere. bind finds
 * the eleven views in field order and throws on the first missing one, so a returned binding is
 * always complete.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class SeriesImdbRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendReportas;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline43;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final TextView lblResponses;

  @NonNull
  public final TextView moviePlotDesc;

  @NonNull
  public final TextView movieTitles;

  @NonNull
  public final ImageView posterRequest;

  @NonNull
  public final TextView textView2;

  /**
   * Only bind calls this, passing views it has already checked; the argument order in that call
   * must track this parameter list.
   */
  private SeriesImdbRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendReportas, @NonNull Guideline guideline39,
      @NonNull Guideline guideline40, @NonNull Guideline guideline42,
      @NonNull Guideline guideline43, @NonNull Guideline guideline44,
      @NonNull TextView lblResponses, @NonNull TextView moviePlotDesc,
      @NonNull TextView movieTitles, @NonNull ImageView posterRequest,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnSendReportas = btnSendReportas;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
    this.lblResponses = lblResponses;
    this.moviePlotDesc = moviePlotDesc;
    this.movieTitles = movieTitles;
    this.posterRequest = posterRequest;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesImdbRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left detached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesImdbRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root instead of the parent, which bind
    // needs; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.series_imdb_request, parent, false);
    // Callers setting attachToParent must supply a parent, since a null one throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesImdbRequestBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Any break jumps past the return to the throw after this block, with id left at the failing
    // lookup.
    missingId: {
      id = R.id.btnSendReportas;
      Button btnSendReportas = rootView.findViewById(id);
      if (btnSendReportas == null) {
        break missingId;
      }

      id = R.id.guideline39;
      Guideline guideline39 = rootView.findViewById(id);
      if (guideline39 == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = rootView.findViewById(id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline42;
      Guideline guideline42 = rootView.findViewById(id);
      if (guideline42 == null) {
        break missingId;
      }

      id = R.id.guideline43;
      Guideline guideline43 = rootView.findViewById(id);
      if (guideline43 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = rootView.findViewById(id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.lblResponses;
      TextView lblResponses = rootView.findViewById(id);
      if (lblResponses == null) {
        break missingId;
      }

      id = R.id.moviePlotDesc;
      TextView moviePlotDesc = rootView.findViewById(id);
      if (moviePlotDesc == null) {
        break missingId;
      }

      id = R.id.movieTitles;
      TextView movieTitles = rootView.findViewById(id);
      if (movieTitles == null) {
        break missingId;
      }

      id = R.id.posterRequest;
      // If posterRequest exists but is not an ImageView, the generic lookup throws
      // ClassCastException here before the null check runs.
      ImageView posterRequest = rootView.findViewById(id);
      if (posterRequest == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast throws if the root is not a
      // ConstraintLayout.
      return new SeriesImdbRequestBinding((ConstraintLayout) rootView, btnSendReportas, guideline39,
          guideline40, guideline42, guideline43, guideline44, lblResponses, moviePlotDesc,
          movieTitles, posterRequest, textView2);
    }
    // For a layout lacking movieTitles, the earlier lookups succeed, id holds R.id.movieTitles,
    // and the message ends with a name of the form package:id/movieTitles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
