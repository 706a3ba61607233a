/*
 * Wraps the series_manual_request layout in typed final fields: a ConstraintLayout root with one
 * button, five guidelines, three text views and two EditText inputs. Inflate builds the layout and
 * hands its root to bind, or bind is called on a root obtained elsewhere; bind checks the eleven
 * views in field order and throws on the first missing one, so every returned binding holds all of
 * them.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class SeriesManualRequestBinding implements ViewBinding {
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
  public final TextView movieTitles;

  @NonNull
  public final TextView textView2;

  /**
   * The binding stores the EditText views, not their contents, so text read through these fields
   * is whatever the field holds at the time of reading.
   */
  @NonNull
  public final EditText txtMovieManual;

  @NonNull
  public final EditText txtMovieYear;

  /**
   * Private so instances come only from bind; the call at its end passes arguments in this exact
   * order, and swapping two same-typed views there would still compile but bind the wrong widgets.
   */
  private SeriesManualRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendReportas, @NonNull Guideline guideline39,
      @NonNull Guideline guideline40, @NonNull Guideline guideline42,
      @NonNull Guideline guideline43, @NonNull Guideline guideline44,
      @NonNull TextView lblResponses, @NonNull TextView movieTitles, @NonNull TextView textView2,
      @NonNull EditText txtMovieManual, @NonNull EditText txtMovieYear) {
    this.rootView = rootView;
    this.btnSendReportas = btnSendReportas;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
    this.lblResponses = lblResponses;
    this.movieTitles = movieTitles;
    this.textView2 = textView2;
    this.txtMovieManual = txtMovieManual;
    this.txtMovieYear = txtMovieYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeriesManualRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeriesManualRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while a
    // given parent still builds the root's layout parameters.
    View root = inflater.inflate(R.layout.series_manual_request, parent, false);
    // When true, parent must be non-null or addView throws; the view is added with the layout
    // parameters the inflater built from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeriesManualRequestBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this block, so the return inside is reached only when none
    // did.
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

      id = R.id.movieTitles;
      TextView movieTitles = rootView.findViewById(id);
      if (movieTitles == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.txtMovieManual;
      // An id tied to a view that is not an EditText makes this assignment throw
      // ClassCastException rather than taking the missing-view path.
      EditText txtMovieManual = rootView.findViewById(id);
      if (txtMovieManual == null) {
        break missingId;
      }

      id = R.id.txtMovieYear;
      EditText txtMovieYear = rootView.findViewById(id);
      if (txtMovieYear == null) {
        break missingId;
      }

      return new SeriesManualRequestBinding((ConstraintLayout) rootView, btnSendReportas, guideline39,
          guideline40, guideline42, guideline43, guideline44, lblResponses, movieTitles, textView2,
          txtMovieManual, txtMovieYear);
    }
    // If txtMovieYear alone is missing, all ten earlier lookups pass and the message ends with a
    // name of the form package:id/txtMovieYear.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception, not a null binding, is how a layout missing a required id reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
