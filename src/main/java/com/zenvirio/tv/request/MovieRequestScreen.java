/*
 * Runs a movie request screen. It reads the client's request credits from the server and allows
 * searching by name only while credits remain. Each search first loads MovieRequestFragment into
 * the shared container. When that fragment's load event reports no local matches, the screen waits
 * two seconds and loads MovieImdbFragment with the same text. Both fragments report progress,
 * focus and clicks through EventBus events, which this activity turns into detail labels, the
 * player dialog or the request dialog. Events reach this activity only between onStart and onStop,
 * and each sent request triggers a fresh credit read.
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
import com.zenvirio.tv.movie.MoviePlayer;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.events.MovieImdbClickEvent;
import com.zenvirio.tv.request.events.MovieImdbFocusEvent;
import com.zenvirio.tv.request.events.MovieNewLoadEventImdb;
import com.zenvirio.tv.request.events.MovieSendRequestedEvent;
import com.zenvirio.tv.request.fragment.MovieImdbFragment;
import com.zenvirio.tv.request.fragment.MovieImdbReqDialog;
import com.zenvirio.tv.request.fragment.MovieManualReqDialog;
import com.zenvirio.tv.request.fragment.MovieRequestFragment;
import com.zenvirio.tv.request.model.DemandsModel;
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
import retrofit2.Retrofit;

/**
 * All view fields are assigned once in onCreate and then shared by the EventBus handlers, the
 * timers and the Retrofit callbacks. Those callbacks all update the same labels, so the last
 * handler to run decides what the user sees.
 */
public class MovieRequestScreen extends Activity {
    public Context mContext;

    public AppPreferences appPreferences;

    public MovieImdbFragment movieImdbFragment;
    public MovieImdbReqDialog movieImdbReqDialog;
    public MovieRequestFragment movieRequestFragment;
    public MovieManualReqDialog movieManualReqDialog;

    public TextView txtImdb, lblMoviesTitles, txtDurations, txtGenres, txtPlots;
    public TextView txtYears;
    public TextView txtTotalMovies, txtRequested, txtPending, txtRemaining, txtSearchError, txtMessages;
    public EditText txtSearchMovies;
    public Button btnSearch, btnManualMovie;
    public ProgressBar progressBarMovies;
    public CustomFrameLayout movieContainer;

