/*
 * Binds the 28 required child views of the activity_series_details layout, plus its
 * ConstraintLayout root, to public final fields. The inflate overloads create the tree and
 * delegate to bind. bind checks each id in turn and builds the binding only when all are present;
 * otherwise it throws with the name of the first absent one. Instances hold the views and no other
 * state, so several bindings over the same tree would share the same view objects.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class ActivitySeriesDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backdropImage;

  @NonNull
  public final Button btnFavoritess;

  @NonNull
  public final Button btnResumes;

  @NonNull
  public final Button btnTrailers;

  @NonNull
  public final ImageView episodeImage;

  /**
   * Each guideline is looked up and null-checked like a visible view, so the layout must keep all
   * five ids or bind fails.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline45;

  @NonNull
  public final Guideline guideline51;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final TextView lblCast3;

  @NonNull
  public final TextView lblEpisodeInfo;

  @NonNull
  public final TextView lblEpisodeNumber;

  @NonNull
  public final TextView lblEpisodeTitle;

  @NonNull
  public final TextView lblGenre;

  @NonNull
  public final TextView lblImdb;

  @NonNull
  public final TextView lblInfo2;

  @NonNull
  public final TextView lblMovieIds;

  @NonNull
  public final TextView lblMoviePlot;

  @NonNull
  public final TextView lblMovieTitle;

  @NonNull
  public final TextView lblRates;

  @NonNull
  public final TextView lblSeasons;

  @NonNull
  public final TextView lblTotalSeason;

  @NonNull
  public final TextView lblYears;

  /**
   * A leanback VerticalGridView, which extends RecyclerView; this class binds only the view and
   * attaches no adapter or layout manager to it or to recyclerSeasons.
   */
  @NonNull
  public final VerticalGridView navLiveLangGridView;

  @NonNull
  public final ImageView posterImages;

  @NonNull
  public final RecyclerView recyclerSeasons;

  @NonNull
  public final TextView txtLastWatched;

  /**
   * Takes the root and 28 views in the order of the field list and stores them unchecked; only
   * bind calls it, after every view has been found.
   */
  private ActivitySeriesDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backdropImage, @NonNull Button btnFavoritess, @NonNull Button btnResumes,
      @NonNull Button btnTrailers, @NonNull ImageView episodeImage, @NonNull Guideline guideline11,
      @NonNull Guideline guideline12, @NonNull Guideline guideline45,
      @NonNull Guideline guideline51, @NonNull Guideline guideline9, @NonNull TextView lblCast3,
      @NonNull TextView lblEpisodeInfo, @NonNull TextView lblEpisodeNumber,
      @NonNull TextView lblEpisodeTitle, @NonNull TextView lblGenre, @NonNull TextView lblImdb,
      @NonNull TextView lblInfo2, @NonNull TextView lblMovieIds, @NonNull TextView lblMoviePlot,
      @NonNull TextView lblMovieTitle, @NonNull TextView lblRates, @NonNull TextView lblSeasons,
      @NonNull TextView lblTotalSeason, @NonNull TextView lblYears,
      @NonNull VerticalGridView navLiveLangGridView, @NonNull ImageView posterImages,
      @NonNull RecyclerView recyclerSeasons, @NonNull TextView txtLastWatched) {
    this.rootView = rootView;
    this.backdropImage = backdropImage;
    this.btnFavoritess = btnFavoritess;
    this.btnResumes = btnResumes;
    this.btnTrailers = btnTrailers;
    this.episodeImage = episodeImage;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline45 = guideline45;
    this.guideline51 = guideline51;
    this.guideline9 = guideline9;
    this.lblCast3 = lblCast3;
    this.lblEpisodeInfo = lblEpisodeInfo;
    this.lblEpisodeNumber = lblEpisodeNumber;
    this.lblEpisodeTitle = lblEpisodeTitle;
    this.lblGenre = lblGenre;
    this.lblImdb = lblImdb;
    this.lblInfo2 = lblInfo2;
    this.lblMovieIds = lblMovieIds;
    this.lblMoviePlot = lblMoviePlot;
    this.lblMovieTitle = lblMovieTitle;
    this.lblRates = lblRates;
    this.lblSeasons = lblSeasons;
    this.lblTotalSeason = lblTotalSeason;
    this.lblYears = lblYears;
    this.navLiveLangGridView = navLiveLangGridView;
    this.posterImages = posterImages;
    this.recyclerSeasons = recyclerSeasons;
    this.txtLastWatched = txtLastWatched;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and no attaching, so the root's
    // layout_ attributes from the XML are ignored until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root rather than
    // parent; attaching, when asked for, is done by addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_series_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout that lacks any required id fails right at
    // inflation.
    return bind(root);
  }

  @NonNull
  public static ActivitySeriesDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.backdropImage;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id appears twice only the first view found is bound.
      ImageView backdropImage = rootView.findViewById(id);
      if (backdropImage == null) {
        break missingId;
      }

      id = R.id.btnFavoritess;
      // findViewById is generic, so if the layout puts a different class under this id, the
      // assignment to Button throws ClassCastException instead of reaching the null check.
      Button btnFavoritess = rootView.findViewById(id);
      if (btnFavoritess == null) {
        break missingId;
      }

      id = R.id.btnResumes;
      Button btnResumes = rootView.findViewById(id);
      if (btnResumes == null) {
        break missingId;
      }

      id = R.id.btnTrailers;
      Button btnTrailers = rootView.findViewById(id);
      if (btnTrailers == null) {
        break missingId;
      }

      id = R.id.episodeImage;
      ImageView episodeImage = rootView.findViewById(id);
      if (episodeImage == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline45;
      Guideline guideline45 = rootView.findViewById(id);
      if (guideline45 == null) {
        break missingId;
      }

      id = R.id.guideline51;
      Guideline guideline51 = rootView.findViewById(id);
      if (guideline51 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.lblCast3;
      TextView lblCast3 = rootView.findViewById(id);
      if (lblCast3 == null) {
        break missingId;
      }

      id = R.id.lblEpisodeInfo;
      TextView lblEpisodeInfo = rootView.findViewById(id);
      if (lblEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.lblEpisodeNumber;
      TextView lblEpisodeNumber = rootView.findViewById(id);
      if (lblEpisodeNumber == null) {
        break missingId;
      }

      id = R.id.lblEpisodeTitle;
      TextView lblEpisodeTitle = rootView.findViewById(id);
      if (lblEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.lblGenre;
      TextView lblGenre = rootView.findViewById(id);
      if (lblGenre == null) {
        break missingId;
      }

      id = R.id.lblImdb;
      TextView lblImdb = rootView.findViewById(id);
      if (lblImdb == null) {
        break missingId;
      }

      id = R.id.lblInfo2;
      TextView lblInfo2 = rootView.findViewById(id);
      if (lblInfo2 == null) {
        break missingId;
      }

      // Each check that passes moves on to the next id; a failure leaves id at this value, so the
      // message would name lblMovieIds.
      id = R.id.lblMovieIds;
      TextView lblMovieIds = rootView.findViewById(id);
      if (lblMovieIds == null) {
        break missingId;
      }

      id = R.id.lblMoviePlot;
      TextView lblMoviePlot = rootView.findViewById(id);
      if (lblMoviePlot == null) {
        break missingId;
      }

      id = R.id.lblMovieTitle;
      TextView lblMovieTitle = rootView.findViewById(id);
      if (lblMovieTitle == null) {
        break missingId;
      }

      id = R.id.lblRates;
      TextView lblRates = rootView.findViewById(id);
      if (lblRates == null) {
        break missingId;
      }

      id = R.id.lblSeasons;
      TextView lblSeasons = rootView.findViewById(id);
      if (lblSeasons == null) {
        break missingId;
      }

      id = R.id.lblTotalSeason;
      TextView lblTotalSeason = rootView.findViewById(id);
      if (lblTotalSeason == null) {
        break missingId;
      }

      id = R.id.lblYears;
      TextView lblYears = rootView.findViewById(id);
      if (lblYears == null) {
        break missingId;
      }

      id = R.id.navLiveLangGridView;
      VerticalGridView navLiveLangGridView = rootView.findViewById(id);
      if (navLiveLangGridView == null) {
        break missingId;
      }

      id = R.id.posterImages;
      ImageView posterImages = rootView.findViewById(id);
      if (posterImages == null) {
        break missingId;
      }

      id = R.id.recyclerSeasons;
      RecyclerView recyclerSeasons = rootView.findViewById(id);
      if (recyclerSeasons == null) {
        break missingId;
      }

      id = R.id.txtLastWatched;
      TextView txtLastWatched = rootView.findViewById(id);
      if (txtLastWatched == null) {
        break missingId;
      }

      // Arguments are positional and 19 of them are TextViews, so reordering either this list or
      // the constructor's parameters still compiles but binds views to the wrong fields.
      return new ActivitySeriesDetailsBinding((ConstraintLayout) rootView, backdropImage,
          btnFavoritess, btnResumes, btnTrailers, episodeImage, guideline11, guideline12,
          guideline45, guideline51, guideline9, lblCast3, lblEpisodeInfo, lblEpisodeNumber,
          lblEpisodeTitle, lblGenre, lblImdb, lblInfo2, lblMovieIds, lblMoviePlot, lblMovieTitle,
          lblRates, lblSeasons, lblTotalSeason, lblYears, navLiveLangGridView, posterImages,
          recyclerSeasons, txtLastWatched);
    }
    // Reached only through a break, when id holds the first absent view; getResourceName gives its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
