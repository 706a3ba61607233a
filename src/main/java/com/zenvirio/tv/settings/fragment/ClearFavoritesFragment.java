/*
 * Shows a black confirmation dialog for clearing stored favorites. onCreateView takes the
 * application context into mContext and inflates the layout, and onViewCreated then wires a Yes
 * and a No button. Both buttons turn white while focused and ash gray otherwise. Yes calls
 * deleteData, which empties the favorite channel, movie and show tables and the watched-series
 * table through the app database. No closes the dialog. onCreateView has to run first, because
 * every color, font and toast lookup uses mContext.
 */
package com.zenvirio.tv.settings.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

public class ClearFavoritesFragment extends DialogFragment {

    /**
     * Application context rather than the activity; used for colors, fonts and toasts.
     */
    private Context mContext;
    private AppPreferences appPreferences;
    private Button btnOk,btnNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws at once if the fragment is not attached to an activity, before any
        // field is set.
        Context applicationContext = Objects.requireNonNull(getActivity()).getApplicationContext();
        appPreferences = new AppPreferences(applicationContext);
        mContext = getActivity().getApplicationContext();
        // Replaces the dialog window's default background with plain black.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        View rootView = inflater.inflate(R.layout.reset_favorite_fragment, container, false);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOk = view.findViewById(R.id.btnYes2);
        // Starts gray because no button has focus yet; the focus listener below switches it
        // between white and gray after that.
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnOk.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext), Typeface.NORMAL);
        btnOk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                }else{
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                }
            }
        });
        // Yes only clears the data and leaves the dialog open; only No closes it.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteData();
            }
        });

        // The No button gets the same font, starting color and focus coloring as Yes.
        btnNo = view.findViewById(R.id.btnNo3);
        btnNo.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext), Typeface.NORMAL);
        btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                }else{
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The four deletes run one after another, not in one transaction. If one throws, the later
     * ones are skipped, earlier deletions remain, and an error toast appears. The dialog stays open
     * either way; only No dismisses it.
     */
    private void deleteData() {
        try {
            // Runs on the thread that delivers the click, so all four deletes block the UI until
            // they return.
            AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteAllChannel();
            AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().deleteAllMovies();
            AndPlayerApp.getInstance().getDatabase().favoriteShowDao().deleteAllShow();
            AndPlayerApp.getInstance().getDatabase().seriesWatchedDao().deleteAllWatched();
            // Reached only after all four deletes have returned without throwing.
            Toast.makeText(mContext, "ALL FAVORITE ITEMS DELETED !", Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            Log.e("ClearFavoritesFragment", "Failed to delete favorite items", e);
            Toast.makeText(mContext, "COULD NOT DELETE ALL FAVORITE ITEMS !", Toast.LENGTH_SHORT).show();
        }
    }
}
