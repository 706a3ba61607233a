/*
 * Lets a user update their account's full name, email, username and password from a form, then
 * sends them to the start screen. onCreate binds the four input fields, a status label and a
 * spinner, and wires one button to attemptLogin. attemptLogin checks field lengths locally before
 * calling checkUsername. checkUsername asks the server for account info with the typed username
 * and password, and only forwards to updateClientInformation when that lookup comes back without
 * success. A successful update writes the returned credentials and setup flags to preferences, and
 * redirectToStart then opens AndPlayerStart after a three-second countdown.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.codes.UserUpdateModel;
import com.zenvirio.tv.models.user.RegisterModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;
import com.zenvirio.tv.vmodels.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateScreen extends Activity {
    /**
     * Preference wrapper that onCreate reads for the Wi-Fi MAC and last activation code, and that
     * updateClientInformation writes after a successful update.
     */
    public AppPreferences appPreference;
    public Context mContext;
    public Bundle extras;
    /**
     * Last activation code, read once in onCreate and appended to the note sent with the account
     * update.
     */
    public String activationCode;
    public EditText txtFullName, txtEmailAddress, txtUsername, txtPassword;
    public TextView lblLoginInformation, lblApplicationVersion, lblMacAddress;
    public ProgressBar progressBar;
    public Button btnTrial;
    /**
     * Decides in onBackPressed between returning to AndPlayerStart and showing an update prompt;
     * it starts true.
     */
    public boolean returnToHome = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update_screen);
        try {
            appPreference = new AppPreferences(getApplicationContext());
            mContext = getApplicationContext();
            // The full-name field is bound to the view with id txtActivationCode. Every field is
            // cleared so attemptLogin sees only what the user types.
            txtFullName = (EditText) findViewById(R.id.txtActivationCode);
            txtFullName.setText("");
            txtEmailAddress = (EditText) findViewById(R.id.txtEmailAddress);
            txtEmailAddress.setText("");
            txtUsername = (EditText) findViewById(R.id.txtUsername);
            txtUsername.setText("");
            txtPassword = (EditText) findViewById(R.id.txtPassword);
            txtPassword.setText("");

            progressBar = (ProgressBar) findViewById(R.id.progressBar5);
            progressBar.setVisibility(View.INVISIBLE);

            lblLoginInformation = (TextView) findViewById(R.id.txtLoginStatus);
            lblLoginInformation.setText("");
            lblApplicationVersion = (TextView) findViewById(R.id.lblVersion);
            // toUpperCase turns the formatted label into VERSION:6001.
            lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());

            lblMacAddress = (TextView) findViewById(R.id.lblMacAddress2);
            lblMacAddress.setText(appPreference.getWifiMac());

            // Kept in a field because updateClientInformation puts it into the request note later.
            activationCode = appPreference.getLastActivationCode();

            btnTrial = (Button) findViewById(R.id.btnTrial);
            btnTrial.setVisibility(View.VISIBLE);
            btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
            // Swaps text colour, weight and icon as focus enters or leaves the button, and clears
            // the status label either way so an old message disappears on navigation.
            btnTrial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        lblLoginInformation.setText("");
                        btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                    } else {
                        lblLoginInformation.setText("");
                        btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                        btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });

            // The label is cleared before validation so only the message from this attempt stays
            // visible.
            btnTrial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lblLoginInformation.setText("");
                    attemptLogin();
                }
            });


        } catch (Exception ec) {
        }
    }

    /**
     * Validation runs in two passes. First, each non-empty field that is too short gets an inline
     * error. Each check overwrites focusView, so the last failing field in the order name, email,
     * username, password is the one focused. Empty fields pass this first pass, and the second
     * pass catches them with a general message.
     */
    private void attemptLogin() {

        View focusView = null;
        boolean cancel = false;

        if (txtFullName.getText().toString().length() > 0 && !isFullName(txtFullName.getText().toString())) {
            txtFullName.setError("YOUR NAME MUST HAVE MIN 3 CHARS");
            focusView = txtFullName;
            cancel = true;
        }

        if (txtEmailAddress.getText().toString().length() > 0 && !isUserEmail(txtEmailAddress.getText().toString())) {
            txtEmailAddress.setError("YOUR  EMAIL MUST HAVE MIN 6 CHARS");
            focusView = txtEmailAddress;
            cancel = true;
        }
        if (txtUsername.getText().toString().length() > 0 && !isUserNames(txtUsername.getText().toString())) {
            txtUsername.setError("YOUR  USERNAME MUST HAVE MIN 5 CHARS");
            focusView = txtUsername;
            cancel = true;
        }
        if (txtPassword.getText().toString().length() > 0 && !isPasswordValid(txtPassword.getText().toString())) {
            txtPassword.setError("YOUR PASSWORD MUST HAVE MIN 5 CHARS");
            focusView = txtPassword;
            cancel = true;
        }

        // cancel and focusView are always set together, so focusView is not null here.
        if (cancel) {
            Log.i("ApplicationService", "CANCEL TRUE ");
            focusView.requestFocus();
        } else {
            if (txtFullName.getText().toString().length() >= 3 && txtEmailAddress.getText().toString().length() >= 6 && txtUsername.getText().toString().length() >= 5 && txtPassword.getText().toString().length() >= 5) {

                // Password is checked before username, so when both start with 12345 only the
                // password message shows. A password such as "123456" is refused even though it is
                // long enough.
                if (txtPassword.getText().toString().startsWith("12345")) {
                    lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER PASSWORD");
                } else if (txtUsername.getText().toString().startsWith("12345")) {
                    lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER USERNAME");
                } else {
                    checkUsername(txtFullName.getText().toString(), txtEmailAddress.getText().toString(), txtUsername.getText().toString(), txtPassword.getText().toString());
                }
            } else {
                lblLoginInformation.setText("PLEASE  COMPLETE REQUIRED FIELDS");
            }
        }
    }

    /**
     * These four helpers only hold the minimum lengths used in the first pass. The second pass
     * repeats the same numbers inline.
     */
    private boolean isPasswordValid(String password) {
        return password.length() >= 5;
    }

    private boolean isFullName(String name) {
        return name.length() >= 3;
    }

    private boolean isUserNames(String username) {
        return username.length() >= 5;
    }

    /**
     * Length is the only test, so "abcdef" counts as a valid email.
     */
    private boolean isUserEmail(String email) {
        return email.length() >= 6;
    }

    /**
     * Shows the spinner on entry. Every path that stops here hides it again, while the path that
     * forwards to updateClientInformation leaves it visible.
     */
    public void checkUsername(final String fullname, final String email, final String username, final String password) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            lblLoginInformation.setText("CHECKING  VALID  USERNAME ....");
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            // Looks up an account using the typed username and password. A successful lookup is
            // read as a clash with an existing account.
            Call<UserInfo> call = apiClientRequest.getAccountInfo(AppEndpoint.serverApiKeys, username, password);
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    if (response.isSuccessful()) {
                        // A null response field counts as a server problem, not as "no such
                        // account", so the user is told to retry instead of going ahead with the
                        // update.
                        if (response.body().getResponse() != null) {
                            // An existing account with these credentials means the username is taken
                            if (response.body().getSuccess()) {
                                lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USERNAME !");
                                progressBar.setVisibility(View.INVISIBLE);
                            } else {
                                lblLoginInformation.setText("UPDATE ACCOUNT...");
                                updateClientInformation(fullname, email, username, password);
                            }

                        } else {
                            lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    // Network failures get the same retry message as a non-2xx status.
                    lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            // Catches errors raised while building or queueing the request, and resets the UI the
            // same way as a failed call.
            lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the update payload from the typed values plus identifiers from preferences: the
     * client id as user id, the Wi-Fi MAC as custom identifier, and a note ending with the stored
     * activation code.
     */
    private void updateClientInformation(final String fullName, final String email, final String username, final String password) {
        try {
            lblLoginInformation.setText("PLEASE  WAIT...");
            progressBar.setVisibility(View.VISIBLE);
            final UserUpdateModel registerUser = new UserUpdateModel();
            registerUser.setUserId(appPreference.getClientId().toString());
            registerUser.setFullName(fullName);
            registerUser.setCustomIdentifier(appPreference.getWifiMac());
            registerUser.setEmail(email);
            registerUser.setUsername(username);
            registerUser.setPassword(password);
            registerUser.setNote("ANDROID UPDATE ACCOUNT INFO >>" + activationCode);

            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<RegisterModel> call = apiClientRequest.updateAccount(AppEndpoint.serverApiKeys, registerUser);
            call.enqueue(new Callback<RegisterModel>() {
                @Override
                public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                    if (response.isSuccessful()) {
                        // On success the stored username and password come from the server's reply
                        // rather than the typed values. Box-active, login, remember-me and
                        // finish-setup flags are stored alongside them. A false success flag is
                        // shown as a username clash.
                        if (response.body().getSuccess()) {
                            appPreference.setBoxActive(true);
                            appPreference.setXusername(response.body().getResponse().getUsername());
                            appPreference.setXpassword(response.body().getResponse().getPassword());
                            appPreference.setFullName(fullName);
                            appPreference.setEmailAddress(email);
                            appPreference.setLoginStatus(true);
                            appPreference.setRememberMe(true);
                            appPreference.setFinishSetup(1);
                            appPreference.prefsEditor.apply();
                            appPreference.prefsEditor.commit();
                            Log.i("ApplicationService", "RETURN  USERNAME " + response.body().getResponse().getUsername());
                            // The spinner is left visible because redirectToStart shows it again
                            // during the countdown.
                            redirectToStart(1);
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                            lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USERS NAME ");
                        }
                    } else {
                        // A non-2xx status and a network failure both show the same generic error
                        // and hide the spinner.
                        progressBar.setVisibility(View.INVISIBLE);
                        lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
                    }
                }

                @Override
                public void onFailure(Call<RegisterModel> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
                }
            });
        } catch (Exception e) {
            progressBar.setVisibility(View.INVISIBLE);
            lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
        }
    }

    /**
     * Shows a redirect message, then leaves the screen once the timer ends.
     */
    private void redirectToStart(final int setupMode) {
        try {
            lblLoginInformation.setText("REDIRECT TO HOME ....");
            progressBar.setVisibility(View.VISIBLE);
            // onFinish runs after 3000 ms. onTick fires every 1000 ms but does nothing, so the
            // timer acts only as a delay.
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent optionScreen = new Intent(mContext, AndPlayerStart.class);
                    // These flags clear the current task, so AndPlayerStart becomes its only
                    // activity and back cannot return to this form.
                    optionScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * With returnToHome set, the default back handling finishes this activity first, then
     * AndPlayerStart starts on a cleared task. Otherwise back is absorbed and the label asks the
     * user to update the application.
     */
    @Override
    public void onBackPressed() {
        try {
            if (returnToHome) {
                super.onBackPressed();
                Intent ii = new Intent(this, AndPlayerStart.class);
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(ii);
            } else {
                lblLoginInformation.setText("PLEASE UPDATE APPLICATION.");
            }
        } catch (Exception shex) {
            // Any exception while handling back is dropped, leaving the screen as it was.
            return;
        }
    }

}
