/*
 * Dialog holding a movie menu of four icons: new, search, genre and alphabet. Clicking an icon
 * posts MenuMovieCommandEvents with its command string on the default EventBus and then dismisses
 * the dialog. The screen that shows this dialog acts on the command. Each icon's focus listener
 * swaps its image and sets its label to ico_focus or white. mContext and the label fields must be
 * set before any listener fires, which the order of onCreateView and onViewCreated ensures.
 * onResume pins the dialog window to the top-left corner with a fixed offset each time it resumes.
 */
package com.zenvirio.tv.movie.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.movie.event.MenuMovieCommandEvents;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

public class MenuMovieSubmenu extends DialogFragment {
    public TextView lnew, lgenre, lname, lsearch, lblRequest, lall, lyear;
    private Context mContext;
    private AppPreferences appPreferences;
    private ImageView newMovie, demandMovie, alphabetMovie, searchMovie, fullMovie, genreMovie, yearMovie;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is used by every focus listener to look up colours, so it is set here before
        // the views exist.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        // getDialog() is only non-null when the fragment is shown as a dialog, and this line
        // depends on that.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
        return inflater.inflate(R.layout.movie_menu_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        lnew = view.findViewById(R.id.lNew);
        lgenre = view.findViewById(R.id.lgenre);
        lname = view.findViewById(R.id.lname);
        lsearch = view.findViewById(R.id.lsearch);


        newMovie = view.findViewById(R.id.newMovie);
        // The new-movie icon starts with focus. Its focused image and label colour are set by hand
        // because its focus listener is attached only further down and is not called for this
        // first focus.
        newMovie.requestFocus();
        newMovie.setFocusable(true);
        newMovie.setImageResource(R.mipmap.ic_new_movie_focus);
        lnew.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));

        // Posting happens before dismiss(), so subscribers receive the command even though the
        // dialog is closing.
        newMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("new"));
                dismiss();
            }
        });

        // On losing focus this icon falls back to ic_new_movie_selected, not to a normal image,
        // which differs from the other three icons.
        newMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    newMovie.setImageResource(R.mipmap.ic_new_movie_focus);
                    lnew.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {
                    newMovie.setImageResource(R.mipmap.ic_new_movie_selected);
                    lnew.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }

        });

        // Clicking search sends "search". The focused icon uses the selected image with the
        // ico_focus colour, and the unfocused icon goes back to the normal image with white text.
        searchMovie = view.findViewById(R.id.searchMovie);
        searchMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("search"));
                dismiss();
            }
        });
        searchMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    searchMovie.setImageResource(R.mipmap.ic_search_movie_selected);
                    lsearch.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {

                    searchMovie.setImageResource(R.mipmap.ic_search_movie_normal);
                    lsearch.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }

        });
        // The genre icon follows the same pattern as the others: "genre" is posted on click, and
        // focus switches between genre_selected and genre_normal with the lgenre colour to match.
        genreMovie = view.findViewById(R.id.genreMovie);
        genreMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("genre"));
                dismiss();

            }
        });
        genreMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    genreMovie.setImageResource(R.mipmap.genre_selected);
                    lgenre.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {

                    genreMovie.setImageResource(R.mipmap.genre_normal);
                    lgenre.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }

        });
        // The alphabet icon posts "alphabet" and drives the lname label. Its images switch between
        // ic_alphabet_selected and ic_alphabet_default.
        alphabetMovie = view.findViewById(R.id.alphabetMovie);
        alphabetMovie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MenuMovieCommandEvents("alphabet"));
                dismiss();
            }
        });
        alphabetMovie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    alphabetMovie.setImageResource(R.mipmap.ic_alphabet_selected);
                    lname.setTextColor(ContextCompat.getColor(mContext, R.color.ico_focus));
                } else {
                    alphabetMovie.setImageResource(R.mipmap.ic_alphabet_default);
                    lname.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            }

        });


    }

    /**
     * This runs on every resume, so the window position is applied again each time the dialog
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        Point size = new Point();
        // With TOP | LEFT gravity, params.x and params.y become pixel offsets from the top-left
        // corner of the screen instead of from the centre.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 370;
        params.y = 75;
        window.setAttributes(params);
        getDialog().getWindow().setAttributes(params);

    }
}
