/*
 * Collects a series name and year from the user and submits them as a series request to the
 * server. Both text fields are checked as the user types, through their keyboard actions. The send
 * button runs checkData, which only calls sendDataToServer when the name is non-empty and the year
 * is exactly four characters. Every outcome of the request ends the same way: a status message is
 * shown, a MovieSendRequestedEvent(true) is posted, the button is disabled, and the dialog closes
 * five seconds later. onCreateView must run before the other methods, because it sets
 * appPreferences and mContext, which sendDataToServer and the toasts read.
 */
package com.zenvirio.tv.request.fragment;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenvirio.tv.R;
import com.zenvirio.tv.reports.ReportModels;
import com.zenvirio.tv.reports.Responses;
import com.zenvirio.tv.request.events.MovieSendRequestedEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesManualReqDialog extends DialogFragment {

    public TextView lblResponse;
    public EditText txtMoviesNames, txtMoviesYears;
    public Context mContext;
    public AppPreferences appPreferences;
    public Integer imdbId;
    public String releaseDate;
    public String streamTitle;
    public String streamType;
    public String posterPath;
    public String moviePlots;
    /**
     * Gates checkData: when false, checkData only shows the adult-content message. It starts true,
     * and the name listener sets it to true again whenever it accepts a name.
     */
    public boolean cantSend = true;
    private Button btnSendReport;
    private Button btnClose;

    public SeriesManualReqDialog() {

    }

    /**
     * Stores the given details in public fields; sendDataToServer does not read any of them and
     * builds its payload only from the two text fields and the preferences.
     */
    public void setReportItems(String streamTitle, String streamType, Integer imdbId, String releaseDate, String posterPath, String moviePlots) {
        this.streamTitle = streamTitle;
        this.streamType = "streamType";
        this.imdbId = imdbId;
        this.releaseDate = releaseDate;
        this.posterPath = posterPath;
        this.moviePlots = moviePlots;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both values come from the application context rather than the activity, so the toasts
        // and preferences are not tied to the hosting activity's lifetime.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.series_manual_request, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception while looking up or wiring the views is printed and swallowed, and the
        // dialog is still shown.
        try {
            btnSendReport = view.findViewById(R.id.btnSendReportas);
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    checkData();
                }
            });
            lblResponse = view.findViewById(R.id.lblResponses);
            lblResponse.setVisibility(View.INVISIBLE);

            txtMoviesNames = view.findViewById(R.id.txtMovieManual);
            // Reacts only to IME_ACTION_NEXT. It returns false so the keyboard's default handling,
            // such as moving focus to the year field, still runs.
            txtMoviesNames.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (txtMoviesNames.getText().toString().length() >= 1) {
                            lblResponse.setText("");
                            // Plain case-sensitive substring matching against a fixed list of
                            // lowercase words, so a listed word also matches inside a longer word.
                            if (!(txtMoviesNames.getText().toString().contains("porn") || txtMoviesNames.getText().toString().contains("sex")
                                    || txtMoviesNames.getText().toString().contains("gay") || txtMoviesNames.getText().toString().contains("sperm") ||
                                    txtMoviesNames.getText().toString().contains("cum") || txtMoviesNames.getText().toString().contains("fuck") ||
                                    txtMoviesNames.getText().toString().contains("milf") || txtMoviesNames.getText().toString().contains("orgy"))) {
                                cantSend = true;
                                txtMoviesYears.setEnabled(true);
                                btnSendReport.setEnabled(true);
                            } else {
                                // A rejected name is cleared, and both the send button and the
                                // year field stay disabled until an accepted name is confirmed
                                // with Next.
                                txtMoviesNames.setText("");
                                lblResponse.setText("NO ADULT CONTENT ALLOWED");
                                Toast.makeText(mContext, "NO ADULT CONTENT ALLOWED", Toast.LENGTH_SHORT).show();
                                btnSendReport.setEnabled(false);
                                txtMoviesYears.setEnabled(false);
                            }
                        } else {
                            lblResponse.setText("");
                            // An empty name disables sending but leaves the year field as it is.
                            Toast.makeText(mContext, "SERIES NAME TO SHORT", Toast.LENGTH_SHORT).show();
                            btnSendReport.setEnabled(false);
                        }
                    }
                    return handled;
                }
            });

            txtMoviesYears = view.findViewById(R.id.txtMovieYear);

            // Reacts only to IME_ACTION_DONE and enables sending for any year of four or more
            // characters; for example "20190" enables the button, but checkData then refuses it
            // because it needs exactly four.
            txtMoviesYears.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (txtMoviesYears.getText().toString().length() >= 4) {
                            btnSendReport.setEnabled(true);
                        } else {
                            Toast.makeText(mContext, "SERIES YEAR TO SHORT", Toast.LENGTH_SHORT).show();
                            btnSendReport.setEnabled(false);
                        }
                    }
                    return handled;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from the send button. It checks the name before the year, so when both are short only
     * the name message is shown.
     */
    public void checkData() {

        try {
            if (cantSend) {
                lblResponse.setText("");
                streamTitle = "";
                // Example: name "Dark" and year "2017" pass and trigger the send; streamTitle
                // becomes "Dark--2017".
                if (txtMoviesNames.getText().toString().length() >= 1 && txtMoviesYears.getText().toString().length() == 4) {
                    sendDataToServer();
                    // Assigned after the call to sendDataToServer has returned. Because that
                    // method only enqueues the request, this runs before any response callback.
                    streamTitle = txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString();
                } else {
                    lblResponse.setText("");
                    if (txtMoviesNames.getText().toString().length() < 1) {
                        lblResponse.setText("SERIES NAME  TO  SHORT ");
                    } else {
                        lblResponse.setText("");
                        if (txtMoviesYears.getText().toString().length() < 4) {
                            lblResponse.setText("SERIES YEAR  TO  SHORT ");
                        }
                    }
                }
            } else {
                lblResponse.setText("NO  ADULT  CONTENT ");
            }

        } catch (Exception e) {
            // Unlike onViewCreated, failures here are rethrown unchecked rather than swallowed.
            throw new RuntimeException(e);
        }

    }


    private void sendDataToServer() {
        try {
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText("SENDING REQUEST ....");
            // The button is disabled before the request is enqueued, so a second tap cannot send a
            // duplicate while the request is in flight.
            btnSendReport.setEnabled(false);
            ReportModels reportModels = new ReportModels();
            //GETTING MOVIE INFOS
            JSONObject movieinfos = new JSONObject();
            movieinfos.put("title", txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString());
            // The message carries "name--year", while the stream title carries the name alone; the
            // type is always the fixed label "requested series".
            reportModels.setMessage(txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString());
            reportModels.setUserId(appPreferences.getClientId());
            reportModels.setStreamTitle(txtMoviesNames.getText().toString());
            reportModels.setStreamType("requested series");
            // Asynchronous Retrofit call; Retrofit on Android delivers the callbacks on the main
            // thread, so they update the views directly.
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).sendRequest(AppEndpoint.serverApiKeys, reportModels).enqueue(new Callback<Responses>() {
                @Override
                public void onResponse(@NonNull Call<Responses> call, @NonNull Response<Responses> response) {
                    // A successful response and an error status differ only in the text shown;
                    // both post the event and schedule the close.
                    if (response.isSuccessful()) {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" SERIES REQUEST IS  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        btnSendReport.setEnabled(false);
                        CloseDialog();
                    } else {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" SERIES  REQUEST IS NOT  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        btnSendReport.setEnabled(false);
                        CloseDialog();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Responses> call, Throwable t) {
                    lblResponse.setVisibility(View.VISIBLE);
                    lblResponse.setText(" TRY AGAIN LATER");
                    EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                    btnSendReport.setEnabled(false);
                    CloseDialog();
                }
            });
        } catch (Exception e) {
            // Synchronous failures while building the payload or the call end the same way as a
            // failed request.
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText(" PLEASE TRY  AGAIN LATER");
            EventBus.getDefault().post(new MovieSendRequestedEvent(true));
            btnSendReport.setEnabled(false);
            CloseDialog();
        }
    }


    /**
     * Waits five seconds so the status text stays readable; the ticks do nothing.
     * dismissAllowingStateLoss avoids an exception if the activity state has already been saved.
     */
    public void CloseDialog() {
        (new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                dismissAllowingStateLoss();
            }
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posted on every view teardown. A dialog closed without sending still notifies
        // subscribers, and a sent request produces a second identical event after the callback's
        // own post.
        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
