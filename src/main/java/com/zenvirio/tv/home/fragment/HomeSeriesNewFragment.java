/*
 * Shows one "NEW SERIES" browse screen, filled by an asynchronous Retrofit call that onCreate
 * starts. Progress and failures are posted as HomeMovieLoadEvent on the default EventBus. On a
 * non-empty reply the callback stores the series in mItemsFinal and copies them into
 * mListRowAdapter. It then calls setData, which splits that adapter into rows of at most 50 cards.
 * The selection and click listeners turn a chosen ResponseSeries into SeriesLastRowFocusEvent or
 * SeriesLastRowClickEvent, carrying its index in the row and the row position.
 */
package com.zenvirio.tv.home.fragment;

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
import com.zenvirio.tv.home.ui.HomeSeriesCardImage;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.models.series.SeriesModel;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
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

public class HomeSeriesNewFragment extends BrowseFragment {
    private static final String TAG = HomeSeriesNewFragment.class.getSimpleName();
    /**
     * Created in onCreate from the application context. It supplies the username and password for
     * both request paths, and the last series row and item read in setData.
     */
    public AppPreferences appPreferences;
    /**
     * Flat adapter holding every series card. It is replaced before each request is sent and is
     * the source setData cuts rows from.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Series list from the last non-empty reply; null until one arrives.
     */
    public List<ResponseSeries> mItemsFinal;

