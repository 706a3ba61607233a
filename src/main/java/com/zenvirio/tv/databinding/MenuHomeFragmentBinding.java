/*
 * Binds the home menu layout, which has one guideline and nine image views, and holds them as
 * final fields for the caller to attach click or focus handling to. inflate builds the
 * ConstraintLayout root, adds it to a parent if asked, and passes it to bind. bind looks up all
 * ten views in a fixed order and throws on the first one that is absent, so a binding never holds
 * a null field.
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

public final class MenuHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is looked up and required like the image views, so removing it from the layout
   * makes bind fail.
   */
  @NonNull
  public final Guideline guideline17;

  @NonNull
  public final ImageView imageExit;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageMovies;

  @NonNull
  public final ImageView imageRadio;

  @NonNull
  public final ImageView imageRequest;

  @NonNull
  public final ImageView imageSeries;

  @NonNull
  public final ImageView imageSettings;

  @NonNull
  public final ImageView imgLiveTv;

  @NonNull
  public final ImageView imgSearch;

  /**
   * The constructor only stores references. All the checks happen in bind, which is its only
   * caller.
   */
  private MenuHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline17, @NonNull ImageView imageExit,
      @NonNull ImageView imageFavorite, @NonNull ImageView imageMovies,
      @NonNull ImageView imageRadio, @NonNull ImageView imageRequest,
      @NonNull ImageView imageSeries, @NonNull ImageView imageSettings,
      @NonNull ImageView imgLiveTv, @NonNull ImageView imgSearch) {
    this.rootView = rootView;
    this.guideline17 = guideline17;
    this.imageExit = imageExit;
    this.imageFavorite = imageFavorite;
    this.imageMovies = imageMovies;
    this.imageRadio = imageRadio;
    this.imageRequest = imageRequest;
    this.imageSeries = imageSeries;
    this.imageSettings = imageSettings;
    this.imgLiveTv = imgLiveTv;
    this.imgSearch = imgSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating without a parent. The root comes back unattached, and the
    // layout attributes on the root element are not applied as params because no parent type is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the layout attributes on the root become
    // params of the parent's type while attaching is left to the addView below. attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.menu_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The lookups search the whole subtree of the root, so a nested view with a matching ID is
      // found too. If an ID repeats, the first match in the traversal wins.
      id = R.id.guideline17;
      Guideline guideline17 = rootView.findViewById(id);
      if (guideline17 == null) {
        break missingId;
      }

      id = R.id.imageExit;
      ImageView imageExit = rootView.findViewById(id);
      if (imageExit == null) {
        break missingId;
      }

      id = R.id.imageFavorite;
      ImageView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.imageMovies;
      ImageView imageMovies = rootView.findViewById(id);
      if (imageMovies == null) {
        break missingId;
      }

      id = R.id.imageRadio;
      ImageView imageRadio = rootView.findViewById(id);
      if (imageRadio == null) {
        break missingId;
      }

      id = R.id.imageRequest;
      ImageView imageRequest = rootView.findViewById(id);
      if (imageRequest == null) {
        break missingId;
      }

      id = R.id.imageSeries;
      ImageView imageSeries = rootView.findViewById(id);
      if (imageSeries == null) {
        break missingId;
      }

      id = R.id.imageSettings;
      ImageView imageSettings = rootView.findViewById(id);
      if (imageSettings == null) {
        break missingId;
      }

      id = R.id.imgLiveTv;
      ImageView imgLiveTv = rootView.findViewById(id);
      if (imgLiveTv == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeeded, and the ConstraintLayout cast is the
      // last step that can fail.
      return new MenuHomeFragmentBinding((ConstraintLayout) rootView, guideline17, imageExit,
          imageFavorite, imageMovies, imageRadio, imageRequest, imageSeries, imageSettings,
          imgLiveTv, imgSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
