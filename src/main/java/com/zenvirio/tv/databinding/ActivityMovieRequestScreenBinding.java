/*
 * Gives typed references to the views of layout activity_movie_request_screen, so screen code can
 * use them without calling findViewById itself. Callers either call inflate, which builds the view
 * tree and passes it to bind, or call bind on a tree they already have. bind looks up all
 * twenty-four child views by id and stops at the first one that is absent. Only after every lookup
 * succeeds does it run the private constructor, so each public field of a returned instance is set
 * and final.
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
 * Instances cannot be changed: the root and every view field are final and set once by the private
 * constructor, which only bind calls.
 */
public final class ActivityMovieRequestScreenBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns it, and every field below
   * was found by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnManualRequestT;

  @NonNull
  public final CustomFrameLayout containerMoviesr;

  /**
   * The seven Guideline fields hold ConstraintLayout helper views that are not drawn. bind still
   * requires them, so a layout without any one of them fails.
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
  public final TextView txtPending;

  @NonNull
  public final TextView txtPlots;

  @NonNull
  public final TextView txtRemaining;

  @NonNull
  public final TextView txtRequested;

  /**
   * Typed as EditText, so the layout view with this id must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText txtSearch;

  @NonNull
  public final TextView txtYears;

  /**
   * Only stores references. Every null check happens in bind before this runs, which is why the
   * NonNull marks hold for each instance.
   */
  private ActivityMovieRequestScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnManualRequestT, @NonNull CustomFrameLayout containerMoviesr,
      @NonNull Guideline guideline28, @NonNull Guideline guideline29,
      @NonNull Guideline guideline30, @NonNull Guideline guideline32,
      @NonNull Guideline guideline36, @NonNull Guideline guideline37,
      @NonNull Guideline guideline38, @NonNull ImageView imageView6, @NonNull TextView lblMessage,
      @NonNull TextView lblMoviesTitles, @NonNull TextView lblSearchError,
      @NonNull TextView lblTotalMovie, @NonNull ProgressBar progressBar2,
      @NonNull TextView txtDurations, @NonNull TextView txtGenres, @NonNull TextView txtImdb,
      @NonNull TextView txtPending, @NonNull TextView txtPlots, @NonNull TextView txtRemaining,
      @NonNull TextView txtRequested, @NonNull EditText txtSearch, @NonNull TextView txtYears) {
    this.rootView = rootView;
    this.btnManualRequestT = btnManualRequestT;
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
    this.txtPending = txtPending;
    this.txtPlots = txtPlots;
    this.txtRemaining = txtRemaining;
    this.txtRequested = txtRequested;
    this.txtSearch = txtSearch;
    this.txtYears = txtYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was handed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityMovieRequestScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams and the
    // tree stays detached until the caller adds it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovieRequestScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies LayoutParams for the root, and
    // attaching is done by hand below. Attaching here would make inflate return the parent, and
    // bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_movie_request_screen, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMovieRequestScreenBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // A successful pass returns from inside this block, so only a break reaches the error code
    // after it.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the first
      // one here, for example btnManualRequestT before txtYears.
      id = R.id.btnManualRequestT;
      Button btnManualRequestT = rootView.findViewById(id);
      if (btnManualRequestT == null) {
        break missingId;
      }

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

      id = R.id.lblMessage;
      TextView lblMessage = rootView.findViewById(id);
      if (lblMessage == null) {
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

      id = R.id.lblTotalMovie;
      TextView lblTotalMovie = rootView.findViewById(id);
      if (lblTotalMovie == null) {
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

      id = R.id.txtPending;
      TextView txtPending = rootView.findViewById(id);
      if (txtPending == null) {
        break missingId;
      }

      id = R.id.txtPlots;
      TextView txtPlots = rootView.findViewById(id);
      if (txtPlots == null) {
        break missingId;
      }

      id = R.id.txtRemaining;
      TextView txtRemaining = rootView.findViewById(id);
      if (txtRemaining == null) {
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

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all twenty-four children were found.
      return new ActivityMovieRequestScreenBinding((ConstraintLayout) rootView, btnManualRequestT,
          containerMoviesr, guideline28, guideline29, guideline30, guideline32, guideline36,
          guideline37, guideline38, imageView6, lblMessage, lblMoviesTitles, lblSearchError,
          lblTotalMovie, progressBar2, txtDurations, txtGenres, txtImdb, txtPending, txtPlots,
          txtRemaining, txtRequested, txtSearch, txtYears);
    }
    // If, say, txtPending is absent, id still holds R.id.txtPending here, and getResourceName
    // turns it into a name of the form package:id/txtPending for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get an instance with only some views
    // bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
