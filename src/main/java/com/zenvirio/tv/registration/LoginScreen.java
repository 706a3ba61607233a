/*
 * Logs the device in with a username and password. onCreate binds the views and refills saved
 * credentials when remember-me is set. The login button runs attemptLogin, which requires at least
 * five characters in both fields, saves them, and calls endpointLogin. endpointLogin queries the
 * account through Retrofit. On success it stores the account fields in AppPreferences, then acts
 * on the status only if the account's custom identifier equals the device's stored MAC. An active
 * account goes to HomeScreen after two seconds, an expired one to ExpiredScreen after three, and a
 * blocked one stays here. Back always opens OptionsScreen in a new task.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;
import com.zenvirio.tv.vmodels.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginScreen extends Activity {
    public EditText txtUsername;
    public EditText txtPassword;
    public TextView lblInformation;
    public ProgressBar progressBar;
    public CheckBox rememberMe;
    public Context mContext;
    public AppPreferences appPreference;
    public boolean doubleBackToExitPressedOnce = false;
    public TextView lblMacAddress;
    public TextView lblApplicationVersion;
    public Button btnLoginUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login_screen);
        // Preferences must exist before the MAC read and the credential restore further down.
        appPreference = new AppPreferences(this);
        mContext = getApplicationContext();
        txtUsername = findViewById(R.id.txtUsername);
        txtPassword = findViewById(R.id.txtPassword);
        progressBar = findViewById(R.id.progressBar5);
        progressBar.setVisibility(View.INVISIBLE);
        lblInformation = findViewById(R.id.txtLoginStatus);
        lblInformation.setText("");
        lblApplicationVersion = findViewById(R.id.lblVersion);
        // Formats and uppercases to the label VERSION:6001.
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());
        lblMacAddress = findViewById(R.id.lblMacAddress2);
        lblMacAddress.setText(appPreference.getWifiMac());
        btnLoginUsers = findViewById(R.id.btnTrial);
        btnLoginUsers.setVisibility(View.VISIBLE);
        // Starts in the unfocused style. The focus listener below switches between white bold text
        // with the black icon and gray normal text with the selected icon.
        btnLoginUsers.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnLoginUsers.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnLoginUsers.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_selected, 0, 0, 0);
        btnLoginUsers.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lblInformation.setText("");
                    btnLoginUsers.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnLoginUsers.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnLoginUsers.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_black, 0, 0, 0);
                } else {
                    lblInformation.setText("");
                    btnLoginUsers.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnLoginUsers.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_selected, 0, 0, 0);
                    btnLoginUsers.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                }
            }
        });

        btnLoginUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears any earlier status before validation, so old messages do not linger.
                lblInformation.setText("");
                attemptLogin();
            }
        });


        rememberMe = findViewById(R.id.btnRememberMe);
        rememberMe.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), 0);
        rememberMe.setTextColor(getResources().getColor(R.color.key_ash_gray));
        // Each click writes the checkbox state to preferences, so unchecking it stops the refill
        // on the next start.
        rememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appPreference.setRememberMe(rememberMe.isChecked());
            }
        });

        rememberMe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    rememberMe.setTextColor(getResources().getColor(R.color.textFocus));
                    rememberMe.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                } else {
                    rememberMe.setTextColor(getResources().getColor(R.color.key_ash_gray));
                    rememberMe.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                }
            }
        });

        //check for locally stored credentials
        if (appPreference.getRememberMe()) {
            // Refills both fields from the stored credentials when remember-me was saved as on.
            rememberMe.setChecked(true);
            txtUsername.setText(appPreference.getXusername());
            txtPassword.setText(appPreference.getXpassword());
        } else {
            rememberMe.setChecked(false);
            // When remember-me is off, the client id is reset to 0 and the fields are emptied. The
            // stored username and password are not removed, only left unshown.
            appPreference.setClientId(0);
            txtPassword.setText("");
            txtUsername.setText("");
        }

        // Focus moves to the checkbox only when both stored credentials are non-empty and the box
        // is checked.
        if (!appPreference.getXusername().isEmpty() && !appPreference.getXpassword().isEmpty()) {
            if (rememberMe.isChecked()) {
                rememberMe.requestFocus();
            }
        }
    }

    /**
     * Checks the username first and the password second. Each failure sets an error and records
     * that field as the focus target, so if both fail, focus ends on the password field because it
     * was assigned last.
     */
    private void attemptLogin() {
        boolean cancel = false;
        View focusView = null;

        // The username is checked with isPasswordValid, so it has the same five-character minimum
        // as the password.
        if (!isPasswordValid(txtUsername.getText().toString())) {
            txtUsername.setError("MUST HAVE MIN 5 CHARACTERS ");
            txtUsername.setSingleLine();
            focusView = txtUsername;
            cancel = true;
        }


        if (!isPasswordValid(txtPassword.getText().toString())) {
            txtPassword.setError("MUST HAVE MIN 5 CHARACTERS");
            focusView = txtPassword;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // The typed credentials are saved before the network call, so they stay in preferences
            // even if the login then fails.
            appPreference.setXusername(txtUsername.getText().toString());
            appPreference.setXpassword(txtPassword.getText().toString());
            if (txtUsername.getText().toString().length() >= 5 && txtPassword.getText().toString().length() >= 5) {
                // validate against backend
                endpointLogin(txtUsername.getText().toString(), txtPassword.getText().toString());
            } else {
                lblInformation.setText("PLEASE " + " COMPLETE " + " ALL" + " REQUIRED " + " FIELDS");
            }
        }
    }

    private void endpointLogin(String username, String password) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            lblInformation.setText("CHECKING " + " YOUR " + " ACCOUNT");
            // This only ever turns remember-me on. Turning it off is handled by the checkbox click
            // listener.
            if (rememberMe.isChecked())
                appPreference.setRememberMe(true);
            ApiClientRequest mApiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // Sends the API key with the username and password and waits for a UserInfo reply.
            Call<UserInfo> callNextEpisode = mApiClientRequest.getAccountInfo(AppEndpoint.serverApiKeys, username, password);
            callNextEpisode.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    if (response.isSuccessful()) {
                        // The suffix tells the failure branches apart: a non-2xx reply shows LATER
                        // 3, and a 2xx reply with a null payload response shows LATER 2.
                        if (response.body().getResponse() != null) {
                            if (response.body().getSuccess()) {
                                // Every account field is stored as soon as success is true, before
                                // the device check. An account bound to another device still
                                // overwrites the stored client id, expiry and credentials.
                                appPreference.setClientId(response.body().getResponse().getId());
                                appPreference.setFullName(response.body().getResponse().getFullName());
                                appPreference.setEmailAddress(response.body().getResponse().getEmail());
                                appPreference.setStatus(response.body().getResponse().getStatus());
                                appPreference.setExpirationDate(response.body().getResponse().getExpirationDate());
                                appPreference.setXusername(response.body().getResponse().getUsername());
                                // The saved credentials are replaced by the username and password
                                // the server returns.
                                appPreference.setXpassword(response.body().getResponse().getPassword());
                                appPreference.setFinishSetup(1);
                                // The account is tied to a device: its custom identifier must
                                // match this device's stored MAC exactly, or the status is never
                                // examined.
                                if (response.body().getResponse().getCustomIdentifier().equals(appPreference.getWifiMac())) {
                                    // Status strings are compared case-sensitively with active,
                                    // blocked and expired. Any other value matches no branch, so
                                    // nothing after the stored fields changes.
                                    if (response.body().getResponse().getStatus().equals("active")) {
                                        lblInformation.setText("VALID  ACCOUNT  FOUND");
                                        appPreference.setBoxActive(true);
                                        appPreference.setLoginStatus(true);
                                        appPreference.setFinishSetup(1);
                                        progressBar.setVisibility(View.INVISIBLE);
                                        redirectToHome();
                                    } else if (response.body().getResponse().getStatus().equals("blocked")) {
                                        // The blocked message includes the stored username, which
                                        // at this point is the server's value.
                                        lblInformation.setText("YOUR ACCOUNT IS BLOCKED" + "\n" + "YOUR USER NAME IS :" + appPreference.getXusername());
                                        appPreference.setBoxActive(false);
                                        progressBar.setVisibility(View.INVISIBLE);
                                    } else if (response.body().getResponse().getStatus().equals("expired")) {
                                        lblInformation.setText("YOUR ACCOUNT IS EXPIRED");
                                        appPreference.setBoxActive(false);
                                        progressBar.setVisibility(View.INVISIBLE);
                                        // An expired account clears box active and, after three
                                        // seconds, opens ExpiredScreen with its activation form.
                                        redirectToExpired();
                                    }
                                } else {
                                    lblInformation.setText("THIS IS NOT " + " YOUR " + " ACCOUNT");
                                    progressBar.setVisibility(View.INVISIBLE);
                                }
                            } else {
                                // A reply with success false means the credentials were rejected.
                                // Box active and login status are cleared, while finish setup is
                                // still set to 1.
                                lblInformation.setText("USERNAME " + " OR " + "PASSWORD " + " IS " + " WRONG");
                                progressBar.setVisibility(View.INVISIBLE);
                                appPreference.setBoxActive(false);
                                appPreference.setLoginStatus(false);
                                appPreference.setFinishSetup(1);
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
                public void onFailure(Call<UserInfo> call, Throwable th) {
                    // Transport failures append the exception message to the retry text.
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
     * Returns true for five or more characters, so abcd fails and abcde passes. Both the username
     * and the password use it.
     */
    private boolean isPasswordValid(String password) {
        return password.length() >= 5;
    }


    /**
     * Shows a redirect message and the progress bar, then after 3000 ms launches ExpiredScreen in
     * a cleared task. Any exception here is swallowed without logging.
     */
    private void redirectToExpired() {
        try {
            lblInformation.setText("REDIRECT TO EXPIRED....");
            progressBar.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent optionScreen = new Intent(mContext, ExpiredScreen.class);
                    optionScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception aE) {
        }
    }

    /**
     * Same pattern as redirectToExpired, but with a shorter 2000 ms delay before HomeScreen starts
     * in a cleared task.
     */
    private void redirectToHome() {
        try {
            lblInformation.setText("REDIRECT TO HOME  ....");
            progressBar.setVisibility(View.VISIBLE);
            CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent homeScreen = new Intent(mContext, HomeScreen.class);
                    homeScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(homeScreen);
                }
            }.start();

        } catch (Exception aE) {
            aE.printStackTrace();
        }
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
        // Back never just finishes this screen. It starts OptionsScreen with the task cleared, and
        // any launch failure is rethrown as a RuntimeException.
        try {
            Intent optionScreen = new Intent(mContext, OptionsScreen.class);
            optionScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(optionScreen);
        } catch (Exception aE) {
            throw new RuntimeException(aE);
        }
    }
}
