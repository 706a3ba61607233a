/*
 * Gathers the views of the movie_genre_preview_fragment layout into one object, so callers reach
 * them through typed final fields instead of repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root straight to bind. bind looks up each required id under the root in a fixed order and stops
 * at the first one it cannot find, throwing with that id's resource name. Only when every lookup
 * succeeds does it call the private constructor, so an instance never holds a null view field and
 * keeps no state beyond these references.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class MovieGenrePreviewFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed through getRoot. bind casts the root it is given to
     * ConstraintLayout, so a layout with any other root type fails there with a
     * ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field is final and set once by the constructor. It is never null, because bind
     * rejects every null lookup, and its name matches the id it was found under; for example,
     * backdropImage comes from R.id.backdropImage.
     */
    public final ImageView backdropImage;

    public final Guideline guideline11;

    public final Guideline guideline12;

    public final Guideline guideline13;

    public final Guideline guideline14;

    public final Guideline guideline15;

    public final Guideline guideline16;

    public final TextView lblCasts;

    public final TextView lblDirect;

    public final TextView lblDuration;

    public final TextView lblGenre;

    public final TextView lblImdb;

    public final TextView lblMoviePlot;

    public final TextView lblMovieTitle;

    public final TextView lblRates;

    public final TextView lblYearPreview;

    public final FrameLayout maskImages;

    /**
     * Private, so bind is the only way to build an instance, and that is what keeps the non-null
     * guarantee. The parameters are stored as given, with no checks of their own.
     */
    private MovieGenrePreviewFragmentBinding(ConstraintLayout rootView, ImageView backdropImage,
            Guideline guideline11, Guideline guideline12, Guideline guideline13,
            Guideline guideline14, Guideline guideline15, Guideline guideline16, TextView lblCasts,
            TextView lblDirect, TextView lblDuration, TextView lblGenre, TextView lblImdb,
            TextView lblMoviePlot, TextView lblMovieTitle, TextView lblRates,
            TextView lblYearPreview, FrameLayout maskImages) {
        this.rootView = rootView;
        this.backdropImage = backdropImage;
        this.guideline11 = guideline11;
        this.guideline12 = guideline12;
        this.guideline13 = guideline13;
        this.guideline14 = guideline14;
        this.guideline15 = guideline15;
        this.guideline16 = guideline16;
        this.lblCasts = lblCasts;
        this.lblDirect = lblDirect;
        this.lblDuration = lblDuration;
        this.lblGenre = lblGenre;
        this.lblImdb = lblImdb;
        this.lblMoviePlot = lblMoviePlot;
        this.lblMovieTitle = lblMovieTitle;
        this.lblRates = lblRates;
        this.lblYearPreview = lblYearPreview;
        this.maskImages = maskImages;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent. The root's own layout_ attributes then have no parent to build
     * LayoutParams from, and the view is not attached anywhere.
     */
    public static MovieGenrePreviewFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovieGenrePreviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than parent. A
        // non-null parent is still used to build matching LayoutParams, and the attaching is done
        // by hand below.
        View root = inflater.inflate(R.layout.movie_genre_preview_fragment, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fails fast. For example, if lblGenre is absent, id still holds R.id.lblGenre when the block
     * is left, lblImdb and the later ids are never looked up, and the exception message ends with
     * that id's name.
     */
    public static MovieGenrePreviewFragmentBinding bind(View rootView) {
        // Overwritten before every lookup, so that after a break leaves the labelled block it
        // names the view that was not found.
        int id;
        missingId: {
            id = R.id.backdropImage;
            // findViewById searches rootView and all its descendants. A view that exists under
            // this id but has another class is not treated as missing: it fails this assignment
            // with a ClassCastException.
            ImageView backdropImage = rootView.findViewById(id);
            if (backdropImage == null) {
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

            id = R.id.guideline13;
            Guideline guideline13 = rootView.findViewById(id);
            if (guideline13 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = rootView.findViewById(id);
            if (guideline14 == null) {
                break missingId;
            }

            id = R.id.guideline15;
            Guideline guideline15 = rootView.findViewById(id);
            if (guideline15 == null) {
                break missingId;
            }

            id = R.id.guideline16;
            Guideline guideline16 = rootView.findViewById(id);
            if (guideline16 == null) {
                break missingId;
            }

            id = R.id.lblCasts;
            TextView lblCasts = rootView.findViewById(id);
            if (lblCasts == null) {
                break missingId;
            }

            id = R.id.lblDirect;
            TextView lblDirect = rootView.findViewById(id);
            if (lblDirect == null) {
                break missingId;
            }

            id = R.id.lblDuration;
            TextView lblDuration = rootView.findViewById(id);
            if (lblDuration == null) {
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

            id = R.id.lblYearPreview;
            TextView lblYearPreview = rootView.findViewById(id);
            if (lblYearPreview == null) {
                break missingId;
            }

            id = R.id.maskImages;
            FrameLayout maskImages = rootView.findViewById(id);
            if (maskImages == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null views; the
            // ConstraintLayout cast is the last check before construction.
            return new MovieGenrePreviewFragmentBinding((ConstraintLayout) rootView, backdropImage,
                    guideline11, guideline12, guideline13, guideline14, guideline15, guideline16,
                    lblCasts, lblDirect, lblDuration, lblGenre, lblImdb, lblMoviePlot,
                    lblMovieTitle, lblRates, lblYearPreview, maskImages);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        // If these resources do not know the id, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException, and no dedicated exception type is
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
