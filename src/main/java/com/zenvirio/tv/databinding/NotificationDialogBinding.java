/*
 * Holds typed references to nine views of the notification dialog layout: a ConstraintLayout root
 * with five Guidelines, three TextViews and one ImageView. Callers get an instance from inflate,
 * which defers to bind, or call bind directly on a view tree they already inflated. Either way
 * every field is filled, or no instance is returned. The root is kept private and reached only
 * through getRoot.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class NotificationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final TextView moviePlotDesc;

  @NonNull
  public final TextView movieTitles;

  @NonNull
  public final ImageView posterRequest;

  @NonNull
  public final TextView textView2;

  private NotificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline39, @NonNull Guideline guideline40,
      @NonNull Guideline guideline42, @NonNull Guideline guideline43,
      @NonNull Guideline guideline44, @NonNull TextView moviePlotDesc,
      @NonNull TextView movieTitles, @NonNull ImageView posterRequest, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline42 = guideline42;
    this.guideline43 = guideline43;
    this.guideline44 = guideline44;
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
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always telling the inflater not to attach keeps parent-derived layout
    // params. Attachment is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and updated before each lookup. When a lookup fails
    // and the block is exited, it still holds the id of the view that was missing.
    int id;
    // Lookups run in field order and stop at the first null; if both moviePlotDesc and textView2
    // were absent, only moviePlotDesc would be reported.
    missingId: {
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
      ImageView posterRequest = rootView.findViewById(id);
      if (posterRequest == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast assumes the root view is a ConstraintLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new NotificationDialogBinding((ConstraintLayout) rootView, guideline39, guideline40,
          guideline42, guideline43, guideline44, moviePlotDesc, movieTitles, posterRequest,
          textView2);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
