/*
 * Fetches the series categories from the server and shows them in a vertical grid, reporting
 * progress through MovieCategoryLoadEvent on the default EventBus. The view is inflated first.
 * onViewCreated then finds the grid and starts loadMovieCategory, whose asynchronous callback
 * builds the adapter and restores the last saved category position. Success posts true with
 * "done". An empty list, an error status, a network failure, or an exception while building the
 * call posts false with a message.
 */
package com.zenvirio.tv.series.fragment;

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
import com.zenvirio.tv.movie.event.MovieCategoryLoadEvent;
import com.zenvirio.tv.series.data.SeriesCategoryAdapter;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuSeriesCategory extends Fragment {


	private static final String TAG  = MenuSeriesCategory.class.getSimpleName();

	public Context mContext;

	// Layout components.

	public VerticalGridView verticalGridView;
	public SeriesCategoryAdapter movieCategoryAdapter;
	private AppPreferences appPreferences;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Preferences and context are set before onViewCreated runs, because loadMovieCategory
		// reads the credentials from appPreferences and passes mContext to the adapter.
		appPreferences = new AppPreferences(getActivity().getApplicationContext());
		mContext = getActivity().getApplicationContext();
		return inflater.inflate(R.layout.movie_category_fragment, container, false);
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		try {
			// Find the grid in the loaded layout that lists the series categories.

			verticalGridView = (VerticalGridView) view.findViewById(R.id.movieGridView);
			verticalGridView.addItemDecoration(new EqualSpacingItemDecoration(10, 1));
			// Loading starts only after the grid is found, because the response callback sets its
			// adapter on verticalGridView.
			loadMovieCategory();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadMovieCategory(){
		try {

			// Posts the loading message before the request is sent. The flag is true only in the
			// success event posted later.
			EventBus.getDefault().post(new MovieCategoryLoadEvent(false,"Loading Series Category..."));
			// Builds the category request from the API key and the stored username and password.
			// enqueue runs it asynchronously, so this method returns before any response arrives.
			Call<MovieCatModel> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class)
				.getSeriesCategory(AppEndpoint.serverApiKeys,appPreferences.getXusername(), appPreferences.getXpassword());
		call.enqueue(new Callback<MovieCatModel>() {
			@Override
			public void onResponse(Call<MovieCatModel> call, Response<MovieCatModel> response) {

				if (response.isSuccessful()) {
					// An empty category list is reported as an account problem, not as a server
					// error.
					if (response.body().getResponse().size() > 0) {
						movieCategoryAdapter = new SeriesCategoryAdapter(response.body().getResponse(), mContext, verticalGridView);
						verticalGridView.setAdapter(movieCategoryAdapter);
						// The same getLastSeriesCategoryPosition value drives both the highlight
						// and the scroll, keeping them in step.
						movieCategoryAdapter.setSelectedPosition(appPreferences.getLastSeriesCategoryPosition());
						verticalGridView.scrollToPosition(appPreferences.getLastSeriesCategoryPosition());
						movieCategoryAdapter.notifyDataSetChanged();
						EventBus.getDefault().post(new MovieCategoryLoadEvent(true, "done"));

					} else {
						EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "PLEASE CHECK YOUR ACCOUNT"));
					}
				} else {
					// Any HTTP status outside 200–299 lands here with the generic server message.
					EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
				}
			}

			@Override
			public void onFailure(Call<MovieCatModel> call, Throwable t) {
				// Log error here since request failed
				Log.i("ApplicationService", "FAILURE" + t.getMessage());
				EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

			}
		});
	} catch (Exception e){
	// Reached only if building or enqueuing the call throws. Errors inside the callbacks are not
	// caught here, because those callbacks run later.
	EventBus.getDefault().post(new MovieCategoryLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
}
	}
}
