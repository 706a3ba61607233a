/*
 * Collects the eleven views of the movie_imdb_request layout into typed final fields: a button,
 * five guidelines, four text views and an image view, under a ConstraintLayout root. Both inflate
 * methods end in bind, which can also be called on a root inflated elsewhere. bind looks up the
 * ids in a fixed order, throws with the name of the first one it cannot find, and only then hands
 * every view to the private constructor.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class MovieImdbRequestBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind casts it to ConstraintLayout after all lookups
     * pass, so a different root type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is assigned once and never null, because bind aborts
     * on any absent id.
     */
    public final Button btnSendReportas;

    public final Guideline guideline39;

    public final Guideline guideline40;

    public final Guideline guideline42;

    public final Guideline guideline43;

    public final Guideline guideline44;

    public final TextView lblResponses;

    public final TextView moviePlotDesc;

    public final TextView movieTitles;

    public final ImageView posterRequest;

    public final TextView textView2;

    /**
     * Only bind calls this constructor, after checking every argument for null; the constructor
     * itself only stores the references.
     */
    private MovieImdbRequestBinding(ConstraintLayout rootView, Button btnSendReportas,
            Guideline guideline39, Guideline guideline40, Guideline guideline42,
            Guideline guideline43, Guideline guideline44, TextView lblResponses,
            TextView moviePlotDesc, TextView movieTitles, ImageView posterRequest,
            TextView textView2) {
        this.rootView = rootView;
        this.btnSendReportas = btnSendReportas;
        this.guideline39 = guideline39;
        this.guideline40 = guideline40;
        this.guideline42 = guideline42;
        this.guideline43 = guideline43;
        this.guideline44 = guideline44;
        this.lblResponses = lblResponses;
        this.moviePlotDesc = moviePlotDesc;
        this.movieTitles = movieTitles;
        this.posterRequest = posterRequest;
        this.textView2 = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no parent-derived LayoutParams until
     * it is added somewhere.
     */
    public static MovieImdbRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovieImdbRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed on purpose so that the returned view is the layout root itself. When
        // asked, the root is attached to parent below, which then must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.movie_imdb_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first absent id ends the search. For example, if moviePlotDesc is missing, movieTitles,
     * posterRequest and textView2 are never looked up, and the error names moviePlotDesc.
     */
    public static MovieImdbRequestBinding bind(View rootView) {
        // Holds the id of the current lookup, so that the code after the labelled block knows
        // which one failed.
        int id;
        missingId: {
            id = R.id.btnSendReportas;
            // The lookup covers rootView and its descendants. A view found under this id with an
            // incompatible class throws ClassCastException here instead of counting as missing.
            Button btnSendReportas = rootView.findViewById(id);
            if (btnSendReportas == null) {
                break missingId;
            }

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

            id = R.id.lblResponses;
            TextView lblResponses = rootView.findViewById(id);
            if (lblResponses == null) {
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

            // Runs only once all eleven lookups have succeeded.
            return new MovieImdbRequestBinding((ConstraintLayout) rootView, btnSendReportas,
                    guideline39, guideline40, guideline42, guideline43, guideline44, lblResponses,
                    moviePlotDesc, movieTitles, posterRequest, textView2);
        }
        // Converts the failing id into its package:type/entry resource name; an id unknown to
        // these resources raises Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
