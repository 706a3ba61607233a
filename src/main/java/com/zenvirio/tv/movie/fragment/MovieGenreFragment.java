/*
 * Fetches one category's movies from the server over HTTP, parses the JSON into an ordered map of
 * upper-cased category names to movie lists, and shows each non-empty list as a row in a Leanback
 * browse grid. onCreate reads the arguments, then loadApiData fetches and parses synchronously and
 * calls setData to build the adapters; only after that are headers disabled and the click and
 * selection listeners attached. Load progress and failures are reported as HomeMovieLoadEvent
 * posts on the default EventBus. Focus and click events carry the movie, its position in the row
 * and the row id. The parsed map is held in a static field, so every instance shares the most
 * recent result through getMovieList.
 */
package com.zenvirio.tv.movie.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;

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

import com.zenvirio.tv.custom.cards.IconHeaderItemPresenter;
import com.zenvirio.tv.home.event.HomeMovieLoadEvent;
import com.zenvirio.tv.models.genres.MoviesFiltered;
import com.zenvirio.tv.movie.event.MovieGenreClickEvent;
import com.zenvirio.tv.movie.event.MovieGenreFocusEvent;
import com.zenvirio.tv.movie.ui.MovieCardGenre;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MovieGenreFragment extends BrowseFragment {
    private static final String TAG = MovieGenreFragment.class.getSimpleName();
    private ArrayObjectAdapter mListRowAdapter;
    private ArrayObjectAdapter mRowsAdapter;
    /**
     * Insertion-ordered, so rows appear in the order the server lists categories; replaced by each
     * load, whichever instance runs it.
     */
    private static LinkedHashMap<String, List<MoviesFiltered>> sMovieList;
    /**
     * Sent to the server as the langCat query parameter.
     */
    private int catId;

    /**
     * Returns null until some instance has received a response and reached the map creation in
     * loadApiData.
     */
    public static LinkedHashMap<String, List<MoviesFiltered>> getMovieList() {
        return sMovieList;
    }

    private String type;
    private String search;
    private AppPreferences appPreferences;
    private Context mContext;
    /**
     * JSON keys: the top-level array, then per element the category name and its movie array.
     */
    private static String  TAG_MEDIA_CONTENT = "MoviesFiltered";
    private static String TAG_HOME_COLLECTION = "homecollection";
    private static String TAG_CATEGORY_NAME = "category_name";


    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Any exception in setup, for example missing arguments, is only printed, and the fragment
        // is left with no adapter or listeners.
        try {
            mContext = getActivity().getApplicationContext();
            appPreferences = new AppPreferences(mContext);
            Bundle bundle = getArguments();
            catId = bundle.getInt("catId");
            type = bundle.getString("type");
            search = bundle.getString("search");


            // Runs before the listeners are attached, and blocks until the response is parsed and
            // the adapter is set.
            loadApiData(catId, type, search);
            setupUiElements();
            setupEventListeners();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void loadApiData(int catId, String type, String search){

        // Posted before the request so subscribers can show a loading state while the call blocks.
        EventBus.getDefault().post(new HomeMovieLoadEvent(false,"LOADING MOVIES"));

        // Replaces this thread's StrictMode policy with one that permits everything, so the
        // blocking execute below is not rejected on the thread running onCreate.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        OkHttpClient client = new OkHttpClient().newBuilder().build();

        // The search argument becomes a path segment, for example search "action" and catId 5 give
        // ".../api/legacy/mov/action?username=...&langCat=5&limit=100".
        String url = AppEndpoint.serverApi + "api/legacy/mov/"+search+"?";

            String params = "username=" + appPreferences.getXusername()
                    + "&password=" + appPreferences.getXpassword()
                    + "&langCat=" + catId
                    +"&limit="+100;

            Request request = new Request.Builder()
                    .url(url+params)
                    .method("GET", null)
                    .addHeader("api-key", AppEndpoint.serverApiKeys)

                    .addHeader("Content-Type", "application/json")
                    .addHeader("cache-control", "none")
                    .build();

            // IOException and JSONException produce the same status event; other runtime
            // exceptions propagate to onCreate's catch.
            try {
                // Getting the JSON object from the URL
                Response response = client.newCall(request).execute();
                // The map is recreated only after execute returns, so a failed request leaves the
                // previous map in place.
                sMovieList = new LinkedHashMap<>();

                String jsonString = response.body().string();
                JSONObject jsonParser = new JSONObject(jsonString);

                // Getting the full Items
                JSONArray hpViews = jsonParser.getJSONArray(TAG_HOME_COLLECTION);

                if (hpViews != null) {
                    for (int i = 0; i < hpViews.length(); i++) {

                        // Each element is one category holding its name and its movie array.
                        JSONObject object = hpViews.getJSONObject(i);

                        // Getting the category name
                        String category_name = object.getString(TAG_CATEGORY_NAME);
                        //Items
                        JSONArray userMediaList = object.getJSONArray(TAG_MEDIA_CONTENT);

                        List<MoviesFiltered> mediaList = new ArrayList<>();
                        if (userMediaList != null) {
                            for (int g = 0; g < userMediaList.length(); g++) {
                                JSONObject mediaObjectSingle = userMediaList.getJSONObject(g);
                                // Every field is read with a throwing getter, so one missing key
                                // aborts the whole parse; categories already stored stay in the
                                // map, but setData is not called.
                                MoviesFiltered mediaObject = new MoviesFiltered();
                                // Movies
                                mediaObject.setMovieId(mediaObjectSingle.getInt("movie_id"));
                                mediaObject.setNames(mediaObjectSingle.getString("names"));
                                mediaObject.setTmdbId(mediaObjectSingle.getString("tmdb_id"));
                                mediaObject.setMovieImage(mediaObjectSingle.getString("movie_image"));
                                mediaObject.setCoverBig(mediaObjectSingle.getString("cover_big"));
                                mediaObject.setBackdropPath(mediaObjectSingle.getString("backdrop_path"));
                                mediaObject.setYoutubeTrailer(mediaObjectSingle.getString("youtube_trailer"));
                                mediaObject.setReleaseDate(mediaObjectSingle.getString("release_date"));
                                mediaObject.setDuration(mediaObjectSingle.getString("duration"));
                                mediaObject.setRating(mediaObjectSingle.getString("rating"));
                                mediaObject.setGenre(mediaObjectSingle.getString("genre"));
                                mediaObject.setPlot(mediaObjectSingle.getString("plot"));
                                mediaList.add(mediaObject);
                            }
                            // Upper-casing merges names that differ only by case: "Action" then
                            // "action" both map to "ACTION", and the second list replaces the
                            // first while keeping the first one's position.
                            sMovieList.put(category_name.toUpperCase(), mediaList);

                            // Posted once per parsed category, so three categories give three
                            // "done" events.
                            EventBus.getDefault().post(new HomeMovieLoadEvent(true,"done"));
                        }

                    }

                }
                // An empty top-level array still reaches setData, which then sets an adapter with
                // no rows.
                if (sMovieList.isEmpty()) EventBus.getDefault().post(new HomeMovieLoadEvent(false,"NO MOVIES FOUND"));
                setData(getMovieList());
            } catch (IOException e) {
                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            } catch (JSONException e) {
                EventBus.getDefault().post(new HomeMovieLoadEvent(false,"SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
            }

    }
    /**
     * Builds a fresh rows adapter each call, one ListRow per non-empty map entry, all using the
     * same card presenter.
     */
    private void setData(LinkedHashMap<String, List<MoviesFiltered>> movieList) {

        try {
            //SetRows
            ListRowPresenter lpr = new ListRowPresenter();
            lpr.setShadowEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(lpr);


            //Set the card presentation
            MovieCardGenre cardPresenter = new MovieCardGenre();
            // Header ids count every entry, including skipped empty ones: entries with 3, 0 and 2
            // movies give rows with ids 0 and 2.
            int i = 0;


            for (Map.Entry<String, List<MoviesFiltered>> entry : movieList.entrySet()) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(cardPresenter);

                List<MoviesFiltered> listMedia = entry.getValue();

                for (int j = 0; j < listMedia.size(); j++) {
                    listRowAdapter.add(listMedia.get(j));
                }
                String key = entry.getKey();
                HeaderItem header = new HeaderItem(i, key);
                i++;

                // Categories with no movies produce no row.
                if (listRowAdapter.size() > 0)
                    mRowsAdapter.add(new ListRow(header, listRowAdapter));

            }

            setAdapter(mRowsAdapter);


            try {
                int lastMovieRowIndex = appPreferences.getGenreLastRow();
                if (lastMovieRowIndex >= 0) {
                    int lastListRowItem = appPreferences.getGenreLastItem();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * With headers disabled, the selector only supplies the presenter, returning a new
     * IconHeaderItemPresenter for every header.
     */
    private void setupUiElements() {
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

    /**
     * Every row added by setData is a ListRow with an ArrayObjectAdapter, which the casts below
     * depend on.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow = (ListRow) row;

            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);

            // This is the header id set in setData, not the row's adapter position; the two differ
            // once an empty category was skipped.
            long selectedRow = rowViewHolder.getRow().getId();

            if (item instanceof MoviesFiltered) {
                EventBus.getDefault().post(new MovieGenreFocusEvent((MoviesFiltered) item, true, selectedPosition, (int) selectedRow));
            }

        }
    }

    /**
     * Same lookup as the selection listener, but posts MovieGenreClickEvent.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow listRow = (ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter) listRow.getAdapter();
            int selectedPosition = currentRowAdapter.indexOf(item);

            long selectedRow = rowViewHolder.getRow().getId();

            if (item instanceof MoviesFiltered) {
                EventBus.getDefault().post(new MovieGenreClickEvent((MoviesFiltered) item, true, selectedPosition, (int) selectedRow));
            }

        }
    }

}
