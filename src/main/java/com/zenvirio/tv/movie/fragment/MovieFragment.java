/*
 * Shows a Leanback browse grid of movie cards, loaded from the server either by category or by
 * search term. onCreate reads the fragment arguments and starts one of two asynchronous Retrofit
 * loaders. Each loader posts HomeMovieLoadEvent status messages on EventBus before and after its
 * request. On success it stores the list in mItemsFinal, fills mListRowAdapter and calls setData.
 * setData cuts the flat list into rows of eight, installs them and restores a saved selection from
 * AppPreferences. The click and focus listeners post the chosen movie with its column and row
 * index on EventBus.
 */
package com.zenvirio.tv.movie.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.leanback.app.BrowseFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.OnItemViewSelectedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.PresenterSelector;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenvirio.tv.custom.cards.IconHeaderItemPresenter;
import com.zenvirio.tv.home.event.HomeMovieLoadEvent;
import com.zenvirio.tv.home.ui.HomeMovieCardImage;
import com.zenvirio.tv.models.movie.MovieModel;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Its state is filled in two stages: onCreate sets the arguments and preferences, then a network
 * callback sets mItemsFinal and mListRowAdapter. setData reads mListRowAdapter, so it must run
 * only after a loader has filled that adapter.
 */
public class MovieFragment extends BrowseFragment {
    /**
     * Outer adapter holding one ListRow per chunk of eight movies; setData rebuilds it from
     * scratch on every call and hands it to setAdapter.
     */
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Both come from the fragment arguments; a type of 0 selects the category loader and any other
     * value selects the search loader.
     */
    public Integer catId,type;

    /**
     * Flat adapter of every loaded movie. Each loader replaces it with a new empty adapter before
     * its request, and setData slices it into rows by index.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Holds the last non-empty list returned by either loader.
     */
    public List<ResponseMovie> mItemsFinal;
    public AppPreferences appPreferences;
    public String categoryName = "";
    public String totalMovies = "0";

    /**
     * The default is overwritten in onCreate by the "search" argument, which becomes null when
     * that key is absent because Bundle.getString returns null for a missing key.
     */
    public String searchTerms="none";

    /**
     * Uses the application context, not the activity, so the AppPreferences built from it does not
     * hold the activity.
     */
    private Context mContext = null;

