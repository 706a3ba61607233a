/*
 * Fetches TV series from the remote API, either by category or by search term depending on the
 * "type" argument, and lays them out in a Leanback browse screen as rows of eight cards. onCreate
 * reads the arguments, enqueues the Retrofit request, then sets up the header presenter and the
 * listeners. The callback fills mListRowAdapter with the results and calls setData, which slices
 * them into rows and restores a saved row and item selection from AppPreferences. Loading progress
 * and errors go out as HomeMovieLoadEvent on the default EventBus, and focus or clicks on series
 * cards go out as row-focus and row-click events.
 */
package com.zenvirio.tv.series.fragment;

import android.content.Context;
import android.os.Bundle;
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeriesBrowserFragment extends BrowseFragment {
    /**
     * Holds the most recent non-empty result list and is replaced by each successful response.
     */
    public List<ResponseSeries> mItemsFinal;
    public Integer catId;
    public Integer type;
    public String categoryName="";
    private Context mContext;
    /**
     * Set to a fixed "30" whenever a non-empty result arrives, whatever the real count is.
     */
    public String totalMovies = "0";
    /**
     * Replaced in onCreate by the "search" argument, which is null when that key is absent.
     */
    public String searchTerms = "none";
    public AppPreferences appPreferences;

    /**
     * Flat adapter holding every fetched series; each request creates it anew, and setData slices
     * it into rows.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Adapter of ListRows given to the browse fragment; setData rebuilds it on every call.
     */
    private ArrayObjectAdapter mRowsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        // Any exception here, including missing arguments, is only printed, and the screen stays
        // empty.
        try {
            Bundle arguments = getArguments();
            // Bundle.getInt yields 0 for a missing key, so a missing "type" selects category mode.
            catId = arguments.getInt("catId");
            type = arguments.getInt("type");
            searchTerms = arguments.getString("search");
            // Type 0 loads a category and any other value runs a search; the search request does
            // not use catId.
            if (type == 0){
                seriesCatRetrofit(catId);
            }else {
                seriesRetrofitSearch(catId,searchTerms);
            }
            // The request only completes later in its callback, so the header and listener setup
            // is in place before setData attaches rows.
            setupUiElements();
            setupEventListeners();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void seriesCatRetrofit(int catId){
        try{
            // A not-done event with a message, so the host can show a loading state while the
            // request runs.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"LOADING SERIES"));
            mListRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
            ApiClientRequest apiService =
                    ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // Asks for at least 50 series in catId, using the credentials stored in preferences.
            Call<SeriesModel> call = apiService.getSeriesByCategory(AppEndpoint.serverApiKeys,
                    appPreferences.getXusername(),appPreferences.getXpassword(),String.valueOf(catId),50);

            call.enqueue(new Callback<SeriesModel>() {
                @Override
                public void onResponse(Call<SeriesModel> call, Response<SeriesModel> response) {
                    if (response.isSuccessful()){
                        // An empty list skips setData, so no rows are built and the host gets "NO
                        // SERIES FOUND".
                        if (response.body().getResponse().size()>0){
                            mItemsFinal = response.body().getResponse();
                            totalMovies = "30";
                            mListRowAdapter.addAll(0, mItemsFinal);
                            // In category mode, the done event is posted before the rows exist;
                            // search mode posts it after setData.
                            EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
                            // Passing true makes setData title the first row with the saved
                            // category name.
                            setData(mItemsFinal,true);
                        }else{
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO SERIES FOUND"));
                        }
                    }else{
                        EventBus.getDefault().post(new HomeMovieLoadEvent(false,""+"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                    }

                }

                @Override
                public void onFailure(Call<SeriesModel> call, Throwable t) {
                    // Transport failures (no network, timeout, parse error) end here and surface
                    // as the generic error.
                    Log.i("ApplicationService","FAILURE"+t.getMessage());
                    EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                }
            });
        }catch (Exception e){
            // Catches exceptions raised while building the client or enqueueing, before any
            // callback runs.
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,""+"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }
    private void seriesRetrofitSearch(int catId,String search){
        try{
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SEARCH FOR  SERIES"));
            mListRowAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
            ApiClientRequest apiService =
                    ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // Search sends the term and the limit of 50 only; no category is included.
            Call<SeriesModel> call = apiService.searchSeries(AppEndpoint.serverApiKeys,
                    appPreferences.getXusername(),appPreferences.getXpassword(),50,search);

            call.enqueue(new Callback<SeriesModel>() {
                @Override
                public void onResponse(Call<SeriesModel> call, Response<SeriesModel> response) {
                    if (response.isSuccessful()){
                        if (response.body().getResponse().size()>0){
                            mItemsFinal = response.body().getResponse();
                            totalMovies = "30";
                            mListRowAdapter.addAll(0, mItemsFinal);
                            // Passing false leaves the first row's header text empty.
                            setData(mItemsFinal,false);
                            EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
                        }else{
                            EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO SERIES FOUND"));
                        }
                    }else{
                        EventBus.getDefault().post(new HomeMovieLoadEvent(false,""+"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                    }

                }

                @Override
                public void onFailure(Call<SeriesModel> call, Throwable t) {
                    Log.i("ApplicationService","FAILURE"+t.getMessage());
                    EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                }
            });
        }catch (Exception e){
            EventBus.getDefault().post(new HomeMovieLoadEvent(false,""+"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }

    private void setData(Object object, boolean done) {
        try {
            ListRowPresenter presenter = new ListRowPresenter();
            presenter.setShadowEnabled(false);
            presenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(presenter);
            String mCategoryName="";
            if (done){
                mCategoryName=(appPreferences.getLastSeriesCategoryName().toUpperCase());
            }
            HeaderItem moviesHeader = new HeaderItem(mCategoryName);
            // Ceiling division into rows of eight, e.g. 50 items: 50 / 8 = 6, remainder 2, so 7
            // rows, and the last row holds 2 cards.
            int itemCount = 8;
            int requiredCount = (mListRowAdapter.size() / itemCount);

            if ((mListRowAdapter.size() % itemCount) > 0) {
                requiredCount++;
            }

            int counterFrom = 0;
            int counterTo = itemCount;

            for (int i = 0; i < requiredCount; i++) {
                ArrayObjectAdapter rowLastItemsAdapter = new ArrayObjectAdapter(new HomeSeriesCardImage());
                // Each pass takes the window [counterFrom, counterTo), and the size check trims
                // the final, partial row.
                for (int j = counterFrom; j < counterTo; j++) {
                    if (j < mListRowAdapter.size()) {
                        rowLastItemsAdapter.add(mListRowAdapter.get(j));
                    }
                }

                // Only the first row carries the header, so the title appears once above the grid.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(rowLastItemsAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(moviesHeader, rowLastItemsAdapter));
                }

                // Move the window forward by eight, so the rows cover 0–7, 8–15, 16–23 and so on.
                counterFrom = (counterFrom + itemCount);
                counterTo = (counterTo + itemCount);
            }

            mListRowAdapter.add(object);


            this.setAdapter(mRowsAdapter);

        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        try {
            // Restore focus only when both saved indices are non-negative;
            // SelectItemViewHolderTask then moves to the saved card within the row, and any error,
            // such as an index past the new data, is ignored.
            if (appPreferences.getLastNewSeriesRowSelected()>=0 && appPreferences.getLastNewSeriesItemSelected()>=0){
                getRowsFragment().setSelectedPosition(appPreferences.getLastNewSeriesRowSelected(),true,
                        new ListRowPresenter.SelectItemViewHolderTask(appPreferences.getLastNewSeriesItemSelected()));
            }
        }catch (Exception e){};
    }

    private void setupUiElements() {

        // Hides the side header panel, so the grid takes the full width.
        setHeadersState(HEADERS_DISABLED);
        // Every header, whatever its row, gets an IconHeaderItemPresenter.
        setHeaderPresenterSelector(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object o) {
                // Here you can define different kind of Presenter based on the Row object.
                // For example you can return different object in function of the row position in
                // the list.
                return new IconHeaderItemPresenter();
            }
        });
    }

    private void setupEventListeners() {
        setOnItemViewClickedListener(new ItemViewClickedListener());
        setOnItemViewSelectedListener(new ItemViewSelectedListener());
    }

    /**
     * Reports the focused card and its position so it can be restored later.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
            // The casts rely on every row being a ListRow backed by an ArrayObjectAdapter, which
            // setData ensures.
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            // The index is the card's place within its row (0–7), not in the whole list; for
            // example, row 2 with index 3 is overall item 2 * 8 + 3 = 19.
            int index = currentRowAdapter.indexOf(item);
            // The index of the currently selected row in the rows adapter.
            long selectedRow = getSelectedPosition();
            if (item instanceof ResponseSeries){
                // Focus events carry true in this flag, while clicks send false.
                EventBus.getDefault().post(new SeriesLastRowFocusEvent((ResponseSeries) item,true, index, (int) selectedRow));

            }
        }
    }

    /**
     * Same row and index lookup as selection, but posts a click event so the host can open the
     * series.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(
                Presenter.ViewHolder itemViewHolder,
                Object item,
                RowPresenter.ViewHolder rowViewHolder,
                Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int index = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();

            if (item instanceof ResponseSeries){
                // Non-series items are ignored, so only series cards open anything.
                EventBus.getDefault().post(new SeriesLastRowClickEvent((ResponseSeries) item,false, index, (int) selectedRow));
            }
        }
    }
}
