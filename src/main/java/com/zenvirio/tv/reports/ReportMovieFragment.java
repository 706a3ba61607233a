/*
 * Shows a dialog in which the viewer ticks any of four problems with a stream (title, video,
 * sound, subtitles) and sends them as one report. The caller stores the stream's title and type
 * through setReportItems. onCreateView then loads preferences and the application context, and
 * onViewCreated binds the checkboxes and the two buttons. Pressing send runs sendDataToServer,
 * which turns the ticked boxes into a message and fills a ReportModels with it, the stored client
 * id and the stream fields. It then enqueues the report through the Retrofit client, and the reply
 * callback either reveals the confirmation label or shows a toast.
 */
package com.zenvirio.tv.reports;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportMovieFragment extends DialogFragment
{

    /**
     * Used only as the tag for cancelling queued requests in onDestroy.
     */
    private static final String TAG = ReportMovieFragment.class.getSimpleName();
    private Button btnClose;
    private Button btnSendReport;
    /**
     * One checkbox per reportable problem; each turns red while focused and white otherwise, so
     * the focused box stands out on the black window set in onCreateView.
     */
    private CheckBox chLabel;
    private CheckBox chVideo;
    private CheckBox chSound;
    private CheckBox chSubtitle;
    private TextView lblResponse;
    /**
     * These are fields, not locals; each send clears them before reading the boxes.
     */
    String videoProblem = "", soundProblem = "", subtitleProblem = "";
    private TextView lblReceive;


    private RequestQueue mRequestQueue;
    /**
     * Application context captured in onCreateView; the send callbacks use it for their toasts.
     */
    private Context mContext;
    private Integer userId;
    /**
     * Set by setReportItems and copied into every report; they go out as null if that method was
     * never called.
     */
    private String streamType;
    private String streamTitle;
    /**
     * Supplies the client id placed in each report.
     */
    private AppPreferences appPreferences;
    private String titleProblem="";


    /**
     * Only sendDataToServer reads these fields, so a call made after the dialog is created still
     * applies to the next send.
     */
    public void setReportItems(String streamTitle,  String streamType){
        this.streamTitle = streamTitle;
        this.streamType = streamType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // requireNonNull makes a fragment with no activity fail here with a NullPointerException
        // instead of at a later use.
        appPreferences = new AppPreferences(Objects.requireNonNull(getActivity()).getApplicationContext());
        mContext = getActivity().getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // attachToRoot is false because the fragment adds the returned view itself.
        return inflater.inflate(R.layout.reports_dialog, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // An exception while binding is only printed; any widgets after the failing step stay
        // unbound.
        try{

            chLabel =(CheckBox) view.findViewById(R.id.chlabel);
            chLabel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        chLabel.setTextColor(ColorStateList.valueOf(Color.RED));
                        chLabel.setButtonTintList(ColorStateList.valueOf(Color.RED));
                    }else{
                        chLabel.setTextColor(ColorStateList.valueOf(Color.WHITE));
                        chLabel.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                    }
                }
            });

            chVideo =(CheckBox) view.findViewById(R.id.chVideo);
            chVideo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        chVideo.setTextColor(ColorStateList.valueOf(Color.RED));
                        chVideo.setButtonTintList(ColorStateList.valueOf(Color.RED));
                    }else{
                        chVideo.setTextColor(ColorStateList.valueOf(Color.WHITE));
                        chVideo.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                    }
                }
            });

            chSound =(CheckBox) view.findViewById(R.id.chSound);
            chSound.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        chSound.setTextColor(ColorStateList.valueOf(Color.RED));
                        chSound.setButtonTintList(ColorStateList.valueOf(Color.RED));
                    }else{
                        chSound.setTextColor(ColorStateList.valueOf(Color.WHITE));
                        chSound.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                    }
                }
            });

            chSubtitle =(CheckBox) view.findViewById(R.id.chSubtitle);
            chSubtitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        chSubtitle.setTextColor(ColorStateList.valueOf(Color.RED));
                        chSubtitle.setButtonTintList(ColorStateList.valueOf(Color.RED));
                    }else{
                        chSubtitle.setTextColor(ColorStateList.valueOf(Color.WHITE));
                        chSubtitle.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
                    }
                }
            });


            // Close dismisses the dialog without sending anything.
            btnClose = (Button) view.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Each press builds and enqueues a new report, so repeated presses send repeated
            // reports.
            btnSendReport = (Button) view.findViewById(R.id.btnSend);
            btnSendReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendDataToServer();
                }
            });

            lblResponse =(TextView) view.findViewById(R.id.lblResponse);
            // The label stays hidden until a send attempt finishes.
            lblResponse.setVisibility(View.INVISIBLE);


        }catch (Exception e){e.printStackTrace();}

    }

    private void sendDataToServer() {

        try {

            ReportModels reportModels = new ReportModels();
            // Without this reset, a box unticked since an earlier send would still appear in the
            // new message.
            titleProblem = videoProblem = soundProblem = subtitleProblem = "";

            if(chLabel.isChecked()){
                titleProblem = "Wrong Title";
            }

            if(chVideo.isChecked()){
                videoProblem = "Video Problem";
            }

            if(chSound.isChecked()){
                soundProblem = "No Sound";
            }

            if(chSubtitle.isChecked()){
                subtitleProblem = "No Subtitle";
            }

            // Parts are joined with fixed spaces even when empty: with only Video and Sound ticked
            // the message is " Video Problem  No Sound ", and with nothing ticked it is four
            // spaces.
            reportModels.setMessage(titleProblem +" "+ videoProblem + "  "+ soundProblem +  " " + subtitleProblem );
            // The user id comes from stored preferences, not from this fragment's userId field.
            reportModels.setUserId(appPreferences.getClientId());
            reportModels.setStreamTitle(streamTitle);
            reportModels.setStreamType(streamType);

            // The Retrofit service is created for the server base address on every send.
            ApiClientRequest apiClient = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // enqueue returns at once; Retrofit on Android runs these callbacks on the main
            // thread, which lets them touch the label directly.
            apiClient.sendErrors(AppEndpoint.serverApiKeys, reportModels).enqueue(new Callback<Responses>() {
                @Override
                public void onResponse(Call<Responses> call, Response<Responses> response) {
                    // Only a successful send shows the label; a failure hides it and shows a
                    // short message instead.
                    if(response.isSuccessful())
                        lblResponse.setVisibility(View.VISIBLE);
                    else{
                        // isSuccessful covers only HTTP codes 200–299, so a reply such as 404
                        // lands here even though the server answered.
                        lblResponse.setVisibility(View.INVISIBLE);
                        Toast.makeText(mContext, "Report could not be sent", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Responses> call, Throwable t) {
                    // Reached when no usable reply arrives, for example on a network error.
                    lblResponse.setVisibility(View.INVISIBLE);
                    Toast.makeText(mContext, "Report could not be sent", Toast.LENGTH_SHORT).show();
                }
            });

        }catch (Exception e){ lblResponse.setVisibility(View.VISIBLE);}

    }

    /**
     * Cancels any Volley requests tagged with TAG, but only when a queue has been set.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        if(mRequestQueue !=null)
            mRequestQueue.cancelAll(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
