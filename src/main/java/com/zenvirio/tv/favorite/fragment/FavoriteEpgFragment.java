/*
 * Fills a now-and-next programme panel for one favourite channel: the channel given to setChannels
 * supplies the number, name and logo, and its source id drives an EPG request. loadNewEpgInfo
 * enqueues a Retrofit call, and its callback writes entry 0 of the response into the now labels
 * and progress bar and entry 1 into the next labels. A bad status, an empty list, a network
 * failure or an exception while building the call all write the same placeholder texts and a full
 * progress bar. While the fragment lives it is registered on the default EventBus and reloads the
 * panel when a LiveChannelSelectedEvent arrives.
 */
package com.zenvirio.tv.favorite.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvirio.tv.R;
import com.zenvirio.tv.database.dao.FavoriteChannel;
import com.zenvirio.tv.live.event.LiveChannelSelectedEvent;
import com.zenvirio.tv.models.epg.EpgModel;
import com.zenvirio.tv.models.epg.ResponseEpg;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.io.UnsupportedEncodingException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteEpgFragment extends Fragment {

    private static final String TAG = FavoriteEpgFragment.class.getSimpleName();
    public TextView lblInfoNext, lblInfoNow;
    public TextView lblChannelNumber, lblChannelName;
    public TextView lblBottomNow, lblEpgNow;
    public TextView lblBottomNext, lblEpgNext;
    private ImageView channelImage;
    private ProgressBar progressBar;
    private ProgressBar progressRemaining;
    private Context mContext;
    private FavoriteChannel channelsModel;
    private AppPreferences appPreferences;

    /**
     * Must be called before the view is created: onViewCreated reads this channel, and a null
     * channel throws there, which the catch swallows after skipping the rest of the setup,
     * including the EPG request.
     */
    public void setChannels(FavoriteChannel channel) {
        this.channelsModel = channel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        appPreferences = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();

        return inflater.inflate(R.layout.favorite_epg_fragment, container,
                false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The isRegistered guard keeps a repeated onViewCreated from registering twice, which
            // EventBus rejects with an exception; onDestroy undoes this registration.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            lblInfoNext = (TextView) view.findViewById(R.id.lblInfoNext);
            lblInfoNow = (TextView) view.findViewById(R.id.lblInfoNow);
            lblInfoNow.setText("no information");
            lblInfoNext.setText("no information");

            lblChannelNumber = (TextView) view.findViewById(R.id.lblChNumbers);
            // The empty-string concatenation turns the numeric source into text; the same source,
            // as a string, becomes the stream id of the EPG request below.
            lblChannelNumber.setText("" + channelsModel.getChannelSource());
            lblChannelName = (TextView) view.findViewById(R.id.channelNames);
            lblChannelName.setText(channelsModel.getChannelName().toUpperCase());
            channelImage = (ImageView) view.findViewById(R.id.channelLogo);

            lblBottomNow = (TextView) view.findViewById(R.id.lblBottomNow);
            lblEpgNow = (TextView) view.findViewById(R.id.lblEpgNow);
            lblBottomNext = (TextView) view.findViewById(R.id.lblBottomNext);
            lblEpgNext = (TextView) view.findViewById(R.id.lblEpgNext);
            progressRemaining = (ProgressBar) view.findViewById(R.id.progressBar9);
            RequestOptions requestOptions = new RequestOptions();
            // Glide rounds the logo corners with a 16 pixel radius and shows the no_channel_logo
            // drawable when loading fails.
            requestOptions = requestOptions.transforms(new RoundedCorners(16));

            requestOptions.isDiskCacheStrategySet();

            Glide.with(mContext)
                    .load(channelsModel.getChannelIcon())
                    .error(R.drawable.no_channel_logo)
                    .apply(requestOptions)
                    .into(channelImage);

            // The time ranges stay hidden until a successful response fills and shows them.
            lblEpgNow.setVisibility(View.INVISIBLE);
            lblEpgNext.setVisibility(View.INVISIBLE);

            loadNewEpgInfo(String.valueOf(channelsModel.getChannelSource()));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the name and reloads the EPG from the selected live channel's id, but keeps the
     * number and logo of the favourite channel.
     */
    @Subscribe
    public void onUserNavigate(LiveChannelSelectedEvent liveChannelSelectedEvent) {

        try {
            lblChannelName.setText(liveChannelSelectedEvent.liveChannelModel.getTitle().toUpperCase());
            loadNewEpgInfo(String.valueOf(liveChannelSelectedEvent.liveChannelModel.getId()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Cancelling stops the event from reaching subscribers after this one; it runs even when
        // the update above threw.
        EventBus.getDefault().cancelEventDelivery(liveChannelSelectedEvent);
    }

    /**
     * The request is asynchronous, so the labels change later, in the callback, not when this
     * method returns.
     */
    private void loadNewEpgInfo(String streamId) {

        try {

            // Integer.valueOf throws NumberFormatException for a non-numeric id, which lands in
            // the outer catch and shows the placeholders; the third argument is the fixed value 2,
            // and only entries 0 and 1 of the response are read.
            ApiClient.getClient(AppEndpoint.serverApi)
                    .create(ApiClientRequest.class)
                    .getLiveEpg(
                            AppEndpoint.serverApiKeys,
                            Integer.valueOf(streamId),
                            2
                    ).enqueue(new Callback<EpgModel>() {
                @Override
                public void onResponse(Call<EpgModel> call, Response<EpgModel> response) {

                    if (response.isSuccessful()) {

                        // A successful but empty list gets the same placeholders as a failure,
                        // with the bar set to 100.
                        if (response.body().getResponse().size() == 0) {

                            lblBottomNow.setText(R.string.NoInformation);
                            lblBottomNext.setText(R.string.NoInformation);

                            lblEpgNow.setText("00:00-00:00");
                            lblEpgNext.setText("00:00-00:00");
                            progressRemaining.setVisibility(View.VISIBLE);
                            progressRemaining.setProgress(100);

                            lblInfoNow.setText("no information");
                            lblInfoNext.setText("no information");

                        } else {

                            try {

                                // Each field has its own try, so a missing or undecodable field
                                // leaves that label as it was while the other labels still fill.
                                try {
                                    lblBottomNow.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(0)).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // A TextView scrolls as a marquee only while it is single-line and
                                // selected, so long titles scroll instead of being cut off.
                                lblBottomNow.setSingleLine();
                                lblBottomNow.setSelected(true);
                                lblBottomNow.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                                long startProg = 0;
                                try {

                                    // The start is read as a whole number of seconds, matching the
                                    // division by 60 below; if it is not numeric, startProg stays
                                    // 0.
                                    startProg = Integer.parseInt(((ResponseEpg) response.body().getResponse().get(0)).getStart());

                                } catch (NumberFormatException exp) {
                                    exp.printStackTrace();
                                }
                                long currentTimestamp = System.currentTimeMillis() / 1000;
                                // The current epoch second is passed through
                                // AppUtils.convertSystem with the stored server time zone before
                                // it is compared with the programme start.
                                long currentTime = AppUtils.convertSystem(currentTimestamp, appPreferences.getServerTimeZone());

                                long minutePassed = ((currentTime - startProg) / 60);

                                int duration = 0;
                                try {
                                    // Duration in whole minutes from the stop and start
                                    // timestamps; integer division drops any leftover seconds.
                                    duration = (((ResponseEpg) response.body().getResponse().get(0)).getStopTimestamp().intValue() - ((ResponseEpg) response.body().getResponse().get(0)).getStartTimestamp().intValue()) / 60;
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();

                                }

                                double maxPercent = 100.0f;
                                // Worked example: 15 minutes into a 45 minute programme, percent
                                // is 100 / 45, about 2.222, progress is 15 × 2.222, about 33.3,
                                // and the int cast below shows 33.
                                double percent = maxPercent / (duration);
                                double progressPercentage = minutePassed * percent;

                                // progressPercentage is a percentage, so the bar maximum is 100
                                // whatever the duration.
                                progressRemaining.setMax(100);

                                progressRemaining.setProgress((int) progressPercentage);
                                progressRemaining.setVisibility(View.VISIBLE);
                                try {
                                    // Start and end are each converted from the server time zone
                                    // for display and joined as start-end.
                                    lblEpgNow.setText(AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(0)).getStart(), appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(0)).getEnd(), appPreferences.getServerTimeZone()));

                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                                lblEpgNow.setVisibility(View.VISIBLE);

                                try {

                                    lblInfoNow.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(0)).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                lblBottomNext.setSingleLine();
                                lblBottomNext.setSelected(true);
                                lblBottomNext.setEllipsize(TextUtils.TruncateAt.MARQUEE);

                                try {
                                    // Entry 1 is the next programme; if the response holds a
                                    // single entry, get(1) throws inside each try, the next labels
                                    // keep their earlier text, and lblEpgNext is still made
                                    // visible below.
                                    lblInfoNext.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(1)).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    lblBottomNext.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(1)).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                try {
                                    lblEpgNext.setText(AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(1)).getStart(), appPreferences.getServerTimeZone()) + "-" + AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(1)).getEnd(), appPreferences.getServerTimeZone()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                lblEpgNext.setVisibility(View.VISIBLE);

                            } catch (NumberFormatException exp) {
                                exp.printStackTrace();
                            }
                        }
                    } else {

                        // An unsuccessful HTTP status shows the same placeholders as an empty
                        // list.
                        lblBottomNow.setText(R.string.NoInformation);
                        lblBottomNext.setText(R.string.NoInformation);

                        lblEpgNow.setText("00:00-00:00");
                        lblEpgNext.setText("00:00-00:00");
                        progressRemaining.setVisibility(View.VISIBLE);
                        progressRemaining.setProgress(100);

                        lblInfoNow.setText("no information");
                        lblInfoNext.setText("no information");

                    }

                }

                @Override
                public void onFailure(Call<EpgModel> call, Throwable t) {

                    lblBottomNow.setText(R.string.NoInformation);
                    lblBottomNext.setText(R.string.NoInformation);

                    lblEpgNow.setText("00:00-00:00");
                    lblEpgNext.setText("00:00-00:00");
                    progressRemaining.setVisibility(View.VISIBLE);
                    progressRemaining.setProgress(100);

                    lblInfoNow.setText("no information");
                    lblInfoNext.setText("no information");

                }
            });

        } catch (Exception e) {

            // Reached when building or enqueuing the call throws, for example on a non-numeric
            // stream id.
            lblBottomNow.setText(R.string.NoInformation);
            lblBottomNext.setText(R.string.NoInformation);

            lblEpgNow.setText("00:00-00:00");
            lblEpgNext.setText("00:00-00:00");
            progressRemaining.setVisibility(View.VISIBLE);
            progressRemaining.setProgress(100);

            lblInfoNow.setText("no information");
            lblInfoNext.setText("no information");

        }

    }


    /**
     * Decodes with Base64.DEFAULT and builds the String with the platform default charset; a null
     * input throws from getBytes and malformed Base64 throws IllegalArgumentException from decode,
     * both left to the caller's catch.
     */
    private String decodeBase64(String coded) {
        byte[] valueDecoded = new byte[0];
        try {
            valueDecoded = Base64.decode(coded.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignored) {
        }
        return new String(valueDecoded);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onViewCreated, so no events reach this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
