/*
 * Shows the live category menu. Once the view exists, it fetches the categories through Retrofit,
 * fills a VerticalGridView with them and restores the saved menu position. Progress and outcome
 * reach other components only through LiveCategoryLoadEvent posts on the default EventBus. Each
 * outcome also records in AppPreferences whether the account works. onCreateView must run before
 * loading, because it creates the preferences object that the request reads its credentials from.
 */
package com.zenvirio.tv.live.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.live.data.CategoryLiveNormalAdapter;
import com.zenvirio.tv.live.event.LiveCategoryLoadEvent;
import com.zenvirio.tv.models.live.LiveCatModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Callback;
import retrofit2.Response;

public class LiveCategoryNormalFragment extends Fragment {
    private static final String TAG = LiveCategoryNormalFragment.class.getSimpleName();
    private AppPreferences appPreferences;
    public Context mContext;
    public VerticalGridView verticalGridView;
    private CategoryLiveNormalAdapter categoryLiveNormalAdapter;
    public RequestQueue mRequestQueue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.live_category_normal_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            verticalGridView = (VerticalGridView) view.findViewById(R.id.categoryGridView);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            // Loading starts only after the grid is found, because the response handler sets the
            // grid's adapter. An exception here is only printed, so the menu stays empty and no
            // event is posted.
            loadLiveCategoryNormal();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLiveCategoryNormal() {
        try {
            // Announces the start so listeners can show a loading message; the handlers below
            // follow it with a "finish" event.
            EventBus.getDefault().post(new LiveCategoryLoadEvent("loading", false, 0, "LOADING CATEGORIES..."));
            // Credentials come from preferences and the key from AppEndpoint. enqueue runs the
            // request in the background, and on Android Retrofit delivers the callbacks on the
            // main thread.
            retrofit2.Call<LiveCatModel> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).getLiveCategory(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword());
            call.enqueue(new Callback<LiveCatModel>() {
                @Override
                public void onResponse(retrofit2.Call<LiveCatModel> call, Response<LiveCatModel> response) {
                    // The HTTP status is checked first; the body's own success flag then separates
                    // an accepted account from a rejected one.
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            // A new adapter is built for each response, so a repeated load
                            // replaces the list instead of adding to it.
                            categoryLiveNormalAdapter = new CategoryLiveNormalAdapter(response.body().getResponse(), mContext, verticalGridView);
                            verticalGridView.setAdapter(categoryLiveNormalAdapter);
                            // The saved menu position is both selected and scrolled to; for
                            // example, a saved 3 highlights and shows the fourth category.
                            categoryLiveNormalAdapter.setSelectedPosition(appPreferences.getLastCategoryMenuPosition());
                            verticalGridView.scrollToPosition(appPreferences.getLastCategoryMenuPosition());
                            categoryLiveNormalAdapter.notifyDataSetChanged();
                            // A working account is recorded before listeners receive "finish" with
                            // loaded true and an empty message.
                            appPreferences.setXstreamAccount(true);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", true, 0, ""));
                        } else {
                            // The server answered but reported failure; this is treated as an
                            // account problem, so the account flag is cleared.
                            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "PLEASE CHECK YOUR ACCOUNT"));
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }
                    } else {
                        // Non-2xx HTTP status: the provider's side is blamed and the account flag
                        // is cleared.
                        EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON PROVIDER END\nPLEASE CHECK YOUR ACCOUNT"));
                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<LiveCatModel> call, Throwable t) {
                    // No usable response arrived, for example after a network or conversion error.
                    EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();
                }
            });

        } catch (Exception ex) {
            // Reached if building or enqueuing the call throws; it reports the same message as
            // onFailure.
            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    }
}
