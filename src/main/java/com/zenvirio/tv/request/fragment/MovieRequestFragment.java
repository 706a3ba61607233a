/*
 * Searches the server for movies matching the "search" argument and shows the results as a
 * Leanback grid of rows holding up to eight cards each. onCreate starts the asynchronous search
 * and then sets up headers and listeners; progress is reported as MovieNewLoadEvent, first
 * "loading" and then "finish" with a count and a message. On a non-empty result the movies are
 * placed in mListRowAdapter and setData splits them into rows of mRowsAdapter. Focusing or
 * clicking a card posts an event carrying the movie, its index within its row and the selected row
 * position.
 */
package com.zenvirio.tv.request.fragment;

import android.content.Context;
import android.os.Bundle;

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
import com.zenvirio.tv.home.ui.HomeMovieCardImage;
import com.zenvirio.tv.models.movie.MovieModel;
import com.zenvirio.tv.models.movie.ResponseMovie;
import com.zenvirio.tv.movie.event.MovieNewLastRowClickEvent;
import com.zenvirio.tv.movie.event.MovieNewLastRowFocusEvent;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MovieRequestFragment extends BrowseFragment {
    public List<ResponseMovie> mItemsFinal;
    public String categoryName = "";
    /**
     * Count of loaded movies as text; it changes only when a search returns at least one movie.
     */
    public String totalMovies = "0";
    /**
     * Replaced by the "search" argument; if there are no arguments the exception is caught below
     * and neither the search nor the UI setup runs.
     */
    public String searchTerms = "none";
    private Context mContext;
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;
    public AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            searchTerms = getArguments().getString("search");

            // The search is only enqueued here, so its callback, and with it setData, runs after
            // the UI and listener setup below.
            loadHomeMovieRetrofitBySearch(searchTerms);
            setupUiElements();
            setupEventListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadHomeMovieRetrofitBySearch(String termtoSearch) {
        try {
            // Subscribers get "loading" with count 0 before the request starts.
            EventBus.getDefault().post(new MovieNewLoadEvent("loading", true, 0, "LOADING MOVIES"));
            // A fresh flat adapter per search holds every result; setData reads it to build the
            // rows.
            mListRowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // User name and password come from preferences and are sent with each search along
            // with the API key and the term.
            Call<MovieModel> call = apiClientRequest.searchMovie(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), 50, termtoSearch);
            call.enqueue(new Callback<MovieModel>() {
                @Override
                public void onResponse(Call<MovieModel> call, Response<MovieModel> response) {
                    if (response.isSuccessful()) {
                        // An empty result posts "NO MOVIES FOUND" and leaves the grid without an
                        // adapter.
                        if (response.body().getResponse().size() > 0) {
                            mItemsFinal = response.body().getResponse();
                            totalMovies = String.valueOf(mItemsFinal.size());
                            mListRowAdapter.addAll(0, mItemsFinal);

                            // The "finish" event with the movie count is posted before setData
                            // builds the rows.
                            EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, mItemsFinal.size(), ""));
                            setData(mItemsFinal, false);

                        } else {
                            EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "NO MOVIES FOUND"));
                        }
                    } else {
                        EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                    }
                }

                @Override
                public void onFailure(Call<MovieModel> call, Throwable t) {
                    EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                }
            });
        } catch (Exception e) {
            EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
        }
    }


    /**
     * Builds the grid rows from mListRowAdapter; only the first row gets the "MOVIES " header.
     */
    private void setData(Object movieResponse, boolean isRow) {
        try {
            ListRowPresenter fragmentSelector = new ListRowPresenter();
            fragmentSelector.setShadowEnabled(false);
            fragmentSelector.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(fragmentSelector);
            String categoryNames = "MOVIES ";
            if (isRow) {
                appPreferences.getLastMovieCategoryName().toUpperCase();
            }
            HeaderItem gridHeader = new HeaderItem(categoryNames);
            int iddee = 0;
            int maxElement = 8;
            ArrayObjectAdapter rowAdapter;
            // Split the loaded movies into rows of maxElement cards
            int totalRows = mListRowAdapter.size() / maxElement;
            if (mListRowAdapter.size() % maxElement > 0)
                totalRows = totalRows + 1;
            for (int i = 0; i < totalRows; i++) {
                rowAdapter = new ArrayObjectAdapter(new HomeMovieCardImage());
                // j runs from the row's start index to eight further or to the list end, whichever
                // comes first.
                for (int j = iddee; j < (iddee + maxElement) && j < mListRowAdapter.size(); j++) {
                    rowAdapter.add(mListRowAdapter.get(j));
                }
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(rowAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(gridHeader, rowAdapter));
                }

                // Advances the start index by eight, so row 2 starts at item 16.
                iddee = iddee + maxElement;
            }
            mListRowAdapter.add(movieResponse);
            // Replaces whatever grid was shown with the newly built rows.
            setAdapter(mRowsAdapter);


        } catch (Exception e) {
            // A failure while building returns before the preference lookup below.
            e.printStackTrace();
            return;
        }
        try {
            if (appPreferences.getLastRowNewMovie() >= 0) {
                appPreferences.getSetLastItemNewMovie().intValue();
            }
        } catch (Exception ignored) {
        }
    }


    private void setupUiElements() {

        // Headers are hidden, though the selector still supplies a new IconHeaderItemPresenter for
        // each header it is asked for.
        setHeadersState(BrowseFragment.HEADERS_DISABLED);
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                return new IconHeaderItemPresenter();
            }
        });

    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }


    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            // The casts rely on every row being a ListRow backed by an ArrayObjectAdapter, which
            // is how setData builds them.
            ListRow rw = ((ListRow) row);
            ArrayObjectAdapter ar = ((ArrayObjectAdapter) rw.getAdapter());
            // The index counts within the row, from 0 to 7; with the row position it locates the
            // movie, e.g. row 2, index 3 is item 19 of the full list.
            int index = ar.indexOf(item);
            long rowSelected = getSelectedPosition();

            if (item instanceof ResponseMovie) {
                // Focus events are posted with true, while click events below carry false.
                EventBus.getDefault().post(new MovieNewLastRowFocusEvent((ResponseMovie) item, true, index, (int) rowSelected));
            }
        }
    }


    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow rw = ((ListRow) row);
            ArrayObjectAdapter ar = ((ArrayObjectAdapter) rw.getAdapter());
            int index = ar.indexOf(item);
            long rowSelected = getSelectedPosition();
            if (item instanceof ResponseMovie) {
                EventBus.getDefault().post(new MovieNewLastRowClickEvent((ResponseMovie) item, false, index, (int) rowSelected));
            }
        }
    }


}
