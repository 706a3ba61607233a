/*
 * Fetches series grouped by category and lays them out as rows in a leanback BrowseFragment.
 * Clicks and focus changes on cards are relayed as SeriesGenreClickEvent and SeriesGenreFocusEvent
 * on the default EventBus. onCreate reads catId, type and search from the arguments and runs
 * loadApiData. That method downloads and parses the JSON into the static sMovieList map, then
 * hands the map to setData, which builds one ListRow per non-empty category. Loading state goes
 * out as HomeMovieLoadEvent messages.
 */
package com.zenvirio.tv.series.fragment;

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
import com.zenvirio.tv.models.genres.SeriesFiltered;
import com.zenvirio.tv.series.events.SeriesGenreClickEvent;
import com.zenvirio.tv.series.events.SeriesGenreFocusEvent;
import com.zenvirio.tv.series.ui.SeriesCardGenre;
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

public class SeriesAllFragment extends BrowseFragment {

    private static final String TAG = SeriesAllFragment.class.getSimpleName();
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;

    private Context mContext;
    /**
     * Keys read from the response: homecollection is the top-level array, and each entry holds a
     * category_name and a SeriesFiltered list array.
     */
    private static String TAG_MEDIA_CONTENT = "SeriesFilteredList";
    private static String TAG_HOME_COLLECTION = "homecollection";
    private static String TAG_CATEGORY_NAME = "category_name";
    /**
     * Static, so the last loaded map outlives this fragment and is shared by every instance. Each
     * request that returns a response replaces it with a new map, which keeps categories in server
     * order.
     */
    private static LinkedHashMap<String, List<SeriesFiltered>> sMovieList;
    private AppPreferences appPreferences;
    private int catId;
    private String type,search;

