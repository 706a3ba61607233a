/*
 * Shows the saved favorite series as a grid of card rows in a Leanback browse screen. Instead of
 * acting on the load result, focus or clicks itself, it posts each of them to the default
 * EventBus. onCreate runs three steps in order: the data load, the UI setup and the listener
 * setup; any exception from them is only printed. The load reads every favorite show from the app
 * database DAO into one flat adapter, and setData slices that adapter into rows of seven. Headers
 * are disabled, so only the rows appear.
 */
package com.zenvirio.tv.favorite.fragment;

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

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.custom.cards.IconHeaderItemPresenter;
import com.zenvirio.tv.database.dao.FavoriteShow;
import com.zenvirio.tv.favorite.event.FavoriteChannelLoadEvents;
import com.zenvirio.tv.favorite.event.FavoriteShowFocusEvent;
import com.zenvirio.tv.favorite.event.FavoriteShowSelectEvent;
import com.zenvirio.tv.favorite.ui.SeriesFavoriteCardPresenter;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FavoriteSeriesFragment extends BrowseFragment {
    public AppPreferences appPreferences;
    private static final String TAG = FavoriteSeriesFragment.class.getSimpleName();
    private Context mContext;
    /**
     * Flat adapter holding every favorite show in DAO order; setData copies from it into the
     * per-row adapters.
     */
    private ArrayObjectAdapter mListRowAdapter;
    /**
     * Top-level adapter of ListRows handed to the browse fragment through setAdapter.
     */
    private ArrayObjectAdapter mRowsAdapter;
    private List<FavoriteShow> favoriteShows;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        try {
            // The order matters: the rows must exist before setAdapter is called inside the load,
            // and the listeners are attached last.
            LoadFavoriteSeries();
            setupUiElements();
            setupEventListeners();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts one FavoriteChannelLoadEvents. It posts true with "done" when shows exist, and false
     * with a no-favorites message when the DAO returns an empty list. If any step throws, it posts
     * false with an error message. The DAO is called on the thread running onCreate.
     */
    private void LoadFavoriteSeries() {
        try {
            // The DAO is queried twice: once for this size check and once for the list that is
            // kept.
            if (AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getAllFavoriteShow().size() > 0) {
                favoriteShows = AndPlayerApp.getInstance().getDatabase().favoriteShowDao().getAllFavoriteShow();
                mListRowAdapter = new ArrayObjectAdapter(new SeriesFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteShows);
                setData(favoriteShows, true);
                if (favoriteShows.size() == 0) {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE SERIES  FOUND"));
                } else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }
            } else {
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE SERIES  FOUND"));
            }
        } catch (Exception ex) {
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }

    }

    /**
     * Splits mListRowAdapter into ListRows of up to seven cards using ceiling division. For 15
     * shows, 15 / 7 gives 2 rows and the remainder 1 adds a third, so the rows hold 7, 7 and 1
     * cards.
     */
    private void setData(Object o, boolean state) {
        try {
            ListRowPresenter listRowPresenter = new ListRowPresenter();
            // Turns off card shadows and the dimming effect on selection for every row.
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            int index = 0;
            int elementsInRow = 7;
            int rows = mListRowAdapter.size() / elementsInRow;
            if (mListRowAdapter.size() % elementsInRow > 0) {
                rows++;
            }
            // Only the first row gets this header, and its text is empty; later rows are built
            // without a header.
            HeaderItem header = new HeaderItem("");
            for (int i = 0; i < rows; i++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new SeriesFavoriteCardPresenter());
                // The second bound stops at the adapter size, so the last row takes only the
                // remainder.
                for (int j = index; j < index + elementsInRow && j < mListRowAdapter.size(); j++) {
                    listRowAdapter.add(mListRowAdapter.get(j));
                }
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(listRowAdapter));
                } else {
                    mRowsAdapter.add(new ListRow(header, listRowAdapter));
                }
                index = index + elementsInRow;
            }
            mListRowAdapter.add(o);
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            // On failure the trace is printed and the method returns before the saved-position
            // check. setAdapter is the last call in the try block, so if anything before it
            // throws, this adapter is never shown.
            e.printStackTrace();
            return;
        }
        try {
            if (appPreferences.getLastFavoriteLiveChannelRow() >= 0) {
                if (appPreferences.getLastFavoriteLiveChannelItem() >= 0) {

                }
            }
        } catch (Exception ignored) {

        }
    }


    private void setupUiElements() {
        // Header presenters come from this selector, which returns a new IconHeaderItemPresenter
        // for every header object asked about.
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

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Turns focus into a FavoriteShowFocusEvent carrying the show, its index within its own row
     * and the browse fragment's selected row. For example, the ninth show (index 8) is in row 1 at
     * index 1.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            // Every row built by setData is a ListRow backed by an ArrayObjectAdapter, and these
            // casts rely on that.
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            // Items that are not FavoriteShow produce no event.
            if (item instanceof FavoriteShow) {
                EventBus.getDefault().post(new FavoriteShowFocusEvent((FavoriteShow) item, true, selectedPosition, (int) selectedRow));
            }
        }
    }

    /**
     * Uses the same position math as the focus listener, but posts a FavoriteShowSelectEvent
     * instead.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            if (item instanceof FavoriteShow) {
                EventBus.getDefault().post(new FavoriteShowSelectEvent((FavoriteShow) item, true, selectedPosition, (int) selectedRow));
            }

        }
    }

}
