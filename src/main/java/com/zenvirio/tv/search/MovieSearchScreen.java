/*
 * Runs the movie search screen for a TV remote. The user types a title and presses the keyboard's
 * Done action; after a text check, searchMovie puts a MovieRequestFragment carrying the term into
 * the movie container. The screen then updates from EventBus events that it receives only between
 * onStart and onStop. A load event drives the progress bar, count and messages and sets
 * foundMovies. A focus event fills the detail labels for the highlighted movie, and a click event
 * saves the row and item position and opens a MoviePlayer dialog.
 */
package com.zenvirio.tv.search;

import android.app.Activity;
import android.app.FragmentManager;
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
import com.zenvirio.tv.movie.MoviePlayer;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.fragment.MovieRequestFragment;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MovieSearchScreen extends Activity {

  // *** Variables
  public Context mContext;
  public AppPreferences appPreferences;
  public MovieRequestFragment movieRequestFragment;
  // *** Text View
  public TextView txtDurations, txtPlots, txtYears, txtGenres, txtImdb;
  public TextView lblMoviesTitles, lblTotalMovie, lblMessage, lblSearchError;
  // *** Progress Bar
  public ProgressBar progressBarMovies;
  /**
   * Search input; its Done action is the only place a search starts.
   */
  public EditText txtSearchMovies;
  public CustomFrameLayout movieContainer;
  /**
   * Set by the finish load event; onKeyDown reads it to decide whether DPAD_UP jumps back to the
   * search field.
   */
  public Boolean foundMovies = false;
  /**
   * Letter spacing from the layout, saved in onCreate so long titles can go back to it after short
   * titles widen it.
   */
  private float defaultTitleSpacing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setContentView(R.layout.activity_movie_search_screen);
    try {
      appPreferences = new AppPreferences(getApplicationContext());
      // The application context, not the activity, is used for the toasts and the typeface lookup
      // below.
      mContext = getApplicationContext();
      /** INITIALIZE PROGRESS BAR **/
      progressBarMovies = findViewById(R.id.progressBar2);
      progressBarMovies.setVisibility(View.INVISIBLE);
      /** INITIALIZE VIEW AFTER SEARCH **/
      txtImdb = findViewById(R.id.txtImdb);
      txtImdb.setText("");
      lblMoviesTitles = findViewById(R.id.lblMoviesTitles);
      lblMoviesTitles.setText("");
      // Must be read before any focus event changes the spacing, or the layout's value would be
      // lost.
      defaultTitleSpacing = lblMoviesTitles.getLetterSpacing();
      txtYears = findViewById(R.id.txtYears);
      txtYears.setText("");
      txtDurations = findViewById(R.id.txtDurations);
      txtDurations.setText("");
      txtGenres = findViewById(R.id.txtGenres);
      txtGenres.setText("");
      txtPlots = findViewById(R.id.txtPlots);
      txtPlots.setText("");
      lblTotalMovie = findViewById(R.id.lblTotalMovie2);
      lblTotalMovie.setText("");
      lblMessage = findViewById(R.id.lblMessage2);
      lblMessage.setText("");
      lblSearchError = findViewById(R.id.lblSearchError);
      lblSearchError.setText("");
      movieContainer = findViewById(R.id.containerMoviesr);
      /** INITIALIZE MOVIE SEARCH **/
      txtSearchMovies = findViewById(R.id.txtSearch);
      txtSearchMovies.setVisibility(View.VISIBLE);
      // The listener returns false even after handling Done, so the editor's default Done
      // behaviour still runs as well.
      txtSearchMovies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          boolean handled = false;
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Empty text shows a toast and starts nothing; one character or more is enough.
            if (txtSearchMovies.getText().toString().length() >= 1) {
              // The test is a case-sensitive substring check on the raw text, so a listed word
              // anywhere in the input blocks the search. For example "sex" blocks and "Sex" does
              // not. A blocked term only sets lblSearchError and leaves the text in the field.
              if (txtSearchMovies.getText().toString().contains("porn") || txtSearchMovies.getText().toString().contains("sex") || txtSearchMovies.getText().toString().contains("gay") || txtSearchMovies.getText().toString().contains("sperm") || txtSearchMovies.getText().toString().contains("cum") || txtSearchMovies.getText().toString().contains("fuck") || txtSearchMovies.getText().toString().contains("milf") || txtSearchMovies.getText().toString().contains("orgy")) {
                lblSearchError.setText("NO ADULT CONTENT ALLOWED ");
              } else {
                String movieSearch = txtSearchMovies.getText().toString();
                searchMovie(movieSearch);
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
   * Default EventBus thread mode, so this runs on the posting thread; that is also what lets it
   * cancel delivery at the end.
   */
  @Subscribe
  public void onLoadNewMovieSearch(final MovieNewLoadEvent event) {
    try {
      if (event.status.equals("loading")) {
        progressBarMovies.setVisibility(View.VISIBLE);
        lblSearchError.setVisibility(View.VISIBLE);
        lblSearchError.setText(event.message);
      }
      // A "finish" with totalMovie above zero shows the count and clears the field. Zero shows the
      // not-found message, returns focus to the field and leaves foundMovies false, so DPAD_UP
      // keeps working.
      if (event.status.equals("finish")) {
        progressBarMovies.setVisibility(View.INVISIBLE);
        lblSearchError.setVisibility(View.VISIBLE);
        lblSearchError.setText(event.message);
        if (event.totalMovie > 0) {
          lblTotalMovie.setText("TOTAL MOVIE : " + event.totalMovie);
          lblMessage.setText("");
          txtSearchMovies.setText("");
          foundMovies = true;
        } else {
          lblMessage.setText("NO M0VIES  FOUND");
          lblTotalMovie.setText("");
          lblSearchError.setText("");
          txtSearchMovies.requestFocus();
          progressBarMovies.setVisibility(View.INVISIBLE);
          foundMovies = false;
          txtSearchMovies.setText("");
          Toast.makeText(mContext, "PRESS  DPAD UP  TO  SEARCH AGAIN ", Toast.LENGTH_SHORT).show();
        }
      }
    } catch (Exception e) {
    }
    // Outside the try, so it runs even when status is null. It stops lower-priority subscribers
    // from receiving this event.
    EventBus.getDefault().cancelEventDelivery(event);
  }

  /**
   * Priority 1 makes this run before default-priority subscribers of the same event. Each event
   * replaces the container's focus-search listener, so the listener always reads the selectedItem
   * of the most recent focus event. Moving left from item 0 sends focus to the search field.
   */
  @Subscribe(priority = 1)
  public void onFocusNewMovieSearch(final MovieNewLastRowFocusEvent event) {
    try {
      movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
        @Override
        public View onFocusSearch(View focused, int direction) {
          switch (direction) {
            case View.FOCUS_LEFT:
              if (event.selectedItem == 0) {
                txtSearchMovies.requestFocus();
                movieContainer.getRootView().setFocusable(false);
              }
              break;
          }
          return null;
        }
      });
      // Details are filled only when both id and title are present; otherwise a toast is shown and
      // the labels keep the previous movie's text.
      if (event.movieNativeModel.getId() != null && event.movieNativeModel.getTitle() != null) {
        // A title under 20 characters gets 0.2 em spacing; longer titles use the saved default.
        if (event.movieNativeModel.getTitle().length()<20){
          lblMoviesTitles.setLetterSpacing(0.2f);
        } else {
          lblMoviesTitles.setLetterSpacing(defaultTitleSpacing);
        }
        /** SET MOVIE NAME**/
        lblMoviesTitles.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.BOLD);
        lblMoviesTitles.setText(event.movieNativeModel.getTitle().toUpperCase());
        lblMoviesTitles.setSingleLine();
        lblMoviesTitles.setMarqueeRepeatLimit(-1);
        lblMoviesTitles.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // The label must be selected for the marquee to scroll; a repeat limit of -1 makes it
        // repeat without end.
        lblMoviesTitles.setSelected(true);
        /** GET GENRES**/
        try {
          // The label is cleared first because genres are added with append. For example
          // ["Action","Drama"] becomes " Action Drama". A null genre list throws and is shown as
          // "Other".
          txtGenres.setText("");
          if (event.movieNativeModel.getGenre().size() >= 1) {
            for (int i = 0; i < event.movieNativeModel.getGenre().size(); i++) {
              txtGenres.append(" " + event.movieNativeModel.getGenre().get(i));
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
        /** GET DURATION**/
        try {
          if (event.movieNativeModel.getDurationSeconds() > 0) {
            txtDurations.setText(AppUtils.timeConversion(event.movieNativeModel.getDurationSeconds()));
          } else {
            txtDurations.setText("0h00min");
          }
        } catch (Exception e) {
          txtDurations.setText("0h00min");
        }
        /** GET YEARS **/
        try {
          // A date longer than two characters is cut to its first four, so "2019-05-01" gives
          // "2019". A three-character date makes substring throw, and the catch shows "2001". A
          // null date also lands in the catch.
          if (event.movieNativeModel.getReleaseDate().length() > 2) {
            txtYears.setText(event.movieNativeModel.getReleaseDate().substring(0, 4));
          } else {
            txtYears.setText("2000");
          }
        } catch (Exception e) {
          txtYears.setText("2001");
        }
        /** GET IMDB **/
        try {
          if (event.movieNativeModel.getRating() != null) {
            txtImdb.setText("IMDB:" + event.movieNativeModel.getRating());
          } else {
            txtImdb.setText("IMDB:5.0");
          }
        } catch (Exception e) {
          txtImdb.setText("IMDB:5.0");
        }
        /** GET PLOTS **/
        try {
          if (event.movieNativeModel.getOverview() != null) {
            if (event.movieNativeModel.getOverview().length() > 0) {
              txtPlots.setText(event.movieNativeModel.getOverview());
            } else {
              txtPlots.setText("");
            }
          } else {
            txtPlots.setText("");
          }
        } catch (Exception e) {
          txtPlots.setText("");
        }
      } else {
        Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
      }
    } catch (Exception e) {
    }
  }

  @Subscribe(priority = 1)
  public void onMovieClickSearch(final MovieNewLastRowClickEvent event) {
    try {
      // SAVE POSITION TO PREFERENCE
      appPreferences.setLastRowNewMovie(event.selectedRow);
      // Both setters are assumed to write into prefsEditor, which is then applied and committed so
      // the position is stored before the player opens.
      appPreferences.setSetLastItemNewMovie(event.selectedItem);
      appPreferences.prefsEditor.apply();
      appPreferences.prefsEditor.commit();
      FragmentManager fm = getFragmentManager();
      MoviePlayer searchPlayerDialog = new MoviePlayer();
      searchPlayerDialog.setMovies(event.movieNativeModel);
      // Opens the player as a dialog fragment tagged "searchPlayer" over this activity; the search
      // screen stays underneath.
      searchPlayerDialog.show(fm, "searchPlayer");
    } catch (Exception e) {
    }
  }

  private void searchMovie(String searchTerms) {
    try {
      lblMessage.setText("");
      // A new fragment is built for every search and replaces whatever is in the container,
      // including the previous result.
      movieRequestFragment = new MovieRequestFragment();
      Bundle args = new Bundle();
      args.putString("search", searchTerms);
      movieRequestFragment.setArguments(args);
      getFragmentManager()
        .beginTransaction()
        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
        .replace(R.id.containerMoviesr, movieRequestFragment)
        .commit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    // EventBus throws if the same subscriber registers twice, so the check keeps a second onStart
    // from failing.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Unregistering here means events posted while the screen is stopped are not delivered to it.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // BACK relaunches SearchScreen in a cleared task, and super.onKeyDown still runs afterward.
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      Intent searchScreen = new Intent(this, SearchScreen.class);
      searchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(searchScreen);
    }
    // DPAD_UP jumps to the search field only while the last search found nothing.
    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
      if (!foundMovies) {
        txtSearchMovies.requestFocus();
      }
    }
    // Both keys still reach the default handling after the extra action above.
    return super.onKeyDown(keyCode, event);
  }

}
