/*
 * Binds the views of the movie_manual_request layout to typed final fields: a button, five
 * guidelines, three text views and two EditText inputs, under a ConstraintLayout root. Callers
 * inflate through either inflate method or pass an existing root to bind, which checks the eleven
 * ids in a fixed order. It throws on the first one missing and otherwise builds the instance, so
 * every field is non-null for the life of the object.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class MovieManualRequestBinding implements ViewBinding {
    /**
     * Root returned by getRoot. Because bind casts the root to ConstraintLayout, any other root
     * type fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * The public fields are final references set once by the constructor. None can be null,
     * because bind stops on any missing id.
     */
    public final Button btnSendReportas;

    public final Guideline guideline39;

    public final Guideline guideline40;

    public final Guideline guideline42;

    public final Guideline guideline43;

    public final Guideline guideline44;

    public final TextView lblResponses;

    public final TextView movieTitles;

    public final TextView textView2;

    /**
     * These fields hold the input views, not their text, so reading txtMovieManual or txtMovieYear
     * later returns whatever is in the field at that moment.
     */
    public final EditText txtMovieManual;

    public final EditText txtMovieYear;

    /**
     * Private, so instances come only from bind, which has already rejected null views; the
     * constructor performs no checks itself.
     */
    private MovieManualRequestBinding(ConstraintLayout rootView, Button btnSendReportas,
            Guideline guideline39, Guideline guideline40, Guideline guideline42,
            Guideline guideline43, Guideline guideline44, TextView lblResponses,
            TextView movieTitles, TextView textView2, EditText txtMovieManual,
            EditText txtMovieYear) {
        this.rootView = rootView;
        this.btnSendReportas = btnSendReportas;
        this.guideline39 = guideline39;
        this.guideline40 = guideline40;
        this.guideline42 = guideline42;
        this.guideline43 = guideline43;
        this.guideline44 = guideline44;
        this.lblResponses = lblResponses;
        this.movieTitles = movieTitles;
        this.textView2 = textView2;
        this.txtMovieManual = txtMovieManual;
        this.txtMovieYear = txtMovieYear;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout_ attributes get no LayoutParams from a parent, and the
     * root is left unattached.
     */
    public static MovieManualRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovieManualRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view, so the returned object is always the layout root.
        // A non-null parent still shapes its LayoutParams.
        View root = inflater.inflate(R.layout.movie_manual_request, parent, false);
        // Manual attach step. If attachToParent is true, parent has to be non-null or addView
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the listed order and gives up at the first null. For example, if
     * txtMovieManual is absent, txtMovieYear is not looked up, and the message names
     * txtMovieManual.
     */
    public static MovieManualRequestBinding bind(View rootView) {
        // Reassigned before each lookup, so that after a break it identifies the failed view.
        int id;
        missingId: {
            id = R.id.btnSendReportas;
            // findViewById walks rootView and its descendants. A view of the wrong class under
            // this id throws ClassCastException at this assignment rather than being reported as
            // missing.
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

            id = R.id.movieTitles;
            TextView movieTitles = rootView.findViewById(id);
            if (movieTitles == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = rootView.findViewById(id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.txtMovieManual;
            EditText txtMovieManual = rootView.findViewById(id);
            if (txtMovieManual == null) {
                break missingId;
            }

            id = R.id.txtMovieYear;
            EditText txtMovieYear = rootView.findViewById(id);
            if (txtMovieYear == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view.
            return new MovieManualRequestBinding((ConstraintLayout) rootView, btnSendReportas,
                    guideline39, guideline40, guideline42, guideline43, guideline44, lblResponses,
                    movieTitles, textView2, txtMovieManual, txtMovieYear);
        }
        // getResourceName gives the id's package:type/entry name for the message, or throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, not as a dedicated exception
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
