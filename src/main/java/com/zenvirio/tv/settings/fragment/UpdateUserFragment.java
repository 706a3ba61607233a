/*
 * Lets a user change the name, email, username and password stored for the box. onViewCreated
 * fills the fields from the stored preferences and wires the update button. A click runs
 * attemptLogin, which validates the fields locally. checkUsername then asks the server whether the
 * new username and password already open an account, and if not, updateClientInformation sends the
 * change. On success the server's reply is saved to preferences, and redirectToStart opens the
 * start screen after three seconds. lblLoginInformation and progressBar are the shared status
 * display for every step, including the asynchronous callbacks.
 */
package com.zenvirio.tv.settings.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class UpdateUserFragment extends Fragment {

    /**
     * Read to prefill the form and written by the update callback once the server accepts the
     * change.
     */
    public AppPreferences appPreference;
    public Context mContext;
    public EditText txtFullName;
    public EditText txtEmailAddress;
    public EditText txtUsername;
    public EditText txtPassword;
    public TextView lblLoginInformation;
    public TextView lblApplicationVersion;
    public TextView lblMacAddress;
    public Button btnUpdateInfo;
    public ProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getActivity() has to be non-null here; the application context kept in mContext is later
        // used to start the start screen.
        appPreference = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.update_user_fragment, container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The whole setup shares one try. An exception stops it at that point and is swallowed, so
        // the screen keeps whatever was set up before it.
        try{
            txtFullName = (EditText)view.findViewById(R.id.txtActivationCode);
            txtFullName.setText(appPreference.getFullName());
            txtEmailAddress = (EditText)view.findViewById(R.id.txtEmailAddress);
            txtEmailAddress.setText(appPreference.getEmailAddress());
            txtUsername = (EditText)view.findViewById(R.id.txtUsername);
            txtUsername.setText(appPreference.getXusername());
            txtPassword = (EditText)view.findViewById(R.id.txtPassword);
            // The stored password is shown as-is so the user can keep or change it.
            txtPassword.setText(appPreference.getXpassword());
            progressBar = (ProgressBar)view.findViewById(R.id.progressBar5);
            // Stays hidden until a request starts and is hidden again on every failure path.
            progressBar.setVisibility(View.INVISIBLE);
            lblLoginInformation = (TextView)view.findViewById(R.id.txtLoginStatus);
            lblLoginInformation.setText("");
            lblApplicationVersion = (TextView)view.findViewById(R.id.lblVersion);
            // %d formats the fixed number, giving "Version:6001", which is then uppercased to
            // "VERSION:6001".
            lblApplicationVersion.setText(String.format("Version:%d",6001).toUpperCase());
            lblMacAddress = (TextView)view.findViewById(R.id.lblMacAddress2);
            lblMacAddress.setText(appPreference.getWifiMac());
            btnUpdateInfo = (Button)view.findViewById(R.id.btnUpdateInfos);
            btnUpdateInfo.setVisibility(View.VISIBLE);
            btnUpdateInfo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
            btnUpdateInfo.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
            btnUpdateInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0 ,0, 0);
            // Both branches clear the status label, so any earlier message disappears as soon as
            // focus moves on or off the button. Focus switches the color, style and icon together.
            btnUpdateInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b){
                        lblLoginInformation.setText("");
                        btnUpdateInfo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        btnUpdateInfo.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                        btnUpdateInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0 ,0, 0);
                    }else{
                        lblLoginInformation.setText("");
                        btnUpdateInfo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                        btnUpdateInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0 ,0, 0);
                        btnUpdateInfo.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                    }
                }
            });
            btnUpdateInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the last result before a new attempt.
                    lblLoginInformation.setText("");
                    attemptLogin();
                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Validates in two stages. The first stage only checks fields that are not empty and marks
     * each one that is too short. Fields are checked in the order name, email, username, password,
     * so focus goes to the last one that failed. The second stage requires all four fields at
     * their minimum lengths, so empty fields get one general message instead of per-field errors.
     * Example: name "Al" gives a name error. If all fields are empty, the first stage passes and
     * the label reads "PLEASE COMPLETE REQUIRED FIELDS".
     */
    private void attemptLogin() {
        boolean cancel = false;
        View focusView = null;
        if (txtFullName.getText().toString().length() > 0) {
            if (!isFullName(txtFullName.getText().toString())) {
                txtFullName.setError("YOUR NAME MUST HAVE MIN 3 CHARS");
                focusView = txtFullName;
                cancel = true;
            }
        }
        if (txtEmailAddress.getText().toString().length() > 0) {
            if (!isUserEmail(txtEmailAddress.getText().toString())) {
                txtEmailAddress.setError("YOUR  EMAIL MUST HAVE MIN 6 CHARS");
                focusView = txtEmailAddress;
                cancel = true;
            }
        }
        if (txtUsername.getText().toString().length() > 0) {
            if (!isUserNames(txtUsername.getText().toString())) {
                txtUsername.setError("YOUR  USERNAME MUST HAVE MIN 5 CHARS");
                focusView = txtUsername;
                cancel = true;
            }
        }
        if (txtPassword.getText().toString().length() > 0) {
            if (!isPasswordValid(txtPassword.getText().toString())) {
                txtPassword.setError("YOUR PASSWORD MUST HAVE MIN 5 CHARS");
                focusView = txtPassword;
                cancel = true;
            }
        }
        if (cancel) {
            // focusView is non-null here because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else{

            if (txtFullName.getText().toString().length() >= 3 &&
                    txtEmailAddress.getText().toString().length() >= 6 &&
                    txtUsername.getText().toString().length() >= 5 &&
                    txtPassword.getText().toString().length() >= 5) {

                // Values starting with "12345" are rejected locally, before any network call; for
                // example "123456" is refused. The password is checked first, so when both fields
                // fail only the password message shows.
                if (txtPassword.getText().toString().startsWith("12345")) {
                    lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER PASSWORD");
                } else {
                    if (txtUsername.getText().toString().startsWith("12345")) {
                        lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER USERNAME");
                    } else {
                        checkUsername(txtFullName.getText().toString(),
                                txtEmailAddress.getText().toString(),
                                txtUsername.getText().toString(),
                                txtPassword.getText().toString());
                    }
                }
            } else {
                lblLoginInformation.setText("PLEASE  COMPLETE REQUIRED FIELDS");
            }
        }
    }

    /**
     * These thresholds (5, 3, 5, 6) must match the lengths checked again in attemptLogin's second
     * stage, or the two stages will disagree.
     */
    private boolean isPasswordValid(String password) {
        return password.length() >= 5;
    }
    private boolean isFullName(String fullName) {
        return fullName.length() >= 3;
    }
    private boolean isUserNames(String password) {
        return password.length() >= 5;
    }
    private boolean isUserEmail(String email) {
        return email.length() >= 6;
    }

    /**
     * Checks the new username and password with getAccountInfo. A successful lookup means the pair
     * already opens an account, so the user must pick another. A failed lookup with a non-null
     * response counts as free and moves on to the update, with the progress bar left visible. A
     * null response or an HTTP error asks the user to try again.
     */
    public void checkUsername(final String fullName, final String emailAddress, final String username, final String userPass){
        try{
            progressBar.setVisibility(View.VISIBLE);
            lblLoginInformation.setText("CHECKING  VALID  USERNAME ....");
            // A client is built for each call; enqueue returns at once, and Retrofit on Android
            // runs the callbacks on the main thread, so they can update views.
            Call<UserInfo> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).getAccountInfo(AppEndpoint.serverApiKeys, username, userPass);
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(@NonNull Call<UserInfo> call, @NonNull Response<UserInfo> response) {
                    if (response.isSuccessful()) {
                        if(response.body().getResponse() != null) {
                            if(response.body().getSuccess()) {
                                lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USERNAME !");
                                progressBar.setVisibility(View.INVISIBLE);
                            } else {
                                lblLoginInformation.setText("UPDATE ACCOUNT...");
                                updateClientInformation(fullName,emailAddress,username,userPass);
                            }
                        }else {
                            lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                            progressBar.setVisibility(View.INVISIBLE);
                        }}
                    else{
                        lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void onFailure(@NonNull Call<UserInfo> call, Throwable throwable) {
                    lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }catch (Exception ex){
            // Catches only errors from building or enqueuing the request; errors inside the
            // callbacks happen later and are not caught here.
            lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Builds the update from the stored client id, the four typed values and a note made of a
     * fixed prefix plus the last activation code. On success it saves the username and password
     * returned by the server, not the typed ones, along with the typed name and email. It also
     * sets the active, logged-in and remember-me flags, then redirects. Any failure leaves the
     * preferences unchanged and hides the progress bar.
     */
    private void updateClientInformation(final String fullName, final String emailAddress, final String username, final String userPass) {
        try{
            lblLoginInformation.setText("PLEASE  WAIT...");
            progressBar.setVisibility(View.VISIBLE);
            UserUpdateModel userModel = new UserUpdateModel();
            userModel.setUserId(appPreference.getClientId().toString());
            userModel.setFullName(fullName);
            userModel.setEmail(emailAddress);
            userModel.setUsername(username);
            userModel.setPassword(userPass);
            userModel.setNote("CLIENT UPDATE USER AND PASS >>" + appPreference.getLastActivationCode());
            Call<RegisterModel> call = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class).updateAccount(AppEndpoint.serverApiKeys, userModel);
            call.enqueue(new Callback<RegisterModel>() {
                @Override
                public void onResponse(@NonNull Call<RegisterModel> call, @NonNull Response<RegisterModel> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            appPreference.setBoxActive(true);
                            appPreference.setXusername(response.body().getResponse().getUsername());
                            appPreference.setXpassword(response.body().getResponse().getPassword());
                            appPreference.setFullName(fullName);
                            appPreference.setEmailAddress(emailAddress);
                            appPreference.setLoginStatus(true);
                            appPreference.setRememberMe(true);
                            appPreference.prefsEditor.apply();
                            // commit() returns only after writing, so the saved values are stored
                            // before the redirect timer starts.
                            appPreference.prefsEditor.commit();
                            redirectToStart(1);
                        } else {
                            progressBar.setVisibility(View.INVISIBLE);
                            lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USERS NAME ");
                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
                    }
                }
                @Override
                public void onFailure(@NonNull Call<RegisterModel> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
                }
            });
        }catch (Exception ex){
            progressBar.setVisibility(View.INVISIBLE);
            lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
        }
    }
    /**
     * Shows the redirect message and keeps the progress bar visible. A three-second countdown
     * ticks every second with nothing done on each tick, and when it ends it opens the start
     * activity. The argument is not read.
     */
    private void redirectToStart(final int started){
        try{
            lblLoginInformation.setText("REDIRECT TO HOME ....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent optionScreen = new Intent(mContext, AndPlayerStart.class);
                    // CLEAR_TASK together with NEW_TASK removes every existing activity in the
                    // task, so Back cannot return to this settings screen. The application
                    // context starts it even when the screen was left during the countdown.
                    optionScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(optionScreen);
                }
            }.start();

        }catch ( Exception ex){
            // A failure here is only printed; the status label still reads the redirect message.
            ex.printStackTrace();
        }
    }

    /**
     * Only calls the superclass; pending network callbacks and the redirect timer are not
     * cancelled here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
