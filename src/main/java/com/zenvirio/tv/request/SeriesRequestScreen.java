/*
 * Lets a user request a TV series: it checks the user's remaining series credits, searches the
 * device's own catalogue for the typed title, and if nothing matches searches online and offers a
 * request dialog for a chosen result. onCreate binds the views and, after a five second timer,
 * readCredits asks the server for the credit counts; only a positive remaining count shows the
 * search box and enables the manual request button. Submitting the search swaps a result fragment
 * into the container, and EventBus handlers react to load, focus and click events to fill the
 * detail panel or move on to the online search. The EventBus subscription is only active between
 * onStart and onStop.
 */
package com.zenvirio.tv.request;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.events.MovieNewLoadEventImdb;
import com.zenvirio.tv.request.events.MovieSendRequestedEvent;
import com.zenvirio.tv.request.events.SeriesImdbClickEvent;
import com.zenvirio.tv.request.events.SeriesImdbFocusEvent;
import com.zenvirio.tv.request.fragment.SeriesImdbFragment;
import com.zenvirio.tv.request.fragment.SeriesImdbReqDialog;
import com.zenvirio.tv.request.fragment.SeriesManualReqDialog;
import com.zenvirio.tv.request.fragment.SeriesRequestFragment;
import com.zenvirio.tv.request.model.DemandsModel;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every view reference is bound once in onCreate and then shared by the EventBus handlers, the
 * timers and the network callback, all of which write to the same labels.
 */
public class SeriesRequestScreen extends Activity {
    /*
     * App preferences
     */
    public AppPreferences appPreferences;
    public Context mContext;
    public SeriesRequestFragment seriesRequestFragment;
    public SeriesImdbFragment seriesImdbFragment;

