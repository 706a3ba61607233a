/*
 * Runs the TV movie browser: a category menu on the left, a swappable content area on the right,
 * and a preview frame for the focused movie. Fragments post EventBus events, and the subscriber
 * methods here respond by swapping fragments, updating the loading label and saving the last
 * category, row and item in AppPreferences. The activity registers on the bus in onStart and
 * unregisters in onStop, so it receives events only while started. The focus handlers and
 * onKeyDown share menuVisible and menuPosition, and these two fields decide whether D-pad keys
 * reopen the menu, hide it or move focus into the search field.
 */
package com.zenvirio.tv.movie;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.home.event.HomeMovieLoadEvent;
import com.zenvirio.tv.movie.event.MenuMovieCommandEvents;
import com.zenvirio.tv.movie.event.MovieCategoryFocusedEvent;
import com.zenvirio.tv.movie.event.MovieCategoryLoadEvent;
import com.zenvirio.tv.movie.event.MovieCategoryPressedEvent;
import com.zenvirio.tv.movie.event.MovieGenreClickEvent;
import com.zenvirio.tv.movie.event.MovieGenreFocusEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.movie.fragment.MenuMovieCategory;
import com.zenvirio.tv.movie.fragment.MenuMovieSubmenu;
import com.zenvirio.tv.movie.fragment.MovieFragment;
import com.zenvirio.tv.movie.fragment.MovieGenreFragment;
import com.zenvirio.tv.movie.fragment.MovieGenrePreviewFragment;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MovieScreen extends Activity {
    public AppPreferences appPreferences;
    public Context mContext;
    public TextView lblLoadingTxt;
    public MenuMovieCategory menuMovieCategory;
    private MenuMovieSubmenu menuMovieSubmenu;
    public MovieFragment movieFragment;
    public CustomFrameLayout movieContainer;
    public Guideline guidelineLeftMovies;
    public CustomFrameLayout leftMenu;
    /**
     * Id of the movie currently focused in a list, set by the two focus handlers before the
     * preview is shown.
     */
    public Integer streamId;
    /**
     * Container format of the focused movie, taken from the genre model or from the first
     * available format of the native model.
     */
    public String container_extension;
    private EditText txtSearchMovies;

    //Variables
    public Boolean menuVisible = false;
    /**
     * True after HomeMovieLoadEvent reports loaded, and false again when a "LOADING MOVIES"
     * message arrives.
     */
    public Boolean haveMovies = false;
    public MovieGenreFragment movieGenreFragment;
    public MovieGenrePreviewFragment moviePreviewFragment;
    /**
     * Category used for text search, set either when the saved category is restored or when a
     * category is clicked. It stays null until then, so unboxing it in loadMoviesFragment throws,
     * and that method's catch absorbs the exception.
     */
    public Integer sharedCatId;
    /**
     * Index of the focused category entry, with -1 meaning none is tracked. A value of 0 with the
     * menu open lets DPAD_UP reach the search field.
     */
    public Integer menuPosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the entry animation: this screen slides in from the left.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the TV from sleeping while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_movie_screen);
        //Get Shared Preferences
        appPreferences = new AppPreferences(this.getApplicationContext());
        // Application context, used for the toasts shown from listeners.
        mContext = this.getApplicationContext();
        // A failure anywhere in this setup is only logged, and any view not yet looked up stays
        // null, so later handlers that use it throw inside their own catch blocks.
        try {
            //Custom Search
            txtSearchMovies = (EditText) findViewById(R.id.txtSearchForMovies);
            // Hidden until the "search" menu command makes it visible.
            txtSearchMovies.setVisibility(View.INVISIBLE);
            //Create listener search.
            txtSearchMovies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    // Only the IME Done action starts a search; other editor actions do nothing.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        //Search Movie List
                        if (txtSearchMovies.getText().toString().length() > 2) {
                            // Type 1 marks a text search and passes the query with the shared
                            // category to MovieFragment.
                            loadMoviesFragment(sharedCatId, 1, txtSearchMovies.getText().toString());
                            // Cleared after the fragment is started, because the query has already
                            // been copied into the bundle.
                            txtSearchMovies.setText("");

                        } else {
                            Toast.makeText(mContext, "MOVIE NAME TO SHORT", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning false leaves the action unconsumed, so the platform's default Done
                    // handling still runs.
                    return handled;
                }
            });

            lblLoadingTxt = (TextView) findViewById(R.id.lblInfos);
            lblLoadingTxt.setText("");


            //get movie container
            movieContainer = (CustomFrameLayout) findViewById(R.id.moviesContainer);
            //Get the left menu
            leftMenu = (CustomFrameLayout) findViewById(R.id.leftMenu);

            guidelineLeftMovies = (Guideline) findViewById(R.id.guidelineLeftMovies);
            // The category menu fills the left panel. Its view is used later by the focus and key
            // handlers to show and hide it.
            menuMovieCategory = new MenuMovieCategory();
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.leftMenu, menuMovieCategory)
                    .commit();
            //Setup Focus
            setupCustomFrameMenu();

        } catch (Exception ex) {
            Log.i("ApplicationService", "ERROR MOVIE SCREEN " + ex.getMessage());
        }
    }

    private void setupCustomFrameMenu() {
        leftMenu.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                // Pressing right inside the left panel moves focus to the content area.
                if (direction == View.FOCUS_RIGHT) {
                    //Set focus to the other view
                    movieContainer.requestFocus();
                    Log.i("ApplicationService", "LEFT MENU  FOCUS  RIGHT");
                }

                return null;
            }
        });
    }


    @Subscribe
    public void onLoadMovieCategory(MovieCategoryLoadEvent event) {
        try {
            lblLoadingTxt.setText(event.message);
            if (event.loaded == true) {
                lblLoadingTxt.setText("");
                if (event.message.equals("done")) {
                    //Check if we have to load the Last selected
                    if (appPreferences.getLastMovieCategoryId() > 0) {
                        if (appPreferences.getBoxActive()) {
                            sharedCatId = appPreferences.getLastMovieCategoryId();
                            loadMoviesFragment(appPreferences.getLastMovieCategoryId(), 0, "none");
                        } else {
                            //Your panel account is not active
                            lblLoadingTxt.setText("PLEASE  CHECK YOUR ACCOUNT");
                        }
                    }
                } else {
                    lblLoadingTxt.setText(event.message);
                }
            }

        } catch (Exception ex) {

        }

    }

    @Subscribe
    public void onFocusMovieCategory(MovieCategoryFocusedEvent event) {
        try {
            // Records which category entry is focused, so DPAD_UP can tell whether the first entry
            // is selected.
            menuPosition = event.position;

        } catch (Exception ex) {

        }
    }

    @Subscribe
    public void onClickMovieCategory(MovieCategoryPressedEvent event) {
        try {
            //set menuPosition
            menuPosition = -1;
            //Clear Last Items New Movie
            appPreferences.setLastRowNewMovie(0);
            appPreferences.setSetLastItemNewMovie(0);

            //Save the place
            appPreferences.setLastMovieCategoryPosition(event.position);
            appPreferences.setLastMovieCategoryName(event.movieCatModel.getName());
            //save to preferences
            appPreferences.setLastMovieCategoryId(event.movieCatModel.getId().intValue());
            sharedCatId = event.movieCatModel.getId().intValue();
            // One apply on the shared editor after all the setters above.
            appPreferences.prefsEditor.apply();

            //Show Menu
            showMovieMenu();

        } catch (Exception ex) {

        }

    }

    private void showMovieMenu() {
        try {
            // A new submenu dialog is built on every call and shown under a fixed tag.
            menuMovieSubmenu = new MenuMovieSubmenu();
            FragmentManager fm = getFragmentManager();
            menuMovieSubmenu.show(fm, "MovieMenuFragment");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Replaces the content area with a MovieFragment whose arguments hold the category, a numeric
     * type and a search string. Callers pass 0 with "none" to restore, 0 with "new" for new
     * movies, and 1 with a query for text search. A null catId throws on unboxing, and the
     * exception is printed and ignored.
     */
    public void loadMoviesFragment(Integer catId, Integer type, String search) {
        try {
            movieFragment = new MovieFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catId", catId.intValue());
            bundle.putInt("type", type.intValue());
            bundle.putString("search", search);
            movieFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.moviesContainer, movieFragment)
                    .commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe
    public void receiveMenuCommand(MenuMovieCommandEvents event) {
        try {
            // Unknown commands match no case and are ignored. A null command throws, and the catch
            // swallows it.
            switch (event.command) {

                case "new":
                    appPreferences.setLastSearchType("new");
                    // Uses the saved category id rather than sharedCatId.
                    loadMoviesFragment(appPreferences.getLastMovieCategoryId(), 0, "new");
                    break;
                case "search":
                    // Only shows the field and focuses it; the search itself starts from the
                    // editor listener.
                    txtSearchMovies.setVisibility(View.VISIBLE);
                    txtSearchMovies.requestFocus();
                    break;
                case "alphabet":
                    appPreferences.setLastSearchType("alphabet");
                    // The alphabet and genre views both start at row 0, item 0, so the saved
                    // position is reset and applied before the fragment loads.
                    appPreferences.setGenreLastRow(0);
                    appPreferences.setGenreLastItem(0);
                    appPreferences.prefsEditor.apply();
                    loadMovieByType(appPreferences.getLastMovieCategoryId(), 0, "alphabet");
                    break;
                case "genre":
                    appPreferences.setLastSearchType("genre");
                    appPreferences.setGenreLastRow(0);
                    appPreferences.setGenreLastItem(0);
                    appPreferences.prefsEditor.apply();
                    loadMovieByType(appPreferences.getLastMovieCategoryId(), 0, "genre");
                    break;
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Same as loadMoviesFragment, but it loads a MovieGenreFragment, passes the type as a string
     * (0 becomes "0") and hides the search field first.
     */
    public void loadMovieByType(Integer catId, Integer type, String search) {
        try {
            txtSearchMovies.setVisibility(View.INVISIBLE);
            movieGenreFragment = new MovieGenreFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catId", catId.intValue());
            bundle.putString("type", String.valueOf(type));
            bundle.putString("search", search);
            movieGenreFragment.setArguments(bundle);
            getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.moviesContainer, movieGenreFragment)
                    .commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Priority 1 runs this before lower-priority subscribers, which makes the cancellation below
     * possible.
     */
    @Subscribe(priority = 1)
    public void OnFocusGenre(MovieGenreFocusEvent event) {
        try {
            // Replaces the listener on each focus, so it captures the latest event's selectedItem.
            // Moving left from item 0 reopens the category menu and makes the root view
            // unfocusable.
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    //Moving left from the first item opens the category menu
                    if (direction == View.FOCUS_LEFT && event.selectedItem == 0) {
                        menuMovieCategory.getView().setVisibility(View.VISIBLE);
                        menuMovieCategory.getView().requestFocus();
                        menuVisible = true;
                        movieContainer.getRootView().setFocusable(false);
                    }

                    return null;
                }
            });
            //check if item is not null
            if (event.moviesFiltered.getMovieId() != null && event.moviesFiltered.getNames() != null) {
                streamId = event.moviesFiltered.getMovieId();
                container_extension = event.moviesFiltered.getTargetContainer();
                moviePreviewFragment = new MovieGenrePreviewFragment();
                Bundle bundle = new Bundle();
                // Unboxing streamId is safe here because the check above rules out null.
                bundle.putInt("streamId", streamId);
                bundle.putString("movName", event.moviesFiltered.getNames());
                bundle.putString("movBack", event.moviesFiltered.getBackdropPath());
                moviePreviewFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, moviePreviewFragment)
                        .commit();
                //Update Menu Visibility and the actual position
                menuMovieCategory.getView().setVisibility(View.INVISIBLE);
                menuMovieCategory.getView().setFocusable(false);
                menuVisible = false;
                menuPosition = -1;
                //Hide search
                txtSearchMovies.setVisibility(View.INVISIBLE);
                movieContainer.getRootView().setFocusable(true);

                // Stops delivery to lower-priority subscribers only after a preview was shown.
                // EventBus allows this because the default posting thread mode is used.
                EventBus.getDefault().cancelEventDelivery(event);
            } else {
                Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception ex) {

        }
    }

    @Subscribe(priority = 1)
    public void onClickGenre(MovieGenreClickEvent event) {
        try {
            //Start the Player
            FragmentManager fm = getFragmentManager();
            // The player dialog receives only the movie id.
            MoviePlayerGenre moviePlayerGenres = new MoviePlayerGenre();
            moviePlayerGenres.setMovies(event.moviesFiltered.getMovieId());
            moviePlayerGenres.show(fm, "moviePlayerGenres");

        } catch (Exception ex) {

        }
    }

    //MOVIE EVENTS
    @Subscribe(priority = 1)
    public void onLoadNewMovie(HomeMovieLoadEvent event) {
        try {
            if (event.loaded == true) {
                lblLoadingTxt.setText("");
                haveMovies = true;
                menuMovieCategory.getView().setVisibility(View.INVISIBLE);

            } else {
                if (event.message.equals("LOADING MOVIES")) {
                    lblLoadingTxt.setText(event.message);
                    haveMovies = false;

                    //hide search view
                    txtSearchMovies.setVisibility(View.INVISIBLE);
                }
                lblLoadingTxt.setText(event.message);

            }
        } catch (Exception ex) {
            Log.i("ApplicationService", "ERROR LOAD MOVIES" + ex.getMessage());
        }
        // Outside the try, so the event is cancelled even when the handling above failed.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 1)
    public void onFocusNewMovie(MovieNewLastRowFocusEvent event) {
        try {

            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    //Moving left from the first item opens the category menu
                    if (direction == View.FOCUS_LEFT && event.selectedItem == 0) {
                        menuMovieCategory.getView().setVisibility(View.VISIBLE);
                        menuMovieCategory.getView().requestFocus();
                        menuVisible = true;
                        movieContainer.getRootView().setFocusable(false);
                    }

                    return null;
                }
            });
            //check if item is not null
            if (event.movieNativeModel.getId() != null && event.movieNativeModel.getTitle() != null) {
                streamId = event.movieNativeModel.getId();
                // The first listed format becomes the extension. An empty list leaves the
                // extension null.
                container_extension = event.movieNativeModel.getAvailableFormats().isEmpty()
                        ? null : (String) event.movieNativeModel.getAvailableFormats().get(0);

                moviePreviewFragment = new MovieGenrePreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("streamId", streamId);
                bundle.putString("movName", event.movieNativeModel.getTitle());
                bundle.putString("movBack", event.movieNativeModel.getPoster());
                moviePreviewFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, moviePreviewFragment)
                        .commit();
                //Update Menu Visibility and the actual position
                menuMovieCategory.getView().setVisibility(View.INVISIBLE);
                menuMovieCategory.getView().setFocusable(false);
                menuVisible = false;
                menuPosition = -1;
                //Hide search
                txtSearchMovies.setVisibility(View.INVISIBLE);
                movieContainer.getRootView().setFocusable(true);

                EventBus.getDefault().cancelEventDelivery(event);
            } else {
                Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }


        } catch (Exception ex) {

        }
    }

    @Subscribe(priority = 1)
    public void onMovieClick(MovieNewLastRowClickEvent event) {
        //Update the row -> item
        try {
            // Saves the clicked row and item before opening the player.
            appPreferences.setLastRowNewMovie(event.selectedRow);
            appPreferences.setSetLastItemNewMovie(event.selectedItem);
            appPreferences.prefsEditor.apply();
            // apply() schedules an asynchronous write, and commit() then writes the same edits
            // synchronously.
            appPreferences.prefsEditor.commit();

            FragmentManager fm = getFragmentManager();
            MoviePlayer searchPlayerDialog = new MoviePlayer();
            // The player receives the whole native model, not only the id.
            searchPlayerDialog.setMovies(event.movieNativeModel);
            searchPlayerDialog.show(fm, "searchPlayer");
        } catch (Exception ex) {

        }

    }


    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if an already registered subscriber registers again, so the check keeps
        // restarts safe.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart, so no events reach this screen while it is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Right arrow hides the category menu
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            // Right hides the menu only when the menu holds focus, and then clears the tracked
            // position.
            if (menuMovieCategory.getView().hasFocus()) {
                menuMovieCategory.getView().setVisibility(View.INVISIBLE);
                menuVisible = false;
                menuPosition = -1;
                movieContainer.requestFocus();
            }
        }

        // DPAD_UP moves into the search field only from entry 0 while the menu is open.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
            if (menuPosition == 0 && menuVisible) {
                txtSearchMovies.requestFocus();
            }
        }

        //Menu View
        if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
            // Menu opens the category panel only when it is closed, and it takes focus from the
            // content area.
            if (menuVisible == false) {
                menuMovieCategory.getView().setVisibility(View.VISIBLE);
                menuMovieCategory.getView().requestFocus();
                menuVisible = true;
                movieContainer.getRootView().setFocusable(false);
            }
        }

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent myIntent = new Intent(MovieScreen.this, HomeScreen.class);
            // NEW_TASK with CLEAR_TASK starts HomeScreen as the root of a fresh task and clears
            // the activities above it.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(myIntent);
        }

        // Back also reaches the superclass after HomeScreen has been started.
        return super.onKeyDown(keyCode, event);

    }
}
