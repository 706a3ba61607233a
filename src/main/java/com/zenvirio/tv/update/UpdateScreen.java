package com.zenvirio.tv.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvirio.tv.BuildConfig;
import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;

/**
 * Shown by UpdateService when the server offers a newer version. It shows the installed version,
 * the version UpdateService saved (pref "updateId"), the device id the account is bound to, and
 * one line telling the user what to do. It downloads nothing.
 */
public class UpdateScreen extends Activity {
    public AppPreferences appPreference;
    public TextView lblCurrentVersion, lblAvailableVersion, lblMacAddress, lblUpdateInfo;
    public ProgressBar progressUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_update_screen);

        try {
            appPreference = new AppPreferences(getApplicationContext());

            int currentVersion = BuildConfig.VERSION_CODE;
            // 0 means UpdateService has not saved a version yet.
            int availableVersion = appPreference.getBoxUpdate();

            lblCurrentVersion = findViewById(R.id.lblCurrentVersion);
            lblCurrentVersion.setText(String.format("Current version:%d", currentVersion).toUpperCase());

            lblAvailableVersion = findViewById(R.id.lblAvailableVersion);
            lblAvailableVersion.setText(String.format("Available version:%d", availableVersion).toUpperCase());

            lblMacAddress = findViewById(R.id.lblMacAddress);
            lblMacAddress.setText(appPreference.getWifiMac());

            // Nothing is downloaded here, so there is no progress to show.
            progressUpdate = findViewById(R.id.progressUpdate);
            progressUpdate.setVisibility(View.INVISIBLE);

            lblUpdateInfo = findViewById(R.id.lblUpdateInfo);
            if (availableVersion > currentVersion) {
                lblUpdateInfo.setText("A NEW VERSION IS AVAILABLE\nPLEASE INSTALL THE UPDATE TO CONTINUE");
            } else {
                lblUpdateInfo.setText("YOUR APPLICATION IS UP TO DATE");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
