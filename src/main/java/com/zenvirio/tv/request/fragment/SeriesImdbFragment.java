/*
 * Runs a series search from the "search" argument and shows the results as a header-less grid of
 * cards, eight per row. onCreate enqueues the request before it sets up the UI and listeners, so
 * results arrive later through the Retrofit callback. The callback stores the list in
 * mItemsFinalImdb, fills the flat mListRowAdapter and calls setData, which cuts that adapter into
 * rows and installs them. A loader elsewhere is driven through EventBus: a "loading" event is
 * posted first, then one "finish" event carrying a count and a message, whatever the outcome.
 * Selecting or clicking a ResultSeries card posts a focus or click event with the item, its index
 * within its row and the selected row index.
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
import com.zenvirio.tv.movie.event.MovieNewLoadEvent;
import com.zenvirio.tv.request.events.MovieNewLoadEventImdb;
import com.zenvirio.tv.request.events.SeriesImdbClickEvent;
import com.zenvirio.tv.request.events.SeriesImdbFocusEvent;
import com.zenvirio.tv.request.model.ResultSeries;
import com.zenvirio.tv.request.model.TmdbSeries;
import com.zenvirio.tv.request.ui.SeriesTmdbCardPresenter;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SeriesImdbFragment extends BrowseFragment {
    /**
     * Set to the result count as a string once a search returns results; it stays "0" otherwise.
     */
    public  String    categoryName = "";
    public  String    totalMovies = "0";
    public  String    searchTerms = "none";
    public  List<ResultSeries> mItemsFinalImdb;

    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;

    private Context mContext;
    public AppPreferences appPreferences;

    public SeriesImdbFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        // Any exception here, such as a null arguments bundle, is only printed, and the fragment
        // is then left with no adapter and no listeners.
        try{

            // get the search terms from the fragment arguments
            searchTerms = getArguments().getString("search");

            loadHomeMovieRetrofitBySearch(searchTerms);
            setupUiElements();
            setupEventListeners();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //load from server
    private void loadHomeMovieRetrofitBySearch(String s) {

        try {
            // show loading movie indicator
            EventBus.getDefault().post(new MovieNewLoadEventImdb("loading",true,0, "LOADING SERIES"));
            // A fresh flat adapter is made before each call; the callback fills it, and setData
            // copies from it into the rows.
            mListRowAdapter = new ArrayObjectAdapter(new SeriesTmdbCardPresenter());
            Retrofit retrofit = ApiClient.getClient(AppEndpoint.serverApi);
            ApiClientRequest service =  retrofit.create(ApiClientRequest.class);
            Call<TmdbSeries> callSearch = service.searchSeriesTmdb(AppEndpoint.serverApiKeys,s);

            // load  series
            callSearch.enqueue(new Callback<TmdbSeries>() {
                @Override
                public void onResponse(@NonNull Call<TmdbSeries> call, @NonNull Response<TmdbSeries> response) {
                    if (response.isSuccessful()) {
                        // An empty result list leads to the "NO SERIES FOUND" message, and setData
                        // is not called.
                        if (response.body().getResponse().getResults().size() > 0) {

                            mItemsFinalImdb = response.body().getResponse().getResults();
                            totalMovies = String.valueOf(mItemsFinalImdb.size());
                            // Insert at index 0 of the adapter, which is still empty at this
                            // point.
                            mListRowAdapter.addAll(0,mItemsFinalImdb);

                            // movie has finish loading
                            // hide the movie loader
                            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish",true,mItemsFinalImdb.size(), ""));

                            // update UI
                            setData(mItemsFinalImdb, false);

                        } else {

                            // no series found for the search terms
                            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish",true,0, "NO SERIES FOUND"));
                        }

                    } else {

                        // movie has finish loading
                        // hide the movie loader
                        EventBus.getDefault().post(new MovieNewLoadEventImdb("finish",true,0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TmdbSeries> call, @NonNull Throwable t) {
                    Log.i("ApplicationService", "FAILURE " + t);

                    // movie has finish loading
                    // hide the movie loader
                    EventBus.getDefault().post(new MovieNewLoadEventImdb("finish",true,0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
                }
            });

        } catch (Exception e) {
            // A failure while building the request still posts a "finish" event, so the loader
            // does not keep spinning.
            EventBus.getDefault().post(new MovieNewLoadEventImdb("finish",true,0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY AGAIN LATER"));
        }
    }

    /**
     * Rebuilds mRowsAdapter from scratch on each call, reading its items from mListRowAdapter
     * rather than from data.
     */
    private void setData(Object data,boolean isFromMovieList) {

        try{

            ListRowPresenter listRowPresenter = new ListRowPresenter();
            // Shadows and the dimming select effect are turned off on every row.
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);

            String title = "SERIES FROM TMDB ";

            // the category name is read but the header keeps the fixed title
            if(isFromMovieList){

                appPreferences.getLastMovieCategoryName().toUpperCase();
            }

            HeaderItem header = new HeaderItem(title);

            // Row count is the ceiling of size / 8: for 19 items, 19 / 8 = 2 with remainder 3, so
            // 3 rows holding indexes 0-7, 8-15 and 16-18.
            int row = (mListRowAdapter.size() / 8);
            if ((mListRowAdapter.size() % 8) > 0) {
                row = row + 1;
            }

            int findArray = 0;

            // split the items into rows of 8
            for (int i = 0; i < row; i++) {

                ArrayObjectAdapter rowItemsAdapter = new ArrayObjectAdapter(new SeriesTmdbCardPresenter());

                for (int j = findArray; j < (findArray + 8); j++) {
                    // This guard leaves the last row short when the size is not a multiple of 8.
                    if (j < mListRowAdapter.size()) {
                        rowItemsAdapter.add(mListRowAdapter.get(j));
                    }
                }

                // Only the first row carries the header, so the title appears once above the whole
                // grid.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(rowItemsAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(header, rowItemsAdapter));
                }

                findArray = findArray + 8;
            }

            // finally add movie data
            mListRowAdapter.add(data);
            // The adapter is installed only after all rows are built.
            setAdapter(mRowsAdapter);

        }catch (Exception e){
            // On an error this returns before the preference lookup below.
            e.printStackTrace();
            return;
        }

        try{

            if(appPreferences.getLastRowNewMovie() >= 0){

                int mGridPosition = appPreferences.getSetLastItemNewMovie();
            }

        }catch (Exception e){
        }
    }

    private void setupUiElements() {
        // Headers are disabled, and the selector returns a new IconHeaderItemPresenter for every
        // header item.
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

    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {

            // The cast holds because setData only ever adds ListRow rows.
            ListRow selectedRow = (ListRow) row;
            ArrayObjectAdapter selectedRowAdapter = (ArrayObjectAdapter) selectedRow.getAdapter();

            // This is the index within the selected row, not within the whole result list: with 8
            // per row, overall item 10 is row 1, index 2.
            int itemPosition = selectedRowAdapter.indexOf(item);
            long rowPosition = getSelectedPosition();

            if (item instanceof ResultSeries) {

                // The focus event carries true, while the click event below carries false.
                EventBus.getDefault().post(new SeriesImdbFocusEvent((ResultSeries) item,true,itemPosition,(int) rowPosition));
            }
        }
    }

    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow selectedRow = (ListRow) row;
            ArrayObjectAdapter selectedRowAdapter = (ArrayObjectAdapter) selectedRow.getAdapter();

            int itemPosition = selectedRowAdapter.indexOf(item);
            long rowPosition = getSelectedPosition();

            if (item instanceof ResultSeries) {
                EventBus.getDefault().post(new SeriesImdbClickEvent((ResultSeries) item,false,itemPosition,(int) rowPosition));
            }
        }
    }
}
