/*
 * Binds layout activity_movie_search_screen to twenty-one typed view fields and exposes its
 * ConstraintLayout root. It follows the same inflate-then-bind path as
 * ActivityMovieRequestScreenBinding and shares most of its ids. It has no btnManualRequestT,
 * txtPending or txtRemaining, and it uses lblMessage2 and lblTotalMovie2 in place of lblMessage
 * and lblTotalMovie. So code written against one binding cannot use those fields on the other.
 * bind finds every view before building the object, and it fails on the first absent id.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Immutable holder: the private constructor is reached only from bind, once all twenty-one views
 * are found, so no field is ever null.
 */
public final class ActivityMovieSearchScreenBinding implements ViewBinding {
  /**
   * Kept so getRoot can return the exact view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout containerMoviesr;

  /**
   * These seven Guidelines are ConstraintLayout helpers that are not drawn. Each is still a
   * required lookup in bind.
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

  /**
   * Distinct id from lblMessage in the request screen layout, so bind looks up R.id.lblMessage2
   * and a layout that only has lblMessage fails.
   */
  @NonNull
  public final TextView lblMessage2;

  @NonNull
  public final TextView lblMoviesTitles;

  @NonNull
  public final TextView lblSearchError;

  @NonNull
  public final TextView lblTotalMovie2;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView txtDurations;

  @NonNull
  public final TextView txtGenres;

  @NonNull
  public final TextView txtImdb;

  @NonNull
  public final TextView txtPlots;

  @NonNull
  public final TextView txtRequested;

  /**
   * EditText rather than TextView, so the layout view with this id must be an EditText or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtYears;

  /**
   * Stores the references bind already null-checked and does nothing else.
   */
  private ActivityMovieSearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout containerMoviesr, @NonNull Guideline guideline28,
      @NonNull Guideline guideline29, @NonNull Guideline guideline30, @NonNull Guideline guideline32,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull ImageView imageView6, @NonNull TextView lblMessage2,
      @NonNull TextView lblMoviesTitles, @NonNull TextView lblSearchError,
      @NonNull TextView lblTotalMovie2, @NonNull ProgressBar progressBar2,
      @NonNull TextView txtDurations, @NonNull TextView txtGenres, @NonNull TextView txtImdb,
      @NonNull TextView txtPlots, @NonNull TextView txtRequested, @NonNull EditText txtSearch,
      @NonNull TextView txtYears) {
    this.rootView = rootView;
    this.containerMoviesr = containerMoviesr;
    this.guideline28 = guideline28;
    this.guideline29 = guideline29;
    this.guideline30 = guideline30;
    this.guideline32 = guideline32;
    this.guideline36 = guideline36;
    this.guideline37 = guideline37;
    this.guideline38 = guideline38;
    this.imageView6 = imageView6;
    this.lblMessage2 = lblMessage2;
    this.lblMoviesTitles = lblMoviesTitles;
    this.lblSearchError = lblSearchError;
    this.lblTotalMovie2 = lblTotalMovie2;
    this.progressBar2 = progressBar2;
    this.txtDurations = txtDurations;
    this.txtGenres = txtGenres;
    this.txtImdb = txtImdb;
    this.txtPlots = txtPlots;
    this.txtRequested = txtRequested;
    this.txtSearch = txtSearch;
    this.txtYears = txtYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovieSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and nothing is attached. The
    // caller adds getRoot to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the inflated root, which bind needs.
    // Attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_movie_search_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a failed bind leaves the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMovieSearchScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Returning inside the block means success. Any break falls through to building the error from
    // id.
    missingId: {
      // Checks run top to bottom, so if both containerMoviesr and txtYears are absent, only
      // containerMoviesr is reported.
      id = R.id.containerMoviesr;
      CustomFrameLayout containerMoviesr = rootView.findViewById(id);
      if (containerMoviesr == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = rootView.findViewById(id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = rootView.findViewById(id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = rootView.findViewById(id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline36;
      Guideline guideline36 = rootView.findViewById(id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.guideline37;
      Guideline guideline37 = rootView.findViewById(id);
      if (guideline37 == null) {
        break missingId;
      }

      id = R.id.guideline38;
      Guideline guideline38 = rootView.findViewById(id);
      if (guideline38 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.lblMessage2;
      TextView lblMessage2 = rootView.findViewById(id);
      if (lblMessage2 == null) {
        break missingId;
      }

      id = R.id.lblMoviesTitles;
      TextView lblMoviesTitles = rootView.findViewById(id);
      if (lblMoviesTitles == null) {
        break missingId;
      }

      id = R.id.lblSearchError;
      TextView lblSearchError = rootView.findViewById(id);
      if (lblSearchError == null) {
        break missingId;
      }

      id = R.id.lblTotalMovie2;
      TextView lblTotalMovie2 = rootView.findViewById(id);
      if (lblTotalMovie2 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = rootView.findViewById(id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.txtDurations;
      TextView txtDurations = rootView.findViewById(id);
      if (txtDurations == null) {
        break missingId;
      }

      id = R.id.txtGenres;
      TextView txtGenres = rootView.findViewById(id);
      if (txtGenres == null) {
        break missingId;
      }

      id = R.id.txtImdb;
      TextView txtImdb = rootView.findViewById(id);
      if (txtImdb == null) {
        break missingId;
      }

      id = R.id.txtPlots;
      TextView txtPlots = rootView.findViewById(id);
      if (txtPlots == null) {
        break missingId;
      }

      id = R.id.txtRequested;
      TextView txtRequested = rootView.findViewById(id);
      if (txtRequested == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtYears;
      TextView txtYears = rootView.findViewById(id);
      if (txtYears == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a ConstraintLayout, even after
      // every child lookup passed.
      return new ActivityMovieSearchScreenBinding((ConstraintLayout) rootView, containerMoviesr,
          guideline28, guideline29, guideline30, guideline32, guideline36, guideline37, guideline38,
          imageView6, lblMessage2, lblMoviesTitles, lblSearchError, lblTotalMovie2, progressBar2,
          txtDurations, txtGenres, txtImdb, txtPlots, txtRequested, txtSearch, txtYears);
    }
    // id holds whichever lookup failed. A missing lblTotalMovie2, for example, becomes a name of
    // the form package:id/lblTotalMovie2 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives an instance with only some views bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
