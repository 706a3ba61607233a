/*
 * Starts the app's AndPlayerStart activity after the device finishes booting, but only when the
 * stored autostart preference is on.
 */
package com.zenvirio.tv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.utils.AppPreferences;

public class AutoStartService extends BroadcastReceiver {

    public static final String TAG = AutoStartService.class.getSimpleName();
    private AppPreferences appPreference;
    private Context mContext;



    @Override
    public void onReceive(Context context, Intent intent) {

        appPreference = new AppPreferences(context.getApplicationContext());
        mContext =context.getApplicationContext();

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            if (appPreference.getBoxAutostart()) {
                // start your activity here
                Intent Movie = new Intent(context, AndPlayerStart.class);
                // NEW_TASK is required to start an activity from a receiver context. CLEAR_TASK
                // and CLEAR_TOP replace any existing task.
                Movie.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(Movie);
            }
        }

    }

}
