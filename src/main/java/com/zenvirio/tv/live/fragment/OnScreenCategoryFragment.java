/*
 * Fetches the live-TV category list with the username and password held in AppPreferences, shows
 * it in a vertical grid, and restores the saved category position. The result of each request is
 * stored through setXstreamAccount. The flag is set true when the server reports success. It is
 * set false on a server-side refusal, an HTTP error, a network failure or an exception while
 * building the call. A refusal also posts a LiveCategoryLoadEvent that carries a message for the
 * user.
 */
package com.zenvirio.tv.live.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.live.data.CategoryLiveOnScreenAdapter;
import com.zenvirio.tv.live.event.LiveCategoryLoadEvent;
import com.zenvirio.tv.models.live.LiveCatModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnScreenCategoryFragment extends Fragment {
    private static final String TAG = OnScreenCategoryFragment.class.getSimpleName();
    private CategoryLiveOnScreenAdapter categoryLiveAdapter;
    public VerticalGridView verticalGridView;
    public RequestQueue mRequestQueue;
    public Context mContext;
    private AppPreferences appPreferences;


    public OnScreenCategoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(this.getActivity().getApplicationContext());
        mContext = this.getActivity().getApplicationContext();
        return inflater.inflate(R.layout.on_screen_category_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            verticalGridView = view.findViewById(R.id.categoryGridView);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
            loadLiveCategoryOnScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public, so it can be called again to reload. Each successful answer replaces the adapter
     * with a new one built from the returned list, the application context and the grid.
     */
    public void loadLiveCategoryOnScreen() {
        try {
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<LiveCatModel> call = apiClientRequest.getLiveCategory(AppEndpoint.serverApiKeys, appPreferences.getXusername(), appPreferences.getXpassword());
            call.enqueue(new Callback<LiveCatModel>() {
                @Override
                public void onResponse(Call<LiveCatModel> call, Response<LiveCatModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            categoryLiveAdapter = new CategoryLiveOnScreenAdapter(response.body().getResponse(), mContext, verticalGridView);
                            verticalGridView.setAdapter(categoryLiveAdapter);
                            // The saved position sets both the adapter's highlight and the grid's
                            // scroll, then notifyDataSetChanged rebinds the rows so the highlight
                            // is drawn.
                            categoryLiveAdapter.setSelectedPosition(appPreferences.getLiveMenuPosition());
                            verticalGridView.scrollToPosition(appPreferences.getLiveMenuPosition());
                            categoryLiveAdapter.notifyDataSetChanged();
                            // Each outcome below writes this flag and pushes it through the shared
                            // editor, so later reads see the result of the last attempt that
                            // reached that point.
                            appPreferences.setXstreamAccount(true);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        } else {
                            // Only a server-reported refusal posts this event; HTTP errors and
                            // network failures change the flag without notifying anyone.
                            EventBus.getDefault().post(new LiveCategoryLoadEvent("finish", false, 0, "PLEASE CHECK YOUR ACCOUNT"));
                            appPreferences.setXstreamAccount(false);
                            appPreferences.prefsEditor.apply();
                            appPreferences.prefsEditor.commit();
                        }
                    } else {
                        appPreferences.setXstreamAccount(false);
                        appPreferences.prefsEditor.apply();
                        appPreferences.prefsEditor.commit();
                    }
                }

                @Override
                public void onFailure(Call<LiveCatModel> call, Throwable t) {
                    appPreferences.setXstreamAccount(false);
                    appPreferences.prefsEditor.apply();
                    appPreferences.prefsEditor.commit();
                }
            });
        } catch (Exception e) {
            // An exception while building or enqueueing the call also counts as a failed account
            // check.
            appPreferences.setXstreamAccount(false);
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.commit();
        }
    }
}
