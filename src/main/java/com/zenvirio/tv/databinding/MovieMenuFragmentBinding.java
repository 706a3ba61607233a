/*
 * Holds the eight views of the movie_menu_fragment layout, four image views and four text views
 * under a ConstraintLayout root, as typed final fields. Both inflate methods end in bind, which
 * looks up each id in a fixed order, throws with the name of the first one absent, and otherwise
 * builds the instance through the private constructor.
 */
package com.zenvirio.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvirio.tv.R;

public final class MovieMenuFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given root to ConstraintLayout, so any other root type
     * fails with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is assigned once and cannot be null, since bind aborts on any missing
     * id.
     */
    public final ImageView alphabetMovie;

    public final ImageView genreMovie;

    public final TextView lNew;

    public final TextView lgenre;

    public final TextView lname;

    public final TextView lsearch;

    public final ImageView newMovie;

    public final ImageView searchMovie;

    /**
     * Reachable only from bind, after every argument has passed its null check.
     */
    private MovieMenuFragmentBinding(ConstraintLayout rootView, ImageView alphabetMovie,
            ImageView genreMovie, TextView lNew, TextView lgenre, TextView lname, TextView lsearch,
            ImageView newMovie, ImageView searchMovie) {
        this.rootView = rootView;
        this.alphabetMovie = alphabetMovie;
        this.genreMovie = genreMovie;
        this.lNew = lNew;
        this.lgenre = lgenre;
        this.lname = lname;
        this.lsearch = lsearch;
        this.newMovie = newMovie;
        this.searchMovie = searchMovie;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means no parent-built LayoutParams for the root, and nothing is attached.
     */
    public static MovieMenuFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MovieMenuFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never lets the inflater attach, so the result is always the layout root. Attaching
        // happens below only on request, and it needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.movie_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first absent view. If lgenre is missing, for example, lname and the later ids
     * are skipped, and the message names lgenre.
     */
    public static MovieMenuFragmentBinding bind(View rootView) {
        // Kept current with each lookup, so that after a break it names the view not found.
        int id;
        missingId: {
            id = R.id.alphabetMovie;
            // A view of another class under this id throws ClassCastException here instead of
            // being treated as missing.
            ImageView alphabetMovie = rootView.findViewById(id);
            if (alphabetMovie == null) {
                break missingId;
            }

            id = R.id.genreMovie;
            ImageView genreMovie = rootView.findViewById(id);
            if (genreMovie == null) {
                break missingId;
            }

            id = R.id.lNew;
            TextView lNew = rootView.findViewById(id);
            if (lNew == null) {
                break missingId;
            }

            id = R.id.lgenre;
            TextView lgenre = rootView.findViewById(id);
            if (lgenre == null) {
                break missingId;
            }

            id = R.id.lname;
            TextView lname = rootView.findViewById(id);
            if (lname == null) {
                break missingId;
            }

            id = R.id.lsearch;
            TextView lsearch = rootView.findViewById(id);
            if (lsearch == null) {
                break missingId;
            }

            id = R.id.newMovie;
            ImageView newMovie = rootView.findViewById(id);
            if (newMovie == null) {
                break missingId;
            }

            id = R.id.searchMovie;
            ImageView searchMovie = rootView.findViewById(id);
            if (searchMovie == null) {
                break missingId;
            }

            // Runs only once all eight lookups have returned views.
            return new MovieMenuFragmentBinding((ConstraintLayout) rootView, alphabetMovie,
                    genreMovie, lNew, lgenre, lname, lsearch, newMovie, searchMovie);
        }
        // Builds the package:type/entry name for the failing id and reports it through a
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
