/*
 * Shows favorite movies from the local database as rows of poster cards on a leanback browse
 * screen and reports load results, focus and clicks through the EventBus. onCreate picks the
 * source from the "movie_type" argument: 1 runs LoadFavoriteXstream and any other value runs
 * LoadFavoritePopcorn. Each loader fills a flat adapter, and setData splits that adapter into rows
 * of nine. The two listeners post the chosen movie together with its column and row. If there is
 * no arguments bundle, the exception skips the load, the header setup and the listeners.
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
import com.zenvirio.tv.database.dao.FavoriteMovies;
import com.zenvirio.tv.favorite.event.FavoriteChannelLoadEvents;
import com.zenvirio.tv.favorite.event.FavoriteMovieFocusEvent;
import com.zenvirio.tv.favorite.event.FavoriteMovieSelectEvent;
import com.zenvirio.tv.favorite.ui.MovieFavoriteCardPresenter;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XstreamMovieFavoriteFragment extends BrowseFragment {

    public AppPreferences appPreferences;
    private static final String TAG = XstreamMovieFavoriteFragment.class.getSimpleName();
    private List<FavoriteMovies> favoriteMovies;
    private ArrayObjectAdapter mListRowAdapter;
    private ArrayObjectAdapter mRowsAdapter;
    private Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        try {

            // If getArguments() returns null, this call throws, and control jumps to the catch
            // below.
            if (getArguments().getInt("movie_type") == 1) {

                LoadFavoriteXstream();
            } else {

                LoadFavoritePopcorn();
            }

            // These calls run only when the argument lookup succeeds, because both loaders catch
            // their own exceptions.
            setupUiElements();
            setupEventListeners();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void LoadFavoriteXstream() {

        try {

            // The DAO is queried once for the emptiness test and again for the list that is kept
            // and shown.
            if (AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getXstreamMovies().size() > 0) {

                favoriteMovies = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getXstreamMovies();
                // The flat adapter holds every favorite in query order, and setData reads it by
                // index to build the rows.
                mListRowAdapter = new ArrayObjectAdapter(new MovieFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteMovies);

                setData(favoriteMovies, true);

                if (favoriteMovies.size() == 0) {

                    // Each outcome goes out as a FavoriteChannelLoadEvents, with a success flag
                    // and a message for a subscriber to display.
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE MOVIES  FOUND"));

                } else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }

            } else {
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE MOVIES  FOUND"));


            }
        } catch (Exception ie) {
            // Any exception, including a database error, becomes a failure event instead of
            // propagating, so onCreate still sets up the UI.
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG " +
                    " ON OUR END\nPLEASE TRY " +
                    " AGAIN LATER"));
        }
    }

    private void LoadFavoritePopcorn() {

        try {

            // This follows the same flow as LoadFavoriteXstream but uses the DAO's other query.
            if (AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getPopcornMovies().size() > 0) {

                favoriteMovies = AndPlayerApp.getInstance().getDatabase().favoriteMovieDao().getPopcornMovies();
                mListRowAdapter = new ArrayObjectAdapter(new MovieFavoriteCardPresenter());
                mListRowAdapter.addAll(0, favoriteMovies);

                setData(favoriteMovies, true);

                if (favoriteMovies.size() == 0) {

                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE MOVIES  FOUND"));

                } else {
                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));
                }

            } else {
                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE MOVIES  FOUND"));


            }


        } catch (Exception ie) {
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG " +
                    " ON OUR END\nPLEASE TRY " +
                    " AGAIN LATER"));
        }
    }


    private void setData(Object data, boolean clear) {

        try {

            ListRowPresenter listRowPresenter = new ListRowPresenter();
            // Row cards are drawn without shadows and without the dimming of unselected rows.
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);

            // Split the items into rows of elementsInRow cards; only the first row gets a header
            HeaderItem header = new HeaderItem("");
            int elementsInRow = 9;
            // Example: 20 favorites give 20 / 9 = 2 full rows plus a remainder of 2, so rows
            // becomes 3 and the rows hold 9, 9 and 2 cards.
            int rows = mListRowAdapter.size() / elementsInRow;
            if (mListRowAdapter.size() % elementsInRow > 0) {
                rows++;
            }

            int i, j, index = 0;

            for (i = 0; i < rows; i++) {
                ArrayObjectAdapter row = new ArrayObjectAdapter(new MovieFavoriteCardPresenter());
                // j covers nine slots starting at index, and the size test leaves the last row
                // short instead of reading past the end.
                for (j = index; j < index + elementsInRow; j++) {
                    if (j < mListRowAdapter.size()) {
                        row.add(mListRowAdapter.get(j));
                    }
                }
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(row));
                } else {
                    mRowsAdapter.add(new ListRow(header, row));
                }
                index = index + elementsInRow;
            }

            // This runs after the rows are built, so the appended object does not appear in any
            // row.
            mListRowAdapter.add(data);
            // BrowseFragment shows the rows from this adapter; the flat adapter is not shown
            // itself.
            setAdapter(mRowsAdapter);

            int mSelectedIndex = 1;
            try {
                if (appPreferences.getLastFavoriteLiveChannelRow() >= 0) {
                    mSelectedIndex = appPreferences.getLastFavoriteLiveChannelItem();
                }
            } catch (Exception e) {
            }


        } catch (Exception i) {
            i.printStackTrace();
        }


    }

    private void setupUiElements() {
        // HEADERS_DISABLED hides the side header column, and the selector returns a new
        // IconHeaderItemPresenter for every header item.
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
     * Reports focus changes: the column comes from indexOf in the focused row's own adapter, and
     * the row comes from the fragment's selected position. The casts hold because setData adds
     * only ListRows backed by ArrayObjectAdapters.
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
            int selectedPosition = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();

            if (item instanceof FavoriteMovies) {
                // Example: focusing the third card of the second row posts column 2 and row 1.
                EventBus.getDefault().post(new FavoriteMovieFocusEvent((FavoriteMovies) item, true, selectedPosition, (int) selectedRow));

            }

        }
    }

    /**
     * Computes the same column and row as the selection listener but posts them in a
     * FavoriteMovieSelectEvent when a card is clicked.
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
            int selectedPosition = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            if (item instanceof FavoriteMovies) {

                EventBus.getDefault().post(new FavoriteMovieSelectEvent((FavoriteMovies) item, true, selectedPosition, (int) selectedRow));


            }


        }
    }

}
