/*
 * Runs the D-pad driven home screen. It fills a series row at once, a movie row and a left menu
 * after a two-second delay, and shows a preview of whichever item is focused. The row and menu
 * fragments talk to it only through EventBus events. Focus events swap the preview, click events
 * start the player or the series details screen, menu events recolour labels or open other
 * screens, and load events drive the progress bar and info label. The menuVisible flag, set by
 * showMenu and hideMenu, decides how D-pad keys and the containers' focus-search listeners move
 * focus between the menu and the rows.
 */
package com.zenvirio.tv.home;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.dialogs.LogOutFragment;
import com.zenvirio.tv.favorite.FavoriteScreen;
import com.zenvirio.tv.home.event.HomeMovieLoadEvent;
import com.zenvirio.tv.home.fragment.HomeMovieNewFragment;
import com.zenvirio.tv.home.fragment.HomeSeriesNewFragment;
import com.zenvirio.tv.home.fragment.MoviePreviewFragment;
import com.zenvirio.tv.home.fragment.NotificationSimpleDialog;
import com.zenvirio.tv.home.fragment.SeriesPreviewFragment;
import com.zenvirio.tv.live.LiveScreen;
import com.zenvirio.tv.menu.MenuHomeEvents;
import com.zenvirio.tv.menu.MenuHomeFragment;
import com.zenvirio.tv.menu.MenuHomeOnFocus;
import com.zenvirio.tv.movie.MovieScreen;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.radio.RadioScreen;
import com.zenvirio.tv.request.RequestScreen;
import com.zenvirio.tv.search.SearchScreen;
import com.zenvirio.tv.series.SeriesDetails;
import com.zenvirio.tv.series.SeriesScreen;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
import com.zenvirio.tv.service.NotificationNewMessage;
import com.zenvirio.tv.settings.SettingsScreen;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Stays registered on the default EventBus while started. Most of its subscribers use priority 1,
 * so they run before subscribers with the default priority of 0.
 */
public class HomeScreen extends Activity {

    /**
     * Id of the last previewed item, movie or series. It is passed to the preview fragment as
     * "streamId".
     */
    public int streamId = 0;

    public CustomFrameLayout moviesContainer, seriesContainer;
    public TextView lblInformation;

    public NotificationSimpleDialog notificationDialog;
    public SeriesPreviewFragment seriesPreviewFragment;
    public HomeMovieNewFragment homeMovieNewFragment;
    public HomeSeriesNewFragment homeSeriesNewFragment;
    public MoviePreviewFragment moviePreviewFragment;


    public ProgressBar progressBar;
    public FrameLayout framePreview;
    public LinearLayout containerTextMenu;
    public CustomFrameLayout leftMenu;
    public Guideline guidelineLefts;
    /**
     * Set only by showMenu and hideMenu. onKeyDown reads it to choose between moving focus inside
     * the rows and opening or closing the menu.
     */
    public boolean menuVisible = false;

