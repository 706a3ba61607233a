/*
 * Collects a movie title and year typed by the user, screens the title and sends it to the server
 * as a movie request. Editor actions on the name and year fields enable or disable the send
 * button; the button calls checkData, which calls sendDataToServer once the name is non-empty and
 * the year has exactly four characters. sendDataToServer enqueues a Retrofit call and, whatever
 * the outcome, posts MovieSendRequestedEvent and calls CloseDialog, which dismisses the dialog
 * five seconds later. Destroying the view posts the same event again, so subscribers hear it on
 * every close.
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

/**
 * Uses the platform android.app DialogFragment, so getActivity, getDialog and
 * dismissAllowingStateLoss here are the framework versions.
 */
public class MovieManualReqDialog extends DialogFragment {
    public Integer imdbId;
    public String moviePlots;
    public String posterPath;
    public String releaseDate;
    public String streamTitle;
    public String streamType;
    public EditText txtMoviesNames;
    public EditText txtMoviesYears;
    public TextView lblResponse;
    public Context mContext;
    public AppPreferences appPreferences;
    /**
     * Gate read by checkData; it starts true and the name listener sets it true again whenever a
     * title passes the word check.
     */
    public boolean cantSend = true;
    private Button btnSendReport;
    private Button btnClose;

    /**
     * Stores the caller's item details on public fields; checkData later overwrites streamTitle
     * with the typed "name--year" text.
     */
    public void setReportItems(String streamTitle, String streamType, Integer imdbID, String releaseDate, String posterPath, String moviePlot) {
        this.streamTitle = streamTitle;
        this.streamType = "streamType";
        this.imdbId = imdbID;
        this.releaseDate = releaseDate;
        this.posterPath = posterPath;
        this.moviePlots = moviePlot;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException if the fragment is not attached;
        // preferences and toasts both use the application context rather than the Activity.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.movie_manual_request, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception during view lookup, such as a missing id, is only printed, leaving later
        // fields null so the send button's checkData fails on them.
        try {
            btnSendReport = view.findViewById(R.id.btnSendReportas);
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkData();
                }
            });
            lblResponse = view.findViewById(R.id.lblResponses);
            // The label stays invisible until sendDataToServer shows it, so text set by the
            // listeners or checkData before a send is not seen.
            lblResponse.setVisibility(View.INVISIBLE);

            txtMoviesNames = view.findViewById(R.id.txtMovieManual);
            // Returning false from this listener leaves the IME action unhandled, so the system
            // still performs its default NEXT focus move to the following field.
            txtMoviesNames.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        // More than two characters are needed, so "Up" is refused and "Her" goes
                        // on to the word check.
                        if (txtMoviesNames.getText().toString().length() > 2) {
                            lblResponse.setText("");
                            // Reject titles containing blocked words
                            if (txtMoviesNames.getText().toString().contains("porn") || txtMoviesNames.getText().toString().contains("sex") || txtMoviesNames.getText().toString().contains("gay")
                                    || txtMoviesNames.getText().toString().contains("sperm") || txtMoviesNames.getText().toString().contains("cum") || txtMoviesNames.getText().toString().contains("fuck")
                                    || txtMoviesNames.getText().toString().contains("milf") || txtMoviesNames.getText().toString().contains("orgy")) {
                                // The checks are case-sensitive substring matches, so a listed
                                // word inside a longer title also clears it; the year field stays
                                // disabled until a later title passes.
                                txtMoviesNames.setText("");
                                lblResponse.setText("NO ADULT CONTENT ALLOWED");
                                Toast.makeText(mContext, "NO ADULT CONTENT ALLOWED", Toast.LENGTH_SHORT).show();
                                btnSendReport.setEnabled(false);
                                // txtMoviesYears is assigned below this listener's registration,
                                // but the listener only runs on a later user action, by which time
                                // the field is set.
                                txtMoviesYears.setEnabled(false);

                            } else {
                                cantSend = true;
                                txtMoviesYears.setEnabled(true);
                                btnSendReport.setEnabled(true);
                            }


                        } else {
                            // The too-short path disables sending but leaves the year field's
                            // enabled state as it was.
                            lblResponse.setText("");
                            Toast.makeText(mContext, "MOVIE NAME TO SHORT", Toast.LENGTH_SHORT).show();
                            btnSendReport.setEnabled(false);

                        }
                    }
                    return handled;

                }
            });
            txtMoviesYears = view.findViewById(R.id.txtMovieYear);
            txtMoviesYears.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // This accepts four or more characters, while checkData sends only on
                        // exactly four; a five-character year enables the button, and a click then
                        // sends nothing and leaves the label empty.
                        if (txtMoviesYears.getText().toString().length() >= 4) {
                            btnSendReport.setEnabled(true);
                        } else {
                            Toast.makeText(mContext, "MOVIE YEAR TO SHORT", Toast.LENGTH_SHORT).show();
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
     * Validates the two fields when the send button is pressed and either starts the request or
     * writes the reason into the label.
     */
    public void checkData() {
        try {
            if (cantSend) {
                lblResponse.setText("");
                streamTitle = "";
                // For example, name "Heat" and year "1995" pass and are sent; name "Heat" with
                // year "95" falls to the else branch and sets the year message.
                if ((txtMoviesNames.getText().toString().length() >= 1) && (txtMoviesYears.getText().toString().length() == 4)) {
                    sendDataToServer();
                    // sendDataToServer only enqueues the call, so this assignment runs before any
                    // server response, giving "Heat--1995" in the example above.
                    streamTitle = txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString();

                } else {

                    lblResponse.setText("");
                    if (txtMoviesNames.getText().toString().length() < 1) {
                        lblResponse.setText("MOVIE NAME  TO  SHORT ");
                    } else {
                        lblResponse.setText("");
                        if (txtMoviesYears.getText().toString().length() < 4) {
                            lblResponse.setText("MOVIE YEAR  TO  SHORT ");

                        }
                    }

                }
            } else {
                lblResponse.setText("NO  ADULT  CONTENT ");
            }
        } catch (Exception e) {
            // Any exception, such as a null field after failed view setup, is rethrown unchecked
            // and surfaces from the click handler.
            throw new RuntimeException(e);
        }

    }

    private void sendDataToServer() {
        try {
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText("SENDING REQUEST ....");
            // The button is disabled before building the request, and every outcome below keeps it
            // disabled.
            btnSendReport.setEnabled(false);
            ReportModels reportModel = new ReportModels();
            JSONObject movie_infos = new JSONObject();
            movie_infos.put("title", txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString());
            // The server message joins name and year with "--", while the stream title carries
            // only the name and the type is a fixed label.
            reportModel.setMessage(txtMoviesNames.getText().toString() + "--" + txtMoviesYears.getText().toString());
            reportModel.setUserId(appPreferences.getClientId());
            reportModel.setStreamTitle(txtMoviesNames.getText().toString());
            reportModel.setStreamType("requested movie");

            // The client is built against AppEndpoint.serverApi and the API key travels as the
            // first argument of sendRequest.
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<Responses> call = apiClientRequest.sendRequest(AppEndpoint.serverApiKeys, reportModel);
            // Retrofit on Android delivers these callbacks on the main thread, which is why they
            // can update the label and button directly.
            call.enqueue(new Callback<Responses>() {
                @Override
                public void onResponse(Call<Responses> call, Response<Responses> response) {
                    // Success and an HTTP error differ only in the label text; both post the event
                    // with true and schedule the close.
                    if (response.isSuccessful()) {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" MOVIE REQUEST IS  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        btnSendReport.setEnabled(false);
                        CloseDialog();
                    } else {
                        lblResponse.setVisibility(View.VISIBLE);
                        lblResponse.setText(" MOVIE REQUEST IS NOT  SENT");
                        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                        btnSendReport.setEnabled(false);
                        CloseDialog();
                    }
                }

                @Override
                public void onFailure(Call<Responses> call, Throwable t) {
                    lblResponse.setVisibility(View.VISIBLE);
                    lblResponse.setText(" TRY AGAIN LATER");
                    EventBus.getDefault().post(new MovieSendRequestedEvent(true));
                    btnSendReport.setEnabled(false);
                    CloseDialog();
                }
            });
        } catch (Exception e) {
            lblResponse.setVisibility(View.VISIBLE);
            lblResponse.setText(" PLEASE TRY  AGAIN LATER");
            EventBus.getDefault().post(new MovieSendRequestedEvent(true));
            btnSendReport.setEnabled(false);
            CloseDialog();
        }
    }

    /**
     * Keeps the result message on screen for five seconds before dismissing; onTick fires each
     * second but does nothing.
     */
    public void CloseDialog() {
        new CountDownTimer(5000, 1000) {

            // Callback function, fired on regular interval
            public void onTick(long millisUntilFinished) {
            }

            // Callback function, fired
            // when the time is up
            public void onFinish() {
                // The state-loss variant lets the dismissal go ahead even if the Activity has
                // already saved its state during the delay.
                dismissAllowingStateLoss();
            }
        }.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Posting here covers closes that do not go through sendDataToServer, such as Back, and
        // means a completed send posts the event twice.
        EventBus.getDefault().post(new MovieSendRequestedEvent(true));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
