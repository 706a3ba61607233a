/*
 * Shows the selected live channel's number, name and logo together with its current and next
 * programme, which it fetches from the server EPG endpoint by the channel's id. The first channel
 * comes from setChannels and is drawn in onViewCreated. Later channels arrive as
 * LiveChannelSelectedEvent on EventBus, which the fragment subscribes to from onViewCreated until
 * onDestroyView. Both paths end in loadNewEpgInfo, whose asynchronous callback fills the now/next
 * titles, times, descriptions and elapsed-time bar. When the response is empty, unsuccessful or
 * fails, the callback writes placeholder text instead. The epgCall field lets only the most recent
 * request write to the views.
 */
package com.zenvirio.tv.live.fragment;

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

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvirio.tv.R;
import com.zenvirio.tv.live.event.LiveChannelSelectedEvent;
import com.zenvirio.tv.models.epg.EpgModel;
import com.zenvirio.tv.models.epg.ResponseEpg;
import com.zenvirio.tv.models.live.ResponseLive;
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

public class LiveEpgFragment extends Fragment {
    private static final String TAG = LiveEpgFragment.class.getSimpleName();
    private ImageView channelImage;
    public TextView lblEpgNow, lblEpgNext, lblBottomNext, lblBottomNow;
    private ProgressBar progressBar, progressRemaining;
    private RequestQueue mRequestQueue;
    private Context mContext;
    public TextView lblChannelName, lblChannelNumber, lblInfoNow, lblInfoNext;
    /**
     * Channel drawn when the view is first created. It must be set through setChannels before
     * onViewCreated runs; if it is null, reading it throws inside the try there, and the rest of
     * the views stay unset and no request is sent.
     */
    private ResponseLive channelsModel;
    private AppPreferences appPreferences;
    /**
     * Latest EPG request. Each load replaces it, and both callbacks compare their own call with it
     * by identity, so a response for a channel the user has already moved past is dropped instead
     * of overwriting the newer channel's data.
     */
    private Call<EpgModel> epgCall;

    public void setChannels(ResponseLive liveChannel) {
        channelsModel = liveChannel;
    }


