/*
 * Fetches the radio station list from the server, lays the stations out as a Leanback browse grid
 * and reports progress, focus and clicks on the default EventBus. onCreate only enqueues the
 * request and then configures headers and listeners; the network callback later fills the flat
 * mListRowAdapter and calls setData, which slices it into rows of seven and installs the row
 * adapter. Every outcome of the request posts a RadioLoadEvent. Focusing or clicking a station
 * card posts its data with its index inside its own row and the grid's selected row position.
 */
package com.zenvirio.tv.radio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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
import com.zenvirio.tv.models.radio.RadioModel;
import com.zenvirio.tv.models.radio.RadioResponse;
import com.zenvirio.tv.radio.event.RadioLastRowClickEvent;
import com.zenvirio.tv.radio.event.RadioLastRowFocusEvent;
import com.zenvirio.tv.radio.event.RadioLoadEvent;
import com.zenvirio.tv.radio.ui.RadioCardFragment;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RadioFragment extends BrowseFragment {
    private static final String TAG = RadioFragment.class.getSimpleName();
    public List<RadioResponse> mItemsFinal;
    public AppPreferences appPreferences;
    private ArrayObjectAdapter mRowsAdapter;
    private ArrayObjectAdapter mListRowAdapter;
    private Context mContext;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context outlives this fragment and is the one passed to AppPreferences.
        mContext = getActivity().getApplicationContext();
        appPreferences = new AppPreferences(mContext);
        // Any exception thrown during setup is printed and swallowed, which can leave the fragment
        // without rows or listeners.
        try {
            // Retrofit delivers the callback later on the main thread, so the UI and listener
            // setup below finishes before setData runs.
            loadRadioStations();
            setupUiElements();
            setupEventListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds mRowsAdapter from mListRowAdapter, which must already hold the stations, and shows
     * it; each row gets its own adapter using RadioCardFragment as its presenter.
     */
    private void setData(Object results, boolean original) {
        try {

            ListRowPresenter listRowPresenter = new ListRowPresenter();
            // Shadows and the select dimming are turned off for every row, so selection feedback
            // comes only from the card's own background color.
            listRowPresenter.setShadowEnabled(false);
            listRowPresenter.setSelectEffectEnabled(false);
            mRowsAdapter = new ArrayObjectAdapter(listRowPresenter);
            HeaderItem headerItem2 ;
            int NUM_ROWS = 7;
            int i;
            headerItem2= new HeaderItem("LIVE RADIO ");
            int register=0;

            // split the stations into rows of NUM_ROWS cards each
            int numberOfRows = mListRowAdapter.size() / NUM_ROWS;
            // This is ceiling division: 16 stations give 16 / 7 = 2 with remainder 2, so a third
            // row is added for the last two stations.
            if(mListRowAdapter.size() % NUM_ROWS > 0) numberOfRows ++;
            for(i = 0; i < numberOfRows; i++) {
                ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new RadioCardFragment());
                int j;
                // register advances by seven per row, and the size check stops the last row early;
                // with 16 stations the rows take indices 0–6, 7–13 and 14–15.
                for(j=register;j<register+NUM_ROWS&&j<mListRowAdapter.size() ;j++) {
                    listRowAdapter.add(mListRowAdapter.get(j));
                }
                HeaderItem header;

                // Only the first row carries the "LIVE RADIO " header, and the rows after it are
                // added without a header.
                if (i > 0) {
                    header = null;
                    mRowsAdapter.add(new ListRow(listRowAdapter));
                } else {
                    header = headerItem2;
                    mRowsAdapter.add(new ListRow(header, listRowAdapter));
                }
                register=register+NUM_ROWS;
            }
            mListRowAdapter.add(results);
            setAdapter(mRowsAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void setupUiElements() {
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
     * On every focus change, finds the item's position within its own row adapter and posts a
     * focus event; items that are not stations post nothing. The cast to ListRow holds because
     * setData adds only ListRows.
     */
    private final class ItemViewSelectedListener implements OnItemViewSelectedListener {
        @Override
        public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                                   RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow=(ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter)listRow.getAdapter();
            // indexOf returns -1 if the item is not in this row's adapter.
            int i= currentRowAdapter.indexOf(item);
            long d=getSelectedPosition();
            if (item instanceof RadioResponse) {
                EventBus.getDefault().post(new RadioLastRowFocusEvent((RadioResponse) item, true, i, (int)d));
            }
        }
    }

    /**
     * Click counterpart of the selection listener: it computes the same row-local index and
     * selected row position, then posts a click event flagged false.
     */
    private final class ItemViewClickedListener implements OnItemViewClickedListener {

        @Override
        public void onItemClicked(final Presenter.ViewHolder itemViewHolder, Object item,
                                  RowPresenter.ViewHolder rowViewHolder, Row row) {
            ListRow listRow=(ListRow) row;
            ArrayObjectAdapter currentRowAdapter = (ArrayObjectAdapter)listRow.getAdapter();
            int i= currentRowAdapter.indexOf(item);
            long d=getSelectedPosition();
            if (item instanceof RadioResponse) {
                EventBus.getDefault().post(new RadioLastRowClickEvent((RadioResponse) item, false, i, (int)d));
            }
        }
    }
    /**
     * Posts a loading event, creates a fresh empty flat adapter, and enqueues the radio request
     * with the API keys and the username and password saved at activation.
     */
    private void loadRadioStations() {
     try {
         EventBus.getDefault().post(new RadioLoadEvent(false, "LOADING RADIO STATION"));

         // The adapter is replaced before the request so the callback fills an empty one, and
         // setData never sees stations left from an earlier load.
         mListRowAdapter = new ArrayObjectAdapter(new RadioCardFragment());
         ApiClientRequest movieApiService = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
         Call<RadioModel> call = movieApiService.getRadio(AppEndpoint.serverApiKeys,appPreferences.getXusername(),appPreferences.getXpassword(),1000);
         call.enqueue(new Callback<RadioModel>() {
             @Override
             public void onResponse(Call<RadioModel> call, Response<RadioModel> response) {
                 if (response.isSuccessful()) {
                     // An empty station list reports "NO RADIO FOUND" and builds no rows, so the
                     // grid stays empty.
                     if (response.body().getResponse().size()>0) {
                         mItemsFinal = response.body().getResponse();
                         // The adapter is empty at this point, so adding at index 0 keeps the
                         // server's order, which setData then slices into rows.
                         mListRowAdapter.addAll(0, mItemsFinal);
                         setData(mItemsFinal, true);
                         EventBus.getDefault().post(new RadioLoadEvent(true, "done"));
                     }
                     else {
                         EventBus.getDefault().post(new RadioLoadEvent(false, "NO RADIO FOUND"));
                     }
                 } else  {
                     EventBus.getDefault().post(new RadioLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));
                 }
             }

             @Override
             public void onFailure(Call<RadioModel> call, Throwable t) {

                 Log.i("ApplicationService", "FAILURE" + t);
                 // Network errors and failures to convert the reply arrive here and post the same
                 // generic message as an HTTP error.
                 EventBus.getDefault().post(new RadioLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

             }
         });
     }

       catch (Exception ex){
               // Catches only exceptions thrown while the request is being built or enqueued;
               // errors during the call itself reach onFailure.
               EventBus.getDefault().post(new RadioLoadEvent(false, "SOMETHING WENT WRONG  ON OUR END\nPLEASE TRY  AGAIN LATER"));

       }

    }
}
