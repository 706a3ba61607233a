/*
 * Shows the stored favourite channels as a grid of leanback rows and reports the load result,
 * focus and clicks over the default EventBus instead of acting on them itself. onCreate reads the
 * favourites from the app database, splits them into rows of seven, attaches the rows adapter,
 * hides the headers and installs the listeners, in that order. Every outcome of the load,
 * including an empty list or an exception, is posted as a FavoriteChannelLoadEvents so that a
 * subscriber can show a message in place of the grid.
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
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.favorite.event.FavoriteChannelFocusEvent;
import com.zenvirio.tv.favorite.event.FavoriteChannelLoadEvents;
import com.zenvirio.tv.favorite.event.FavoriteChannelPressEvent;
import com.zenvirio.tv.favorite.ui.ChannelFavoriteCardPresenter;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChannelFavoriteFragment extends BrowseFragment {

    private static final String TAG = ChannelFavoriteFragment.class.getSimpleName();
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;
    private Context mContext;
    private List<FavoriteChannel> favoriteChannels;
    public AppPreferences appPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);

        // loadChannels catches its own failures, so an exception caught here can only come from
        // the UI or listener setup, and it skips whatever step follows it.
        try {
            loadChannels();
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void loadChannels() {

        try {

            // The full list is fetched only after a non-empty check; an empty table goes straight
            // to the not-found event without building any adapter.
            if (AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel().size() > 0) {

                // The entry with the fixed id 661974 is removed before the list is read again, so
                // the grid never contains it; the size check above ran before this removal.
                AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().deleteFavoriteChannel(661974);

                favoriteChannels = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();

                // The flat adapter is filled first because setData reads it to split the channels
                // into rows.
                mListRowAdapter = new ArrayObjectAdapter(new ChannelFavoriteCardPresenter());

                mListRowAdapter.addAll(0, favoriteChannels);

                setData(favoriteChannels, true);

                // The size is checked again because the deletion above can empty a list that was
                // non-empty; in that case setData has installed an empty grid and the not-found
                // event is posted.
                if (favoriteChannels.size() == 0) {

                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE CHANNEL  FOUND"));

                } else {

                    EventBus.getDefault().post(new FavoriteChannelLoadEvents(true, "done"));

                }

            } else {

                EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "NO FAVORITE CHANNEL  FOUND"));

            }

        } catch (Exception e) {

            // Any database or adapter exception ends here as a failure event, so loading never
            // throws out of this method.
            EventBus.getDefault().post(new FavoriteChannelLoadEvents(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

        }

    }

    /**
     * Builds a fresh rows adapter on every call, one ListRow per seven channels taken from
     * mListRowAdapter, and makes it the fragment's adapter; the append flag is not read.
     */
    private void setData(Object channels, boolean append) {
        try {

            ListRowPresenter listRowPresenter = new ListRowPresenter();
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);

            HeaderItem header = new HeaderItem("");

            // The row count is a ceiling division of the channel count by seven: for 16 channels,
            // 16 / 7 gives 2, the remainder of 2 adds a third row, and the rows hold 7, 7 and 2
            // cards.
            int elementsInRow = 7;


            int rows = (int) (mListRowAdapter.size() / elementsInRow);

            if (mListRowAdapter.size() % elementsInRow > 0) {
                rows = rows + 1;
            }

            int index = 0;
            for (int i = 0; i < rows; i++) {
                ArrayObjectAdapter row = new ArrayObjectAdapter(new ChannelFavoriteCardPresenter());
                int j;
                // j stops at the end of the flat adapter so the last row can be short; index then
                // moves on by a full row width.
                for (j = index; j < index + elementsInRow && j < mListRowAdapter.size(); j++) {
                    row.add(mListRowAdapter.get(j));
                }
                // Only the first row gets the empty-titled header; the rest use the header-less
                // ListRow constructor.
                if (i > 0) {
                    mRowsAdapter.add(new ListRow(row));
                } else {
                    mRowsAdapter.add(new ListRow(header, row));
                }
                index += elementsInRow;

            }
            mListRowAdapter.add(channels);
            setAdapter(mRowsAdapter);

        } catch (Exception e) {

            e.printStackTrace();

        }
    }

    private void setupUiElements() {
        // Headers are disabled, so the icon header presenter set below only matters if headers are
        // turned back on.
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
     * On focus, posts the channel with its column inside its row and the index of the focused row;
     * items that are not a FavoriteChannel are ignored.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {

        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);
            long selectedRow = getSelectedPosition();
            if (item instanceof FavoriteChannel) {
                EventBus.getDefault().post(new FavoriteChannelFocusEvent((FavoriteChannel) item, true, selectedPosition, (int) selectedRow));
            }
        }
    }

    /**
     * Uses the same position lookup as the selection listener, but posts a
     * FavoriteChannelPressEvent when a card is clicked.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);
            // getSelectedPosition is the fragment's selected row, the row holding the clicked
            // card; it is narrowed to int for the event.
            long selectedRow = getSelectedPosition();
            if (item instanceof FavoriteChannel) {
                EventBus.getDefault().post(new FavoriteChannelPressEvent((FavoriteChannel) item, true, selectedPosition, (int) selectedRow));
            }

        }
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
}