    /**
     * Returns the shared map. It is null until a first request has returned a response.
     */
    public static LinkedHashMap<String, List<SeriesFiltered>> getMovieList() {
        return sMovieList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All setup sits in one try. A missing argument Bundle therefore throws at getInt, and
        // loading, UI setup and listeners are all skipped, with only a stack trace printed.
        try {
            this.mContext = getActivity().getApplicationContext();
            appPreferences = new AppPreferences(mContext);
            Bundle bundle = getArguments();
            catId = bundle.getInt("catId");
            type = bundle.getString("type");
            search = bundle.getString("search");
            // loadApiData is synchronous and calls setData itself, so the rows adapter is already
            // set when the header and listener setup runs.
            loadApiData(catId, type, search);
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the HTTP request on the calling thread and blocks until it finishes, then parses the
     * body and builds the rows.
     */
    private void loadApiData(int catId, String type, String search) {
        EventBus.getDefault().post(new HomeMovieLoadEvent(false, "LOADING SERIES"));
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        OkHttpClient client = new OkHttpClient().newBuilder()
                .build();
        StringBuilder mediaPath = new StringBuilder();
        mediaPath.append(AppEndpoint.serverApi);
        // The search string goes straight into the path, and the query adds the stored
        // credentials, catId and a limit of 100. For example, search "new" with catId 5 gives a
        // URL ending in "api/legacy/ser/new?username=…&password=…&catId=5&limit=100".
        mediaPath.append("api/legacy/ser/"+search+"?");
        mediaPath.append("username=" + appPreferences.getXusername());
        mediaPath.append("&password=" + appPreferences.getXpassword());
        mediaPath.append("&catId=" + catId);
        mediaPath.append("&limit=" + 100);
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(mediaPath.toString())
                .method("GET", null)
                .addHeader("api-key", AppEndpoint.serverApiKeys)
                .addHeader("Content-Type", "application/json")
                .addHeader("cache-control", "none")
                .build();
        // An IOException from execute or from reading the body, or a JSONException from any
        // missing key or wrong type, lands in the catch below and posts the generic error.
        try {
            okhttp3.Response response = client.newCall(request).execute();
            // The map is recreated only after execute returns, so a network failure leaves the
            // previous contents of sMovieList in place.
            sMovieList = new LinkedHashMap<>();
            String jsonData = response.body().string();
            JSONObject Jobject = new JSONObject(jsonData);
            // getJSONArray throws a JSONException when the key is missing or is not an array,
            // which sends the whole load to the catch.
            JSONArray homeCollection = Jobject.getJSONArray(TAG_HOME_COLLECTION);
            if (homeCollection != null) {
                for (int i = 0; i < homeCollection.length(); i++) {
                    JSONObject catListArray = homeCollection.getJSONObject(i);
                    String category_name = catListArray.getString(TAG_CATEGORY_NAME);
                    JSONArray CatList = catListArray.getJSONArray(TAG_MEDIA_CONTENT);
                    List<SeriesFiltered> categoryMovies = new ArrayList<>();
                    if (CatList != null) {
                        for (int j = 0; j < CatList.length(); j++) {
                            // Every series needs id, title, category_id, cover and cover_big. One
                            // missing or mistyped field aborts the entire parse, not just that
                            // item.
                            JSONObject screenJsonObject = CatList.getJSONObject(j);
                            SeriesFiltered movieModel = new SeriesFiltered();
                            movieModel.setId(screenJsonObject.getInt("id"));
                            movieModel.setTitle(screenJsonObject.getString("title"));
                            movieModel.setCategoryId(screenJsonObject.getInt("category_id"));
                            movieModel.setCover(screenJsonObject.getString("cover"));
                            movieModel.setCoverBig(screenJsonObject.getString("cover_big"));
                            categoryMovies.add(movieModel);
                        }
                        // Category names are upper-cased before use as keys. For example, "Drama"
                        // and "DRAMA" share one key: the later list replaces the earlier one but
                        // keeps the first key's position in the map.
                        sMovieList.put(category_name.toUpperCase(), categoryMovies);
                        // Posted once per parsed category, so one load can send several done
                        // events.
                        EventBus.getDefault().post(new HomeMovieLoadEvent(true, "done"));

                    }
                }
            }
            // An empty homecollection array leaves the map empty, so the not-found message is
            // posted. setData still runs and sets an adapter with no rows.
            if (sMovieList.isEmpty()) EventBus.getDefault().post(new HomeMovieLoadEvent(false, "NO SERIES FOUND"));
            setData(getMovieList());
        } catch (IOException | JSONException e) {
            EventBus.getDefault().post(new HomeMovieLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
        }
    }


    /**
     * Builds one ListRow per map entry that has at least one series, using a shadowless
     * ListRowPresenter and SeriesCardGenre cards. The result is installed as the fragment's
     * adapter.
     */
    private void setData(LinkedHashMap<String, List<SeriesFiltered>> movies) {
        try {
            ListRowPresenter lrp = new ListRowPresenter();
            lrp.setShadowEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(lrp);
            Presenter cardPresenter = new SeriesCardGenre();
            int i = 0;
            for (Map.Entry<String, List<SeriesFiltered>> entry : movies.entrySet()) {
                mListRowAdapter = new ArrayObjectAdapter(cardPresenter);
                List<SeriesFiltered> tempList = entry.getValue();
                for (int j = 0; j < tempList.size(); j++) {
                    mListRowAdapter.add(tempList.get(j));
                }
                // Header ids count every category, empty ones included, so row ids can skip
                // values. For categories A (3 items), B (empty) and C (2 items), the two rows get
                // ids 0 and 2.
                HeaderItem header = new HeaderItem(i, entry.getKey());
                i++;
                if (mListRowAdapter.size() > 0) {
                    mRowsAdapter.add(new ListRow(header, mListRowAdapter));
                }
            }
            setAdapter(mRowsAdapter);
            // Preselect an item in the rows.
            try {
                getRowsFragment().setSelectedPosition(3, true, new ListRowPresenter.SelectItemViewHolderTask(2));
                if (appPreferences.getLastGenreRowSelected() >= 0) {
                    appPreferences.getLastGenreItemSelected();
                }
            } catch (Exception e) {
                // A failure while preselecting is only printed; the adapter set above stays in
                // place.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupUiElements() {
        // HEADERS_DISABLED hides the header column, leaving only the card rows visible.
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
     * Turns a card click into a SeriesGenreClickEvent carrying the item's index within its own row
     * and the id of that row's header.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {
        @Override
        public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow clickedRow = (ListRow) row;
            ArrayObjectAdapter arrayAdapter = (ArrayObjectAdapter) clickedRow
                    .getAdapter();

            // indexOf gives the item's position inside its own row adapter, not a position across
            // all rows.
            int classPosition = arrayAdapter.indexOf(item);

            // This is the HeaderItem id assigned in setData, so it also counts skipped empty
            // categories; it is narrowed to int when posted.
            long rowId = rowViewHolder.getRow().getId();

            // Only SeriesFiltered items post an event; items of any other type are ignored.
            if (item instanceof SeriesFiltered) {
                EventBus.getDefault().post(new SeriesGenreClickEvent((SeriesFiltered) item, true, classPosition, (int) rowId));

            }
        }
    }

    /**
     * Mirrors the click listener, but fires when focus moves to a card and posts
     * SeriesGenreFocusEvent with the same item index and row id.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {

            ListRow selectedRow = (ListRow) row;
            ArrayObjectAdapter arrayAdapter = (ArrayObjectAdapter) selectedRow
                    .getAdapter();

            int classPosition = arrayAdapter.indexOf(item);

            long rowId = rowViewHolder.getRow().getId();
            // As with clicks, the event is posted only when the focused item is a SeriesFiltered.
            if (item instanceof SeriesFiltered) {
                EventBus.getDefault().post(new SeriesGenreFocusEvent((SeriesFiltered) item, true, classPosition, (int) rowId));

            }
        }
    }
}
