/*
 * Binds the card_menu_episode layout to an object with direct references to its image view and
 * episode-name text view. The inflate overloads pass the inflated root to bind, which looks up
 * both views by id and builds the object, or throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class CardMenuEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSeriesWatched;

  @NonNull
  public final TextView lblEpisodeName;

  private CardMenuEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSeriesWatched, @NonNull TextView lblEpisodeName) {
    this.rootView = rootView;
    this.imgSeriesWatched = imgSeriesWatched;
    this.lblEpisodeName = lblEpisodeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMenuEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind; the parent only
    // supplies LayoutParams, and attaching happens below, where a null parent with attachToParent
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.card_menu_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuEpisodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    missingId: {
      id = R.id.imgSeriesWatched;
      ImageView imgSeriesWatched = rootView.findViewById(id);
      if (imgSeriesWatched == null) {
        break missingId;
      }

      id = R.id.lblEpisodeName;
      TextView lblEpisodeName = rootView.findViewById(id);
      if (lblEpisodeName == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException instead of the missing-view error.
      return new CardMenuEpisodeBinding((ConstraintLayout) rootView, imgSeriesWatched,
          lblEpisodeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