    public CustomFrameLayout movieContainer;
    public TextView txtMessages, txtRequested, txtRemaining, txtPending, txtTotalMovies, txtYears, txtDurations, txtGenres, txtPlots, txtImdb, lblMoviesTitles, txtSearchError;
    public Button btnManualMovie, btnSearch;
    public EditText txtSearchMovies;
    public ProgressBar progressBarMovies;
    public SeriesManualReqDialog seriesManualReqDialog;
    public SeriesImdbReqDialog seriesImdbReqDialog;
    // check if  client can made  a request
    public Boolean canMadeRequest = false;
    /**
     * Letter spacing read from the layout in onCreate; titles of 20 characters or more get it back
     * after a shorter title has widened the spacing to 0.2.
     */
    private float defaultTitleSpacing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_series_request_screen);
        // All setup runs in one try, so if any findViewById returns null the next call throws, the
        // remaining views stay unbound and the credit check is never scheduled.
        try {
            appPreferences = new AppPreferences(getApplicationContext());
            mContext = getApplicationContext();
            btnManualMovie = findViewById(R.id.btnSeriesRes);
            // The request controls start disabled and hidden; only a credit response with at least
            // one remaining series turns them on in readCredits.
            btnManualMovie.setEnabled(false);
            progressBarMovies = findViewById(R.id.progressBar2);
            progressBarMovies.setVisibility(View.INVISIBLE);
            txtImdb = findViewById(R.id.txtImdb);
            txtImdb.setText("");
            lblMoviesTitles = findViewById(R.id.lblMoviesTitles);
            // Captured before any title is shown, so the original layout spacing can be restored
            // later.
            defaultTitleSpacing = lblMoviesTitles.getLetterSpacing();
            lblMoviesTitles.setText("");
            txtYears = findViewById(R.id.txtYears);
            txtYears.setText("");
            txtDurations = findViewById(R.id.txtDurations);
            txtDurations.setText("");
            txtGenres = findViewById(R.id.txtGenres);
            txtGenres.setText("");
            txtPlots = findViewById(R.id.txtPlots);
            txtPlots.setText("");
            txtRequested = findViewById(R.id.txtRequested2);
            txtRequested.setText("");
            txtRemaining = findViewById(R.id.txtRemaining2);
            txtRemaining.setText("");
            txtPending = findViewById(R.id.txtPending2);
            txtPending.setText("");
            txtTotalMovies = findViewById(R.id.lblTotalMovie);
            txtTotalMovies.setText("");
            txtMessages = findViewById(R.id.lblMessage);
            txtMessages.setText("");
            movieContainer = findViewById(R.id.containerMoviesr);
            txtSearchError = findViewById(R.id.lblSearchError);
            txtSearchError.setText("");
            txtSearchMovies = findViewById(R.id.txtSearch);
            txtSearchMovies.setVisibility(View.INVISIBLE);
            // The search runs only on the keyboard's DONE action; other editor actions fall
            // through and do nothing.
            txtSearchMovies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // handled is never set to true, so the keyboard's default handling of the
                    // action still runs after this listener.
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        if (txtSearchMovies.getText().toString().length() >= 1) {
                            // A case-sensitive substring test on the raw text against a fixed list
                            // of blocked words; any hit shows a refusal message and no search is
                            // started.
                            if (txtSearchMovies.getText().toString().contains("porn") ||
                                    txtSearchMovies.getText().toString().contains("sex")
                                    || txtSearchMovies.getText().toString().contains("gay")
                                    || txtSearchMovies.getText().toString().contains("sperm")
                                    || txtSearchMovies.getText().toString().contains("cum")
                                    || txtSearchMovies.getText().toString().contains("fuck")
                                    || txtSearchMovies.getText().toString().contains("milf")
                                    || txtSearchMovies.getText().toString().contains("orgy")) {

                                txtSearchError.setText("NO ADULT CONTENT ALLOWED ");
                            } else {
                                // The raw text is passed on, untrimmed, as the search term for the
                                // device catalogue.
                                searchMovie(txtSearchMovies.getText().toString());
                            }
                        } else {
                            // Only an empty field reaches this branch, because a single character
                            // already passes the length test.
                            Toast.makeText(mContext, "SERIES NAME TO SHORT", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return handled;
                }
            });

            btnManualMovie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showManualDialog();
                }
            });

            // check for made request
            requestCredits();

        } catch (Exception e) {
        }
    }

    /**
     * Waits five seconds before reading credits, through a CountDownTimer whose one-second ticks
     * do nothing; each call starts its own timer, so two quick calls lead to two server reads.
     */
    public void requestCredits() {
        new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // onFinish runs on the thread that created the timer, which here is the main
                // thread, so readCredits can touch views.
                readCredits();
            }
        }.start();
    }

    /**
     * The manual request dialog is shown with a new instance on every click, tagged so the
     * fragment manager can find it.
     */
    private void showManualDialog() {
        try {
            seriesManualReqDialog = new SeriesManualReqDialog();
            FragmentManager fm = getFragmentManager();
            seriesManualReqDialog.show(fm, "SeriesManualReqDialog");

        } catch (Exception e) {
        }
    }

    /*
     * Read  credits  of  user
     */
    public void readCredits() {
        try {

            // Counters are reset to zero before the call so older figures are not shown while the
            // request is pending or after it fails.
            txtRequested.setText("REQUESTED :" + 0);
            txtPending.setText("PENDING :" + 0);
            txtRemaining.setText("REMAINING :" + 0);

            // The call is asynchronous; Retrofit delivers the callback on the Android main thread,
            // which is why the handlers below update views directly.
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class)
                    .getRequestStatus(AppEndpoint.serverApiKeys, appPreferences.getClientId())
                    .enqueue(new Callback<DemandsModel>() {
                        @Override
                        public void onResponse(Call<DemandsModel> call, Response<DemandsModel> response) {
                            // A successful HTTP status is the only check; a null body or null
                            // nested series object throws here and the exception escapes the
                            // callback.
                            if (response.isSuccessful()) {

                                txtRequested.setText("REQUESTED :" + response.body().getResponse().getSeries().getRequested());
                                txtPending.setText("PENDING :" + response.body().getResponse().getSeries().getPending());
                                txtRemaining.setText("REMAINING :" + response.body().getResponse().getSeries().getRemaining());
                                // Remaining decides the mode: for example remaining 2 shows the
                                // search box and enables the manual button, while remaining 0
                                // hides the box, disables the button and shows the no-credits
                                // message.
                                if (response.body().getResponse().getSeries().getRemaining() >= 1) {
                                    // enable make  a request
                                    canMadeRequest = true;
                                    txtSearchMovies.setVisibility(View.VISIBLE);
                                    btnManualMovie.setEnabled(true);
                                } else {

                                    txtSearchMovies.setVisibility(View.INVISIBLE);
                                    btnManualMovie.setEnabled(false);
                                    txtMessages.setText("NO CREDITS LEFT ! CAN'T  REQUEST  ANY  SERIES");
                                }

                            } else {
                                // A non-success status leaves the zero counters in place and locks
                                // both ways of requesting.
                                txtSearchError.setText("SOMETHING WENT WRONG  ON OUR END" + "\nPLEASE TRY AGAIN LATER");
                                txtSearchMovies.setVisibility(View.INVISIBLE);
                                btnManualMovie.setEnabled(false);

                            }
                        }

                        @Override
                        public void onFailure(Call<DemandsModel> call, Throwable t) {

                            // On a network failure no message is shown; the controls are only
                            // locked, and the counters stay at the zeros set above.
                            txtSearchMovies.setVisibility(View.INVISIBLE);
                            btnManualMovie.setEnabled(false);

                        }
                    });

        } catch (Exception e) {
            // Reached when building or queuing the call throws synchronously, for example if
            // appPreferences was never set.
            txtSearchMovies.setVisibility(View.INVISIBLE);
            btnManualMovie.setEnabled(false);

        }

    }

    /*
     * Update credits from the series dialog
     */
    @Subscribe
    public void receiveEventFromDialogSeries(MovieSendRequestedEvent event) {
        // Fired after a request has been sent from a dialog; clearing the messages and rereading
        // credits after the five second delay updates the counters and may lock the controls if
        // the credits ran out.
        try {
            // refresh credits
            txtMessages.setText("");
            txtSearchError.setText("");
            requestCredits();
        } catch (Exception e) {
        }
        // Cancelling stops subscribers of lower priority from receiving the same event once this
        // activity has handled it.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Replacing whatever fragment sits in the results container means each new search discards the
     * previous device or online result list.
     */
    private void searchMovie(String txtSearchMovie) {
        try {
            /// clear item from screen
            clearItems();
            seriesRequestFragment = new SeriesRequestFragment();
            Bundle obi = new Bundle();
            // The fragment reads its query from the "search" argument key; the online fragment
            // uses the same key.
            obi.putString("search", txtSearchMovie);
            seriesRequestFragment.setArguments(obi);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMoviesr, seriesRequestFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**************************************************************************************************************************************************
     * *******************************************Native search series move of screen******************************************************************
     ***************************************************************************************************************************************************/
    @Subscribe
    public void onLoadNewSeriesS(MovieNewLoadEvent event) {
        try {
            // The status string is compared exactly, so values other than "loading" and "finish"
            // change nothing but are still cancelled below.
            if (event.status.equals("loading")) {
                progressBarMovies.setVisibility(View.VISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovies.setVisibility(View.INVISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(event.message);
                // Any local match blocks the request: a result count of 3, for example, shows the
                // total, the already-on-device message and clears the search box.
                if (event.totalMovie > 0) {
                    txtTotalMovies.setText("TOTAL SERIES : " + event.totalMovie);
                    txtMessages.setText("SOME SERIES LIKE WITH THIS NAME  IS ALREADY ON  THIS DEVICE .");
                    txtSearchError.setText("CAN'T REQUEST  THIS SERIES .");
                    txtSearchMovies.setText("");
                } else {
                    txtMessages.setText("SEARCH FOR SERIES ON INTERNET ....");
                    txtSearchError.setText("");
                    progressBarMovies.setVisibility(View.VISIBLE);
                    // With zero local matches the online search starts through searchInternet, and
                    // the progress bar stays visible until the online fragment reports back.
                    searchInternet();
                }

            }
        } catch (Exception ex) {
        }
        // Runs even when handling threw, so the event never reaches lower-priority subscribers.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Priority 1 makes this run before default-priority subscribers of the same event, which is
     * what lets the cancel further down keep the event from them.
     */
    @Subscribe(priority = 1)
    public void onFocusNewSeriesS(SeriesLastRowFocusEvent event) {
        try {

            /*
             * set  focus  listener
             *
             */

            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    // The listener is replaced on each focus event, so it always holds the latest
                    // event's selectedItem; pressing LEFT on item 0 moves focus to the search box,
                    // and every direction returns null.
                    switch (direction) {
                        case View.FOCUS_LEFT:
                            if (event.selectedItem == 0) {
                                txtSearchMovies.requestFocus();
                                movieContainer.getRootView().setFocusable(false);
                                break;
                            }

                    }
                    return null;
                }
            });

            // Both id and title must be present; otherwise only a toast is shown and the detail
            // panel keeps its previous content.
            if (event.seriesNativeModel.getId() != null && event.seriesNativeModel.getTitle() != null) {
                // Short titles are spread out: a 4-character title gets spacing 0.2, while a
                // 25-character title goes back to the layout spacing and scrolls as a marquee.
                if (event.seriesNativeModel.getTitle().length() < 20) {
                    lblMoviesTitles.setLetterSpacing(0.2f);
                } else {
                    lblMoviesTitles.setLetterSpacing(defaultTitleSpacing);
                }
                lblMoviesTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
                lblMoviesTitles.setText(event.seriesNativeModel.getTitle().toUpperCase());
                lblMoviesTitles.setSingleLine();
                lblMoviesTitles.setMarqueeRepeatLimit(-1);
                lblMoviesTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                lblMoviesTitles.setSelected(true);
                try {
                    // Each genre is appended with a leading space, so ["Drama","Crime"] shows as "
                    // Drama Crime"; an empty list shows "Other", and a null list throws into the
                    // catch, which also shows "Other".
                    if (event.seriesNativeModel.getGenre().size() >= 1) {
                        txtGenres.setText("");
                        for (int g = 0; g < event.seriesNativeModel.getGenre().size(); g++) {
                            txtGenres.append(" " + event.seriesNativeModel.getGenre().get(g));
                        }
                        txtGenres.setSingleLine();
                        txtGenres.setMarqueeRepeatLimit(-1);
                        txtGenres.setSelected(true);
                        txtGenres.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    } else {
                        txtGenres.setText("Other");
                    }
                } catch (Exception e) {
                    txtGenres.setText("Other");
                }

                try {

                    // The first four characters are taken as the year; a 3-character date makes
                    // substring throw, which lands in the catch and shows "2001", while 2
                    // characters or fewer show "2000".
                    if (event.seriesNativeModel.getReleaseDate().length() > 2) {
                        txtYears.setText(event.seriesNativeModel.getReleaseDate().substring(0, 4));
                    } else {
                        txtYears.setText("2000");
                    }
                } catch (Exception ex) {
                    txtYears.setText("2001");
                }

                try {
                    // A null rating shows the fixed text "IMDB:5.0", since the double 5.0
                    // concatenates as "5.0".
                    if (event.seriesNativeModel.getRating() != null) {

                        txtImdb.setText("IMDB:" + event.seriesNativeModel.getRating());

                    } else {
                        txtImdb.setText("IMDB:" + 5.0);
                    }
                } catch (Exception e) {
                    txtImdb.setText("IMDB:" + 5.0);
                }

                try {
                    if (event.seriesNativeModel.getOverview() != null) {
                        if (event.seriesNativeModel.getOverview().length() > 0) {
                            txtPlots.setText(event.seriesNativeModel.getOverview());
                        } else {
                            txtPlots.setText("");
                        }
                    } else {
                        txtPlots.setText("");
                    }
                } catch (Exception ex) {
                    txtPlots.setText("");
                }
                // Cancelled only after the panel was filled; an event without id or title is left
                // for lower-priority subscribers.
                EventBus.getDefault().cancelEventDelivery(event);

            } else {
                Toast.makeText(mContext, "SERIES NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Click events from the device result list are consumed here with no action, because a title
     * already on the device cannot be requested.
     */
    @Subscribe(priority = 1)
    public void onSeriesClickS(SeriesLastRowClickEvent event) {

    }//******************************************** end native series search *************************************************************************************************************************
    // search internet  for  series  if  native return nothing


    public void searchInternet() {

        // Waits two seconds before the online search, and reads the search box text when the timer
        // ends rather than when it starts.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The search box must still hold the query at this point; the handlers clear it
                // only after a result arrives.
                searchMovieImdb(txtSearchMovies.getText().toString());
            }
        }.start();
    }

    /*
     * Clear items
     */
    private void clearItems() {
        // Clears only the detail panel; the counters and message labels are left as they are.
        try {
            txtImdb.setText("");
            lblMoviesTitles.setText("");
            txtYears.setText("");
            txtDurations.setText("");
            txtGenres.setText("");
            txtPlots.setText("");
        } catch (Exception e) {

        }
    }

    /**
     * Same pattern as searchMovie, but fills the results container with the online result
     * fragment.
     */
    private void searchMovieImdb(String txtSearchMovie) {
        try {
            /// clear item from screen
            clearItems();
            seriesImdbFragment = new SeriesImdbFragment();
            Bundle obi = new Bundle();
            obi.putString("search", txtSearchMovie);
            seriesImdbFragment.setArguments(obi);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerMoviesr, seriesImdbFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**************************************************************************************************************************************************
     * *******************************************imbd search series move of screen******************************************************************
     **************************************************************************************************************************************************/
    @Subscribe
    public void onLoadNewSeriesImdb(MovieNewLoadEventImdb event) {
        try {
            // The online search reports its progress through its own event type, with the same
            // "loading" and "finish" statuses as the device search.
            if (event.status.equals("loading")) {
                progressBarMovies.setVisibility(View.VISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovies.setVisibility(View.INVISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(event.message);
                // Results were found: the search box and messages are cleared and the total is
                // shown, leaving the user to pick a result from the list.
                if (event.totalMovie > 0) {
                    txtSearchMovies.setText("");
                    txtTotalMovies.setText("TOTAL MOVIE : " + event.totalMovie);
                    txtMessages.setText("");
                    txtSearchError.setText("");
                } else {
                    // No online result: focus moves to the manual request button so the user can
                    // describe the series by hand.
                    txtSearchMovies.setText("");
                    txtMessages.setText("NO  SERIES  FOUND ON INTERNET ");
                    txtSearchError.setText("PLEASE TRY  MANUAL REQUEST");
                    // focus manual button
                    btnManualMovie.requestFocus();
                }

            }
        } catch (Exception e) {
            txtSearchMovies.setText("");
        }
        // Cancelled in every case, including after an exception, so lower-priority subscribers
        // never see this event.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * Fills the detail panel from an online result; it runs before default-priority subscribers
     * and follows the same rules as the device-result focus handler, using name and first air date
     * instead of title and release date.
     */
    @Subscribe(priority = 1)
    public void onFocusNewImdbSeries(SeriesImdbFocusEvent event) {
        try {

            /*
             * set  focus  listener
             *
             */

            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    switch (direction) {
                        case View.FOCUS_LEFT:
                            if (event.selectedItem == 0) {
                                txtSearchMovies.requestFocus();
                                movieContainer.getRootView().setFocusable(false);
                                break;
                            }

                    }
                    return null;
                }
            });

            // A result without id or name only shows a toast and is not cancelled, so other
            // subscribers still receive it.
            if (event.resultMovies.getId() != null && event.resultMovies.getName() != null) {
                if (event.resultMovies.getName().length() < 20) {
                    lblMoviesTitles.setLetterSpacing(0.2f);
                } else {
                    lblMoviesTitles.setLetterSpacing(defaultTitleSpacing);
                }
                lblMoviesTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
                lblMoviesTitles.setText(event.resultMovies.getName().toUpperCase());
                lblMoviesTitles.setSingleLine();
                lblMoviesTitles.setMarqueeRepeatLimit(-1);
                lblMoviesTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                lblMoviesTitles.setSelected(true);

                try {

                    // The same year rule as for device results: more than 2 characters takes the
                    // first four, and a 3-character value throws into the "2001" branch.
                    if (event.resultMovies.getFirstAirDate().length() > 2) {
                        txtYears.setText(event.resultMovies.getFirstAirDate().substring(0, 4));
                    } else {
                        txtYears.setText("2000");
                    }
                } catch (Exception ex) {
                    txtYears.setText("2001");
                }

                try {
                    if (event.resultMovies.getVoteAverage() != null) {

                        txtImdb.setText("IMDB:" + event.resultMovies.getVoteAverage());

                    } else {
                        txtImdb.setText("IMDB:" + 5.0);
                    }
                } catch (Exception e) {
                    txtImdb.setText("IMDB:" + 5.0);
                }

                try {
                    if (event.resultMovies.getOverview() != null) {
                        if (event.resultMovies.getOverview().length() > 0) {
                            txtPlots.setText(event.resultMovies.getOverview());
                        } else {
                            txtPlots.setText("");
                        }
                    } else {
                        txtPlots.setText("");
                    }
                } catch (Exception ex) {
                    txtPlots.setText("");
                }
                // Cancelled only once the panel has been filled from a complete result.
                EventBus.getDefault().cancelEventDelivery(event);

            } else {
                Toast.makeText(mContext, "SERIES NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Choosing an online result opens the request dialog, filled with that result's fields.
     */
    @Subscribe(priority = 1)
    public void onSeriesImdbClickS(SeriesImdbClickEvent event) {
        try {
            seriesImdbReqDialog = new SeriesImdbReqDialog();

            // The fields are given to the dialog before it is shown; the second argument is the
            // fixed text "requested series".
            seriesImdbReqDialog.setReportItems(
                    event.resultMovies.getName(),
                    "requested series",
                    event.resultMovies.getId(),
                    event.resultMovies.getFirstAirDate(),
                    event.resultMovies.getPosterPath(),
                    event.resultMovies.getOverview()
            );


            FragmentManager fm = getFragmentManager();
            seriesImdbReqDialog.show(fm, "SeriesImdbReqDialog");
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times over the activity's life, so the isRegistered check prevents
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering on stop means events posted while the screen is hidden are not delivered
        // here.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always opens RequestScreen; the clear-task and new-task flags start it in a fresh
        // task that holds no earlier activities.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent requestScreen = new Intent(this, RequestScreen.class);
            requestScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(requestScreen);

        }
        // The key is still passed to the default handling after the new screen has been started.
        return super.onKeyDown(keyCode, event);
    }
}
