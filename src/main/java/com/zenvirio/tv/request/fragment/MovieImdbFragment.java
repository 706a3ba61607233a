/*
 * Runs a movie search on the server for the term passed in the "search" argument and lays the
 * returned Result cards out as a grid of leanback rows. onCreate starts the Retrofit call, then
 * disables headers and installs the click and selection listeners. The response callback arrives
 * later, fills mListRowAdapter and calls setData, which slices that flat adapter into rows of
 * eight and installs them. Progress and outcome go out as MovieNewLoadEventImdb posts, and clicks
 * and focus changes go out as MovieImdbClickEvent and MovieImdbFocusEvent carrying the card and
 * its column and row indices.
 */
package com.zenvirio.tv.request.fragment;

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

import com.zenvirio.tv.custom.cards.IconHeaderItemPresenter;
import com.zenvirio.tv.home.event.HomeMovieLoadEvent;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.events.MovieImdbClickEvent;
import com.zenvirio.tv.request.events.MovieImdbFocusEvent;
import com.zenvirio.tv.request.events.MovieNewLoadEventImdb;
import com.zenvirio.tv.request.model.Result;
import com.zenvirio.tv.request.model.TmdbModels;
import com.zenvirio.tv.request.ui.MovieTmdbCardPresenter;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MovieImdbFragment extends BrowseFragment {
    public List<ResponseMovie> mItemsFinal;
    /**
     * Results of the latest successful, non-empty search; stays null until one arrives.
     */
    public List<Result> mItemsFinalImdb;

    public String categoryName = "";
    /**
     * Result count as text, set together with mItemsFinalImdb; remains "0" when the search finds
     * nothing or fails.
     */
    public String totalMovies = "0";
    public AppPreferences appPreferences;
    public String searchTerms = "none";
    /**
     * Flat adapter holding every result card in server order; recreated for each search and read
     * by setData to build the rows.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Row adapter handed to setAdapter; rebuilt from scratch on each setData call.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        // Any exception here, including one from a null arguments bundle, is only printed, and the
        // UI and listener setup below it are then skipped.
        try {
            searchTerms = getArguments().getString("search");
            // The search is only enqueued here; its callback runs after onCreate returns, so the
            // header and listener setup that follows is in place before any rows are built.
            loadHomeMovieRetrofitBySearch(this.searchTerms);
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void load(String term) {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        String urlServer = AppEndpoint.serverApi;
        String parameters = "searchString=" + term;
        Request request = new Request.Builder()
                .url(urlServer + "api/tmdb/search-movie?" + parameters)
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        try {
            Response response = client.newCall(request).execute();
            String resultFuture = response.body().string();
            JSONObject jsonObject = new JSONObject(resultFuture);
        } catch (IOException | JSONException e) {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    private void loadHomeMovieRetrofitBySearch(String term) {
        try {
            // Announced before the call is built, so listeners see "loading" even when building
            // the call fails and the catch below posts "finish".
            EventBus.getDefault().post(new MovieNewLoadEventImdb("loading", true, 0, "LOADING MOVIES"));
            // A fresh card adapter per search, so cards from an earlier term are not mixed in.
            mListRowAdapter = new ArrayObjectAdapter(new MovieTmdbCardPresenter());
            Call<TmdbModels> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).searchMovieTmdb(AppEndpoint.serverApiKeys, term);
            // Retrofit runs the request off the main thread and delivers these callbacks back on
            // it, so setData can touch the views.
            call.enqueue(new Callback<TmdbModels>() {
                @Override
                public void onResponse(Call<TmdbModels> call, retrofit2.Response<TmdbModels> response) {
                    if (response.isSuccessful()) {
                        // An empty results list counts as a finished search with zero movies, not
                        // as an error.
                        if (response.body().getResponse().getResults().size() > 0) {
                            mItemsFinalImdb = response.body().getResponse().getResults();
                            totalMovies = String.valueOf(mItemsFinalImdb.size());
                            // Inserting at 0 into the new, empty adapter keeps the server's order.
                            mListRowAdapter.addAll(0, mItemsFinalImdb);
                            // The count is posted before setData runs, so listeners learn it
                            // before the rows are on screen.
                            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish", true, mItemsFinalImdb.size(), ""));
                            setData(mItemsFinalImdb, false);
                        } else {
                            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish", true, 0, "NO MOVIES FOUND"));
                        }

                    } else {
                        // A non-2xx status posts the same error text as a network failure.
                        EventBus.getDefault().post(new MovieNewLoadEventImdb("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                    }

                }

                @Override
                public void onFailure(Call<TmdbModels> call, Throwable t) {
                    // Network or conversion failure; no rows are built for this search.
                    EventBus.getDefault().post(new MovieNewLoadEventImdb("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                }
            });
        } catch (Exception e) {
            // Catches failures raised while building or enqueuing the call; errors inside the
            // callbacks above are not covered by it.
            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
        }
    }

    /**
     * Builds the grid solely from mListRowAdapter, so it must run after the callback has filled
     * that adapter.
     */
    private void setData(Object listChannel, boolean oldView) {
        try {
            // One presenter for all rows, with shadows and the row select effect turned off.
            ListRowPresenter selector = new ListRowPresenter();
            selector.setShadowEnabled(false);
            selector.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(selector);
            if (oldView) {
                appPreferences.getLastMovieCategoryName().toUpperCase();
            }
            HeaderItem gridHeader = new HeaderItem("MOVIES FROM TMDB ");
            // Split the loaded cards into rows of NUM_COLS; only the first row gets the header
            int NUM_COLS = 8;
            // Ceiling division: 20 results give 20 / 8 = 2 full rows, and the remainder 4 adds a
            // third, so rows = 3; exactly 16 gives 2 with no extra row, and 0 gives none.
            int rows = mListRowAdapter.size() / NUM_COLS;
            if (mListRowAdapter.size() % NUM_COLS > 0) {
                rows++;
            }
            // i is the index of the first card for the current row and advances by NUM_COLS on
            // each pass.
            int i = 0;
            for (int row = 0; row < rows; row++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new MovieTmdbCardPresenter());
                // The size check stops the last row early: with 20 cards the third row takes
                // indices 16 to 19 only.
                for (int count = i; count < i + NUM_COLS && count < mListRowAdapter.size(); count++) {
                    listRowAdapter.add(mListRowAdapter.get(count));
                }
                if (row > 0) {
                    mRowsAdapter.add(new ListRow(listRowAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(gridHeader, listRowAdapter));
                }
                i = i + NUM_COLS;
            }

            mListRowAdapter.add(listChannel);
            // Replaces whatever row adapter was shown before with the new grid.
            setAdapter(mRowsAdapter);

        } catch (Exception error) {
            error.printStackTrace();
            return;
        }
        try {
            if (appPreferences.getLastRowNewMovie() >= 0) {
                appPreferences.getSetLastItemNewMovie().intValue();
            }
        } catch (Exception e) {

        }
    }

    private void setupUiElements() {
        // Hides the headers panel, leaving just the rows.
        setHeadersState(HEADERS_DISABLED);
        // Every header is drawn with IconHeaderItemPresenter, with a new instance returned per
        // request.
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        // Installed in onCreate, before any rows exist, so the first cards shown already report
        // clicks and focus.
        setOnItemViewClickedListener(new MovieImdbFragment.ItemViewClickedListener());
        setOnItemViewSelectedListener(new MovieImdbFragment.ItemViewSelectedListener());
    }

    /**
     * Posts a MovieImdbClickEvent with movieFocused false for Result cards; other item types are
     * ignored.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            // Every row built by setData is a ListRow over an ArrayObjectAdapter, which is what
            // these casts rely on.
            ListRow  listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            // Column within the clicked row, not the position in the full list: the eleventh
            // result (index 10) sits in row 1 at column 2; indexOf gives -1 if the item is not in
            // that row.
            int selectedItemIndex = currentRowAdapter.indexOf(item);
            // Index of the selected row in mRowsAdapter, narrowed to int for the event.
            long selectedRowIndex = getSelectedPosition();
            if (item instanceof Result) {
                EventBus.getDefault().post(new MovieImdbClickEvent((Result) item, false,selectedItemIndex,(int) selectedRowIndex));
            }

        }
    }

    /**
     * Same lookup as the click listener, but fires on every focus change and posts a
     * MovieImdbFocusEvent with movieFocused true.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow  listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();

            // The overall result index is row * 8 + column, e.g. row 2, column 3 is result 19.
            int selectedItemIndex = currentRowAdapter.indexOf(item);
            long selectedRowIndex = getSelectedPosition();
            if (item instanceof Result) {
                EventBus.getDefault().post(new MovieImdbFocusEvent((Result) item, true,selectedItemIndex,(int) selectedRowIndex));
            }

        }
    }
}