    /**
     * If getArguments returns null, the first getInt throws and the broad catch swallows it, so no
     * load, UI setup or listeners happen. getInt returns 0 for a missing key, so a bundle without
     * "type" takes the category branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            Bundle bundle=getArguments();
            catId = bundle.getInt("catId");
            type = bundle.getInt("type");
            searchTerms=bundle.getString("search");
            // The loaders only enqueue their calls, so the UI setup and listener setup below run
            // before any data arrives; rows appear later when a callback calls setData.
            if(type==0)
            loadHomeMovieRetrofit(catId);
            else
            loadHomeMovieRetrofitBySearch(catId,searchTerms);
            setupUiElements();
            setupEventListeners();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadByCat(int id)
    {
        Log.i("ApplicationService", "CA" + id);
        EventBus.getDefault().post(new HomeMovieLoadEvent(false,"LOADING MOVIES"));
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        android.os.StrictMode.setThreadPolicy(policy);
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        StringBuilder channelEndpoint = new StringBuilder();
        channelEndpoint.append(AppEndpoint.serverApi);
        channelEndpoint.append("api/stream/get-vods?");
        channelEndpoint.append("username="+appPreferences.getXusername());
        channelEndpoint.append("&password="+appPreferences.getXpassword());
        channelEndpoint.append("&categories="+id);
        channelEndpoint.append("&limit=140");
        Request request = new Request.Builder()
                .url(channelEndpoint.toString())
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        try {
            Response response = client.newCall(request).execute();
            String data = response.body().string();
            final JSONObject jsonObject=new JSONObject(data);

            JSONArray jsonArray=jsonObject.getJSONArray("response");
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<List<ResponseMovie>>(){}.getType();
            ArrayList<ResponseMovie> moviesModels=gson.fromJson( jsonArray.toString(), listType);
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
            if(moviesModels.size()>0) {
                mItemsFinal = moviesModels;
                mListRowAdapter.addAll(0, mItemsFinal);
                setData(mItemsFinal, true);
                EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
            }
            else
            {
                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO MOVIES FOUND"));
            }
        }
        catch (IOException e)
        {
            Log.i("ApplicationService", "IO EXCEPTION" + e.getMessage());
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        } catch (JSONException e) {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            Log.i("ApplicationService", "JSON EXCEPTION " + e.getMessage());
        }
    }

    private void loadBySearch(int id,String searchTerm)
    {
        EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SEARCH FOR MOVIES"));
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        android.os.StrictMode.setThreadPolicy(policy);
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        StringBuilder channelEndpoint = new StringBuilder();
        channelEndpoint.append(AppEndpoint.serverApi);
        channelEndpoint.append("api/stream/get-vods?");
        channelEndpoint.append("username="+appPreferences.getXusername());
        channelEndpoint.append("&password="+appPreferences.getXpassword());
        channelEndpoint.append("&searchString="+searchTerm);
        channelEndpoint.append("&limit=50");
        Request request = new Request.Builder()
                .url(channelEndpoint.toString())
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        try {
            Response response = client.newCall(request).execute();
            String data = response.body().string();
            final JSONObject jsonObject=new JSONObject(data);

            JSONArray jsonArray=jsonObject.getJSONArray("response");
            Gson gson = new GsonBuilder().create();
            Type listType = new TypeToken<List<ResponseMovie>>(){}.getType();
            ArrayList<ResponseMovie> moviesModels=gson.fromJson( jsonArray.toString(), listType);
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
            if(moviesModels.size()>0) {
                mItemsFinal = moviesModels;
                mListRowAdapter.addAll(0, mItemsFinal);
                setData(mItemsFinal, true);
                EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
            }
            else
            {
                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO MOVIES FOUND"));
            }
        }
        catch (IOException e)
        {
            Log.i("ApplicationService", "IO EXCEPTION" + e.getMessage());
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        } catch (JSONException e) {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            Log.i("ApplicationService", "JSON EXCEPTION " + e.getMessage());
        }
    }

    /**
     * Builds the Retrofit service and enqueues a category request, passing the id as a string and
     * the count 100. It posts the "LOADING MOVIES" status first so the UI has a message while
     * waiting. It replaces mListRowAdapter before enqueuing so the callback fills a fresh, empty
     * adapter rather than adding to a previous load.
     */
    private void loadHomeMovieRetrofit(int id) {
        try {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"LOADING MOVIES"));
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
            ApiClient.getClient(AppEndpoint.serverApi)
                    .create(ApiClientRequest.class)
                    .getMovieByCategory(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), String.valueOf(id), 100)
                    .enqueue(new Callback<MovieModel>() {
                        @Override
                        public void onResponse(Call<MovieModel> call, retrofit2.Response<MovieModel> response) {
                            // A non-success HTTP status gives the generic error message; a success
                            // whose list is empty gives "NO MOVIES FOUND" and leaves the current
                            // rows untouched.
                            if (response.isSuccessful()) {
                                if(response.body().getResponse().size()>0) {
                                    mItemsFinal = response.body().getResponse();
                                    totalMovies = "30";
                                    // Items go into the flat adapter first because setData builds
                                    // its rows only from mListRowAdapter, not from its argument.
                                    mListRowAdapter.addAll(0, mItemsFinal);
                                    EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
                                    // Passing true makes setData title the first row with the last
                                    // saved movie category name instead of "MOVIES".
                                    setData(mItemsFinal, true);
                                }
                                   else
                                {
                                    EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO MOVIES FOUND"));
                                }
                                }
                            else
                            {
                                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                            }
                        }

                        // Network errors and response conversion failures both end here and show
                        // the same generic message as a non-success status.
                        @Override
                        public void onFailure(Call<MovieModel> call, Throwable t) {
                            Log.i("ApplicationService", "FAILURE" + t);
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                        }
                    });
        }
        catch (Exception e)
        {
            // This catch covers only building and enqueuing the call; exceptions thrown later
            // inside onResponse or onFailure are not caught here.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Works like the category loader but calls searchMovie with the count 50 and the search term.
     * It posts "SEARCH FOR MOVIES" as its pending status.
     */
    private void loadHomeMovieRetrofitBySearch(int id,String searchTerm) {
        try {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SEARCH FOR MOVIES"));
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());

            ApiClient.getClient(AppEndpoint.serverApi)
                    .create(ApiClientRequest.class)
                    .searchMovie(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(),50, searchTerm)
                    .enqueue(new Callback<MovieModel>() {
                        @Override
                        public void onResponse(Call<MovieModel> call, retrofit2.Response<MovieModel> response) {
                            if (response.isSuccessful()) {
                                if(response.body().getResponse().size()>0) {
                                    mItemsFinal = response.body().getResponse();
                                    totalMovies = "30";
                                    mListRowAdapter.addAll(0, mItemsFinal);
                                    EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
                                    // Passing false keeps the header title as "MOVIES", because
                                    // search results do not belong to one category.
                                    setData(mItemsFinal, false);
                                }
                               else
                                {
                                    EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO MOVIES FOUND"));
                                }
                            }
                            else
                            {
                                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                            }
                        }

                        @Override
                        public void onFailure(Call<MovieModel> call, Throwable t) {
                            Log.i("ApplicationService", "FAILURE " + t);
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                        }
                    });
        }
        catch (Exception e)
        {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    /**
     * Rebuilds the whole grid from mListRowAdapter. For example, 19 movies give 19 / 8 = 2 full
     * rows plus a remainder of 3, so TOTAL_ROWS is 3 and the rows hold 8, 8 and 3 cards. Only row
     * 0 gets the header. If anything in the first block throws, the stack trace is printed and the
     * method returns before restoring the selection.
     */
    private void setData(Object object,boolean isFromCat)
    {
        try {

        // Turns off the row shadow and the dimming select effect on every row this presenter
        // draws.
        ListRowPresenter listRowPresenter=new ListRowPresenter();
        listRowPresenter.setShadowEnabled(false);
        listRowPresenter.setSelectEffectEnabled(false);
        mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
        String title="MOVIES";
        // A null saved category name throws here, so the first block is abandoned and no rows are
        // shown.
        if(isFromCat)
            title=appPreferences.getLastMovieCategoryName().toUpperCase();

        HeaderItem header = new HeaderItem(title);
        // Split the items into rows of fixed width; only the first row gets a header
        int ELEMENT_PER_ROW = 8;
        // Integer division counts the full rows, and the remainder check adds one partial row.
        // With exactly 16 items the remainder is 0, so there are 2 rows and no empty third row.
        int TOTAL_ROWS = mListRowAdapter.size() / ELEMENT_PER_ROW;
        if (mListRowAdapter.size() % ELEMENT_PER_ROW > 0) {
            TOTAL_ROWS++;
        }
        int index = 0;
        for (int i = 0; i < TOTAL_ROWS; i++) {
            ArrayObjectAdapter row = new ArrayObjectAdapter(new HomeMovieCardImage());

            for (int j = index; j < index + ELEMENT_PER_ROW; j++) {
                // This bound keeps the last, partial row from reading past the end; for 19 items
                // the third pass covers j = 16 to 23 but adds only 16, 17 and 18.
                if (j < mListRowAdapter.size())
                    row.add(mListRowAdapter.get(j));
            }
            // Later rows are added without a HeaderItem, so the title appears once above the grid.
            if (i > 0)
                mRowsAdapter.add(new ListRow(row));
            else
                mRowsAdapter.add(new ListRow(header, row));
            index = index + ELEMENT_PER_ROW;
        }

        mListRowAdapter.add(object);
        // Installing the new adapter replaces every row the fragment showed before, so a second
        // successful load does not stack on the first.
        setAdapter(mRowsAdapter);

    } catch (Exception ex) {
        ex.printStackTrace();
        return;
    }

        try {
            // The selection is restored only when both the saved row and item indexes are
            // non-negative. SelectItemViewHolderTask moves focus to that column once the row's
            // view exists. Any exception here is swallowed, so a saved position that no longer
            // fits cannot undo the rows already installed.
            if (appPreferences.getLastRowNewMovie() >= 0 && appPreferences.getSetLastItemNewMovie() >= 0) {
                getRowsFragment().setSelectedPosition(appPreferences.getLastRowNewMovie(), true, new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getSetLastItemNewMovie()));
            }

        } catch (Exception ex) {

        }
    }

    private void setupUiElements() {
        // With headers disabled, the side header panel stays hidden and the grid fills the screen;
        // the presenter below still draws the row title above the first row.
        setHeadersState(HEADERS_DISABLED);
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                // A new IconHeaderItemPresenter is returned for every header item regardless of
                // its type.
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * The cast to ListRow holds because setData only ever adds ListRow objects to mRowsAdapter.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow currentRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) currentRow.getAdapter();
            // This is the column inside the clicked row, 0 to 7; indexOf returns -1 if the item is
            // not in that row's adapter.
            int currentItem = currentRowAdapter.indexOf(item);
            // getSelectedPosition gives the selected row, so the column and row together locate
            // the card in the grid.
            long currentRowNum = getSelectedPosition();
            if (item instanceof ResponseMovie) {
                // The false flag marks this event as a click; the focus listener sends the same
                // data with true.
                EventBus.getDefault().post(new MovieNewLastRowClickEvent((ResponseMovie) item, false, currentItem, (int) currentRowNum));
            }

        }
    }

    /**
     * Fires on every focus move. The instanceof check also rejects a null item, which is not an
     * instance of ResponseMovie, so no event is posted then.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow currentRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) currentRow.getAdapter();
            int currentItem = currentRowAdapter.indexOf(item);
            long currentRowNum = getSelectedPosition();

            if (item instanceof ResponseMovie) {
                // The movie, its column and its row are posted with each focus change, so the
                // latest focused position is always available to subscribers.
                EventBus.getDefault().post(new MovieNewLastRowFocusEvent((ResponseMovie) item, true, currentItem, (int) currentRowNum));
            }

        }
    }

}