    /**
     * Set to true by readCredits when the server reports at least one remaining request.
     */
    public Boolean canMadeRequest = false;
    /**
     * Letter spacing taken from the layout in onCreate. Titles of 20 characters or more return to
     * it after a shorter title has widened the spacing to 0.2.
     */
    private float defaultTitleSpacing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_movie_request_screen);
        // All view lookups and listener wiring share one try block. An exception here skips the
        // rest of setup, including the first credit read.
        try {
            appPreferences = new AppPreferences(getApplicationContext());
            mContext = getApplicationContext();
            btnManualMovie = (Button) findViewById(R.id.btnManualRequestT);
            // The manual request button stays disabled until readCredits confirms that credits
            // remain.
            btnManualMovie.setEnabled(false);
            progressBarMovies = findViewById(R.id.progressBar2);
            progressBarMovies.setVisibility(ProgressBar.INVISIBLE);
            txtImdb = findViewById(R.id.txtImdb);
            txtImdb.setText("");
            lblMoviesTitles = findViewById(R.id.lblMoviesTitles);
            // Must be read before any handler changes the spacing, or the default would be lost.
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

            txtRequested = findViewById(R.id.txtRequested);
            txtRequested.setText("");
            txtRemaining = findViewById(R.id.txtRemaining);
            txtRemaining.setText("");
            txtPending = findViewById(R.id.txtPending);
            txtPending.setText("");

            txtTotalMovies = findViewById(R.id.lblTotalMovie);
            txtTotalMovies.setText("");
            txtMessages = findViewById(R.id.lblMessage);
            txtMessages.setText("");
            movieContainer = (CustomFrameLayout) findViewById(R.id.containerMoviesr);

            txtSearchError = findViewById(R.id.lblSearchError);
            txtSearchError.setText("");
            txtSearchMovies = findViewById(R.id.txtSearch);
            // The search field stays hidden until readCredits reports at least one remaining
            // credit.
            txtSearchMovies.setVisibility(View.INVISIBLE);
            // Only the Done IME action starts a search. Returning false also lets the default
            // handling of that action proceed.
            txtSearchMovies.setOnEditorActionListener(new EditText.OnEditorActionListener() {
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Empty text shows a short toast instead of starting a search.
                        if (txtSearchMovies.getText().toString().length() >= 1) {
                            // The query is refused, with a message under the search field, when it
                            // contains any of a fixed set of substrings. String.contains compares
                            // with exact letter case.
                            if (txtSearchMovies.getText().toString().contains("porn") || txtSearchMovies.getText().toString().contains("sex") || txtSearchMovies.getText().toString().contains("gay") || txtSearchMovies.getText().toString().contains("sperm") || txtSearchMovies.getText().toString().contains("cum") || txtSearchMovies.getText().toString().contains("fuck") || txtSearchMovies.getText().toString().contains("milf") || txtSearchMovies.getText().toString().contains("orgy")) {
                                txtSearchError.setText("NO ADULT CONTENT ALLOWED ");
                            } else {
                                // Accepted text goes to the local catalogue search first. The
                                // internet search only follows if the local search finds nothing.
                                searchMovie(txtSearchMovies.getText().toString());
                            }
                        } else {
                            Toast.makeText(mContext, "MOVIE NAME TO SHORT", Toast.LENGTH_SHORT).show();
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
            // The first credit check runs three seconds after creation, through the requestCredits
            // timer.
            requestCredits();


        } catch (Exception ex) {
        }
    }

    /**
     * Builds a new manual request dialog on each click and shows it under the tag
     * "MovieManualReqDialog". Any exception from showing it is dropped.
     */
    private void showManualDialog() {
        try {
            movieManualReqDialog = new MovieManualReqDialog();
            FragmentManager fm = getFragmentManager();
            movieManualReqDialog.show(fm, "MovieManualReqDialog");

        } catch (Exception e) {
        }
    }

    /**
     * Starts a three-second timer whose one-second ticks do nothing and which calls readCredits
     * once when it finishes. onCreate uses it, and so does the handler for
     * MovieSendRequestedEvent, so the counters refresh after each sent request.
     */
    public void requestCredits() {
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                readCredits();
            }
        }.start();
    }

    /**
     * Shows zero for all three counters first, then fetches the real values asynchronously. On a
     * non-success response, a network failure or an exception while building the call, the search
     * field stays hidden and the manual button stays disabled.
     */
    public void readCredits() {
        try {
            txtRequested.setText("REQUESTED :" + 0);
            txtPending.setText("PENDING :" + 0);
            txtRemaining.setText("REMAINING :" + 0);

            // Builds the Retrofit service for the server API and asks for the request status of
            // the stored client id.
            Retrofit retrofit = ApiClient.getClient(AppEndpoint.serverApi);
            ApiClientRequest service = retrofit.create(ApiClientRequest.class);
            Call<DemandsModel> callforMoviesRequest = service.getRequestStatus(AppEndpoint.serverApiKeys, appPreferences.getClientId());
            callforMoviesRequest.enqueue(new Callback<DemandsModel>() {
                @Override
                public void onResponse(Call<DemandsModel> call, Response<DemandsModel> response) {
                    // A successful response fills the three counters from the movie section of the
                    // body.
                    if (response.isSuccessful()) {
                        txtRequested.setText("REQUESTED :" + response.body().getResponse().getMovie().getRequested());
                        txtPending.setText("PENDING :" + response.body().getResponse().getMovie().getPending());
                        txtRemaining.setText("REMAINING :" + response.body().getResponse().getMovie().getRemaining());
                        // The remaining count alone decides the state. For example, 2 remaining
                        // shows the search field and enables manual requests, while 0 keeps both
                        // locked and shows the no-credits message.
                        if (response.body().getResponse().getMovie().getRemaining() >= 1) {
                            canMadeRequest = true;
                            txtSearchMovies.setVisibility(View.VISIBLE);
                            btnManualMovie.setEnabled(true);
                        } else {
                            txtSearchMovies.setVisibility(View.INVISIBLE);
                            btnManualMovie.setEnabled(false);
                            txtMessages.setText("NO CREDITS LEFT ! CAN'T  REQUEST  ANY  MOVIES");
                        }


                    } else {
                        // A non-success HTTP status gets the same lockout and error text as a
                        // network failure.
                        txtSearchError.setText("SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER");
                        txtSearchMovies.setVisibility(View.INVISIBLE);
                        btnManualMovie.setEnabled(false);
                    }
                }

                @Override
                public void onFailure(Call<DemandsModel> call, Throwable t) {
                    txtSearchMovies.setVisibility(View.INVISIBLE);
                    btnManualMovie.setEnabled(false);
                    txtSearchError.setText("SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER");

                }
            });

        } catch (Exception ex) {
            txtSearchMovies.setVisibility(View.INVISIBLE);
            btnManualMovie.setEnabled(false);
        }
    }

    /**
     * Handles progress events from the local search fragment. Only the status strings "loading"
     * and "finish" change anything, and any other value is ignored.
     */
    @Subscribe
    public void onLoadNewMovieS(MovieNewLoadEvent eventNewLoad) {

        try {

            if (eventNewLoad.status.equals("loading")) {
                progressBarMovies.setVisibility(ProgressBar.VISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(eventNewLoad.message);
            }
            if (eventNewLoad.status.equals("finish")) {
                progressBarMovies.setVisibility(ProgressBar.INVISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(eventNewLoad.message);
                // When any local title matches the search, for example totalMovie 3, the request
                // is blocked, the count is shown and the query is cleared.
                if (eventNewLoad.totalMovie > 0) {
                    txtTotalMovies.setText("TOTAL MOVIE : " + eventNewLoad.totalMovie);
                    txtMessages.setText("SOME MOVIES LIKE WITH THIS NAME  IS ALREADY ON  THIS DEVICE .");
                    txtSearchError.setText("CAN'T REQUEST  THIS MOVIE .");
                    txtSearchMovies.setText("");
                } else {

                    // With zero local matches the spinner stays visible and the internet search
                    // starts after a delay.
                    txtMessages.setText("SEARCH FOR MOVIES ON INTERNET ....");
                    txtSearchError.setText("");
                    progressBarMovies.setVisibility(ProgressBar.VISIBLE);
                    // searchInternet reads the search field when its timer ends, which is why this
                    // branch leaves the field's text in place.
                    searchInternet();
                }
            }

        } catch (Exception ex) {
        }
        // Cancelling stops lower-priority subscribers from receiving this event. EventBus allows
        // this only inside a subscriber in POSTING thread mode, which these annotations use by
        // default. The call sits outside the try block, so it runs even when handling failed.
        EventBus.getDefault().cancelEventDelivery(eventNewLoad);
    }

    /**
     * Clears the detail labels, then replaces whatever occupies the container with a new
     * MovieRequestFragment that receives the query under the key "search".
     */
    private void searchMovie(String mSearch) {
        try {

            clearItems();
            movieRequestFragment = new MovieRequestFragment();
            Bundle args = new Bundle();
            args.putString("search", mSearch);
            movieRequestFragment.setArguments(args);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerMoviesr, movieRequestFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted after a request has been sent from a dialog. It clears the messages and schedules a
     * fresh credit read, which can lock the screen if the last credit was used.
     */
    @Subscribe
    public void receiveEventFromDialogMovies(MovieSendRequestedEvent movieSendRequestedEvent) {
        try {

            txtMessages.setText("");
            txtSearchError.setText("");
            requestCredits();

        } catch (Exception ex) {
        }
    }

    /**
     * Priority 1 delivers this event to this activity before any subscribers with the default
     * priority 0.
     */
    @Subscribe(priority = 1)
    public void onFocusNewMovieS(MovieNewLastRowFocusEvent eventFocusNew) {
        try {

            // The listener is replaced on every focus event, so it always holds the most recently
            // focused item. Pressing left on item 0 moves focus back to the search field.
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                public View onFocusSearch(View currentView, int direction) {
                    // Moving left from the first item returns focus to the search field.
                    if ((direction == View.FOCUS_LEFT) && (eventFocusNew.selectedItem == 0)) {
                        txtSearchMovies.requestFocus();

                        movieContainer.getRootView().setFocusable(false);
                    }
                    return null;
                }
            });
            // A model without an id or a title only gets a toast. The detail labels keep whatever
            // the previous item left there.
            if (eventFocusNew.movieNativeModel.getId() == null || eventFocusNew.movieNativeModel.getTitle() == null) {
                Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();

            } else {
                // Short titles are spread out. For example, a 10-character title gets spacing
                // 0.2f, while a 25-character title goes back to the layout default.
                if (eventFocusNew.movieNativeModel.getTitle().length() < 20) {
                    lblMoviesTitles.setLetterSpacing(0.2f);
                } else {
                    lblMoviesTitles.setLetterSpacing(defaultTitleSpacing);
                }
                lblMoviesTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
                lblMoviesTitles.setText(eventFocusNew.movieNativeModel.getTitle().toUpperCase());
                // The marquee scrolls without end (repeat limit -1), but only while the view is
                // selected, hence setSelected(true).
                lblMoviesTitles.setSingleLine();
                lblMoviesTitles.setMarqueeRepeatLimit(-1);
                lblMoviesTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                lblMoviesTitles.setSelected(true);

                try {
                    txtGenres.setText("");
                    // Each genre is appended with a leading space, so ["Drama", "Crime"] shows "
                    // Drama Crime". An empty list shows "Other", and so does a null list, through
                    // the catch.
                    if (eventFocusNew.movieNativeModel.getGenre().size() >= 1) {
                        for (int p = 0; p < eventFocusNew.movieNativeModel.getGenre().size(); p++) {
                            txtGenres.append(" " + eventFocusNew.movieNativeModel.getGenre().get(p));
                        }
                        txtGenres.setSingleLine();
                        txtGenres.setMarqueeRepeatLimit(-1);
                        txtGenres.setSelected(true);
                        txtGenres.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                    } else {
                        txtGenres.setText("Other");
                    }
                } catch (Exception ex) {
                    txtGenres.setText("Other");
                }
                try {
                    // A positive duration is formatted by AppUtils.timeConversion. Zero or a
                    // negative value shows "0h00min".
                    if (eventFocusNew.movieNativeModel.getDurationSeconds() > 0) {
                        txtDurations.setText(AppUtils.timeConversion(eventFocusNew.movieNativeModel.getDurationSeconds()));
                    } else {
                        txtDurations.setText("0h00min");
                    }
                } catch (Exception ex) {
                    txtDurations.setText("0h00min");
                }
                try {
                    // Takes the first four characters as the year, so "2019-05-03" shows "2019". A
                    // date of 2 characters or fewer shows "2000". A null date, or a 3-character
                    // date where substring fails, lands in the catch and shows "2001".
                    if (eventFocusNew.movieNativeModel.getReleaseDate().length() > 2) {
                        txtYears.setText(eventFocusNew.movieNativeModel.getReleaseDate().substring(0, 4));
                    } else {
                        txtYears.setText("2000");
                    }
                } catch (Exception ex) {
                    txtYears.setText("2001");
                }
                try {
                    // A null rating shows the fixed text "IMDB:5.0".
                    if (eventFocusNew.movieNativeModel.getRating() != null) {
                        txtImdb.setText("IMDB:" + eventFocusNew.movieNativeModel.getRating());
                    } else {

                        txtImdb.setText("IMDB:5.0");
                    }
                } catch (Exception ex) {
                    txtImdb.setText("IMDB:5.0");
                }
                try {
                    // Both a null and an empty overview leave the plot label blank.
                    if (eventFocusNew.movieNativeModel.getOverview() != null) {
                        if (eventFocusNew.movieNativeModel.getOverview().length() > 0) {
                            txtPlots.setText(eventFocusNew.movieNativeModel.getOverview());
                        } else {
                            txtPlots.setText("");
                        }

                    } else {

                        txtPlots.setText("");
                    }
                } catch (Exception ex) {
                    txtPlots.setText("");
                }

            }
        } catch (Exception ex) {
        }

    }

    /**
     * Saves the clicked row and item in preferences, then opens the player dialog for the clicked
     * model.
     */
    @Subscribe(priority = 1)
    public void onMovieClickS(MovieNewLastRowClickEvent eventClick) {
        try {
            appPreferences.setLastRowNewMovie(eventClick.selectedRow);
            appPreferences.setSetLastItemNewMovie(eventClick.selectedItem);
            // apply writes asynchronously, and the following commit writes the same edits
            // synchronously.
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
            FragmentManager fm = getFragmentManager();
            MoviePlayer searchPlayerDialog = new MoviePlayer();
            searchPlayerDialog.setMovies(eventClick.movieNativeModel);
            searchPlayerDialog.show(fm, "searchPlayer");

        } catch (Exception ex) {

        }
    }

    /**
     * Waits two seconds, ticking every second without doing anything, and then starts the internet
     * search with the text still in the search field.
     */
    public void searchInternet() {
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // The query is read here, when the timer finishes, not when the local search
                // started. Text changed in the meantime is used instead.
                searchMovieImdb(txtSearchMovies.getText().toString());
            }
        }.start();
    }

    /**
     * Blanks only the detail labels for the focused movie. The counters, the messages and the
     * search text stay as they are.
     */
    private void clearItems() {
        try {
            txtImdb.setText("");
            lblMoviesTitles.setText("");
            txtYears.setText("");
            txtDurations.setText("");
            txtGenres.setText("");
            txtPlots.setText("");
        } catch (Exception ex) {
        }
    }

    /**
     * Mirrors searchMovie, but places a MovieImdbFragment in the container with the same "search"
     * argument.
     */
    private void searchMovieImdb(String mSearch) {

        try {

            clearItems();
            movieImdbFragment = new MovieImdbFragment();
            Bundle args = new Bundle();
            args.putString("search", mSearch);
            movieImdbFragment.setArguments(args);

            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out).replace(R.id.containerMoviesr, movieImdbFragment).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles progress events from the internet search and uses the same "loading" and "finish"
     * status strings as the local handler.
     */
    @Subscribe
    public void onLoadNewMovieImdbS(MovieNewLoadEventImdb eventNewLoadImdb) {

        try {

            if (eventNewLoadImdb.status.equals("loading")) {
                progressBarMovies.setVisibility(ProgressBar.VISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(eventNewLoadImdb.message);
            }
            if (eventNewLoadImdb.status.equals("finish")) {
                progressBarMovies.setVisibility(ProgressBar.INVISIBLE);
                txtSearchError.setVisibility(View.VISIBLE);
                txtSearchError.setText(eventNewLoadImdb.message);
                // When results were found, the count is shown, the messages are cleared and the
                // query is cleared so a new search can be typed.
                if (eventNewLoadImdb.totalMovie > 0) {
                    txtSearchMovies.setText("");
                    txtTotalMovies.setText("TOTAL MOVIE : " + eventNewLoadImdb.totalMovie);
                    txtMessages.setText("");
                    txtSearchError.setText("");
                } else {
                    txtSearchMovies.setText("");
                    txtMessages.setText("NO  MOVIES  FOUND ON INTERNET ");
                    txtSearchError.setText("PLEASE TRY  MANUAL REQUEST");
                    btnManualMovie.requestFocus();
                }
            }

        } catch (Exception ex) {
            // Any exception while handling the event still clears the query.
            txtSearchMovies.setText("");
        }
        // Stops lower-priority subscribers from receiving this event, in the same way as the local
        // load handler.
        EventBus.getDefault().cancelEventDelivery(eventNewLoadImdb);
    }

    /**
     * Fills the same detail labels as onFocusNewMovieS, from internet results. It shows no genre
     * or duration, so those keep their cleared or previous text.
     */
    @Subscribe(priority = 1)
    public void onFocusNewImdbMovieS(MovieImdbFocusEvent eventFocusNew) {
        try {
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                public View onFocusSearch(View currentView, int direction) {
                    // Moving left from the first item returns focus to the search field.
                    if ((direction == View.FOCUS_LEFT) && (eventFocusNew.selectedItem == 0)) {
                        txtSearchMovies.requestFocus();
                        movieContainer.getRootView().setFocusable(false);
                    }
                    return null;
                }
            });

            // Without an id or a title, only a toast is shown and the event is not cancelled, so
            // lower-priority subscribers still get it.
            if (eventFocusNew.resultMovies.getId() == null || eventFocusNew.resultMovies.getTitle() == null) {
                Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            } else {
                if (eventFocusNew.resultMovies.getTitle().length() < 20) {
                    lblMoviesTitles.setLetterSpacing(0.2f);
                } else {
                    lblMoviesTitles.setLetterSpacing(defaultTitleSpacing);
                }
                lblMoviesTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
                lblMoviesTitles.setText(eventFocusNew.resultMovies.getTitle().toUpperCase());
                lblMoviesTitles.setSingleLine();
                lblMoviesTitles.setMarqueeRepeatLimit(-1);
                lblMoviesTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                lblMoviesTitles.setSelected(true);


                try {
                    // Uses the same year rule as the local handler: the first four characters,
                    // "2000" for short dates, and "2001" when an exception occurs.
                    if (eventFocusNew.resultMovies.getReleaseDate().length() > 2) {
                        txtYears.setText(eventFocusNew.resultMovies.getReleaseDate().substring(0, 4));
                    } else {
                        txtYears.setText("2000");
                    }
                } catch (Exception ex) {
                    txtYears.setText("2001");
                }
                try {
                    // The vote average fills the rating label, and "IMDB:5.0" is shown when it is
                    // null.
                    if (eventFocusNew.resultMovies.getVoteAverage() != null) {
                        txtImdb.setText("IMDB:" + eventFocusNew.resultMovies.getVoteAverage());
                    } else {

                        txtImdb.setText("IMDB:5.0");
                    }
                } catch (Exception ex) {
                    txtImdb.setText("IMDB:5.0");
                }
                try {
                    if (eventFocusNew.resultMovies.getOverview() != null) {
                        if (eventFocusNew.resultMovies.getOverview().length() > 0) {
                            txtPlots.setText(eventFocusNew.resultMovies.getOverview());
                        } else {
                            txtPlots.setText("");
                        }

                    } else {
                        txtPlots.setText("");
                    }
                } catch (Exception ex) {
                    txtPlots.setText("");
                }
                // The event is cancelled only after all labels are filled. This keeps
                // lower-priority subscribers from handling the same focus.
                EventBus.getDefault().cancelEventDelivery(eventFocusNew);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Opens a new request dialog prefilled with the clicked result's title, a fixed "requested
     * movie" label, its id, release date, poster path and overview.
     */
    @Subscribe(priority = 1)
    public void onMovieImdbClickS(MovieImdbClickEvent eventClick) {
        try {
            movieImdbReqDialog = new MovieImdbReqDialog();
            movieImdbReqDialog.setReportItems(eventClick.resultMovies.getTitle(), "requested movie", eventClick.resultMovies.getId(), eventClick.resultMovies.getReleaseDate(), eventClick.resultMovies.getPosterPath(), eventClick.resultMovies.getOverview());
            FragmentManager fm = getFragmentManager();
            movieImdbReqDialog.show(fm, "MovieImdbReqDialog");
        } catch (Exception ex) {
        }
    }

    /**
     * Registers only when not already registered, because EventBus throws if the same subscriber
     * registers twice.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * From here until the next onStart, events are not delivered to this activity, so a fragment's
     * load events posted meanwhile are missed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts RequestScreen in a cleared task, so this screen is not kept underneath it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent startAppAgain = new Intent(this, RequestScreen.class);
            startAppAgain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startAppAgain);

        }

        // The key still goes to the default handling, which for Back also finishes this activity.
        return super.onKeyDown(keyCode, event);
    }
}
