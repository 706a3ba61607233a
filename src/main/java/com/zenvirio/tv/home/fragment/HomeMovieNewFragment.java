/*
 * Shows one "NEW MOVIES" browse screen, filled by an asynchronous Retrofit call that onCreate
 * starts. Progress and failures go out only as HomeMovieLoadEvent posts on the default EventBus,
 * each carrying a loaded flag and a message. On a non-empty reply the callback stores the list in
 * mItemsFinal and copies it into mListRowAdapter. It then calls setData, which splits that adapter
 * into rows of at most 50 cards. The focus and click listeners turn a chosen ResponseMovie into
 * MovieNewLastRowFocusEvent or MovieNewLastRowClickEvent, with its index in the row and the row
 * position.
 */
package com.zenvirio.tv.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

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
import com.zenvirio.tv.request.model.Result;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.IOException;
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

public class HomeMovieNewFragment extends BrowseFragment {
    /**
     * Built in onCreate from the application context. It supplies the username and password sent
     * with the request, and the last selected row and item that setData reads.
     */
    public AppPreferences appPreferences;
    /**
     * Flat list of every movie card and the source setData cuts rows from. It is created before
     * the request is enqueued, so the callback always has an adapter to fill.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * List from the last non-empty server reply; null until a successful response arrives.
     */
    public List<ResponseMovie> mItemsFinal;

    public String categoryName = "";
    public String totalMovies = "0";
    /**
     * Adapter of ListRows handed to the fragment through setAdapter; each setData call builds a
     * new one.
     */
    private ArrayObjectAdapter mRowsAdapter;


