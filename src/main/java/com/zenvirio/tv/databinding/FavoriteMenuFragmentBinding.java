/*
 * Binds the favorite_menu_fragment layout to typed fields: a ConstraintLayout root, one Guideline
 * and four ImageViews. The inflate overloads build the tree and hand it to bind, which checks the
 * children in a fixed order and throws on the first one absent. A caller therefore either gets
 * every field set to a found view or gets no binding at all.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class FavoriteMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and required just like the icon views, so removing this guideline from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iconLiveTv;

  @NonNull
  public final ImageView iconMovie;

  @NonNull
  public final ImageView iconRadio;

  @NonNull
  public final ImageView iconSeries;

  private FavoriteMenuFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline7, @NonNull ImageView iconLiveTv, @NonNull ImageView iconMovie,
      @NonNull ImageView iconRadio, @NonNull ImageView iconSeries) {
    this.rootView = rootView;
    this.guideline7 = guideline7;
    this.iconLiveTv = iconLiveTv;
    this.iconMovie = iconMovie;
    this.iconRadio = iconRadio;
    this.iconSeries = iconSeries;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes a null parent and false here, so its root gets no parent
    // layout parameters and stays detached.
    View root = inflater.inflate(R.layout.favorite_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteMenuFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.iconLiveTv;
      ImageView iconLiveTv = rootView.findViewById(id);
      if (iconLiveTv == null) {
        break missingId;
      }

      id = R.id.iconMovie;
      ImageView iconMovie = rootView.findViewById(id);
      if (iconMovie == null) {
        break missingId;
      }

      id = R.id.iconRadio;
      ImageView iconRadio = rootView.findViewById(id);
      if (iconRadio == null) {
        break missingId;
      }

      id = R.id.iconSeries;
      ImageView iconSeries = rootView.findViewById(id);
      if (iconSeries == null) {
        break missingId;
      }

      return new FavoriteMenuFragmentBinding((ConstraintLayout) rootView, guideline7, iconLiveTv,
          iconMovie, iconRadio, iconSeries);
    }
    // Example: if iconRadio is absent, guideline7, iconLiveTv and iconMovie resolve and id is left
    // holding R.id.iconRadio. The message then ends with that id's resource name in the
    // package:type/entry form, with id/iconRadio after the package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
