/*
 * Shows the channels of the saved live category. Once the view exists, it requests that category's
 * channels through Retrofit, fills a VerticalGridView and restores the saved channel position when
 * the list matches the saved category. A progress bar and ChannelLoadedEvent posts report the
 * state; in this class every "finish" event carries loaded true, and its message is empty only on
 * success. The pending call is kept in liveCall so onDestroyView can cancel it, and onFailure
 * ignores that cancellation.
 */
package com.zenvirio.tv.live.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.live.data.ChannelLiveNormalAdapter;
import com.zenvirio.tv.live.event.ChannelLoadedEvent;
import com.zenvirio.tv.models.live.LiveModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;

public class LiveChannelNormalFragment extends Fragment {
    private static final String TAG = LiveChannelNormalFragment.class.getSimpleName() ;
    private AppPreferences appPreferences ;
    private  VerticalGridView verticalGridView ;
    private Context mContext ;
    private ChannelLiveNormalAdapter channelLiveNormalAdapter ;
    private ProgressBar progressBar ;
    /**
     * The most recent request, kept so it can be cancelled when the view is torn down; each load
     * replaces it.
     */
    private retrofit2.Call<LiveModel> liveCall ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws here straight away if the fragment has no activity.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        // The adapter gets the activity's base context, while preferences use the application
        // context.
        mContext = getActivity().getBaseContext();
        return inflater.inflate(R.layout.live_channel_normal_fragment_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try{
            progressBar=view.findViewById(R.id.progressBar6) ;
            verticalGridView =  view.findViewById(R.id.channelMenuGrid);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Channels for the category id saved in preferences load as soon as the grid is ready.
            // Setup exceptions are only printed, so no event is posted in that case.
            loadChannelByCategory(appPreferences.getLiveSelectedCatId());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadChannelByCategory (  Integer selectedCatId){
        try{
            // The spinner is shown before the request. The handlers below hide it, except after a
            // cancellation, or after a success where the adapter and response sizes differ.
            progressBar.setVisibility(View.VISIBLE);
            EventBus.getDefault().post(new ChannelLoadedEvent("loading",false,0, "LOADING CHANNELS ..."));
            // The category id is sent as a string; for example, 12 becomes "12".
            retrofit2.Call<LiveModel> call =  ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class)
                    .getLiveByCategory(AppEndpoint.serverApiKeys,appPreferences.getXusername(),appPreferences.getXpassword(),String.valueOf(selectedCatId),10000);
            // Stored before enqueue so that onDestroyView can cancel a request that is still in
            // flight.
            liveCall = call;
            call.enqueue(new Callback<LiveModel>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<LiveModel> call, @NonNull Response<LiveModel> response) {
                    if(response.isSuccessful()){

                        // Needs at least one channel; an empty list takes the playlist-error branch.
                        if(response.body() != null && response.body().getResponse() != null && response.body().getResponse().size()>0) {
                            // A new adapter is built for each response, so an earlier list is
                            // replaced, not extended.
                            channelLiveNormalAdapter = new ChannelLiveNormalAdapter(response.body().getResponse(), mContext,verticalGridView);
                            verticalGridView.setAdapter(channelLiveNormalAdapter);
                            // Restore the last channel position only when the list belongs to the saved category
                            if (String.valueOf(response.body().getResponse().get(0).getCategories().get(0)).equals(String.valueOf(appPreferences.getLiveSelectedCatId()))) {
                                channelLiveNormalAdapter.setSelectedPosition(appPreferences.getLastLiveChannelPosition());
                                verticalGridView.scrollToPosition(appPreferences.getLastLiveChannelPosition());
                            } else {
                                channelLiveNormalAdapter.setSelectedPosition(0);
                                verticalGridView.scrollToPosition(0);
                            }
                            channelLiveNormalAdapter.notifyDataSetChanged();
                            // The spinner is hidden only when the adapter reports as many items as
                            // the response holds; otherwise it stays visible.
                            if (channelLiveNormalAdapter.getItemCount() == response.body().getResponse().size()) progressBar.setVisibility(View.INVISIBLE);
                            // The account flag is set to true before listeners receive "finish"
                            // with an empty message.
                            appPreferences.setXstreamAccount(true);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                            EventBus.getDefault().post(new ChannelLoadedEvent("finish",true,0,""));
                        }else{
                            // Reached for an empty or missing list.
                            EventBus.getDefault().post(new ChannelLoadedEvent("finish",true,0,"PLEASE CHECK YOUR PLAYLIST"));
                            // An empty or missing list also clears the account flag, in the same
                            // way as a provider error.
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                            progressBar.setVisibility(View.INVISIBLE);
                        }

                    }else{
                        // Non-2xx HTTP status from the provider.
                        EventBus.getDefault().post(new ChannelLoadedEvent("finish",true,0,"SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<LiveModel> call, Throwable t) {
                    // A cancellation from onDestroyView arrives here. Returning early means the
                    // progress bar is not touched and no event is posted for a view that is gone.
                    if (call.isCanceled()) return;
                    progressBar.setVisibility(View.INVISIBLE);
                    EventBus.getDefault().post(new ChannelLoadedEvent("finish",true,0,"SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE TRY  AGAIN LATER"));
                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();
                }
            });

        }catch (Exception e){
            // Reached if building or enqueuing the call throws; the spinner is hidden here, since
            // the callbacks may never run.
            progressBar.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(new ChannelLoadedEvent("finish",true,0,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling a call that has not finished makes Retrofit call onFailure with isCanceled
        // true, and that handler skips it.
        if (liveCall != null) liveCall.cancel();
        super.onDestroyView();
    }

    /**
     * onStop, onDestroy and onDetach only call the superclass.
     */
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