    private Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the application context, which lives as long as the app rather than this activity.
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        // The request is only enqueued here, so rows arrive later. An exception from header or
        // listener setup is printed, and the steps after it are skipped.
        try {
            loadHomeMovieRetrofit();
            setupUiElements();
            setupEventListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs the search synchronously and blocks its caller until the reply is read or fails. On
     * success it only parses the reply; the events it posts are the loading message and, on
     * failure, the error message.
     */
    private void load(String searchQuery) {


        EventBus.getDefault().post(new HomeMovieLoadEvent(false,  "LOADING MOVIES"));


        // Permits all operations on the current thread. This lets the blocking execute() below do
        // network I/O without StrictMode stopping it when it runs on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.
                Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        String serviceEndPoint = AppEndpoint.serverApi+ "/api/tmdb/search-movie?"+"&searchString="+searchQuery;
        Request request = new Request.Builder()
                .url(serviceEndPoint)
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        try {
            Response response = client.newCall(request).execute();
            String jsonString = response.body().string();


            // The reply must be a JSON object with a "response" array. A missing key throws
            // JSONException, which ends in the error event below.
            JSONObject mJsonObject = new JSONObject(jsonString);
            JSONArray mJsonArray = mJsonObject.getJSONArray("response");
            Gson gson = new GsonBuilder().create();
            TypeToken<List<Result>> token = new TypeToken<List<Result>>() {};
            ArrayList<Result> moviesModels = gson.fromJson(mJsonArray.toString(), token.getType());

        } catch (IOException | JSONException e) {

            // IO and JSON failures both end here with the same generic message and loaded=false.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));



        }
    }



    /**
     * Starts the home movie request asynchronously and reports the outcome through
     * HomeMovieLoadEvent. The method returns before any data arrives.
     */
    private void loadHomeMovieRetrofit() {
        try {

            // Posted before the request so a listener can show a loading state at once.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,  "LOADING MOVIES"));

            // A fresh adapter on each call, so a repeated load drops the cards gathered before.
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
            ApiClientRequest movieService = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<MovieModel> movieCall = movieService.getHomeMovie(AppEndpoint.serverApiKeys, appPreferences.getXusername(),appPreferences.getXpassword(), 50);
            movieCall.enqueue(new Callback<MovieModel>() {
                @Override
                public void onResponse(Call<MovieModel> call, retrofit2.Response<MovieModel> response) {
                    // A non-successful status gets the generic error message. An empty list gets
                    // "NO MOVIES FOUND" and leaves the screen without rows.
                    if (response.isSuccessful()) {
                        if(response.body().getResponse().size() > 0){
                            mItemsFinal = response.body().getResponse();
                            totalMovies = "30";
                            // Inserting at index 0 puts the new movies ahead of anything already
                            // in the adapter.
                            mListRowAdapter.addAll(0, mItemsFinal);

                            // The loaded=true event goes out before setData builds the rows, so
                            // listeners hear of success just before the rows are set.
                            EventBus.getDefault().post(new HomeMovieLoadEvent(true,  "done"));
                            setData(mItemsFinal, true);
                        }else{
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "NO MOVIES FOUND"));

                        }
                    }else{
                        EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));



                    }
                }

                @Override
                public void onFailure(Call<MovieModel> call, Throwable t) {
                    // Network and conversion errors land here and share the generic message with a
                    // non-successful status.
                    EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

                }
            });
        } catch (Exception e) {
            // Covers exceptions thrown while building the client or enqueuing the call, before any
            // callback can run.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

        }
    }



    /**
     * Splits mListRowAdapter into rows of at most 50 cards and installs them as the fragment's
     * adapter. The object argument is appended to mListRowAdapter only after the rows are built.
     */
    private void setData(Object object, boolean show) {
        try {
            ListRowPresenter mRowPresenter = new ListRowPresenter();
            mRowPresenter.setShadowEnabled(false);
            mRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(mRowPresenter);
            HeaderItem headerItem = new HeaderItem("NEW MOVIES");
            int maxListSize = 50;
            // The row count is the ceiling of size / 50. For 120 movies, 120 / 50 = 2 with
            // remainder 20, so size becomes 3, giving rows of 50, 50 and 20 cards. With 0 movies
            // no row is created.
            int size = mListRowAdapter.size() / maxListSize;

            if (mListRowAdapter.size() % maxListSize > 0) {
                size = size + 1;
            }

            int arrayIndex = 0;
            for (int i = 0; i < size; i++) {
                ArrayObjectAdapter mTempAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
                // Each pass copies the slice starting at arrayIndex. The j < size check stops the
                // last row at the end of the list.
                for (int j = arrayIndex; j < (arrayIndex + maxListSize) && j < mListRowAdapter.size(); j++) {
                    mTempAdapter.add(mListRowAdapter.get(j));
                }
                // Only the first row carries the "NEW MOVIES" header; later rows are built without
                // a HeaderItem.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(mTempAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(headerItem, mTempAdapter));
                }

                arrayIndex = arrayIndex + maxListSize;
            }
            // Added after the loop, so the passed list sits at the end of mListRowAdapter and is
            // in none of the rows above.
            mListRowAdapter.add(object);
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            // A failure while building rows is printed, and the method returns before the
            // preference read below.
            e.printStackTrace();
            return;
        }

        try {
            if (appPreferences.getHomeLastSelectedRow() >= 0) {
                appPreferences.getHomeLastSelectedItem().intValue();
            }
        } catch (Exception e) {
        }


    }


    /**
     * Turns the header column off. The selector returns a new IconHeaderItemPresenter for every
     * header item.
     */
    private void setupUiElements() {
        setHeadersState(HEADERS_DISABLED);
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * Reports focus moving onto a movie card, with the flag set to true.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {

            // The casts hold because setData adds only ListRow objects backed by
            // ArrayObjectAdapter.
            ListRow focusedRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) focusedRow.getAdapter();
            // The index is counted within the row, not the whole list. The second card of the
            // second row gives item 1 and row 1, which is overall position 51.
            int currentHomeLastSelectedItem = rowAdapter.indexOf(item);
            int currentHomeLastSelectedRow = (int) getSelectedPosition();

            // Selected items of any other type post nothing.
            if (item instanceof ResponseMovie) {
                EventBus.getDefault().post(new MovieNewLastRowFocusEvent((ResponseMovie) item, true, currentHomeLastSelectedItem, currentHomeLastSelectedRow));

            }

        }
    }

    /**
     * Uses the same row and item lookup as the focus listener, but posts MovieNewLastRowClickEvent
     * with the flag set to false.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {


            ListRow focusedRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) focusedRow.getAdapter();
            int currentHomeLastSelectedItem = rowAdapter.indexOf(item);
            int currentHomeLastSelectedRow = (int) getSelectedPosition();

            if (item instanceof ResponseMovie) {

                EventBus.getDefault().post(new MovieNewLastRowClickEvent((ResponseMovie) item, false, currentHomeLastSelectedItem, currentHomeLastSelectedRow));
            }


        }


    }
}
