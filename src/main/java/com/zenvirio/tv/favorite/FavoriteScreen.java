/*
 * Hosts the favourites area: a left menu fragment picks one of three categories, and the activity
 * swaps the matching list fragment into the main container or, for live channels, jumps straight
 * to a full-screen player. The chosen category is stored in AppPreferences as a position (1 live,
 * 2 movies, 3 series), so the movie or series list is reopened on the next launch. Fragments talk
 * back through EventBus: focus events fill the preview container and select events open a player
 * dialog or the series details screen. Each handler cancels further delivery of the event it
 * handled, except the series-select handler.
 */
package com.zenvirio.tv.favorite;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.favorite.event.FavoriteChannelLoadEvents;
import com.zenvirio.tv.favorite.event.FavoriteMenuClickEvent;
import com.zenvirio.tv.favorite.event.FavoriteMovieFocusEvent;
import com.zenvirio.tv.favorite.event.FavoriteMovieSelectEvent;
import com.zenvirio.tv.favorite.event.FavoriteShowFocusEvent;
import com.zenvirio.tv.favorite.event.FavoriteShowSelectEvent;
import com.zenvirio.tv.favorite.fragment.ChannelFavoriteFragment;
import com.zenvirio.tv.favorite.fragment.FavoriteEpgFragment;
import com.zenvirio.tv.favorite.fragment.FavoriteMenuFragment;
import com.zenvirio.tv.favorite.fragment.FavoriteMoviePreviewFragment;
import com.zenvirio.tv.favorite.fragment.FavoriteSeriesFragment;
import com.zenvirio.tv.favorite.fragment.FavoriteSeriesPreviewFragment;
import com.zenvirio.tv.favorite.fragment.XstreamMovieFavoriteFragment;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.series.SeriesDetails;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Activity with a left menu, a main list container and a preview container; views and fragments
 * are replaced, never stacked, so each container shows one fragment at a time.
 */
public class FavoriteScreen extends Activity {
    public final static String TAG = FavoriteScreen.class.getSimpleName();
    public final static  String RESUME_MOVIE="resume";
    private Context mContext;
    private AppPreferences appPreferences;
    /**
     * Set true by showMenu and never cleared within this class.
     */
    public boolean menuVisible = false;
    private XstreamMovieFavoriteFragment movieFavoriteFragment;
    private ChannelFavoriteFragment channelFavoriteFragment;
    public FavoriteMenuFragment menuFragment;
    private TextView lblError;
    private List<FavoriteChannel> favoriteChannels;
    private FavoriteSeriesFragment seriesFragment;
    private FrameLayout containerPreview,containerEpg;
    private FavoriteMoviePreviewFragment favoriteMoviePreviewFragment;
    private FavoriteSeriesPreviewFragment seriesPreviewFragment;
    private FavoriteEpgFragment favoriteEpgFragment;
    private ProgressBar progressBar;

    public CustomFrameLayout leftMenu;
    public CustomFrameLayout moviesContainer;


