/*
 * Background service that asks the server for the latest software version and opens UpdateScreen
 * when that version is above 6001. A start intent with the matching action waits three minutes,
 * then checks. A reply with success false, an error status, a failed call, a missing version or a
 * thrown exception schedules another check after interval minutes. A reply carrying version info
 * stores it and ends the chain. Each start command also queues a message that the background
 * handler answers with stopSelf for that start ID.
 */
package com.zenvirio.tv.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.RequestQueue;
import com.zenvirio.tv.service.model.SoftwareModel;
import com.zenvirio.tv.update.UpdateScreen;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import retrofit2.Call;
import retrofit2.Response;

public class UpdateService extends Service {

    public static final String TAG = UpdateService.class.getSimpleName();
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    /**
     * Measured in minutes. onCreate sets it to 60, and requestUpdate multiplies it by 60000,
     * giving 3,600,000 ms (one hour) between retries.
     */
    private long interval;
    private static RequestQueue mRequestQueue;
    private AppPreferences appPreferences;
    private Context mContext;

    @Override
    public void onCreate() {
        // The looper of this thread runs only ServiceHandler's stop messages.
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        appPreferences = new AppPreferences(getApplicationContext());
        mContext =getApplicationContext();
        interval = 60;
        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only an intent with exactly this action schedules a check. A null intent, such as a
        // sticky restart, skips the check but still queues the stop message below.
        if (intent != null && intent.getAction() != null &&
                intent.getAction().equals("YOUR_ACTION") ) {
            delayTimer();
        }

        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        // stopSelf(startId) stops the service only when startId is the most recent start request.
        mServiceHandler.sendMessage(msg);

        // If we get killed, after returning from here, restart
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }

    // Handler that receives messages from the thread
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {


            // Stop the service using the startId, so that we don't stop
            // the service in the middle of handling another job
            stopSelf(msg.arg1);
        }
    }




    public void delayTimer(){
        // 180000 ms is three minutes. Ticks come every 1000 ms and do nothing; only onFinish acts.
        CountDownTimer counter = new CountDownTimer(180000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                requestUpdateStatus();
            }
        }.start();

    }



    /**
     * Retry path, used when the server has no version info, answers with an error status or
     * success false, the call fails, or building the request throws.
     */
    public void requestUpdate(){
        // With interval 60, the timer waits 60 * 60000 = 3,600,000 ms before checking again.
        CountDownTimer counter = new CountDownTimer(interval*60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                requestUpdateStatus();
            }
        }.start();

    }





    private void requestUpdateStatus(){

        try {
            Log.i("ApplicationService", "UPDATE RUNNING");
            ApiClientRequest apiClientRequest =  ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // The request always passes the fixed device name "Firestick" along with the API key.
            Call<SoftwareModel> callRequest = apiClientRequest.getSoftwareVersion(AppEndpoint.serverApiKeys,"Firestick");
            callRequest.enqueue(new retrofit2.Callback<SoftwareModel>() {
                @Override
                public void onResponse(@NonNull Call<SoftwareModel> call, @NonNull Response<SoftwareModel> response) {
                    if (response.isSuccessful()) {
                        if(response.body().getSuccess()) {

                            if (response.body().getResponse() != null){
                                Log.i("ApplicationService", "UPDATE VERSION  FOUND " + response.body().getResponse().getVersionNumber());
                                // For example, a server version of 6002 is stored and the update
                                // screen opens. Either way, no further check is scheduled.
                                if (response.body().getResponse().getVersionNumber() > 6001){
                                    appPreferences.setBoxUpdate(response.body().getResponse().getVersionNumber());
                                    appPreferences.prefsEditor.apply();
                                    appPreferences.prefsEditor.commit();
                                    Log.i("ApplicationService", "NEW UPDATE VERSION FOUND ");

                                    /// APP IS OUTDATED UPDATE LIVE TO REDIRECT BOX
                                    redirectToUpdate();
                                }else{
                                    // The fixed value 6001 is stored rather than the server's
                                    // number, so a reply of 5000 is saved as 6001.
                                    appPreferences.setBoxUpdate(6001);
                                    appPreferences.prefsEditor.apply();
                                    appPreferences.prefsEditor.commit();
                                    Log.i("ApplicationService", "NO NEW UPDATE VERSION");
                                }
                            }else{
                                Log.i("ApplicationService", "NO UPDATE INFORMATION  FOUND ON SERVER ");

                                // The reply was successful but carried no version, so the check
                                // runs again after the one-hour retry.
                                requestUpdate();
                            }
                        } else {
                            requestUpdate();
                        }
                    } else {
                        requestUpdate();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SoftwareModel> call, @NonNull Throwable t) {
                    Log.i("ApplicationService", "FAILURE GET  UPDATE FROM SERVER " + t);
                    requestUpdate();
                }
            });

        }catch (Exception ignored){
            // If building or enqueueing the request throws, the same delayed retry is used.
            requestUpdate();
        }

    }


    public void redirectToUpdate(){
        try {
            // The activity is started from the application context, which needs
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK replaces whatever task is already showing.
            Intent update = new Intent(getApplicationContext(), UpdateScreen.class);
            update.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(update);
        }catch (Exception e){
            // A failed launch is only printed, and no retry is scheduled.
            e.printStackTrace();
        }
    }



    @Override
    public void onDestroy() {
        // Ends the background thread that runs ServiceHandler.
        mServiceLooper.quit();
    }

}