    public String categoryName = "";
    public String totalMovies = "0";
    /**
     * Adapter of ListRows passed to setAdapter; each setData call builds a new one.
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
     * Blocking form of the series request. It builds the URL by hand, runs it on the calling
     * thread and fills the rows itself, unlike loadHomeMovieRetrofit, which waits for a callback.
     */
    private void load() {


        EventBus.getDefault().post(new HomeMovieLoadEvent(false,  "LOADING SERIES"));


        // Permits all operations on the current thread, so the synchronous execute() below can do
        // network I/O without StrictMode stopping it on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.
                Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();

        StringBuilder stringBuilder =  new StringBuilder();
        stringBuilder.append(AppEndpoint.serverApi);
        // No separator is inserted, so the path joins correctly only when AppEndpoint.serverApi
        // ends with a slash.
        stringBuilder.append("api/stream/get-series?") ;
        // The username, password and a limit of 50 go in the query string, while the API key
        // travels as a header.
        stringBuilder.append(("username=" +appPreferences.getXusername()));
        stringBuilder.append(("&password="+appPreferences.getXpassword()));
        stringBuilder.append(("&limit=50"));

        Request request = new Request.Builder()
                .url(stringBuilder.toString())
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        try {
            Response response = client.newCall(request).execute();
            String jsonString = response.body().string();


            // The reply must be a JSON object with a "response" array. A missing key throws
            // JSONException, caught below.
            JSONObject mJsonObject = new JSONObject(jsonString);
            JSONArray mJsonArray = mJsonObject.getJSONArray("response");
            Gson gson = new GsonBuilder().create();
            TypeToken<List<ResponseSeries>> token = new TypeToken<List<ResponseSeries>>() {};
            ArrayList<ResponseSeries> moviesModels = gson.fromJson(mJsonArray.toString(), token.getType());

            // A new adapter is made before filling, so the rows show only this reply.
            mListRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
            // An empty list posts "NO SERIES FOUND". A non-empty one goes straight to setData, and
            // no loaded=true event is posted.
            if(moviesModels.size() > 0){
                mItemsFinal = moviesModels;
                mListRowAdapter.addAll(0, moviesModels);
                setData(mItemsFinal, true);
            }else{
                EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "NO SERIES FOUND"));

            }
        } catch (IOException e) {
            // IO and JSON errors are only logged here. No error event is posted, so listeners keep
            // the earlier "LOADING SERIES" message.
            Log.i("ApplicationService", "IO EXCEPTION" + e.getMessage());
        } catch (JSONException e){
            Log.i("ApplicationService", "JSON EXCEPTION " + e.getMessage());
        }
    }



    /**
     * Starts the home series request asynchronously and returns before any data arrives. The
     * outcome is reported through HomeMovieLoadEvent.
     */
    private void loadHomeMovieRetrofit() {
        try {

            // Posted before the request so a listener can show a loading state at once.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,  "LOADING SERIES"));

            // Created before enqueue so the callback always has an adapter. A repeated call
            // replaces it and drops the earlier cards.
            mListRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
            ApiClientRequest movieService = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<SeriesModel> movieCall = movieService.getHomeSeries(AppEndpoint.serverApiKeys, appPreferences.getXusername(),appPreferences.getXpassword(), 50);
            movieCall.enqueue(new Callback<SeriesModel>() {
                @Override
                public void onResponse(Call<SeriesModel> call, retrofit2.Response<SeriesModel> response) {
                    // A non-successful status gets the generic error message. An empty list gets
                    // "NO SERIES FOUND" and leaves the screen without rows.
                    if (response.isSuccessful()) {
                        if(response.body().getResponse().size() > 0){
                            mItemsFinal = response.body().getResponse();
                            totalMovies = "30";
                            // Inserting at index 0 puts the new series ahead of anything already
                            // in the adapter.
                            mListRowAdapter.addAll(0, mItemsFinal);
                            // On success only setData runs; this callback posts no loaded=true
                            // event.
                            setData(mItemsFinal, true);
                        }else{
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "NO SERIES FOUND"));
                        }
                    }else{
                        EventBus.getDefault().post(new HomeMovieLoadEvent(false ,  "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                    }
                }

                @Override
                public void onFailure(Call<SeriesModel> call, Throwable t) {
                    // The failure reason is logged before the generic message is posted with
                    // loaded=false.
                    Log.i("ApplicationService", "FAILURE" + t.getMessage());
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
     * Splits mListRowAdapter into rows of at most 50 cards and installs them through setAdapter.
     * The object argument is appended to mListRowAdapter only after the rows are built.
     */
    private void setData(Object object, boolean show) {
        try {
            ListRowPresenter mRowPresenter = new ListRowPresenter();
            mRowPresenter.setShadowEnabled(false);
            mRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(mRowPresenter);
            HeaderItem headerItem = new HeaderItem("NEW SERIES");
            int maxListSize = 50;
            // The row count is the ceiling of size / 50. For 75 series, 75 / 50 = 1 with remainder
            // 25, so size becomes 2: one row of cards 0 to 49 and one of cards 50 to 74. With 0
            // series no row is made.
            int size = mListRowAdapter.size() / maxListSize;

            if (mListRowAdapter.size() % maxListSize > 0) {
                size = size + 1;
            }

            int arrayIndex = 0;
            for (int i = 0; i < size; i++) {
                ArrayObjectAdapter mTempAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
                // Each pass copies the slice starting at arrayIndex. The j < size check ends the
                // last row at the list's end.
                for (int j = arrayIndex; j < (arrayIndex + maxListSize) && j < mListRowAdapter.size(); j++) {
                    mTempAdapter.add(mListRowAdapter.get(j));
                }
                // Only the first row carries the "NEW SERIES" header; later rows have none.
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
            if (appPreferences.getHomeLastSeriesSelectedRow() >= 0) {
                appPreferences.getHomeLastSeriesSelectedItem().intValue();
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
     * Reports focus moving onto a series card, with the flag set to true.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder,
                                   Row row) {


            // The casts hold because setData adds only ListRow objects backed by
            // ArrayObjectAdapter.
            ListRow focusedRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) focusedRow.getAdapter();
            // The index is counted within the row. The third card of the second row gives item 2
            // and row 1, which is overall position 52.
            int currentHomeLastSelectedItem = rowAdapter.indexOf(item);
            int currentHomeLastSelectedRow = (int) getSelectedPosition();
            // Selected items of any other type post nothing.
            if (item instanceof ResponseSeries) {
                EventBus.getDefault().post(new SeriesLastRowFocusEvent((ResponseSeries) item, true, currentHomeLastSelectedItem, currentHomeLastSelectedRow));

            }
        }
    }

    /**
     * Uses the same row and item lookup as the selection listener, but posts
     * SeriesLastRowClickEvent with the flag set to false.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow focusedRow = (ListRow) row;
            ArrayObjectAdapter rowAdapter = (ArrayObjectAdapter) focusedRow.getAdapter();
            int currentHomeLastSelectedItem = rowAdapter.indexOf(item);
            int currentHomeLastSelectedRow = (int) getSelectedPosition();
            if (item instanceof ResponseSeries) {

                EventBus.getDefault().post(new SeriesLastRowClickEvent((ResponseSeries) item, false, currentHomeLastSelectedItem, currentHomeLastSelectedRow));
            }


        }


    }
}
