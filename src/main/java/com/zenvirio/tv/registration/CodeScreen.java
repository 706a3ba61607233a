/*
 * Activation screen where the user enters a ten-character code, which is sent to the server to
 * create an account. On success the new user's id, username and password, the stored Wi-Fi MAC and
 * the active, login and remember flags are saved to AppPreferences, and a three-second timer then
 * opens UpdateScreen in a cleared task. lblInformation and the progress bar show each step and
 * each failure. Back cancels a pending redirect and returns to OptionsScreen.
 */
package com.zenvirio.tv.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeScreen extends Activity {

    public Button btnCodes;
    public EditText txtActivationCode;
    public TextView lblMacAddress, lblInformation, lblApplicationVersion;
    public ProgressBar progressBar;
    public Context mContext;
    public AppPreferences appPreference;
    /**
     * Kept in a field so onBackPressed can cancel a redirect that is still counting down.
     */
    private CountDownTimer redirectTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // The screen stays on and is shown full screen while the activation screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_code_screen);
        appPreference = new AppPreferences(CodeScreen.this);
        mContext = getApplicationContext();
        txtActivationCode = (EditText) findViewById(R.id.txtActivationCode);
        txtActivationCode.setText("");
        progressBar = (ProgressBar) findViewById(R.id.progressBar5);
        progressBar.setVisibility(View.INVISIBLE);
        lblInformation = (TextView) findViewById(R.id.txtLoginStatus);
        lblInformation.setText("");

        lblApplicationVersion = (TextView) findViewById(R.id.lblVersion);
        // Formats and upper-cases the label, giving "VERSION:6001".
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());

        lblMacAddress = (TextView) findViewById(R.id.lblMacAddress2);
        // The string concatenation shows "null" if no MAC has been stored.
        lblMacAddress.setText("" + appPreference.getWifiMac());

        btnCodes = (Button) findViewById(R.id.btnActivateAccounts);
        btnCodes.setVisibility(View.VISIBLE);
        btnCodes.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        btnCodes.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnCodes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_select, 0, 0, 0);
        // A focused button shows black bold text with the black icon, and an unfocused one shows
        // white normal text with the select icon; both states clear the status line.
        btnCodes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblInformation.setText("");
                    btnCodes.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                    btnCodes.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnCodes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_black, 0, 0, 0);
                } else {
                    lblInformation.setText("");
                    btnCodes.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnCodes.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_select, 0, 0, 0);
                    btnCodes.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                }
            }
        });
        btnCodes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lblInformation.setText("");
                // Only the length is checked: "12345" shows WRONG ACTIVATION CODE without a
                // request, while any ten characters are sent to the server.
                if (txtActivationCode.getText().toString().length() == 10) {
                    attemptLogin(txtActivationCode.getText().toString());
                } else {
                    lblInformation.setText("WRONG ACTIVATION CODE");
                }
            }
        });
    }

    /**
     * Sends the code in an ActivationModel and handles the reply asynchronously, hiding the
     * progress bar on every outcome except success, which goes on to redirectToUpdate.
     */
    private void attemptLogin(final String activationcode) {
        try {

            ActivationModel accountModel = new ActivationModel();
            accountModel.setActivationCode(activationcode);
            progressBar.setVisibility(View.VISIBLE);
            lblInformation.setText("CHECKING  YOUR  ACTIVATION CODE");
            ApiClientRequest apiService = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            apiService.createAccountWithCode(AppEndpoint.serverApiKeys,accountModel).enqueue(new Callback<RegisterNewCodes>() {
                @Override
                public void onResponse(Call<RegisterNewCodes> call, Response<RegisterNewCodes> response) {
                    if (response.isSuccessful()) {
                        // A successful HTTP reply with no response payload shows "LATER 2", which
                        // tells it apart from an HTTP error.
                        if (response.body().getResponse() != null) {
                            // The payload can be present while the server reports failure, which
                            // is treated as a wrong code.
                            if(response.body().getSuccess()){
                                appPreference.setClientId(response.body().getResponse().getNewUser().getId());
                                appPreference.setXusername(response.body().getResponse().getNewUser().getUsername());
                                appPreference.setXpassword(response.body().getResponse().getNewUser().getPassword());
                                // The device's stored Wi-Fi MAC becomes the account's custom
                                // identifier.
                                appPreference.setCustomIdentifier(appPreference.getWifiMac());
                                lblInformation.setText("VALID  ACCOUNT  FOUND");
                                appPreference.setBoxActive(true);
                                appPreference.setLoginStatus(true);
                                appPreference.setRememberMe(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                // The setters write through prefsEditor, so the pending edits are
                                // flushed here, before the redirect reads them.
                                appPreference.prefsEditor.apply();
                                appPreference.prefsEditor.commit();
                                redirectToUpdate();
                            }else {
                                lblInformation.setText("WRONG ACTIVATION CODE");
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            lblInformation.setText("PLEASE  TRY  AGAIN  LATER 2");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        // A non-2xx HTTP status ends here.
                        lblInformation.setText("PLEASE  TRY  AGAIN  LATER");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<RegisterNewCodes> call, Throwable t) {
                    // The exception message is appended to the status text, so network failures
                    // show their cause on screen.
                    lblInformation.setText("PLEASE  TRY  AGAIN  LATER" + t.getMessage());
                    progressBar.setVisibility(View.INVISIBLE);

                }
            });
        } catch (Exception ex) {
            // Catches exceptions thrown while building or enqueuing the request; errors during the
            // call itself go to onFailure.
            lblInformation.setText("PLEASE  TRY  AGAIN  LATER FATAL "+ex.getMessage());
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Saves the entered code as the last activation code, then waits three seconds with no-op
     * one-second ticks before opening UpdateScreen. The timer is stored in redirectTimer so Back
     * can cancel it.
     */
    private void redirectToUpdate() {
        try {
            appPreference.prefsEditor.commit();
            appPreference.prefsEditor.apply();
            lblInformation.setText("REDIRECT TO ACCOUNT INFORMATION ....");
            progressBar.setVisibility(View.VISIBLE);
            appPreference.setLastActivationCode(txtActivationCode.getText().toString());
            appPreference.prefsEditor.commit();
            appPreference.prefsEditor.apply();
            redirectTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent i = new Intent(mContext, UpdateScreen.class);
                    Bundle mybundle = new Bundle();
                    // UpdateScreen receives the code under the "activationCode" extra.
                    i.putExtra("activationCode", txtActivationCode.getText().toString());
                    // NEW_TASK with CLEAR_TASK starts UpdateScreen in a fresh task, so Back cannot
                    // return to this screen.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Works like redirectToUpdate but first sets finish-setup to 1 and opens AndPlayerStart
     * without extras. Its timer is local, so onBackPressed cannot cancel it.
     */
    private void redirectToHome() {
        try {
            appPreference.setFinishSetup(1);
            appPreference.prefsEditor.commit();
            appPreference.prefsEditor.apply();
            lblInformation.setText("REDIRECT TO ACCOUNT INFORMATION ....");
            progressBar.setVisibility(View.VISIBLE);
            appPreference.setLastActivationCode(txtActivationCode.getText().toString());
            appPreference.prefsEditor.commit();
            appPreference.prefsEditor.apply();
            CountDownTimer wtimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    Intent i = new Intent(mContext, AndPlayerStart.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }

            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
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

    /**
     * The pending redirect is cancelled first so it cannot fire after the user leaves. The
     * activity then finishes, and OptionsScreen opens in a cleared task.
     */
    @Override
    public void onBackPressed() {
        try {
            if (redirectTimer != null) {
                redirectTimer.cancel();
            }
            super.onBackPressed();
            Intent i = new Intent(this, OptionsScreen.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



}
