/*
 * Fragment that fetches the movie category list over Retrofit and shows it in a VerticalGridView
 * through a new MovieCategoryAdapter. onCreateView sets up the preferences and the context, then
 * onViewCreated finds the grid and starts the load, so both fields are ready before the request is
 * made. The outcome is reported only by posting MovieCategoryLoadEvent: first loaded false with a
 * loading text, then true with "done" for a non-empty list. Otherwise loaded is false with an
 * error text, for an empty list, an unsuccessful response, a network failure or an exception while
 * building the call.
 */
package com.zenvirio.tv.movie.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.EqualSpacingItemDecoration;
import com.zenvirio.tv.models.movie.MovieCatModel;
import com.zenvirio.tv.movie.data.MovieCategoryAdapter;
import com.zenvirio.tv.movie.event.MovieCategoryLoadEvent;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuMovieCategory extends Fragment {
    public VerticalGridView verticalGridView;
    public MovieCategoryAdapter movieCategoryAdapter;
    public Context mContext;
    private AppPreferences appPreferences;
    private static final String TAG = MenuMovieCategory.class.getSimpleName();

    public MenuMovieCategory() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both values come from getActivity(), so this must run while the fragment is attached.
        // The adapter is later given this application context rather than the activity.
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.movie_category_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            verticalGridView = view.findViewById(R.id.movieGridView);
            verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));

            // This call comes after the grid lookup because the response callback sets the adapter
            // on verticalGridView.
            loadMovieCategory();


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void loadMovieCategory() {

        try {
            EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "Loading Movie Category..."));


            // The user name and password are read from preferences when the request is built. On
            // Android, Retrofit delivers onResponse and onFailure on the main thread, so they can
            // change the grid directly.
            ApiClient.getClient(AppEndpoint.serverApi)
                    .create(ApiClientRequest.class)
                    .getMovieCategory(AppEndpoint.serverApiKeys,
                            appPreferences.getXusername(),
                            appPreferences.getXpassword())
                    .enqueue(new Callback<MovieCatModel>() {
                        @Override
                        public void onResponse(Call<MovieCatModel> call, Response<MovieCatModel> response) {

                            if (response.isSuccessful()) {

                                // An empty list gets its own account message, which is different
                                // from the server error text used in the other failure cases.
                                if (response.body().getResponse().size() > 0) {
                                    movieCategoryAdapter = new MovieCategoryAdapter(response.body().getResponse(), mContext, verticalGridView);
                                    verticalGridView.setAdapter(movieCategoryAdapter);

                                    // The saved position is passed to the adapter, which only uses
                                    // it to make the next bound row request focus, and to
                                    // scrollToPosition so that row is brought into view.
                                    movieCategoryAdapter.setSelectedPosition(appPreferences.getLastMovieCategoryPosition());
                                    verticalGridView.scrollToPosition(appPreferences.getLastMovieCategoryPosition());

                                    movieCategoryAdapter.notifyDataSetChanged();

                                    EventBus.getDefault().post(new MovieCategoryLoadEvent(true, "done"));

                                } else {
                                    EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "PLEASE CHECK YOUR ACCOUNT"));

                                }


                            } else {
                                EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

                            }
                        }

                        @Override
                        public void onFailure(Call<MovieCatModel> call, Throwable t) {

                            // If t.getMessage() returns null, the concatenation logs the text
                            // "null".
                            Log.i("ApplicationService", "FAILURE" + t.getMessage());
                            EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));


                        }

                    });

        } catch (Exception ex) {
            // Any exception thrown while building or enqueuing the request leads to the same
            // message as a failed response.
            EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }
}
