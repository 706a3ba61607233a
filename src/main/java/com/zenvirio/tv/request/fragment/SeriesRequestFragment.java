/*
 * Runs a server search for series and shows the results as a Leanback browse grid of rows with up
 * to eight cards each. onCreate reads the "search" argument, starts the asynchronous search, then
 * disables headers and installs the listeners. Progress is broadcast through MovieNewLoadEvent:
 * "loading" first, then "finish" with either the result count or a message. The response callback
 * fills mListRowAdapter with the flat result list, and setData slices it into rows and sets the
 * fragment adapter. Focusing or clicking a card posts a series event carrying the card's index
 * within its row and the selected row position.
 */
package com.zenvirio.tv.request.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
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
import com.zenvirio.tv.home.ui.HomeSeriesCardImage;
import com.zenvirio.tv.models.series.ResponseSeries;
import com.zenvirio.tv.models.series.SeriesModel;
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.series.events.SeriesLastRowClickEvent;
import com.zenvirio.tv.series.events.SeriesLastRowFocusEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesRequestFragment extends BrowseFragment {
    public String categoryName = "";
    /**
     * Result count kept as text; it stays "0" when the search returns nothing or fails.
     */
    public String totalMovies = "0";
    public AppPreferences appPreferences;
    public List<ResponseSeries> mItemsFinal;
    public String searchTerms = "none";
    private Context mContext;
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            // If there are no arguments this throws, and the catch skips both the search and the
            // UI and listener setup.
            searchTerms = getArguments().getString("search");
            // The search is started before the UI setup, but its results arrive later, so the
            // adapter is only set once setData runs in the callback.
            loadHomeMovieRetrofitBySearch(searchTerms);
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadHomeMovieRetrofitBySearch(String searchKey) {
        try {
            // Subscribers can show a loading state here; each path below, including exceptions,
            // ends with a "finish" event.
            EventBus.getDefault().post(new MovieNewLoadEvent("loading", true, 0, "SEARCH FOR SERIES"));
            // A new adapter is created for each search and holds the flat result list that setData
            // slices into rows.
            mListRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
            // Sends the API keys, the stored credentials, a limit of 50 and the search term.
            ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).searchSeries(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), 50, searchKey).enqueue(new Callback<SeriesModel>() {
                @Override
                public void onResponse(@NonNull Call<SeriesModel> call, @NonNull Response<SeriesModel> response) {
                    if (response.isSuccessful()) {
                        // An empty result posts "NO MOVIES FOUND" with count 0, and no adapter is
                        // set, so the grid stays empty.
                        if (response.body().getResponse().size() > 0) {
                            mItemsFinal = response.body().getResponse();
                            totalMovies = String.valueOf(mItemsFinal.size());
                            mListRowAdapter.addAll(0, mItemsFinal);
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
                public void onFailure(@NonNull Call<SeriesModel> call, Throwable t) {
                    // Log error here since request failed
                    Log.i("ApplicationService", "FAILURE " + t);
                    EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                }
            });
        } catch (Exception e) {
            EventBus.getDefault().post(new MovieNewLoadEvent("finish", true, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
        }
    }

    /**
     * Rebuilds every row from mListRowAdapter and replaces the fragment's adapter each time it is
     * called.
     */
    private void setData(Object mItems, boolean home) {
        try {
            ListRowPresenter listRowPresenter = new ListRowPresenter();
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            if (home) {
                appPreferences.getLastMovieCategoryName().toUpperCase();
            }

            HeaderItem rowHeader = new HeaderItem("SERIES ");
            int gridCount = 8;
            // Ceiling division: 19 results give 19 / 8 = 2 plus 1 for the remainder of 3, so three
            // rows holding items 0–7, 8–15 and 16–18.
            int maxRow = mListRowAdapter.size() / gridCount;
            if ((mListRowAdapter.size() % gridCount) > 0)
                maxRow += 1;
            int start = 0;
            for (int row = 0; row < maxRow; row++) {
                ArrayObjectAdapter gridRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
                // The size bound stops the last, partial row at the end of the list.
                for (int index = start; index < start + gridCount && index < mListRowAdapter.size(); index++) {
                    gridRowAdapter.add(mListRowAdapter.get(index));
                }
                if (row > 0) {
                    mRowsAdapter.add(new ListRow(gridRowAdapter));
                } else {
                    // Only the first row carries the "SERIES " header.
                    mRowsAdapter.add(new ListRow(rowHeader, gridRowAdapter));
                }
                start += gridCount;
            }
            mListRowAdapter.add(mItems);
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure in building the rows, this return skips the preferences block below.
            return;
        }
        try {
            if (appPreferences.getLastRowNewMovie() >= 0) {
                appPreferences.getSetLastItemNewMovie().intValue();
            }
        } catch (Exception e) {

        }
    }

    /**
     * The header presenter selector returns an IconHeaderItemPresenter for every header, even
     * though headers are disabled.
     */
    private void setupUiElements() {
        setHeadersState(HEADERS_DISABLED);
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

    /**
     * The cast to ListRow holds for rows built by setData, which only adds ListRows. The posted
     * position pairs the index within the focused row with the fragment's selected row, marked
     * with true.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {

            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            // Index within the row adapter, not within the whole result list; in row 1 the ninth
            // result has index 0.
            int currentItem = currentRowAdapter.indexOf(item);
            long currentRow = getSelectedPosition();
            if (item instanceof ResponseSeries) {
                EventBus.getDefault().post(new SeriesLastRowFocusEvent((ResponseSeries) item, true, currentItem, (int) currentRow));
            }

        }
    }

    /**
     * Same position logic as the selection listener, but it posts a click event marked with false,
     * and only for ResponseSeries cards.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int currentItem = currentRowAdapter.indexOf(item);
            long currentRow = getSelectedPosition();
            if (item instanceof ResponseSeries) {
                EventBus.getDefault().post(new SeriesLastRowClickEvent((ResponseSeries) item, false, currentItem, (int) currentRow));
            }
        }
    }
}