    /**
     * Views must be looked up before showMenu runs, because it animates leftMenu and changes the
     * focusability of moviesContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_nav_favorite_screen);
        // The preferences wrapper is built before the try block because the menu-position switch
        // and every show method read from it.
        appPreferences = new AppPreferences(getApplicationContext());
        mContext = getApplicationContext();

        leftMenu =findViewById(R.id.leftMenuMovies);
        moviesContainer =findViewById(R.id.moviesContainer);
       containerPreview = findViewById(R.id.previewContainer);
        lblError = findViewById(R.id.lblErrorsFavorite);
        lblError.setText("");

        progressBar = findViewById(R.id.progressBar7);

        progressBar.setIndeterminate(true);
        // The spinner is indeterminate but hidden; nothing in this class makes it visible.
        progressBar.setVisibility(View.INVISIBLE);

        try {

            showMenu();
            menuFragment = new FavoriteMenuFragment();
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.leftMenuMovies, menuFragment)
                    .commit();

            // Only positions 2 and 3 reopen a list here. Position 1 (live) or any other value
            // leaves just the menu, so the screen never launches the live player on its own when
            // it starts.
            switch (appPreferences.getFavoriteMenuPosition()){
                case 2:
                    showFavoriteMovie();
                    break;
                case 3:
                    showFavoriteSeries();
                    break;
            }

            // Registration comes after the fragment setup; onStart renews it after a return.
            EventBus.getDefault().register(this);
        }
        catch (Exception ex){}
    }

    /**
     * Live favourites have no in-screen list: when the account is active and at least one
     * favourite channel is stored, this hands off to showFullScreenLive, which starts the player
     * activity.
     */
    private void showFavoriteLive() {
        try {

            lblError.setText("");
            if(appPreferences.getBoxActive()){
                containerPreview.removeAllViews();

                // The position is saved before the channel check, so it stays 1 even when the "no
                // favourite" message is shown.
                appPreferences.setFavoriteMenuPosition(1);
                appPreferences.prefsEditor.apply();


                if(AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {

                    // Removes the stored favourite with id 661974 and then reloads the list, so
                    // favoriteChannels never holds that id. This happens only when the table was
                    // non-empty.
                    AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(661974);
                    favoriteChannels = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();

                    showFullScreenLive();
                }
                else{
                    lblError.setText("NO  FAVORITE CHANNEL FOUND");
                }

            }
            else{
                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Re-queries the DAO instead of using favoriteChannels, so it can also be called from outside
     * and still show the empty-list message on its own.
     */
    public void showFullScreenLive() {
        try {

            if(AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0){

                // Moves the remembered item into "last selected", for example item 7 becomes the
                // selected channel. A value of 0 or less leaves the previous selection unchanged.
                if(appPreferences.getLastFavoriteLiveChannelItem() > 0){
                    appPreferences.setFavoriteLastChannelSelected(appPreferences.getLastFavoriteLiveChannelItem());
                }

                // Row and item are reset to 0 so the next visit to this screen starts fresh. Both
                // apply and commit run, so the values are written before the player activity reads
                // them.
                appPreferences.setLastFavoriteLiveChannelRow(0);
                appPreferences.setLastFavoriteLiveChannelItem(0);

                appPreferences.prefsEditor.apply();
                appPreferences.prefsEditor.commit();


                if(appPreferences.getBoxActive()) {

                    Intent favoritePlayer = new Intent(mContext, FavoriteLivePlayer.class);
                    Bundle bundleTrending = new Bundle();
                    bundleTrending.putString("backNavigation", "FavoriteScreen");
                    favoritePlayer.putExtras(bundleTrending);
                    // These flags clear the current task, so the player becomes the only activity
                    // and this screen is finished. The "backNavigation" extra tells the player
                    // where to return.
                    favoritePlayer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(favoritePlayer);

                    lblError.setText("");
                }

                else{
                    lblError.setText("PLEASE CHECK YOUR  ACCOUNT");
                }
            }
            else{
                lblError.setText("NO   FAVORITE  LIVE CHANNELS  FOUND");
            }


        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }



    /**
     * Shows favourite movies in moviesContainer and clears any preview left from the previous
     * category.
     */
    private void showFavoriteMovie() {
        try {

            lblError.setText("");

            if(appPreferences.getBoxActive()){
                containerPreview.removeAllViews();

                appPreferences.setFavoriteMenuPosition(2);
                appPreferences.prefsEditor.apply();
                movieFavoriteFragment  = new XstreamMovieFavoriteFragment();
                Bundle args = new Bundle();
                // The fragment receives movie_type 1 through its arguments; its meaning is decided
                // inside XstreamMovieFavoriteFragment.
                args.putInt("movie_type", 1);
                movieFavoriteFragment.setArguments(args);
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.moviesContainer, movieFavoriteFragment)
                        .commit();

            }
            else {
                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }


        }

        catch (Exception ex){
            ex.printStackTrace();

        }

    }



    /**
     * Shows favourite series in moviesContainer. The position is set here without an apply; the
     * menu-click handler has already applied position 3 before it calls this method.
     */
    private void showFavoriteSeries() {
        try {

            lblError.setText("");
            if(appPreferences.getBoxActive()){
                containerPreview.removeAllViews();
                appPreferences.setFavoriteMenuPosition(3);
                seriesFragment  = new FavoriteSeriesFragment();
                getFragmentManager().beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.moviesContainer, seriesFragment)
                        .commit();

            }
            else {
                lblError.setText("PLEASE  CHECK YOUR  ACCOUNT");
            }

        }
        catch (Exception ex){
            ex.printStackTrace();

        }
    }


    /**
     * Maps the menu fragment's item key to a category. Keys other than the three listed are
     * ignored, and an exception in a show method is swallowed so that cancelEventDelivery still
     * runs.
     */
    @Subscribe
    public void onUserClickMenu(FavoriteMenuClickEvent event) {
        try {
            switch (event.selectedItems) {
                case "live_favorite":

                    appPreferences.setFavoriteMenuPosition(1);
                    appPreferences.prefsEditor.apply();
                    showFavoriteLive();
                    break;
                case "movie_favorite":
                    appPreferences.setFavoriteMenuPosition(2);
                    appPreferences.prefsEditor.apply();
                    showFavoriteMovie();
                    break;
                case "movie_series":
                    appPreferences.setFavoriteMenuPosition(3);
                    appPreferences.prefsEditor.apply();
                    showFavoriteSeries();
                    break;
            }
        }
        catch (Exception ex){

        }
        // Cancelling stops lower-priority subscribers from receiving the same click.
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * Reports channel-loading results. A failed load puts the event message in the error label; a
     * successful load, including "done", changes nothing.
     */
    @Subscribe
    public void onUserFocusMovies(FavoriteChannelLoadEvents event) {
        try {

            if(event.loaded){
                if(event.message.equals("done")){


                }


            }
            else {
                lblError.setText(event.message);
            }
        }
        catch (Exception ex){
            ex.printStackTrace();

        }

        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Each focus event builds a new preview fragment and replaces the old one in previewContainer,
     * so moving the focus quickly through the list commits one transaction per item.
     */
    @Subscribe
    public void onUserFocusMovies(FavoriteMovieFocusEvent event) {
        try {
            favoriteMoviePreviewFragment =new FavoriteMoviePreviewFragment();

            favoriteMoviePreviewFragment.setMovies(event.favoriteMovies);

            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.previewContainer, favoriteMoviePreviewFragment)
                    .commit();
        }
        catch (Exception ex){
            ex.printStackTrace();

        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Opens the movie player as a dialog fragment over this screen rather than as a new activity,
     * so the favourites list stays underneath.
     */
    @Subscribe
    public void onUserClickMovies(FavoriteMovieSelectEvent event) {
        try {

            FragmentManager fm = getFragmentManager();
            FavoriteMoviePlayer searchPlayerDialog = new FavoriteMoviePlayer();
            searchPlayerDialog.setMovies(event.favoriteMovies);
            searchPlayerDialog.show(fm, "searchPlayerDialog");

        }
        catch (Exception ex){
            ex.printStackTrace();

        }
        EventBus.getDefault().cancelEventDelivery(event);

    }

    /**
     * The series preview goes into the same previewContainer as the movie preview, so it replaces
     * whichever one was showing.
     */
    @Subscribe
    public void onUserFocusSeries(FavoriteShowFocusEvent event) {
        try {
            seriesPreviewFragment =new FavoriteSeriesPreviewFragment();

            seriesPreviewFragment.setMovies(event.favoriteShow);

            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.previewContainer, seriesPreviewFragment)
                    .commit();
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
        EventBus.getDefault().cancelEventDelivery(event);
    }

    /**
     * Converts the stored favourite show into the ResponseSeries model that SeriesDetails expects,
     * then opens that screen with the series id and the object as a serializable extra.
     */
    @Subscribe
    public void onUserPressSeries(FavoriteShowSelectEvent event) {
        try {

            ResponseSeries responseSeries = new ResponseSeries();
            responseSeries.setTitle(event.favoriteShow.title);
            responseSeries.setId(event.favoriteShow.seriesId);
            responseSeries.setSeasonsNumber(event.favoriteShow.seasonNum);
            responseSeries.setPoster(event.favoriteShow.cover);
            responseSeries.setSampleBackdrop(event.favoriteShow.backdropPath);
            responseSeries.setOverview(event.favoriteShow.plot);

            // The favourite stores cast and genre as single strings, so each becomes a one-element
            // list rather than being split.
            List<String> stringsCast = new ArrayList<>();
            stringsCast.add(0, event.favoriteShow.cast);
            responseSeries.setCast(stringsCast);

            responseSeries.setDirector(event.favoriteShow.director);

            List<String> stringGenre = new ArrayList<>();
            stringGenre.add(0,event.favoriteShow.genre);
            responseSeries.setGenre(stringGenre);

            responseSeries.setReleaseDate(event.favoriteShow.releaseDate);
            // If rating is null, toString throws here, the catch block only prints the trace, and
            // the details screen is not opened.
            responseSeries.setRating(event.favoriteShow.rating.toString());
            responseSeries.setYoutubeTrailer(event.favoriteShow.youtubeTrailer);

            Intent seriesDetails = new Intent(this, SeriesDetails.class);
            Bundle bundleTrending = new Bundle();
            bundleTrending.putInt("seriesId", event.favoriteShow.getSeriesId());
            bundleTrending.putSerializable("seriesShared", responseSeries);
            // backScreen tells SeriesDetails to return to this screen.
            bundleTrending.putString("backScreen", "FavoriteScreen");
            seriesDetails.putExtras(bundleTrending);
            startActivity(seriesDetails);
        }
        catch (Exception ex){
            ex.printStackTrace();

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice after onCreate has already registered on
        // the first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onStop() {
        // While stopped, no favourite events are delivered to this screen.
        EventBus.getDefault().unregister(this);
        super.onStop();

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Slides the left menu to the origin over 1000 ms. The end action pins X and Y to exactly 0 in
     * case the animation leaves it slightly off.
     */
    private void showMenu() {
        menuVisible = true;
        leftMenu.animate().x(0).y(0).setDuration(1000).withEndAction(new Runnable() {
            @Override
            public void run() {
                leftMenu.setX(0);
                leftMenu.setY(0);
            }
        }).start();

        // Focus goes to the menu, and the list container is made non-focusable so D-pad navigation
        // starts in the menu.
        leftMenu.requestFocus();
        leftMenu.setFocusable(true);
        moviesContainer.setFocusable(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {

        // Back always goes to a fresh HomeScreen task, clearing the current one. The key is then
        // still passed to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            Intent navFavScreen = new Intent(getBaseContext(), HomeScreen.class);
            navFavScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(navFavScreen);
        }

        return super.onKeyDown(keyCode, event);
    }
}
