/*
 * Shows the user's favorite channels from the local database in a vertical grid and restores the
 * last selected position kept in preferences. onCreateView creates the preferences helper and
 * inflates the layout. onViewCreated then reads every favorite, sets the grid's spacing and window
 * alignment, and calls loadFavoriteChannels, which needs the list, grid and progress bar to be set
 * first. The stop, destroy and detach callbacks cancel requests tagged with the class name
 * whenever a request queue is held.
 */
package com.zenvirio.tv.favorite.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.favorite.data.FavoriteChannelLiveAdapter;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;
import java.util.Objects;

public class OnScreenFavoriteChannel extends Fragment {

    private static final String TAG = OnScreenFavoriteChannel.class.getSimpleName();
    private RequestQueue mRequestQueue;
    private Context mContext;
    private List<FavoriteChannel> listFavoriteChannel;
    private ProgressBar progressBar;
    private AppPreferences appPreferences;
    private VerticalGridView verticalGridView;
    private FavoriteChannelLiveAdapter favoriteChannelLiveAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws a NullPointerException here if the fragment has no activity.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getBaseContext();
        return inflater.inflate(R.layout.on_screen_favorite_channel_fragment_layout, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {

            progressBar = view.findViewById(R.id.progressBar6);

            // The DAO returns the list directly, so the query finishes before the grid is
            // configured; loadFavoriteChannels reads this field and needs it set first.
            listFavoriteChannel = AndPlayerApp.getInstance().getDatabase().favoriteChannelDao().getAllChannel();

            verticalGridView = view.findViewById(R.id.channelMenuGrid);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Leanback keeps the focused item 40 percent of the way down the grid, shifted by 47
            // px, while the user scrolls.
            verticalGridView.setWindowAlignmentOffset(47);
            verticalGridView.setWindowAlignmentOffsetPercent(40F);


            // Any exception from the view lookups or the query is caught below and printed, which
            // leaves the grid without an adapter.
            loadFavoriteChannels();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadFavoriteChannels() {
        try {


            // With no favorites, no adapter is set; the progress bar is hidden either way.
            if (listFavoriteChannel.size() > 0) {

                favoriteChannelLiveAdapter = new FavoriteChannelLiveAdapter(listFavoriteChannel, getActivity().getApplicationContext(), verticalGridView);
                verticalGridView.setAdapter(favoriteChannelLiveAdapter);
                // The same stored index both scrolls the grid and marks the adapter's selection,
                // so they agree; for example, a stored 3 scrolls to the fourth favorite and
                // highlights it, and notifyDataSetChanged then rebinds every item.
                verticalGridView.scrollToPosition(appPreferences.getFavoriteLastChannelSelected());
                favoriteChannelLiveAdapter.setSelectedPosition(appPreferences.getFavoriteLastChannelSelected());
                favoriteChannelLiveAdapter.notifyDataSetChanged();

            }
            // This line runs only if nothing above threw, so the bar stays visible after an
            // exception.
            progressBar.setVisibility(View.INVISIBLE);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // The same cancellation runs at stop, destroy and detach; the null check makes each call
        // do nothing when no queue is held.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(TAG);
        }
    }
}