    public LiveEpgFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The application context is kept, so the preferences and the Glide loads started with it
        // follow the application's lifecycle, not the fragment's; getActivity() must be non-null
        // here, which holds while the fragment is attached.
        appPreferences = new AppPreferences(this.getActivity().getApplicationContext());
        mContext = this.getActivity().getApplicationContext();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.live_epg_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Undone in onDestroyView. EventBus throws if the same subscriber registers twice, so
            // the register/unregister pair must stay balanced when the view is recreated; that
            // exception would land in the catch below and skip the rest of the setup.
            EventBus.getDefault().register(this);
            lblInfoNext = view.findViewById(R.id.lblInfoNext);
            lblInfoNow = view.findViewById(R.id.lblInfoNow);
            // The description labels keep these placeholders until the EPG callback replaces them.
            lblInfoNow.setText("no information");
            lblInfoNext.setText("no information");
            lblChannelNumber = view.findViewById(R.id.lblChNumbers);
            lblChannelNumber.setText(channelsModel.getIndex() + "");
            lblChannelName = view.findViewById(R.id.channelNames);
            lblChannelName.setText(channelsModel.getTitle().toUpperCase());
            channelImage = view.findViewById(R.id.channelLogo);
            lblBottomNow = view.findViewById(R.id.lblBottomNow);
            lblEpgNow = view.findViewById(R.id.lblEpgNow);
            lblBottomNext = view.findViewById(R.id.lblBottomNext);
            lblEpgNext = view.findViewById(R.id.lblEpgNext);
            progressRemaining = view.findViewById(R.id.progressBar9);
            RequestOptions requestOptions = new RequestOptions();
            // 16 is the corner radius in pixels for Glide's RoundedCorners; onUserNavigate uses
            // the same value, so both paths draw logos alike.
            requestOptions = requestOptions.transforms(new RoundedCorners(16));
            requestOptions.isDiskCacheStrategySet();
            // An icon that fails to load shows the no_channel_logo drawable instead.
            Glide.with(mContext).load(channelsModel.getIcon()).error(R.drawable.no_channel_logo).apply(requestOptions).into(channelImage);
            // The time ranges stay hidden until a response with programmes makes them visible. The
            // placeholder branches change their text but not their visibility.
            lblEpgNow.setVisibility(View.INVISIBLE);
            lblEpgNext.setVisibility(View.INVISIBLE);
            // The id becomes a string here and is parsed back to an Integer in loadNewEpgInfo; a
            // non-numeric value there ends in that method's outer catch, which shows placeholders.
            String streamId = String.valueOf(channelsModel.getId());
            loadNewEpgInfo(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Number, logo, name and EPG are refreshed for the selected channel, as onViewCreated sets
     * them. With the default posting thread mode this runs on the poster's thread, and it
     * touches views, so the event must be posted from the main thread.
     */
    @Subscribe
    public void onUserNavigate(LiveChannelSelectedEvent event) {
        try {
            lblChannelNumber.setText(event.liveChannelModel.getIndex() + "");
            Glide.with(mContext).load(event.liveChannelModel.getIcon()).error(R.drawable.no_channel_logo).apply(new RequestOptions().transforms(new RoundedCorners(16))).into(channelImage);
            lblChannelName.setText(event.liveChannelModel.getTitle().toUpperCase());
            String streamId = String.valueOf(event.liveChannelModel.getId());
            loadNewEpgInfo(streamId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadNewEpgInfo(String streamId) {
        try {
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // Integer.valueOf throws NumberFormatException for a non-numeric id, and the catch at
            // the end turns that into placeholder text without sending any request.
            Call<EpgModel> call = apiClientRequest.getLiveEpg(AppEndpoint.serverApiKeys, Integer.valueOf(streamId), 2);
            // Stored before enqueue, so the identity checks in both callbacks already see this
            // call.
            epgCall = call;
            call.enqueue(new Callback<EpgModel>() {
                @Override
                public void onResponse(Call<EpgModel> call, Response<EpgModel> response) {
                    // A stale answer for an earlier channel is ignored; only the call stored last
                    // may write to the views.
                    if (call != epgCall) return;
                    if (response.isSuccessful()) {
                        // An empty programme list gives the same placeholder state as an HTTP
                        // error or a network failure, with the bar filled to 100.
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
                                try {
                                    lblBottomNow.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(0)).getTitle()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // A marquee only scrolls while the TextView is selected, so
                                // setSelected(true) starts it without focus; the marquee ellipsize
                                // needs single-line mode.
                                lblBottomNow.setSingleLine();
                                lblBottomNow.setSelected(true);
                                lblBottomNow.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                long startProg = 0;
                                try {
                                    // The start field is parsed as whole seconds to match the
                                    // current time below. If it is not numeric, the error is
                                    // printed and startProg stays 0.
                                    startProg = Integer.parseInt(((ResponseEpg) response.body().getResponse().get(0)).getStart());
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                }
                                long currentTime = System.currentTimeMillis() / 1000;
                                // The device time in seconds is shifted by the stored server time
                                // zone through AppUtils.convertSystem, so it can be compared with
                                // the server's start value.
                                long convertedCurrentTime = AppUtils.convertSystem(currentTime, appPreferences.getServerTimeZone());
                                // Whole minutes since the programme started, truncated by integer
                                // division; for example 1800 s elapsed gives 30.
                                long minutePassed = (convertedCurrentTime - startProg) / 60;
                                int duration = 0;
                                try {
                                    // Programme length in whole minutes from the stop and start
                                    // timestamps; for example 3600 s gives 60.
                                    duration = (((ResponseEpg) response.body().getResponse().get(0)).getStopTimestamp().intValue() -
                                            ((ResponseEpg) response.body().getResponse().get(0)).getStartTimestamp().intValue()) / 60;
                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                }
                                // Progress is elapsed minutes as a percentage of the duration.
                                // With 30 of 60 minutes passed, onePercent is 100/60 ≈ 1.667 and
                                // width is 50, so the bar shows half; the int cast drops any
                                // fraction.
                                double onePercent = (float) 100 / duration;
                                double width = (minutePassed * onePercent);
                                progressRemaining.setMax(100);
                                progressRemaining.setProgress((int) width);
                                progressRemaining.setVisibility(View.VISIBLE);
                                try {
                                    // Start and end are converted from the server time zone to the
                                    // device's before display. If the conversion throws, the label
                                    // keeps its previous text.
                                    lblEpgNow.setText(AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(0)).getStart(), appPreferences.getServerTimeZone()) +
                                            "-" +
                                            AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(0)).getEnd(), appPreferences.getServerTimeZone()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblEpgNow.setVisibility(View.VISIBLE);


                                try {
                                    // Descriptions, like titles, arrive Base64-encoded and are
                                    // decoded before display.
                                    lblInfoNow.setText(decodeBase64(((ResponseEpg) response.body().getResponse().get(0)).getDescription()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                lblBottomNext.setSingleLine();
                                lblBottomNext.setSelected(true);
                                lblBottomNext.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                                lblInfoNext.setText("no information");
                                lblBottomNext.setText(R.string.NoInformation);
                                lblEpgNext.setText("00:00-00:00");
                                try {
                                    // Index 1 is absent when the response holds a single
                                    // programme. The exception is caught, and the next-programme
                                    // views keep the placeholders set just above.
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
                                    lblEpgNext.setText(AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(1)).getStart(), appPreferences.getServerTimeZone()) +
                                            "-" +
                                            AppUtils.convertToCurrentTimeZone(((ResponseEpg) response.body().getResponse().get(1)).getEnd(), appPreferences.getServerTimeZone()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                lblEpgNext.setVisibility(View.VISIBLE);

                            } catch (NumberFormatException nfe) {
                                nfe.printStackTrace();
                            }
                        }
                    } else {
                        // An HTTP error status gives the same placeholder state as an empty list.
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
                    // A network or parsing failure also writes placeholders, but only when it
                    // belongs to the current call.
                    if (call != epgCall) return;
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
        } catch (Exception ex) {
            // Reached when building or enqueueing the request throws, including for a non-numeric
            // stream id; this path has no epgCall check.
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
     * Decodes with Base64.DEFAULT flags (0) and builds the string in the platform default charset,
     * which is UTF-8 on Android. A null input throws from getBytes and malformed Base64 throws
     * IllegalArgumentException; both reach the callers' try blocks, which leave the label's prior
     * text.
     */
    private String decodeBase64(String coded) {
        byte[] valueDecoded = new byte[0];
        try {
            valueDecoded = Base64.decode(coded.getBytes("UTF-8"), 0);
        } catch (UnsupportedEncodingException e) {
        }
        return new String(valueDecoded);
    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onViewCreated, so the event handler no longer touches
        // this view hierarchy after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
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
