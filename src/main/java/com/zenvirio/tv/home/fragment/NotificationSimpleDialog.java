/*
 * Shows a dialog on a black window with a scrolling upper-case title and a plain message. The
 * caller sets both through setReportItems before the view is created, and onViewCreated reads
 * them.
 */
package com.zenvirio.tv.home.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

public class NotificationSimpleDialog extends DialogFragment {
    public String message, streamTitle;

    public AppPreferences appPreferences;
    public Context mContext;

    public ImageView posterLeft;
    public TextView movieTitle, movieDesc;

    private Button btnClose, btnSendReport;
    public Integer imdbId;

    /**
     * Must be called before the dialog is shown, since onViewCreated reads both fields.
     */
    public void setReportItems(String streamTitle, String message) {
        this.streamTitle = streamTitle;
        this.message = message;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws at once when no activity is attached.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();

        // Paints the dialog window black behind the notification_dialog_simple layout.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.notification_dialog_simple, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            movieTitle = (TextView) view.findViewById(R.id.movieTitles);
            // A null title throws, and the catch then skips setting the message. A title under 20
            // characters, such as one of 12, gets 0.2 em letter spacing.
            if (streamTitle.length() < 20) {
                movieTitle.setLetterSpacing(0.2f);
            }
            movieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            movieTitle.setText(streamTitle.toUpperCase());
            movieTitle.setSingleLine();
            // A repeat limit of -1 keeps the marquee scrolling, and setSelected(true) starts it,
            // since a TextView marquee runs only while selected or focused.
            movieTitle.setMarqueeRepeatLimit(-1);
            movieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            movieTitle.setSelected(true);
            movieDesc = (TextView) view.findViewById(R.id.moviePlotDesc);
            movieDesc.setText(message);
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
