/*
 * Shows one title's details and lets the user send a request for it to the server. The caller
 * fills the fields through setReportItems before the dialog is shown; onCreateView restores them
 * from saved state when the dialog is recreated without that call, and onViewCreated renders them.
 * Pressing the send button calls sendDataToServer, which disables the button, enqueues a Retrofit
 * request, shows a status line, posts MovieSendRequestedEvent and starts a five-second timer that
 * dismisses the dialog. The same event is posted again from onDestroyView, so listeners also hear
 * of dismissals without a send.
 */
package com.zenvirio.tv.request.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvirio.tv.R;
import com.zenvirio.tv.reports.ReportModels;
import com.zenvirio.tv.reports.Responses;
import com.zenvirio.tv.request.events.MovieSendRequestedEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieImdbReqDialog extends DialogFragment {
    public AppPreferences appPreferences;
    public Context mContext;
    public TextView movieTitle, movieDesc;
    public TextView lblResponse;
    public ImageView posterLeft;
    public String moviePlots, posterPath, releaseDate;
    public String streamType, streamTitle;
    public Integer imdbId;
    private Button btnSendReport, btnClose;

    /**
     * Must be called before the view is created: onViewCreated reads streamTitle's length, and a
     * null title ends view setup through its catch. imdbId and the date are only kept for state
     * saving; only the title and type reach the server.
     */
    public void setReportItems(String streamTitle, String streamType, Integer imdbId, String date, String poster, String plot) {
        this.streamTitle = streamTitle;
        this.streamType = streamType;
        this.imdbId = imdbId;
        this.releaseDate = date;
        this.posterPath = poster;
        this.moviePlots = plot;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restores only when the fields were not set, as after the system recreates the dialog;
        // values passed through setReportItems take precedence over saved ones.
        if (savedInstanceState != null && streamTitle == null) {
            streamTitle = savedInstanceState.getString("streamTitle");
            streamType = savedInstanceState.getString("streamType");
            // Stored with putSerializable, so a null id survives the round trip.
            imdbId = (Integer) savedInstanceState.getSerializable("imdbId");
            releaseDate = savedInstanceState.getString("releaseDate");
            posterPath = savedInstanceState.getString("posterPath");
            moviePlots = savedInstanceState.getString("moviePlots");
        }
        // requireNonNull throws at once if the fragment is no longer attached to an activity.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.movie_imdb_request, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // The send button and status label are wired first, so an exception in the title or poster
        // code below still leaves sending possible.
        try {
            btnSendReport = (Button) rootView.findViewById(R.id.btnSendReportas);
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                       sendDataToServer();
                }
            });

            lblResponse = (TextView) rootView.findViewById(R.id.lblResponses);
            // Hidden until sendDataToServer writes a status into it.
            lblResponse.setVisibility(View.INVISIBLE);


            posterLeft = (ImageView) rootView.findViewById(R.id.posterRequest);
            movieTitle = (TextView) rootView.findViewById(R.id.movieTitles);
            // Short titles get wider letter spacing: a 12-character title gets 0.2 em, while a
            // 25-character one keeps the default.
            if (streamTitle.length() < 20) {
                movieTitle.setLetterSpacing(0.2f);
            }
            movieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
            movieTitle.setText(streamTitle.toUpperCase());
            // Single line, unlimited repeats, MARQUEE ellipsizing and the selected state together
            // make long titles scroll; without setSelected the marquee does not run.
            movieTitle.setSingleLine();
            movieTitle.setMarqueeRepeatLimit(-1);
            movieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            movieTitle.setSelected(true);
            movieDesc = (TextView) rootView.findViewById(R.id.moviePlotDesc);
            movieDesc.setText(moviePlots);

            // posterPath is appended to the base URL as-is, so it must begin with a slash; load
            // failures show cover_small.
            Glide.with(mContext).load("https://image.tmdb.org/t/p/w500" + posterPath)
                    .error(R.drawable.cover_small)
                    .into(posterLeft);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void sendDataToServer() {
        try {
            // The status shows and the button is disabled before the call, so a second press
            // cannot start another request; the button is never re-enabled because every outcome
            // below closes the dialog.
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText("SENDING REQUEST ....");
            btnSendReport.setEnabled(false);

            ReportModels reportModels = new ReportModels();
            // The message is a JSON object holding just the title, e.g. {"title":"Alien"}; put can
            // throw JSONException, which lands in the catch below.
            JSONObject movieInfos = new JSONObject();
            movieInfos.put("title", streamTitle);
            reportModels.setMessage(movieInfos.toString());
            reportModels.setUserId(appPreferences.getClientId());
            reportModels.setStreamTitle(streamTitle);
            reportModels.setStreamType(streamType);
            Call<Responses> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).sendRequest(AppEndpoint.serverApiKeys, reportModels);
            call.enqueue(new Callback<Responses>() {
                @Override
                public void onResponse(Call<Responses> call, Response<Responses> response) {
                    // Success and a non-2xx status differ only in the label text; both post the
                    // event with true and close.
                    if (response.isSuccessful()) {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" MOVIE REQUEST IS  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        CloseDialog();
                    } else {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" MOVIE REQUEST IS NOT  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        CloseDialog();
                    }
                }

                // Network or conversion failure; same event and close as the other paths.
                @Override
                public void onFailure(Call<Responses> call, Throwable t) {
                    lblResponse.setVisibility(View.VISIBLE);
                    lblResponse.setText(" TRY AGAIN LATER");
                    EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                    CloseDialog();
                }
            });
        } catch (Exception e) {
            // Covers failures while building the body or the call; same close path as the
            // callbacks.
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText(" PLEASE TRY  AGAIN LATER");
            EventBus.getDefault().post(new MovieSendRequestedEvent(true));
            CloseDialog();
        }
    }

    /**
     * Waits five seconds before dismissing, so the status line stays visible that long; it ticks
     * every second but does nothing on the ticks.
     */
    public void CloseDialog() {
        new CountDownTimer(5000, 1000) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                // Allows dismissal even if the host's state was saved during the wait, which plain
                // dismiss would reject with an exception.
                dismissAllowingStateLoss();
            }

        }.start();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read back in onCreateView.
        outState.putString("streamTitle", streamTitle);
        outState.putString("streamType", streamType);
        outState.putSerializable("imdbId", imdbId);
        outState.putString("releaseDate", releaseDate);
        outState.putString("posterPath", posterPath);
        outState.putString("moviePlots", moviePlots);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every teardown, so after a send listeners get the event twice: once from the
        // callback and again here when the timer dismisses the dialog.
        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
