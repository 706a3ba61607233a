/*
 * Shows a dialog on a black window with a movie title, plot text and poster image. The caller
 * stores the item through setReportItems before the dialog's view is created. onViewCreated then
 * styles the title as a scrolling upper-case marquee, sets the plot and loads the poster URL with
 * Glide.
 */
package com.zenvirio.tv.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

public class NotificationDialog extends DialogFragment {
    public String streamTitle, streamType, releaseDate, posterPath, moviePlots;

    public AppPreferences appPreferences;
    public Context mContext;

    public ImageView posterLeft;
    public TextView movieTitle, movieDesc;

    private Button btnClose, btnSendReport;
    public Integer imdbId;

    /**
     * Must run before onViewCreated, which reads these fields; of them only the title, plot and
     * poster path are displayed.
     */
    public void setReportItems(String streamTitle, String streamType, Integer imdbId, String releaseDate, String posterPath, String moviePlots) {
        this.streamTitle = streamTitle;
        this.streamType = streamType;
        this.imdbId = imdbId;
        this.releaseDate = releaseDate;
        this.posterPath = posterPath;
        this.moviePlots = moviePlots;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws at once when the dialog has no attached activity.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();

        // Paints the dialog window black behind the inflated notification_dialog layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.notification_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            posterLeft = (ImageView) view.findViewById(R.id.posterRequest);
            movieTitle = (TextView) view.findViewById(R.id.movieTitles);
            // A null title throws here, and the catch skips everything after it, so the plot and
            // poster stay unset. Titles under 20 characters, such as one of 12, get 0.2 em letter
            // spacing.
            if (streamTitle.length() < 20) {
                movieTitle.setLetterSpacing(0.2f);
            }
            movieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            movieTitle.setText(streamTitle.toUpperCase());
            movieTitle.setSingleLine();
            // A repeat limit of -1 scrolls the marquee without end, and setSelected(true) starts
            // it.
            movieTitle.setMarqueeRepeatLimit(-1);
            movieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            movieTitle.setSelected(true);
            movieDesc = (TextView) view.findViewById(R.id.moviePlotDesc);
            movieDesc.setText(moviePlots);

            Log.i("ApplicationService", "" + posterPath);
            // Glide is given the application context, so this load follows the application's
            // lifecycle rather than the dialog's. A failed or null poster path shows cover_small.
            Glide.with(mContext)
                    .load(posterPath)
                    .error(R.drawable.cover_small)
                    .into(posterLeft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
