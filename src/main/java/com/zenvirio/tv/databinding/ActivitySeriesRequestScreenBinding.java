/*
 * Holds typed references to the views of the series request screen layout, so callers reach them
 * through fields instead of their own lookups. Either inflate overload inflates the layout and
 * passes its root to bind, and bind can also be called on a tree already inflated from that
 * layout. bind looks up each required id in a fixed order and throws on the first one it cannot
 * find, so any binding it returns has every field set. All fields are final and set once in the
 * private constructor.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivitySeriesRequestScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root it is given to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSeriesRes;

  @NonNull
  public final CustomFrameLayout containerMoviesr;

  /**
   * The Guideline fields are invisible constraint anchors, but bind still requires each one, so
   * removing any of them from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final Guideline guideline37;

  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView lblMessage;

  @NonNull
  public final TextView lblMoviesTitles;

  @NonNull
  public final TextView lblSearchError;

  @NonNull
  public final TextView lblTotalMovie;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtDurations;

  @NonNull
  public final TextView txtGenres;

  @NonNull
  public final TextView txtImdb;

  @NonNull
  public final TextView txtPending2;

  @NonNull
  public final TextView txtPlots;

  @NonNull
  public final TextView txtRemaining2;

  @NonNull
  public final TextView txtRequested2;

  /**
   * The only EditText field; the view with this id must be an EditText or a subclass, or the cast
   * in bind throws.
   */
  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtYears;

  /**
   * Takes views bind has already checked for null, in field order; adding a view means changing
   * the fields, this signature and the call at the end of bind.
   */
  private ActivitySeriesRequestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSeriesRes, @NonNull CustomFrameLayout containerMoviesr,
      @NonNull Guideline guideline28, @NonNull Guideline guideline29, @NonNull Guideline guideline30,
      @NonNull Guideline guideline32, @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull ImageView imageView6, @NonNull TextView lblMessage,
      @NonNull TextView lblMoviesTitles, @NonNull TextView lblSearchError,
      @NonNull TextView lblTotalMovie, @NonNull ProgressBar progressBar2,
      @NonNull TextView txtDurations, @NonNull TextView txtGenres, @NonNull TextView txtImdb,
      @NonNull TextView txtPending2, @NonNull TextView txtPlots, @NonNull TextView txtRemaining2,
      @NonNull TextView txtRequested2, @NonNull EditText txtSearch, @NonNull TextView txtYears) {
    this.rootView = rootView;
    this.btnSeriesRes = btnSeriesRes;
    this.containerMoviesr = containerMoviesr;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.guideline30 = guideline30;
    this.guideline32 = guideline32;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.imageView6 = imageView6;
    this.lblMessage = lblMessage;
    this.lblMoviesTitles = lblMoviesTitles;
    this.lblSearchError = lblSearchError;
    this.lblTotalMovie = lblTotalMovie;
    this.progressBar2 = progressBar2;
    this.txtDurations = txtDurations;
    this.txtGenres = txtGenres;
    this.txtImdb = txtImdb;
    this.txtPending2 = txtPending2;
    this.txtPlots = txtPlots;
    this.txtRemaining2 = txtRemaining2;
    this.txtRequested2 = txtRequested2;
    this.txtSearch = txtSearch;
    this.txtYears = txtYears;
  }

  /**
   * Returns the root given to bind, the object an activity would pass to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and the caller decides
   * where to place it.
   */
  @NonNull
  public static ActivitySeriesRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivitySeriesRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // passing parent still lets the inflater build layout params for the root from it.
    View root = inflater.inflate(R.layout.activity_series_request_screen, parent, false);
    // Adding the root by hand afterwards means bind always receives the layout root, whether or
    // not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, because findViewById searches the root and its whole
   * subtree and the root is later cast to ConstraintLayout.
   */
  @NonNull
  public static ActivitySeriesRequestScreenBinding bind(@NonNull View rootView) {
    // Each step assigns this before its lookup, so after a break it holds the first id that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the single error
    // path below.
    missingId: {
      id = R.id.btnSeriesRes;
      // If the view with this id has another type, the cast throws ClassCastException instead of
      // the missing-view error.
      Button btnSeriesRes = (Button) rootView.findViewById(id);
      if (btnSeriesRes == null) {
        break missingId;
      }

      id = R.id.containerMoviesr;
      CustomFrameLayout containerMoviesr = (CustomFrameLayout) rootView.findViewById(id);
      if (containerMoviesr == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = (Guideline) rootView.findViewById(id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = (Guideline) rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = (Guideline) rootView.findViewById(id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = (Guideline) rootView.findViewById(id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = (Guideline) rootView.findViewById(id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = (Guideline) rootView.findViewById(id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = (Guideline) rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      TextView lblMessage = (TextView) rootView.findViewById(id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblMoviesTitles;
      TextView lblMoviesTitles = (TextView) rootView.findViewById(id);
      if (lblMoviesTitles == null) {
        break missingId;
      }

      id = R.id.lblSearchError;
      TextView lblSearchError = (TextView) rootView.findViewById(id);
      if (lblSearchError == null) {
        break missingId;
      }

      id = R.id.lblTotalMovie;
      TextView lblTotalMovie = (TextView) rootView.findViewById(id);
      if (lblTotalMovie == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = (ProgressBar) rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtDurations;
      TextView txtDurations = (TextView) rootView.findViewById(id);
      if (txtDurations == null) {
        break missingId;
      }

      id = R.id.txtGenres;
      TextView txtGenres = (TextView) rootView.findViewById(id);
      if (txtGenres == null) {
        break missingId;
      }

      id = R.id.txtImdb;
      TextView txtImdb = (TextView) rootView.findViewById(id);
      if (txtImdb == null) {
        break missingId;
      }

      id = R.id.txtPending2;
      TextView txtPending2 = (TextView) rootView.findViewById(id);
      if (txtPending2 == null) {
        break missingId;
      }

      id = R.id.txtPlots;
      TextView txtPlots = (TextView) rootView.findViewById(id);
      if (txtPlots == null) {
        break missingId;
      }

      id = R.id.txtRemaining2;
      TextView txtRemaining2 = (TextView) rootView.findViewById(id);
      if (txtRemaining2 == null) {
        break missingId;
      }

      id = R.id.txtRequested2;
      TextView txtRequested2 = (TextView) rootView.findViewById(id);
      if (txtRequested2 == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = (EditText) rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtYears;
      TextView txtYears = (TextView) rootView.findViewById(id);
      if (txtYears == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActivitySeriesRequestScreenBinding((ConstraintLayout) rootView, btnSeriesRes,
          containerMoviesr, guideline28, guideline29, guideline30, guideline32, guideline36,
          guideline37, guideline38, imageView6, lblMessage, lblMoviesTitles, lblSearchError,
          lblTotalMovie, progressBar2, txtDurations, txtGenres, txtImdb, txtPending2, txtPlots,
          txtRemaining2, txtRequested2, txtSearch, txtYears);
    }
    // For example, if every view up to txtGenres is found but txtImdb is not, id still holds
    // R.id.txtImdb, the message names that id, and no later views are looked up. The local
    // missingId does not clash with the label, because Java keeps label and variable names apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view fails here, at bind time, not later at the first use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
