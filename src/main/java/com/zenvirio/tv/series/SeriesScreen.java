/*
 * Runs the series browsing screen for a D-pad driven TV interface, with a category menu on the
 * left, a content area that swaps between two listing fragments, and a preview pane. Fragments
 * talk to this activity through EventBus events, which it receives only between onStart and
 * onStop. Category choice, listing type and last selected row and item are saved in
 * AppPreferences, so a "done" load event can reopen the last category in its last listing mode.
 * Clicking a series opens SeriesDetails, either directly or, for the genre listing, after an
 * asynchronous title search. The menu state fields menuVisible and menuPosition are shared between
 * the event handlers and onKeyDown.
 */
package com.zenvirio.tv.series;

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
import com.zenvirio.tv.home.fragment.SeriesPreviewFragment;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.models.series.ResponseSeriesInfo;
import com.zenvirio.tv.models.series.SeriesModel;
import com.zenvirio.tv.movie.event.MenuMovieCommandEvents;
import com.zenvirio.tv.movie.event.MovieCategoryFocusedEvent;
import com.zenvirio.tv.movie.event.MovieCategoryLoadEvent;
import com.zenvirio.tv.movie.event.MovieCategoryPressedEvent;
import com.zenvirio.tv.movie.fragment.MenuMovieSubmenu;
import com.zenvirio.tv.series.events.SeriesGenreClickEvent;
import com.zenvirio.tv.series.events.SeriesGenreFocusEvent;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
import com.zenvirio.tv.series.fragment.MenuSeriesCategory;
import com.zenvirio.tv.series.fragment.SeriesAllFragment;
import com.zenvirio.tv.series.fragment.SeriesBrowserFragment;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesScreen extends Activity {

    /**
     * Created in onCreate and placed in leftMenu; its root view is shown, hidden and focused by
     * the focus handlers and onKeyDown to open and close the menu.
     */
    public  MenuSeriesCategory menuSeriesCategory;
    /**
     * leftMenu holds the category menu and movieContainer holds the current listing fragment;
     * focus-search listeners on both move D-pad focus between them.
     */
    public CustomFrameLayout leftMenu, movieContainer;
    public Guideline guidelineLeftMovies;
    public Context mContext;
     /**
      * sharedCatId is set when a category is chosen or restored. The search action passes it on
      * as the category.
      */
     public Integer sharedCatId,streamId;
    public SeriesBrowserFragment seriesFragment;
    public SeriesAllFragment seriesGenreFragment;
    public AppPreferences appPreferences;
    public TextView lblLoadingTxt;
    /**
     * menuVisible records whether the category menu is shown, and onKeyDown reads it to decide
     * whether MENU opens the menu and whether UP may jump to the search field. haveMovies is set
     * by onLoadNewMovie from the load state.
     */
    public Boolean menuVisible = false, haveMovies = false;
    /**
     * Position of the focused category, or -1 when no menu item is being tracked; a value of 0
     * together with a visible menu lets DPAD_UP move focus to the search field.
     */
    public Integer menuPosition=-1 ;
    public SeriesPreviewFragment seriesPreviewFragment;
    /**
     * Set to "mkv" whenever a series is focused in either listing.
     */
    public  String container_extension;
    private EditText txtSearchMovies;
    private  MenuMovieSubmenu menuMovieSubmenu;
    /**
     * Results of the title search started by a genre click; only the first entry is opened.
     */
    public List<ResponseSeries> mItemsFinal;
    private ResponseSeriesInfo passResponseSeries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide transition for entering this screen.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        // Keeps the display awake while the screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_series);
        // Preferences must exist before the first event arrives; events are delivered only after
        // onStart registers the activity, which runs after onCreate.
        appPreferences=new AppPreferences(getApplicationContext());
        mContext=getApplicationContext();

        // If any view lookup fails, the rest of the setup is skipped and only a log line is
        // written.
        try {
            txtSearchMovies = (EditText) findViewById(R.id.txtSearchForMovies);
            // The search field stays hidden until the "search" menu command shows it.
            txtSearchMovies.setVisibility(View.INVISIBLE);
            // On the keyboard's DONE action, any non-empty text opens the browser listing with the
            // current category, type 1 and the typed text as the search term; for example "dark"
            // with sharedCatId 12 calls loadNewSeries(12, 1, "dark"). The field is then cleared.
            txtSearchMovies.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        // Any text of at least one character is accepted, including spaces only;
                        // empty text just shows a toast.
                        if (txtSearchMovies.getText().toString().length()>=1) {
                            loadNewSeries(sharedCatId, 1, txtSearchMovies.getText().toString());
                            txtSearchMovies.setText("");
                        }else {
                            Toast.makeText(mContext, "SERIES NAME TO SHORT", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Always false, so the framework's own handling of the editor action still
                    // runs after this listener.
                    return handled;
                }
            });

            lblLoadingTxt = (TextView) findViewById(R.id.lblInfos);
            lblLoadingTxt.setText("");
            movieContainer = (CustomFrameLayout) findViewById(R.id.moviesContainer);
            leftMenu = (CustomFrameLayout) findViewById(R.id.leftMenu);
            guidelineLeftMovies=(Guideline)findViewById(R.id.guidelineLeftMovies);

            menuSeriesCategory=new MenuSeriesCategory();
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.leftMenu,menuSeriesCategory)
                    .commit();

            // Done after the views are found, because the listener uses leftMenu and
            // movieContainer.
            setupCustomFrameMenu();

        }catch (Exception e){
            Log.i("ApplicationService","ERROR SERIES SCREEN "+e.getMessage());
        }
    }

    private void setupCustomFrameMenu() {
        // RIGHT from inside the menu moves focus into the content area by an explicit
        // requestFocus; null is returned for every direction.
        leftMenu.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
            @Override
            public View onFocusSearch(View focused, int direction) {
                switch (direction) {
                    case View.FOCUS_RIGHT:
                        movieContainer.requestFocus();
                        break;
                }
                return null;
            }
        });
    }

    @Subscribe
    public void onLoadSeriesCategory(MovieCategoryLoadEvent event){
     try {
         lblLoadingTxt.setText(event.message);
            if (event.loaded){
                lblLoadingTxt.setText("");
                if (event.message.equals("done")){
                    if (appPreferences.getLastSeriesCategoryId()>0){
                        if (appPreferences.getBoxActive()) {
                            sharedCatId = appPreferences.getLastSeriesCategoryId();
                            loadSeriesByOptionFragment(appPreferences.getLastSeriesCategoryId(), 0, appPreferences.getLastSearchTypeSeries());
                        }else {
                            lblLoadingTxt.setText("PLEASE  CHECK YOUR ACCOUNT");
                        }
                    }else {
                        Log.i("ApplicationService","MUST REQUEST FOCUS");
                        menuSeriesCategory.getView().requestFocus();
                    }
                }else {
                    lblLoadingTxt.setText(event.message);
                }
            }

     }catch (Exception e){}
    }

    @Subscribe
    public void onFocusMovieCategory(MovieCategoryFocusedEvent event){
     try {
         menuPosition=event.position;

        }catch (Exception e){}
    }

    @Subscribe
    public void onClickSeriesCategory(MovieCategoryPressedEvent event) {
     try {
         menuPosition=-1;
         appPreferences.setLastSeriesCategoryPosition(event.position);
         appPreferences.setLastSeriesCategoryName(event.movieCatModel.getName());
         appPreferences.setLastSeriesCategoryId(event.movieCatModel.getId());
         sharedCatId = event.movieCatModel.getId();
         // The setters fill the shared editor, and apply persists them.
         appPreferences.prefsEditor.apply();
         showMovieMenu();
     }catch (Exception e){}
    }

    private void showMovieMenu(){
        try {

            menuMovieSubmenu= new MenuMovieSubmenu();
            FragmentManager fm = getFragmentManager();
            menuMovieSubmenu.show(fm, "MovieMenuFragment");

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Maps a saved listing mode to the matching loader, saving that mode again. The category is
     * read from preferences and type 0 is always passed, so the categoryId and type arguments are
     * not used. A mode other than "new", "genre" or "alphabet" loads nothing.
     */
    public void loadSeriesByOptionFragment(Integer categoryId, Integer type, String searchTerms)
    {
        Log.i("ApplicationService","LOAD  LAST FRAGMENT "+searchTerms);
        switch (searchTerms){
            case "new":
                appPreferences.setLastSearchTypeSeries("new");
                appPreferences.prefsEditor.apply();
                loadNewSeries(appPreferences.getLastSeriesCategoryId(),0,"new");
                break;
            case "genre":
                appPreferences.setLastSearchTypeSeries("genre");
                appPreferences.prefsEditor.apply();
                loadSeriesByType(appPreferences.getLastSeriesCategoryId(),0,"genre");
                break;
            case "alphabet":
                appPreferences.setLastSearchTypeSeries("alphabet");
                appPreferences.prefsEditor.apply();
                loadSeriesByType(appPreferences.getLastSeriesCategoryId(),0,"alphabet");
                break;
        }
    }

    @Subscribe
    public void receiveMenuCommand(MenuMovieCommandEvents events){
     try {
            switch (events.command){
                case "new":
                    appPreferences.setLastSearchTypeSeries("new");
                    appPreferences.prefsEditor.apply();
                    loadNewSeries(appPreferences.getLastSeriesCategoryId(),0,"new");
                    break;
                case "search":
                    txtSearchMovies.requestFocus();
                    txtSearchMovies.setVisibility(View.VISIBLE);
                    break;
                case "alphabet":
                    appPreferences.setLastSearchTypeSeries("alphabet");
                    appPreferences.prefsEditor.apply();
                    loadSeriesByType(appPreferences.getLastSeriesCategoryId(),0,"alphabet");
                    break;
                case "genre":
                    appPreferences.setLastSearchTypeSeries("genre");
                    appPreferences.prefsEditor.apply();
                    loadSeriesByType(appPreferences.getLastSeriesCategoryId(),0,"genre");
                    break;
            }
     }catch (Exception e){}
    }

    /**
     * Replaces the content area with a SeriesBrowserFragment that receives catId, type and search
     * in its arguments. Here type is stored as an int, while loadSeriesByType stores it as a
     * string.
     */
    public void loadNewSeries(Integer categoryId, Integer type, String searchTerms) {
        try {
           seriesFragment = new SeriesBrowserFragment();
            Bundle bundle = new Bundle();
            // putInt unboxes the Integer, so a null category id throws here; the exception is only
            // printed and the content area is left unchanged.
            bundle.putInt("catId", categoryId);
            bundle.putInt("type", type);
            bundle.putString("search", searchTerms);
            seriesFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.moviesContainer, seriesFragment)
                    .commit();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Subscribe(priority = 1)
    public void onLoadNewMovie(HomeMovieLoadEvent event){
        try {
            if (event.loaded) {
                lblLoadingTxt.setText("");
                haveMovies = true;
                menuSeriesCategory.getView().setVisibility(View.INVISIBLE);

            } else {
               if (event.message.equals("LOADING SERIES")) {
                    lblLoadingTxt.setText(event.message);
                    haveMovies = false;
               }
                lblLoadingTxt.setText(event.message);
            }
        }catch (Exception e){
            Log.i("ApplicationService","ERROR LOAD MOVIES"+e.getMessage());
        }
        // Outside the try, so delivery to lower-priority subscribers is cancelled even when
        // handling failed.
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe(priority = 1)
    public void onFocusSeries(SeriesLastRowFocusEvent event) {
        try {
           movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    switch (direction) {
                        case View.FOCUS_LEFT:
                            if (event.selectedItem==0) {
                                menuSeriesCategory.getView().setVisibility(View.VISIBLE);
                                menuSeriesCategory.getView().requestFocus();
                                menuVisible = true;
                                movieContainer.getRootView().setFocusable(false);
                            }
                            break;
                    }
                    return null;
                }
            });

            if (event.seriesNativeModel.getId() !=null && event.seriesNativeModel.getTitle() !=null){
                streamId = event.seriesNativeModel.getId();
                container_extension = "mkv";
                seriesPreviewFragment = new SeriesPreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("streamId", streamId);
                bundle.putString("movName", event.seriesNativeModel.getTitle());
                bundle.putString("movBack", event.seriesNativeModel.getPoster());
                seriesPreviewFragment.setArguments(bundle);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, seriesPreviewFragment)
                        .commit();
                menuSeriesCategory.getView().setVisibility(View.INVISIBLE);
                menuSeriesCategory.getView().setFocusable(false);
                menuVisible = false;
                menuPosition=-1;
                txtSearchMovies.setVisibility(View.INVISIBLE);
                // Restores focusability of the root view that opening the menu turned off.
                movieContainer.getRootView().setFocusable(true);
                EventBus.getDefault().cancelEventDelivery(event);
            }else {
               Toast.makeText(mContext,"SERIES NOT HAVE INFORMATION.",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){

        }
    }

    @Subscribe(priority = 1)
    public void onSeriesClick(SeriesLastRowClickEvent event){
     try {
         appPreferences.setLastNewSeriesItemSelected(event.selectedItem);
         appPreferences.setLasNewSeriesRowSelected(event.selectedRow);
         appPreferences.prefsEditor.apply();
            Intent seriesDetails=new Intent(this,SeriesDetails.class);
            Bundle bundleTrending=new Bundle();
            bundleTrending.putInt("seriesId",event.seriesNativeModel.getId());
            bundleTrending.putSerializable("seriesShared", event.seriesNativeModel);
            seriesDetails.putExtra("backScreen","SeriesScreen");
            seriesDetails.putExtras(bundleTrending);
            startActivity(seriesDetails);

        }catch (Exception e){}
    }

    /**
     * Replaces the content area with a SeriesAllFragment; type is passed as text, so type 0
     * arrives as "0". The search field is hidden first because this listing has no search.
     */
    public void loadSeriesByType(Integer categoryId, Integer type, String searchTerms) {
        try {
            Log.i("ApplicationService","LOAD SERIES GENRE");
           txtSearchMovies.setVisibility(View.INVISIBLE);
            seriesGenreFragment = new SeriesAllFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("catId", categoryId);
            bundle.putString("type", String.valueOf(type));
            bundle.putString("search", searchTerms);
            seriesGenreFragment.setArguments(bundle);
            getFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.moviesContainer, seriesGenreFragment)
                    .commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Subscribe(priority = 1)
    public void onFocusSeriesGenres(SeriesGenreFocusEvent event) {
        try {
            movieContainer.setOnFocusSearchListener(new CustomFrameLayout.OnFocusSearchListener() {
                @Override
                public View onFocusSearch(View focused, int direction) {
                    switch (direction) {
                        case View.FOCUS_LEFT:
                            if (event.selectedItem==0) {
                                menuSeriesCategory.getView().setVisibility(View.VISIBLE);
                                menuSeriesCategory.getView().requestFocus();
                                menuVisible = true;
                                movieContainer.getRootView().setFocusable(false);
                            }
                            break;
                    }
                    return null;
                }
            });
            if (event.seriesFiltered.getId() !=null && event.seriesFiltered.getTitle() !=null){
                streamId = event.seriesFiltered.getId();
                container_extension = "mkv";
                seriesPreviewFragment = new SeriesPreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("streamId", streamId);
                bundle.putString("movName", event.seriesFiltered.getTitle());
                bundle.putString("movBack", event.seriesFiltered.getBackdropPath());
                seriesPreviewFragment.setArguments(bundle);
                getFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                        .replace(R.id.framePreview, seriesPreviewFragment)
                        .commit();
                menuSeriesCategory.getView().setVisibility(View.INVISIBLE);
                menuSeriesCategory.getView().setFocusable(false);
                menuVisible = false;
                menuPosition=-1;
                txtSearchMovies.setVisibility(View.INVISIBLE);
                movieContainer.getRootView().setFocusable(true);
            }else {
               Toast.makeText(mContext,"THIS SERIES NOT HAVE ANY INFORMATION.",Toast.LENGTH_SHORT).show();
            }

        }catch (Exception e){}
    }

    @Subscribe(priority = 1)
    public void onClickSeriesGenres(SeriesGenreClickEvent event){
      try {
          appPreferences.setLastGenreItemSelected(event.selectedItem);
          appPreferences.setLastGenreRowSelected(event.selectedRow);
          appPreferences.prefsEditor.apply();
          appPreferences.prefsEditor.commit();
          final ApiClientRequest apiClientRequestSeries= ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
          apiClientRequestSeries.getSeriesCustom(AppEndpoint.serverApiKeys,
                  appPreferences.getXusername(),appPreferences.getXpassword(),1,
                  event.seriesFiltered.getTitle()).enqueue(new Callback<SeriesModel>() {
              @Override
              public void onResponse(Call<SeriesModel> call, Response<SeriesModel> response) {
               if (response.isSuccessful()){
                   if (response.body().getResponse().size()>0){
                    // Kept in a field so the result outlives the callback.
                    mItemsFinal = response.body().getResponse();
                     try {
                         if (mItemsFinal.size()>0){
                             Intent seriesDetails=new Intent(mContext,SeriesDetails.class);
                             Bundle bundleTrending=new Bundle();
                             bundleTrending.putInt("seriesId",mItemsFinal.get(0).getId());
                             bundleTrending.putSerializable("seriesShared", mItemsFinal.get(0));
                             seriesDetails.putExtra("backScreen","SeriesScreen");
                             seriesDetails.putExtras(bundleTrending);
                             startActivity(seriesDetails);
                         }
                     }catch (Exception e){}
                   }
               }
              }
               @Override
               public void onFailure(Call<SeriesModel> call, Throwable t) {
                   Log.i("ApplicationService","FAILURE"+t.getMessage());
               }
           });
       } catch (Exception e){}
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped, for example behind SeriesDetails, events are not delivered here; the next
        // onStart registers again.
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
        if(event.getKeyCode()== KeyEvent.KEYCODE_DPAD_RIGHT && menuSeriesCategory.getView().hasFocus()){
            menuSeriesCategory.getView().setVisibility(View.INVISIBLE);
            menuVisible=false;
            menuPosition=-1;
            movieContainer.requestFocus();
        }
        if(event.getKeyCode()== KeyEvent.KEYCODE_DPAD_UP && menuPosition==0 && menuVisible){
            txtSearchMovies.requestFocus();
        }
        if(event.getKeyCode()== KeyEvent.KEYCODE_MENU && menuVisible==false){
            menuSeriesCategory.getView().setVisibility(View.VISIBLE);
            menuSeriesCategory.getView().requestFocus();
            menuVisible=true;
            movieContainer.getRootView().setFocusable(false);
        }
        if(event.getKeyCode()== KeyEvent.KEYCODE_BACK){
            Intent homeScreen=new Intent(this, HomeScreen.class);
            homeScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(homeScreen);
        }

        return super.onKeyDown(keyCode, event);
    }

}
