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
import com.zenvirio.tv.service.model.NotificationModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Polls the server for client messages and posts each one on the default EventBus as a
 * NotificationNewMessage.
 */
public class ClientMessagingService extends Service {
    public static final String TAG = ClientMessagingService.class.getSimpleName();
    private Looper mServiceLooper;
    private ServiceHandler mServiceHandler;
    private long interval;
    private static RequestQueue mRequestQueue;
    private AppPreferences appPreference;
    private Context mContext;

    @Override
    public void onCreate() {
        HandlerThread thread = new HandlerThread("ServiceStartArguments",
                Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        appPreference = new AppPreferences(getApplicationContext());

        mContext =getApplicationContext();
        // Interval in minutes. sendMessageRequest multiplies it by 60000, so 60 gives 3,600,000 ms
        // (one hour).
        interval = 60;
        // Get the HandlerThread's Looper and use it for our Handler
        mServiceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(mServiceLooper);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Only a start with action "YOUR_ACTION" begins the polling chain. Any other start only
        // passes its startId to the handler.
        if (intent != null && intent.getAction() != null &&
                intent.getAction().equals("YOUR_ACTION") ) {
            delayTimer();
        }

        // For each start request, send a message to start a job and deliver the
        // start ID so we know which request we're stopping when we finish the job
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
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




    /**
     * First poll comes 20000 ms (20 seconds) after the start action. The 1 s ticks do nothing.
     */
    public void delayTimer(){
        CountDownTimer counter = new CountDownTimer(20000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // A client id of 0 or less skips the request, which ends the chain because nothing
                // reschedules it.
                if (appPreference.getClientId() > 0){
                    requestMessage();
                } }
        }.start();

    }



    /**
     * Waits interval minutes before polling. The default of 60 gives one hour.
     */
    public void sendMessageRequest(){
        CountDownTimer counter = new CountDownTimer(interval*60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (appPreference.getClientId() > 0) {
                    requestMessage();
                }
            }
        }.start();

    }



    /**
     * A reply with success true, onFailure, an unsuccessful HTTP status or an exception while
     * building the request schedules the next poll. Only success false ends the chain.
     */
    private void requestMessage(){

        try {

            ApiClientRequest apiClientRequest =  ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<NotificationModel> callRequest = apiClientRequest.getUserMessage(AppEndpoint.serverApiKeys,appPreference.getClientId());
            callRequest.enqueue(new retrofit2.Callback<NotificationModel>() {
                @Override
                public void onResponse(@NonNull Call<NotificationModel> call, @NonNull Response<NotificationModel> response) {
                    if (response.isSuccessful()) {
                        if(response.body().getSuccess()) {
                            if (response.body().getResponse() != null){
                                // A message is posted only when the response object is present. An
                                // empty reply still keeps polling.
                                EventBus.getDefault().post(new NotificationNewMessage(true,response.body().getResponse().getTitle(),response.body().getResponse().getMessage()));
                                sendRequestAfterTwoMinutes();
                            }else{
                                sendRequestAfterTwoMinutes();
                            }
                        }
                    } else {
                        sendRequestAfterTwoMinutes();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<NotificationModel> call, @NonNull Throwable t) {
                    Log.i("ApplicationService", "FAILURE " + t);
                    sendRequestAfterTwoMinutes();
                }
            });

        }catch (Exception ignored){
            sendRequestAfterTwoMinutes();
        }

    }


    /**
     * Waits 120000 ms (two minutes) before the next poll.
     */
    public void sendRequestAfterTwoMinutes(){
        CountDownTimer counter = new CountDownTimer(120000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (appPreference.getClientId() > 0) {
                    requestMessage();
                }}
        }.start();

    }



    @Override
    public void onDestroy() {
        mServiceLooper.quit();
        stopSelf();
    }


}
