/*
 * Shows a series chosen elsewhere (title, plot and poster) and sends a request for it to the
 * server when the button is pressed. The caller must call setReportItems before the view is
 * created, because onViewCreated reads streamTitle, posterPath and moviePlots. sendDataToServer
 * builds a ReportModels with a JSON message holding the title, the client id, the title and the
 * type, and enqueues it. Every outcome shows a status text, posts MovieSendRequestedEvent(true)
 * and schedules dismissal through CloseDialog; onDestroy posts the same event again.
 */
package com.zenvirio.tv.request.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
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

import androidx.annotation.NonNull;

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
import retrofit2.Retrofit;

public class SeriesImdbReqDialog  extends DialogFragment {

    public Context mContext;
    public AppPreferences appPreferences;
    public String posterPath,moviePlots,releaseDate,streamTitle,streamType;
    public Integer imdbId;

    public TextView movieTitle,movieDesc,lblResponse;
    public ImageView posterLeft;
    private Button btnClose,btnSendReport;


    /**
     * Only stores the values; nothing is shown until onViewCreated reads them.
     */
    public void setReportItems(String streamTitle,String streamType,Integer imdbId,String releaseDate,String posterPath,String moviePlots){
        this.streamTitle = streamTitle;
        this.streamType = streamType;
        this.imdbId = imdbId;
        this.releaseDate = releaseDate;
        this.posterPath = posterPath;
        this.moviePlots = moviePlots;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();

        // Gives the dialog window an opaque black background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0xFF000000));

        return inflater.inflate(R.layout.series_imdb_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{

            btnSendReport =  view.findViewById(R.id.btnSendReportas);
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDataToServer();
                }
            });

            lblResponse = view.findViewById(R.id.lblResponses);
            // INVISIBLE keeps the label's layout space, so the layout does not shift when a status
            // appears.
            lblResponse.setVisibility(View.INVISIBLE);
            posterLeft = view.findViewById(R.id.posterRequest);
            movieTitle = view.findViewById(R.id.movieTitles);
            // Titles shorter than 20 characters get wider letter spacing; for example, a
            // 12-character title is spaced and a 25-character one is not.
            if(streamTitle.length() < 20){
                movieTitle.setLetterSpacing(.2f);
            }

            movieTitle.setTypeface(AppUtils.setTypeAgencyBold(mContext),Typeface.BOLD);
            movieTitle.setText(streamTitle.toUpperCase());

            movieTitle.setSingleLine();
            // A repeat limit of -1 makes the marquee scroll without end, and setSelected(true) is
            // needed for a TextView marquee to start.
            movieTitle.setMarqueeRepeatLimit(-1);
            movieTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            movieTitle.setSelected(true);
            movieDesc = view.findViewById(R.id.moviePlotDesc);
            movieDesc.setText(moviePlots);

            // load image
            String poster_url = "https://image.tmdb.org/t/p/w500"+posterPath;
            // The poster path is appended to the w500 image base; if loading fails, Glide shows
            // cover_small.
            Glide.with(mContext)
                    .load(poster_url)
                    .error(R.drawable.cover_small)
                    .into(posterLeft);

        }catch (Exception e){
            // An exception, such as a null streamTitle when setReportItems was not called, is only
            // printed; views set up before it keep their state.
            e.printStackTrace();
        }
    }

    private void sendDataToServer(){
        try{

            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText("SENDING REQUEST ....");
            // The button is disabled for the rest of the dialog's life, since every path below
            // ends by closing it, so the request cannot be sent twice.
            btnSendReport.setEnabled(false);

            ReportModels rm = new ReportModels();
            // The message is a JSON object whose only key is "title".
            JSONObject movieinfos = new JSONObject();
            movieinfos.put("title",streamTitle);
            rm.setMessage(movieinfos.toString());
            rm.setUserId(appPreferences.getClientId());
            rm.setStreamTitle(streamTitle);
            rm.setStreamType(streamType);

            // upload to server
            Retrofit retrofit = ApiClient.getClient(AppEndpoint.serverApi);
            ApiClientRequest service =  retrofit.create(ApiClientRequest.class);
            Call<Responses> callSearch = service.sendRequest(AppEndpoint.serverApiKeys,rm);
            callSearch.enqueue(new Callback<Responses>() {
                @Override
                public void onResponse(@NonNull Call<Responses> call, @NonNull Response<Responses> response) {
                    // Success and an HTTP error follow the same steps; only the label text
                    // differs.
                    if (response.isSuccessful()) {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" SERIES REQUEST IS  SENT");

                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        CloseDialog();
                    }else{
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" SERIES REQUEST IS NOT  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        CloseDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Responses> call, @NonNull Throwable t) {
                    EventBus.getDefault().post(new MovieSendRequestedEvent(true));

                    lblResponse.setVisibility(View.VISIBLE);
                    lblResponse.setText(" TRY AGAIN LATER");
                    CloseDialog();
                }
            });

        }catch (Exception e){

            // Errors while building or enqueuing the request still show a status, post the event
            // and close the dialog.
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText(" PLEASE TRY  AGAIN LATER");
            EventBus.getDefault().post(new MovieSendRequestedEvent(true));
            CloseDialog();
        }
    }

    public void CloseDialog(){
        // Runs for 5000 ms with 1000 ms ticks; the ticks do nothing, so the dialog simply closes
        // five seconds later, leaving the status label readable.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                // dismissAllowingStateLoss avoids an exception if the timer fires after the
                // activity state was saved.
                dismissAllowingStateLoss();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, so after a send, listeners receive MovieSendRequestedEvent once
        // from the callback and once more here.
        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
