/*
 * Binds the simple variant of the notification dialog. It has the same nine view fields and lookup
 * order as the full notification dialog holder, but is inflated from notification_dialog_simple.
 * inflate produces the view tree, bind resolves each id against it, and the private constructor
 * stores the results, so a returned instance never carries a null field.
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

public final class NotificationDialogSimpleBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor, after every lookup has succeeded, which is what backs the
   * NonNull annotations on the fields.
   */
  private NotificationDialogSimpleBinding(@NonNull ConstraintLayout rootView,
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
  public static NotificationDialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the view is added with addView
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDialogSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before the search, so a break out of this block leaves id pointing
    // at the first absent view. For example, a layout lacking posterRequest but containing every
    // earlier view reports posterRequest.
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

      // Reached only when all nine lookups returned non-null views; the root must also be a
      // ConstraintLayout or the cast throws.
      return new NotificationDialogSimpleBinding((ConstraintLayout) rootView, guideline39,
          guideline40, guideline42, guideline43, guideline44, moviePlotDesc, movieTitles,
          posterRequest, textView2);
    }
    // The failure is raised as a NullPointerException whose message carries the resource name from
    // getResourceName, for instance ending in id/textView2 when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
