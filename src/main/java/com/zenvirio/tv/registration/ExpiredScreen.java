/*
 * Shows a full-screen activation form for a device whose subscription has lapsed, with the stored
 * expiry, the device MAC and the app version, and accepts a ten-character activation code.
 * onCreate binds the views and button listeners. A click checks the code length and passes the
 * code to attemptLogin, which sends it with the stored client id through the Retrofit client and
 * handles the reply asynchronously. On success it marks the box active and logged in within
 * AppPreferences, then calls redirectToHome, which waits three seconds and starts AndPlayerStart
 * in a fresh task. The back key does nothing unless reactivate is true.
 */
package com.zenvirio.tv.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.codes.ActivationModel;
import com.zenvirio.tv.models.codes.RegisterNewCodes;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredScreen extends Activity {
    public TextView lblInformation;
    public EditText txtActivationCode;
    public ProgressBar progressBar;
    public Context mContext;
    public AppPreferences appPreference;
    public TextView lblMacAddress;
    public TextView lblApplicationVersion;
    public Button btnActivations;
    /**
     * Controls back navigation in onBackPressed; it starts false, so back is ignored until
     * something sets it.
     */
    public Boolean reactivate = false;
    public TextView lblExpirationDates2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the slide animation for the transition into this screen.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display awake while the form waits for remote-control input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_expired_screen);
        // Preferences must exist before the expiry and MAC reads below.
        appPreference = new AppPreferences(this);
        // The application context is used for colours, fonts and the launch intent in
        // redirectToHome, so the timer callback does not depend on this activity's own context.
        mContext = getApplicationContext();
        txtActivationCode = findViewById(R.id.txtActivationCode);
        lblExpirationDates2 = findViewById(R.id.lblExpirationDates2);
        // The expiry is stored as a string of epoch seconds. Values of five characters or fewer
        // are treated as no expiry and shown as UNLIMITED.
        if (appPreference.getExpirationDate().length() > 5) {
            // parseLong throws NumberFormatException on non-digit text, and nothing here catches
            // it, so onCreate would not complete.
            long milliseconds = Long.parseLong(appPreference.getExpirationDate());
            DateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
            // Seconds are multiplied by 1000 to get milliseconds. For example, 864000 becomes
            // 864000000 ms, ten days past the epoch, and SimpleDateFormat renders it in the
            // device's default time zone.
            Date resNew = new Date(milliseconds * 1000);
            String finalDates = sdf1.format(resNew);
            // append keeps any label text the layout already holds in front of the date or
            // UNLIMITED.
            lblExpirationDates2.append(finalDates);
        } else {
            lblExpirationDates2.append("UNLIMITED");
        }
        progressBar = findViewById(R.id.progressBar5);
        // Hidden until a request is in flight.
        progressBar.setVisibility(View.INVISIBLE);
        lblInformation = findViewById(R.id.txtLoginStatus);
        lblInformation.setText("");
        lblApplicationVersion = findViewById(R.id.lblVersion);
        // Formats and uppercases to the label VERSION:6001.
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());
        lblMacAddress = findViewById(R.id.lblMacAddress2);
        // Shows the stored MAC, the same value LoginScreen compares against an account's custom
        // identifier.
        lblMacAddress.setText(appPreference.getWifiMac());
        btnActivations = findViewById(R.id.btnActivates);
        btnActivations.setVisibility(View.VISIBLE);
        btnActivations.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        btnActivations.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnActivations.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_select, 0, 0, 0);
        // On focus, the button switches to bold text with the black icon. On blur, it switches to
        // white normal text with the select icon. Either way the status message is cleared.
        btnActivations.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblInformation.setText("");
                    btnActivations.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    btnActivations.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnActivations.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_black, 0, 0, 0);
                } else {
                    lblInformation.setText("");
                    btnActivations.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnActivations.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_select, 0, 0, 0);
                    btnActivations.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                }
            }
        });

        btnActivations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lblInformation.setText("");
                // Only codes of exactly ten characters reach the server. Anything shorter or
                // longer is rejected locally with no network call.
                if (txtActivationCode.getText().toString().length() == 10) {
                    attemptLogin(txtActivationCode.getText().toString());
                } else {
                    lblInformation.setText("WRONG ACTIVATION CODE");
                }
            }
        });


    }

    /**
     * Builds the request from the code and the stored client id, shows the progress bar, and
     * enqueues the call. The outcome is shown later in lblInformation from the Retrofit callback.
     */
    private void attemptLogin(String activationCode) {
        try {
            ActivationModel activationModel = new ActivationModel();
            activationModel.setActivationCode(activationCode);
            activationModel.setUserId(appPreference.getClientId());
            progressBar.setVisibility(View.VISIBLE);
            lblInformation.setText("CHECKING " + " YOUR " + " ACTIVATION CODE");
            // A client is built for each attempt from the serverApi base address.
            ApiClientRequest mApiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<RegisterNewCodes> callValidToken = mApiClientRequest.createAccountWithCode(AppEndpoint.serverApiKeys, activationModel);
            callValidToken.enqueue(new Callback<RegisterNewCodes>() {
                @Override
                public void onResponse(Call<RegisterNewCodes> call, Response<RegisterNewCodes> response) {
                    // The suffix tells the failure branches apart: a non-2xx reply shows LATER 3,
                    // and a 2xx reply whose payload response is null shows LATER 2.
                    if (response.isSuccessful()) {
                        Log.i("ApplicationService", "" + String.valueOf(response.body()));
                        if (response.body().getResponse() != null) {
                            // A payload with success false is reported as a wrong code, and the
                            // stored flags stay unchanged.
                            if (response.body().getSuccess()) {
                                lblInformation.setText("YOUR SUBSCRIPTION IS UPGRADED");
                                // The code and the active, logged-in and remember-me flags are
                                // written before redirecting, so later screens read the upgraded
                                // state.
                                appPreference.setLastActivationCode(activationCode);
                                appPreference.setBoxActive(true);
                                appPreference.setLoginStatus(true);
                                appPreference.setRememberMe(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                // Both apply and commit are called on the editor to write the
                                // flags set above.
                                appPreference.prefsEditor.apply();
                                appPreference.prefsEditor.commit();
                                redirectToHome();
                            } else {
                                lblInformation.setText("WRONG ACTIVATION CODE");
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            lblInformation.setText("PLEASE " + " TRY " + " AGAIN " + " LATER 2");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        lblInformation.setText("PLEASE " + " TRY " + " AGAIN " + " LATER 3");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<RegisterNewCodes> call, Throwable th) {
                    // Transport failures such as timeouts append the exception message to the
                    // retry text.
                    lblInformation.setText("PLEASE " + " TRY " + " AGAIN " + " LATER" + th.getMessage());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            lblInformation.setText("PLEASE " + " TRY " + " AGAIN " + " LATER FATAL " + e.getMessage());
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a redirect message and the progress bar, then after a 3000 ms timer launches
     * AndPlayerStart. onTick is empty, so the 1000 ms interval has no visible effect.
     */
    private void redirectToHome() {
        try {
            lblInformation.setText("REDIRECT TO HOME ....");
            progressBar.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent optionScreen = new Intent(mContext, AndPlayerStart.class);
                    // Together these flags discard the current task, so pressing back from
                    // AndPlayerStart cannot return to this screen.
                    optionScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();

        } catch (Exception aE) {
            aE.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // While reactivate is false, the back press is swallowed and the user stays on this
            // screen. Any exception from the default handling is only printed.
            if (reactivate) {
                super.onBackPressed();
            }
        } catch (Exception aE) {
            aE.printStackTrace();
        }
    }
}
