/*
 * Loads the channels of the live category whose id is stored in AppPreferences, lists them in a
 * vertical grid and restores the saved channel position. Before the request it shows a progress
 * bar and posts a ChannelLoadedEvent in the loading state. The request carries the stored username
 * and password along with the category id. The bar is hidden again on an empty list, an HTTP
 * error, a network failure or an exception while building the call.
 */
package com.zenvirio.tv.live.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.live.data.ChannelLiveOnScreenAdapter;
import com.zenvirio.tv.live.event.ChannelLoadedEvent;
import com.zenvirio.tv.models.live.LiveModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnScreenChannelFragment extends Fragment {
    private static final String TAG = OnScreenChannelFragment.class.getSimpleName();
    private ChannelLiveOnScreenAdapter channelLiveOnScreenAdapter;
    private VerticalGridView verticalGridView;
    private ProgressBar progressBar;
    private RequestQueue mRequestQueue;
    private Context mContext;
    private AppPreferences appPreferences;

    public OnScreenChannelFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(this.getActivity().getApplicationContext());
        // The channel adapter receives the activity's base context, not the application context
        // used for the preferences.
        mContext = this.getActivity().getBaseContext();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.on_screen_channel_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            progressBar = view.findViewById(R.id.progressBar6);
            verticalGridView = view.findViewById(R.id.channelMenuGrid);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // The category comes from preferences, not from fragment arguments, so it must be
            // stored before this view is created.
            loadChannelByCategory(appPreferences.getLiveSelectedCatId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadChannelByCategory(Integer catId) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            // Listeners learn that loading has started before the network call is made.
            EventBus.getDefault().post(new ChannelLoadedEvent("loading", false, 0, "LOADING CHANNELS ..."));
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // String.valueOf on a null catId yields the text "null", which is then sent as the
            // category id.
            Call<LiveModel> call = apiClientRequest.getLiveByCategory(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword(), String.valueOf(catId), 10000);
            call.enqueue(new Callback<LiveModel>() {
                @Override
                public void onResponse(Call<LiveModel> call, Response<LiveModel> response) {
                    if (response.isSuccessful()) {
                        // Needs at least one channel. An empty category sets no adapter, and the
                        // grid keeps what it showed before.
                        if (response.body().getResponse().size() > 0) {
                            channelLiveOnScreenAdapter = new ChannelLiveOnScreenAdapter(response.body().getResponse(), mContext, verticalGridView);
                            verticalGridView.setAdapter(channelLiveOnScreenAdapter);
                            // The stored full-menu position sets both the highlight and the
                            // scroll, then the grid is rebound so the highlight is drawn.
                            channelLiveOnScreenAdapter.setSelectedPosition(appPreferences.getFullMenuChannelPosition());
                            verticalGridView.scrollToPosition(appPreferences.getFullMenuChannelPosition());
                            channelLiveOnScreenAdapter.notifyDataSetChanged();
                            // The bar is hidden here only when the adapter's item count matches
                            // the response size; otherwise it stays visible.
                            if (channelLiveOnScreenAdapter.getItemCount() == response.body().getResponse().size()) {
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<LiveModel> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            // If building or enqueueing throws, the loading event has already been posted, and
            // only the progress bar is reset.
            progressBar.setVisibility(View.INVISIBLE);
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
