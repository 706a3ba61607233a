/*
 * Runs an Android TV screen where the user types a series name and the results appear in a
 * fragment placed in the results container. Pressing Done in the search box passes the text
 * through searchMovie, which installs a SeriesRequestFragment with the query. greenrobot EventBus
 * events then drive this screen: load events update the progress bar and counters, row focus
 * events fill the detail labels, and row clicks open SeriesDetails. Subscriptions are live only
 * between onStart and onStop. The foundMovies flag, set by the load handler, decides in onKeyDown
 * whether DPAD UP returns focus to the search box.
 */
package com.zenvirio.tv.search;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.fragment.SeriesRequestFragment;
import com.zenvirio.tv.series.SeriesDetails;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeriesSearchScreen extends Activity {
    /**
     * True after a finished load reports at least one series and false after a zero result. It
     * starts false, so DPAD UP focuses the search box before any search has run.
     */
    public Boolean foundMovies = false;
    private float defaultTitleSpacing;
    public Context mContext;
    public AppPreferences appPreferences;
    public TextView lblSearchError, lblMoviesTitles, txtYears, txtGenres, txtPlots, txtDurations, txtImdb, lblTotalMovie, lblMessage;
    public ProgressBar progressBarMovies;
    public EditText txtSearchMovies;
    public CustomFrameLayout movieContainer;
    public SeriesRequestFragment seriesRequestFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_series_search_screen);
        try {
            appPreferences = new AppPreferences(this.getApplicationContext());
            mContext = this.getApplicationContext();
            progressBarMovies = (ProgressBar) findViewById(R.id.progressBar2);
            progressBarMovies.setVisibility(View.INVISIBLE);
            txtImdb = (TextView) findViewById(R.id.txtImdb);
            txtImdb.setText("");
            lblMoviesTitles = (TextView) findViewById(R.id.lblMoviesTitles);
            lblMoviesTitles.setText("");
            // Captured right after inflation, before any focus event changes it, so titles of 20
            // or more characters can get the layout's spacing back.
            defaultTitleSpacing = lblMoviesTitles.getLetterSpacing();
            txtYears = (TextView) findViewById(R.id.txtYears);
            txtYears.setText("");
            txtDurations = (TextView) findViewById(R.id.txtDurations);
            txtDurations.setText("");
            txtGenres = (TextView) findViewById(R.id.txtGenres);
            txtGenres.setText("");
            txtPlots = (TextView) findViewById(R.id.txtPlots);
            txtPlots.setText("");
            lblTotalMovie = (TextView) findViewById(R.id.lblTotalMovie2);
            lblTotalMovie.setText("");
            lblMessage = (TextView) findViewById(R.id.lblMessage2);
            lblMessage.setText("");
            lblSearchError = (TextView) findViewById(R.id.lblSearchError);
            lblSearchError.setText("");
            movieContainer = (CustomFrameLayout) findViewById(R.id.containerMoviesr);
            txtSearchMovies = (EditText) findViewById(R.id.txtSearch);
            txtSearchMovies.setVisibility(View.VISIBLE);
            // Only the IME Done action is acted on. handled is never set to true, so the listener
            // returns false every time and the editor's default Done handling still runs.
            txtSearchMovies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // An empty box shows a toast instead of searching.
                        if (txtSearchMovies.getText().toString().length() >= 1) {
                            // This is a plain case-sensitive substring test on the whole text. A
                            // query containing one of these words inside a longer word is also
                            // blocked, and blocked queries never reach searchMovie.
                            if (txtSearchMovies.getText().toString().contains("porn") || txtSearchMovies.getText().toString().contains("sex") || txtSearchMovies.getText().toString().contains("gay") || txtSearchMovies.getText().toString().contains("sperm") || txtSearchMovies.getText().toString().contains("cum") || txtSearchMovies.getText().toString().contains("fuck") || txtSearchMovies.getText().toString().contains("milf") || txtSearchMovies.getText().toString().contains("orgy")) {
                                lblSearchError.setText("NO ADULT CONTENT ALLOWED ");
                            } else {
                                searchMovie(txtSearchMovies.getText().toString());
                            }
                        } else {
                            Toast.makeText(mContext, "MOVIE NAME TO SHORT", Toast.LENGTH_SHORT).show();
                        }
                    }
                    return handled;
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Each call builds a new fragment carrying the query under the key "search" and replaces
     * whatever is in the container, so the previous results fragment is discarded.
     */
    private void searchMovie(String searchTerms) {
        try {
            lblMessage.setText("");
            seriesRequestFragment = new SeriesRequestFragment();
            Bundle bundle = new Bundle();
            bundle.putString("search", searchTerms);
            seriesRequestFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getFragmentManager()
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            fragmentTransaction.replace(R.id.containerMoviesr, seriesRequestFragment)
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reacts only to the statuses "loading" and "finish" and ignores any other status. Delivery is
     * cancelled after every event, even when the try block failed, so lower-priority subscribers
     * never see these events while this screen is registered.
     */
    @Subscribe
    public void onLoadNewSeriesSearch(MovieNewLoadEvent event) {
        try {
            if (event.status.equals("loading")) {
                progressBarMovies.setVisibility(View.VISIBLE);
                lblSearchError.setVisibility(View.VISIBLE);
                lblSearchError.setText(event.message);
            }
            if (event.status.equals("finish")) {
                progressBarMovies.setVisibility(View.INVISIBLE);
                lblSearchError.setVisibility(View.VISIBLE);
                lblSearchError.setText(event.message);
                // For example, totalMovie 12 shows "TOTAL SERIES : 12", clears the box and sets
                // foundMovies. Zero clears the counters, puts focus back in the box and tells the
                // user how to retry.
                if (event.totalMovie > 0) {
                    lblTotalMovie.setText("TOTAL SERIES : " + event.totalMovie);
                    lblMessage.setText("");
                    txtSearchMovies.setText("");
                    foundMovies = true;
                } else {
                    lblMessage.setText("NO SERIES FOUND");
                    lblTotalMovie.setText("");
                    lblSearchError.setText("");
                    progressBarMovies.setVisibility(View.INVISIBLE);
                    foundMovies = false;
                    txtSearchMovies.setText("");
                    txtSearchMovies.requestFocus();
                    Toast.makeText(mContext,"PRESS  DPAD UP  TO  SEARCH AGAIN ",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Priority 1 makes this handler run before default-priority subscribers, which it then cuts
     * off at the cancel call below, but only when the model has both an id and a title.
     */
    @Subscribe(priority = 1)
    public void onFocusNewSeriesSearch(final SeriesLastRowFocusEvent event) {
        try {
            // The listener is replaced on every focus event and captures that event. Only when the
            // most recently focused item is at index 0 does a left move send focus to the search
            // box.
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    if (direction == View.FOCUS_LEFT) {
                        if (event.selectedItem == 0) {
                            txtSearchMovies.requestFocus();
                            movieContainer.getRootView().setFocusable(false);
                        }
                    }
                    return null;
                }
            });
            if (event.seriesNativeModel.getId() != null && event.seriesNativeModel.getTitle() != null) {
                // Short titles get wider spacing; for example "LOST" (4 characters) is shown at
                // 0.2. The marquee settings below repeat forever (-1), and setSelected(true) is
                // what starts the scrolling.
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
                    // Each genre is appended with a leading space, so ["Drama","Crime"] becomes "
                    // Drama Crime". An empty list, or any exception such as a null list, shows
                    // "Other".
                    if (event.seriesNativeModel.getGenre().size() >= 1) {
                        txtGenres.setText("");
                        for (int i = 0; i < event.seriesNativeModel.getGenre().size(); i++) {
                            txtGenres.append(" " + event.seriesNativeModel.getGenre().get(i));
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
                    // Takes the first four characters, so "2008-01-20" gives "2008". A length of 2
                    // or less shows "2000". A null date, or a three-character one that makes
                    // substring throw, lands in the catch and shows "2001".
                    if (event.seriesNativeModel.getReleaseDate().length() > 2) {
                        txtYears.setText(event.seriesNativeModel.getReleaseDate().substring(0, 4));
                    } else {
                        txtYears.setText("2000");
                    }
                } catch (Exception e) {
                    txtYears.setText("2001");
                }
                try {
                    // A null rating, or any exception while reading it, shows the fixed text
                    // "IMDB:5.0".
                    if (event.seriesNativeModel.getRating() != null) {
                        txtImdb.setText("IMDB:" + event.seriesNativeModel.getRating());
                    } else {
                        txtImdb.setText("IMDB:5.0");
                    }
                } catch (Exception e) {
                    txtImdb.setText("IMDB:5.0");
                }
                try {
                    // A null or empty overview leaves the plot label blank rather than keeping the
                    // previous series' text.
                    if (event.seriesNativeModel.getOverview() != null) {
                        if (event.seriesNativeModel.getOverview().length() > 0) {
                            txtPlots.setText(event.seriesNativeModel.getOverview());
                        } else {
                            txtPlots.setText("");
                        }
                    } else {
                        txtPlots.setText("");
                    }
                } catch (Exception e) {
                    txtPlots.setText("");
                }
                EventBus.getDefault().cancelEventDelivery(event);
            } else {
                // When the id or title is missing, delivery is not cancelled, so lower-priority
                // subscribers still receive this event.
                Toast.makeText(mContext, "SERIES NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(priority = 1)
    public void onSeriesClickSearch(SeriesLastRowClickEvent event) {
        try {
            // Sends the series id and the whole serialized model, plus "SearchScreen" under the
            // key "backScreen". Any exception while building or starting the intent is silently
            // ignored.
            Intent seriesDetails = new Intent(this, SeriesDetails.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putInt("seriesId", event.seriesNativeModel.getId());
            bundleTrending.putSerializable("seriesShared", event.seriesNativeModel);
            seriesDetails.putExtra("backScreen", "SearchScreen");
            seriesDetails.putExtras(bundleTrending);
            startActivity(seriesDetails);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering twice, which EventBus rejects with an exception, in case
        // onStart runs while this screen is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After this point, events posted while the screen is stopped are not delivered here, so
        // the labels may be stale when it returns.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always starts SearchScreen as the root of a fresh task, clearing the existing
        // stack. The key is still passed to super afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent searchScreen = new Intent(this, SearchScreen.class);
            searchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(searchScreen);
        }
        // DPAD UP only jumps to the search box when the last search found nothing or none has run
        // yet. Otherwise normal focus navigation handles it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (foundMovies == false) {
                txtSearchMovies.requestFocus();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