    public AppPreferences appPreferences;
    public Context mContext;
    /**
     * Overwritten on every preview: with the first available format of a movie, with null when a
     * movie has no formats, or with "mkv" after a series.
     */
    public String container_extension = ".mkv";
    public TextView lblSearch, lblLiveTv, lblRadio, lblMovies, lblRequest, lblSeries, lblFavorite, lblSettings,
            lblExit;
    /**
     * Extra key that tells HomePlayer to resume. onClickMovie adds it only when a non-zero play
     * time is stored for the movie.
     */
    public static final String RESUME_MOVIE = "resume";
    public MenuHomeFragment menuFragment;
    /**
     * One-shot delays created in onCreate. onDestroy cancels them so their callbacks cannot run
     * against a destroyed activity.
     */
    private CountDownTimer movieRowTimer, menuTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_home_screen);
        // Registration lasts until onStop, so a screen opened from here gets its own events alone
        // (its Back starts HomeScreen anew); onStart registers again if this one is returned to.
        EventBus.getDefault().register(this);

        appPreferences = new AppPreferences(getApplicationContext());
        // The application context is used for toasts and for building the menu's intents. It does
        // not change when the activity is recreated.
        mContext = getApplicationContext();

        lblInformation = findViewById(R.id.lblHomeInfo);
        lblInformation.setText("");
        progressBar = findViewById(R.id.progressBar3);
        progressBar.setVisibility(View.INVISIBLE);
        framePreview = findViewById(R.id.framePreview);
        containerTextMenu = findViewById(R.id.containerTextMenu);
        // The menu's text labels stay hidden until a left move from the first item of a row, or
        // the MENU key, opens the menu.
        containerTextMenu.setVisibility(View.INVISIBLE);

        lblSearch = (TextView) findViewById(R.id.lblSearch);
        lblLiveTv = (TextView) findViewById(R.id.lblLiveTv);
        lblRadio = (TextView) findViewById(R.id.lblRadio);
        lblMovies = (TextView) findViewById(R.id.lblMovies);
        lblRequest = (TextView) findViewById(R.id.lblRequest);
        lblSeries = (TextView) findViewById(R.id.lblSeries);
        lblFavorite = (TextView) findViewById(R.id.lblFavorite);
        lblSettings = (TextView) findViewById(R.id.lblSettings);
        lblExit = (TextView) findViewById(R.id.lblExit);


        leftMenu = findViewById(R.id.leftMenu);
        guidelineLefts = findViewById(R.id.guidelineLefts);


        seriesContainer = findViewById(R.id.seriesContainer);
        homeSeriesNewFragment = new HomeSeriesNewFragment();
        // The series row is committed straight away, so it exists before any D-pad key reaches
        // onKeyDown.
        getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.seriesContainer, homeSeriesNewFragment).commit();


        Log.i("ApplicationService", " CLIENT ID  IS : " + appPreferences.getClientId());

        moviesContainer = findViewById(R.id.moviesContainer);
        // Waits 2000 ms before adding the movie row. onTick does nothing, so the 1000 ms interval
        // has no effect. Until onFinish runs, homeMovieNewFragment is null.
        movieRowTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Code to execute after the delay
                homeMovieNewFragment = new HomeMovieNewFragment();
                // commitAllowingStateLoss is used because the timer can fire after the activity
                // state has been saved, where a plain commit would throw IllegalStateException.
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.moviesContainer, homeMovieNewFragment).commitAllowingStateLoss();
            }
        }.start();
        menuFragment = new MenuHomeFragment();
        getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.leftMenu, menuFragment).commit();
        // After the same two-second delay the menu is opened and takes focus, so the screen starts
        // with focus in the menu rather than in a row.
        menuTimer = new CountDownTimer(2000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                // Code to execute after the delay
                showMenu();
            }
        }.start();

        setupCustomFrameMenu();


    }

    /**
     * Installs the listener that closes the menu when focus tries to leave it to the right. It
     * hides the labels too, so the menu collapses to its icon strip state.
     */
    public void setupCustomFrameMenu() {
        leftMenu.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {


                if (direction == View.FOCUS_RIGHT) {
                    // User attempted to move focus right outside of the menu
                    hideMenu();
                    containerTextMenu.setVisibility(View.INVISIBLE);
                }
                // The listener never supplies a target view itself. It only reacts to the
                // direction.
                return null;
            }
        });
    }


    /**
     * Shows each incoming notification as a dialog built from its title and messages. If the
     * activity state is already saved, showing the dialog fails; the catch logs the error and the
     * message is dropped. This handler does not cancel delivery, so other subscribers also receive
     * the event.
     */
    @Subscribe
    public void onMessageCustomer(NotificationNewMessage event) {
        try {
            notificationDialog = new NotificationSimpleDialog();
            notificationDialog.setReportItems(event.title, event.messages);
            FragmentManager fm = getFragmentManager();
            notificationDialog.show(fm, "NotificationSimpleDialog");

        } catch (Exception e) {
            Log.i("ApplicationService", "HOME  ERROR MESSAGES" + e.getMessage());
        }
    }

    /**
     * Mirrors the movie row's load state in the progress bar and info label. A loaded event clears
     * both.
     */
    @Subscribe(priority = 1)
    public void onLoadNewMovie(HomeMovieLoadEvent event) {
        try {
            if (event.loaded) {
                progressBar.setVisibility(View.INVISIBLE);
                lblInformation.setText("");
            } else {
                // Example: the message "LOADING MOVIES" shows the spinner with that text, while an
                // error text such as "NO MOVIES" hides the spinner but still shows the text. A
                // null message makes equals throw, and the empty catch leaves the label unchanged.
                if (event.message.equals("LOADING MOVIES")) {
                    progressBar.setVisibility(View.VISIBLE);
                    lblInformation.setText(event.message);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                lblInformation.setText(event.message);
            }
        } catch (Exception EX) {
        }

        // Stops subscribers with a lower priority from receiving this event. This is allowed here
        // because the handler runs on the posting thread.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * Runs each time a movie in the row gains focus. It re-arms the left-edge behaviour for that
     * item and replaces the preview pane with that movie.
     */
    @Subscribe(priority = 1)
    public void onFocusMovie(MovieNewLastRowFocusEvent event) {

        try {

            // Each focus event installs a new listener that captures this event's item index. Only
            // the most recently focused item decides what a left move does.
            moviesContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    if (direction == View.FOCUS_LEFT) {
                        // Only the first item of the row (index 0) opens the menu on a left move.
                        // From any other item, focus moves normally within the row.
                        if (event.selectedItem == 0) {
                            containerTextMenu.setVisibility(View.VISIBLE);
                            showMenu();
                        }

                    }
                    return null;
                }
            });

            // Both id and title must be present for a preview. Otherwise a toast is shown and the
            // previous preview stays in place.
            if (event.movieNativeModel.getId() != null && event.movieNativeModel.getTitle() != null) {
                lblInformation.setText("");
                // getId returns a boxed value. It is unboxed here after the null check above.
                streamId = event.movieNativeModel.getId();
                // An empty format list leaves the extension null. The cast fails if the first
                // entry is not a String, and the catch below swallows it, so no preview is shown.
                container_extension = event.movieNativeModel.getAvailableFormats().isEmpty()
                        ? null : (String) event.movieNativeModel.getAvailableFormats().get(0);
                // The preview fragment reads its data from the "streamId", "movName" and "movBack"
                // arguments. The poster goes under "movBack".
                moviePreviewFragment = new MoviePreviewFragment();
                Bundle bundleTrending = new Bundle();
                bundleTrending.putInt("streamId", streamId);
                bundleTrending.putString("movName", event.movieNativeModel.getTitle());
                bundleTrending.putString("movBack", event.movieNativeModel.getPoster());
                moviePreviewFragment.setArguments(bundleTrending);
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, moviePreviewFragment).commit();

            } else {
                Toast.makeText(mContext, "MOVIE NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {

        }

    }

    /**
     * Stores the clicked position, then opens HomePlayer for the movie with "backScreen" set to
     * "HomeScreen". Any exception, such as a null id during unboxing, is swallowed and nothing
     * starts.
     */
    @Subscribe(priority = 1)
    public void onClickMovie(MovieNewLastRowClickEvent event) {
        try {
            // The row and item index are saved in preferences before the player starts.
            appPreferences.setHomeLastSelectedRow(event.selectedRow);
            appPreferences.setHomeLastSelectedItem(event.selectedItem);
            Intent moviePlayer = new Intent(HomeScreen.this, HomePlayer.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putInt("movieId", event.movieNativeModel.getId());
            // Example: with a stored play time of 0 the player gets no resume extra. With any
            // other value, such as 125000, RESUME_MOVIE is set to true.
            if (AppUtils.getMoviePlayTime(String.valueOf(event.movieNativeModel.getId()), this.getBaseContext()) != 0L) {
                moviePlayer.putExtra(RESUME_MOVIE, true);
            }
            moviePlayer.putExtra("backScreen", "HomeScreen");
            moviePlayer.putExtras(bundleTrending);
            startActivity(moviePlayer);
        } catch (Exception e) {
        }
    }

    /**
     * Series counterpart of onFocusMovie, using SeriesPreviewFragment and the seriesContainer
     * listener. Unlike the movie handler, it wraps any exception in a RuntimeException and
     * rethrows it instead of swallowing it.
     */
    @Subscribe(priority = 1)
    public void onFocusSeries(SeriesLastRowFocusEvent event) {
        try {


            seriesContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    if (direction == View.FOCUS_LEFT) {
                        if (event.selectedItem == 0) {
                            containerTextMenu.setVisibility(View.VISIBLE);
                            showMenu();
                        }

                    }
                    return null;
                }
            });


            if (event.seriesNativeModel.getId() != null && event.seriesNativeModel.getTitle() != null) {
                lblInformation.setText("");
                streamId = event.seriesNativeModel.getId();
                // Series previews always set the extension to "mkv", whatever formats the series
                // model carries.
                container_extension = "mkv";
                seriesPreviewFragment = new SeriesPreviewFragment();
                Bundle bundleTrending = new Bundle();
                bundleTrending.putInt("streamId", streamId);
                bundleTrending.putString("movName", event.seriesNativeModel.getTitle());
                bundleTrending.putString("movBack", event.seriesNativeModel.getPoster());
                seriesPreviewFragment.setArguments(bundleTrending);
                getFragmentManager().beginTransaction().setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, seriesPreviewFragment).commit();
            } else {
                Toast.makeText(mContext, "SERIES NOT HAVE INFORMATION.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Saves the clicked series position under separate series keys, then opens SeriesDetails with
     * the id, the whole model and "backScreen" set to "HomeScreen".
     */
    @Subscribe(priority = 1)
    public void onClickSeries(SeriesLastRowClickEvent event) {
        try {
            appPreferences.setHomeLastSeriesSelectedRow(event.selectedRow);
            appPreferences.setHomeLastSeriesSelectedItem(event.selectedItem);
            Intent seriesDetails = new Intent(HomeScreen.this, SeriesDetails.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putInt("seriesId", event.seriesNativeModel.getId());
            // The model is passed by serialization, so it must implement Serializable for the
            // intent to be built.
            bundleTrending.putSerializable("seriesShared", event.seriesNativeModel);
            seriesDetails.putExtra("backScreen", "HomeScreen");
            seriesDetails.putExtras(bundleTrending);
            startActivity(seriesDetails);
        } catch (Exception e) {
        }
    }

    /**
     * Highlights the menu label for the key in selectedItems. It uses the textFocus colour when
     * isSelected is true and white otherwise, and leaves the other labels as they are.
     */
    @Subscribe(priority = 1)
    public void onUserFocusMenu(MenuHomeOnFocus event) {
        try {
            // A null key makes the string switch throw, and the catch ignores it. An unknown key
            // matches no case but still has its delivery cancelled below.
            switch (event.selectedItems) {

                case "searchScreens":
                    if (event.isSelected && event.selectedItems.equals("searchScreens")) {
                        lblSearch.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSearch.setTextColor(getResources().getColor(R.color.white));

                    }
                    break;
                case "liveScreen":
                    if (event.isSelected && event.selectedItems.equals("liveScreen")) {
                        lblLiveTv.setTextColor(getResources().getColor(R.color.textFocus));

                    } else {

                        lblLiveTv.setTextColor(getResources().getColor(R.color.white));
                    }

                    break;

                case "radioScreen":
                    if (event.isSelected) {
                        lblRadio.setTextColor(getResources().getColor(R.color.textFocus));

                    } else {

                        lblRadio.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "movieScreen":
                    if (event.isSelected) {
                        lblMovies.setTextColor(getResources().getColor(R.color.textFocus));

                    } else {

                        lblMovies.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;
                case "requestScreen":
                    if (event.isSelected) {
                        lblRequest.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {

                        lblRequest.setTextColor(getResources().getColor(R.color.white));

                    }

                    break;
                case "seriesScreen":

                    if (event.isSelected) {

                        lblSeries.setTextColor(getResources().getColor(R.color.textFocus));

                    } else {

                        lblSeries.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;

                case "favoriteScreen":
                    if (event.isSelected) {

                        lblFavorite.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {

                        lblFavorite.setTextColor(getResources().getColor(R.color.white));

                    }


                    break;

                case "settingsScreen":
                    if (event.isSelected) {
                        lblSettings.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSettings.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;

                case "exitScreen":
                    if (event.isSelected) {
                        lblExit.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblExit.setTextColor(getResources().getColor(R.color.white));
                    }
                    break;

            }

            // Cancelling delivery keeps lower-priority subscribers from also recolouring their own
            // labels for the same event.
            EventBus.getDefault().cancelEventDelivery(event);


        } catch (Exception ignored) {

        }

    }


    /**
     * Maps each menu key to a screen launch, or to the logout dialog for "exitScreen". Unknown
     * keys do nothing.
     */
    @Subscribe(priority = 1)
    public void onUserClickMenu(MenuHomeEvents event) {
        try {
            switch (event.selectedItems) {

                case "searchScreens":
                    redirectToSearch();
                    break;
                case "liveScreen":
                    redirectToLive();
                    break;

                case "radioScreen":
                    redirectToRadio();
                    break;
                case "movieScreen":
                    redirectToMovie();
                    break;
                case "requestScreen":

                    redirectToRequest();
                    break;
                case "seriesScreen":

                    redirectToSeries();
                    break;

                case "favoriteScreen":
                    redirectToFavorite();

                    break;

                case "settingsScreen":
                    redirectToSettings();
                    break;

                case "exitScreen":
                    // Exit does not finish the activity here. It only shows the logout dialog.
                    showLogoutDialog();
                    break;

            }

            EventBus.getDefault().cancelEventDelivery(event);


        } catch (Exception ignored) {

        }

    }

    /**
     * Closes the menu by focusing the movie row and making the menu unfocusable, so later D-pad
     * moves stay in the rows.
     */
    private void hideMenu() {
        menuVisible = false;


        // Focus moves to the movie row before the menu loses focusability, so focus never sits on
        // a view that can no longer hold it.
        moviesContainer.requestFocus();
        leftMenu.setFocusable(false);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineLefts.getLayoutParams();
        // The left guideline is kept at 8% of the width, the same value showMenu uses.
        params.guidePercent = 0.08f;
        guidelineLefts.setLayoutParams(params);
    }

    /**
     * Opens the menu by moving it to the origin, giving it focus and making both row containers
     * unfocusable. While it is open, D-pad moves cannot enter the rows until hideMenu runs.
     */
    private void showMenu() {
        menuVisible = true;


        // Animates the menu to (0, 0) over one second. The end action sets the position exactly,
        // so it lands at the origin even if the animation ends early.
        leftMenu.animate().x(0).y(0).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                leftMenu.setX(0);
                leftMenu.setY(0);


            }
        }).start();
        leftMenu.requestFocus();
        leftMenu.refreshDrawableState();
        leftMenu.setFocusable(true);
        moviesContainer.setFocusable(false);
        seriesContainer.setFocusable(false);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guidelineLefts.getLayoutParams();
        params.guidePercent = 0.08f;
        guidelineLefts.setLayoutParams(params);
    }

    /**
     * Shows the logout dialog. A failure to show it, such as after the state is saved, is only
     * printed.
     */
    private void showLogoutDialog() {
        try {
            LogOutFragment logOutFragment = new LogOutFragment();

            FragmentManager fm = getFragmentManager();
            logOutFragment.show(fm, "LogoutFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the other redirect methods build an intent from the application context, start it,
     * and print any failure instead of crashing.
     */
    private void redirectToSearch() {
        try {
            Intent searchScreen = new Intent(mContext, SearchScreen.class);
            // CLEAR_TOP brings an existing instance of the target forward and finishes the
            // activities above it. NEW_TASK allows the launch from an intent built on the
            // application context.
            searchScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(searchScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToLive() {
        try {
            Intent liveScreen = new Intent(mContext, LiveScreen.class);
            liveScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(liveScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToRadio() {
        try {
            Intent radioScreen = new Intent(mContext, RadioScreen.class);
            radioScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(radioScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToMovie() {
        try {
            Intent movieScreen = new Intent(mContext, MovieScreen.class);
            movieScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(movieScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToRequest() {
        try {
            Intent requestScreen = new Intent(mContext, RequestScreen.class);
            requestScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(requestScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToSeries() {
        try {
            Intent seriesScreen = new Intent(mContext, SeriesScreen.class);
            seriesScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(seriesScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void redirectToFavorite() {
        try {
            Intent favoriteScreen = new Intent(mContext, FavoriteScreen.class);
            favoriteScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(favoriteScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settings is the only menu target that is told to return to "HomeScreen". The bundle it adds
     * is empty, so it contributes no extras.
     */
    private void redirectToSettings() {
        try {
            Intent updateScreen = new Intent(mContext, SettingsScreen.class);
            Bundle bundleTrending = new Bundle();
            updateScreen.putExtra("backScreen", "HomeScreen");
            updateScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            updateScreen.putExtras(bundleTrending);
            startActivity(updateScreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onCreate has already registered before the first onStart, and registering twice throws.
        // The check makes only a later restart register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters on every stop, so a stopped home screen reacts to no events until it starts
        // again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The timers are null only if onCreate failed before creating them. Cancelling them is
        // safe even after they have finished.
        if (movieRowTimer != null) {
            movieRowTimer.cancel();
        }
        if (menuTimer != null) {
            menuTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * True during the two seconds after a first Back press. A second press within that window
     * exits.
     */
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * The first Back press is consumed and only shows a toast. The second press within two seconds
     * goes to the default handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the main looper, so the flag is reset on the UI thread 2000 ms
        // after the first press.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * Adjusts focus and menu state for D-pad up, D-pad down and MENU, then always passes the key
     * on, so the default focus movement still happens afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP)) {
            if (!menuVisible) {
                try {
                    // During the first two seconds homeMovieNewFragment is null, and a fragment's
                    // view can be null. The resulting exception is ignored, so the key then has
                    // only its default effect.
                    if (homeSeriesNewFragment.getView().hasFocus()) {
                        homeMovieNewFragment.getView().requestFocus();
                    }
                } catch (Exception ex) {

                }
            }
        }

        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN)) {
            // While the menu is open, D-pad down re-disables the row containers so focus stays
            // inside the menu.
            if (menuVisible) {
                moviesContainer.setFocusable(false);
                seriesContainer.setFocusable(false);
            } else {
                try {
                    if (homeMovieNewFragment.getView().hasFocus()) {
                        homeSeriesNewFragment.getView().requestFocus();
                    }
                } catch (Exception ex) {

                }
            }
        }
        // MENU toggles the menu. When it is open, the labels are hidden and hideMenu runs. When it
        // is closed, the rows are made unfocusable, the labels are shown and showMenu runs.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {
            if (menuVisible) {
                containerTextMenu.setVisibility(View.INVISIBLE);
                hideMenu();
            } else {
                moviesContainer.setFocusable(false);
                seriesContainer.setFocusable(false);
                containerTextMenu.setVisibility(View.VISIBLE);

                showMenu();
            }

        }
        // The key is never reported as consumed here. The return value comes from the default
        // handler.
        return super.onKeyDown(keyCode, event);
    }
}
