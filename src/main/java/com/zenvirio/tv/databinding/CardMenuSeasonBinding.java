/*
 * Binds the card_menu_season layout to an object holding its two text views, seasonId and
 * seasonName. Both inflate overloads route through bind. bind finds each view by id, in the order
 * seasonId then seasonName, and either builds the object via the private constructor or throws for
 * the first one missing.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class CardMenuSeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView seasonId;

  @NonNull
  public final TextView seasonName;

  private CardMenuSeasonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView seasonId,
      @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.seasonId = seasonId;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMenuSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind requires; the
    // parent, if given, only supplies LayoutParams until the explicit addView below.
    View root = inflater.inflate(R.layout.card_menu_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuSeasonBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names that view.
    int id;
    missingId: {
      // Checked first: if both views were missing, the message would name seasonId, not
      // seasonName.
      id = R.id.seasonId;
      TextView seasonId = rootView.findViewById(id);
      if (seasonId == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = rootView.findViewById(id);
      if (seasonName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed.
      return new CardMenuSeasonBinding((ConstraintLayout) rootView, seasonId, seasonName);
    }
    // For example, "com.zenvirio.tv:id/seasonName" when that view is absent from the inflated
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
