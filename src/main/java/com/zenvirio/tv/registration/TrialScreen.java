/*
 * A trial sign-up form that collects a full name, email, username and password and creates a trial
 * account through two chained Retrofit calls. The submit click checks field lengths locally, then
 * checkUsername looks the credentials up. Only when the server reports no existing account does
 * startTrials post a UserModel that expires three days out. On success the returned credentials
 * and setup flags are saved to AppPreferences, and a three-second countdown opens AndPlayerStart
 * in a fresh task. lblLoginInformation is the single status line every step writes to, and
 * progressBar stays visible while a request or redirect is pending.
 */
package com.zenvirio.tv.registration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.R;
import com.zenvirio.tv.models.user.RegisterModel;
import com.zenvirio.tv.models.user.UserModel;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.vmodels.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;
import static com.zenvirio.tv.utils.AppUtils.setTypeFaceAmazonLight;

public class TrialScreen extends Activity {

    /**
     * The input fields are read as raw strings on each submit. Nothing is trimmed, so spaces count
     * toward the length rules.
     */
    public EditText txtUsername, txtPassword ;
    public CheckBox rememberMe;
    public TextView lblLoginInformation ;
    public TextView  lblApplicationVersion;
    public TextView  lblMacAddress;
    public AppPreferences appPreference;
    public ProgressBar progressBar;
    public Context mContext;
    public Button btnTrial, btnActivation;
    public boolean doubleBackToExitPressedOnce = false;

    /**
     * These supply the full name and email of the new account.
     */
    public EditText txtFullName, txtEmailAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_options_screen);
        appPreference = new AppPreferences(this);

        mContext  = getApplicationContext();

        txtFullName = findViewById(R.id.txtActivationCode);

        txtEmailAddress = findViewById(R.id.txtEmailAddress);



        txtUsername = findViewById(R.id.txtUsername);

        txtPassword = findViewById(R.id.txtPassword);


        progressBar = findViewById(R.id.progressBar5);
        progressBar.setVisibility(View.INVISIBLE);
        lblLoginInformation = findViewById(R.id.txtLoginStatus);
        lblLoginInformation.setText("");

        lblApplicationVersion = findViewById(R.id.lblVersion);
        // Displays "VERSION:6001" after formatting and upper-casing.
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());

        lblMacAddress = findViewById(R.id.lblMacAddress2);
        lblMacAddress.setText(appPreference.getWifiMac());

        btnTrial = findViewById(R.id.btnTrial);
        // On this screen the trial button acts as the form's submit button.
        btnTrial.setVisibility(View.VISIBLE);
        btnTrial.setTextColor(ContextCompat.getColor(mContext,R.color.key_ash_gray));
        btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
        btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play,0,0,0);

        btnTrial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {

                    // Moving focus in either direction clears the status line, so an old error
                    // does not linger once the user navigates.
                    lblLoginInformation.setText("");
                    btnTrial.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus,0,0,0);

                } else {
                    lblLoginInformation.setText("");
                    btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play,0,0,0);
                    btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);

                }
            }
        });

        btnTrial.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                lblLoginInformation.setText("");


                if (txtFullName.getText().toString().length() > 3 && txtEmailAddress.getText().toString().length() > 8 && txtUsername.getText().toString().length() > 4 && txtPassword.getText().toString().length() > 4) {

                    // The password is tested before the username, so when both start with "12345"
                    // only the password message shows. "123456" is rejected, "612345" is not.
                    if (txtPassword.getText().toString().startsWith("12345")) {
                        lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER PASSWORD");
                    }else   if (txtUsername.getText().toString().startsWith("12345")) {
                        lblLoginInformation.setText("PLEASE  CHO0SE ANOTHER USERNAME");
                    }else{
                        // Starts the asynchronous chain. From here on the status line and spinner
                        // are updated only from the Retrofit callbacks.
                        checkUsername(txtFullName.getText().toString(),txtEmailAddress.getText().toString(), txtUsername.getText().toString(), txtPassword.getText().toString());

                    }
                } else  {
                    lblLoginInformation.setText("PLEASE COMPLETE REQUIRED FIELDS");
                }

            }
        });


        // Hidden on this screen but still wired up. A click goes through redirectToCode, which
        // waits three seconds before opening CodeScreen.
        btnActivation = findViewById(R.id.btnActivation);
        btnActivation.setVisibility(View.INVISIBLE);
        btnActivation.setTextColor(ContextCompat.getColor(mContext,R.color.key_ash_gray));
        btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
        btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_selected,0,0,0);

        btnActivation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    lblLoginInformation.setText("");
                    btnActivation.setTextColor(ContextCompat.getColor(mContext,R.color.white));
                    btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
                    btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_default,0,0,0);
                } else {
                    lblLoginInformation.setText("");
                    btnActivation.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_selected,0,0,0);
                    btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
                }
            }
        });

        btnActivation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                redirectToCode();
            }
        });

        // Removed from the layout with GONE. Its click would save the checked state, but a
        // successful sign-up sets remember-me to true regardless.
        rememberMe = findViewById(R.id.btnRememberMe);
        rememberMe.setVisibility(View.GONE);
        rememberMe.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
        rememberMe.setTextColor(getResources().getColor(R.color.key_ash_gray));
        rememberMe.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                appPreference.setRememberMe(rememberMe.isChecked());
            }
        });
        rememberMe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    rememberMe.setTextColor(getResources().getColor(R.color.textFocus));
                    rememberMe.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);

                } else {
                    rememberMe.setTextColor(getResources().getColor(R.color.key_ash_gray));
                    rememberMe.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
                }
            }
        });


    }

    /**
     * Uses getAccountInfo with the typed username and password as an availability check. A
     * non-null payload with success true means the account already exists, so the user must pick
     * another name. Success false moves on to startTrials. A null payload, a non-2xx status or a
     * network failure all show a retry message and hide the spinner.
     */
    public void checkUsername(final String fullName, final String email, String username, String password ) {
        try {
            progressBar.setVisibility(View.VISIBLE);

            lblLoginInformation.setText("CHECKING  VALID  USERNAME ....");
            // A client is built on each call from the configured base URL, and the API key is sent
            // as the first argument.
            Retrofit retrofit = ApiClient.getClient(AppEndpoint.serverApi);
            ApiClientRequest methods = retrofit.create(ApiClientRequest.class);
            Call<UserInfo> call = methods.getAccountInfo(AppEndpoint.serverApiKeys,username,password);
            // enqueue returns immediately. On Android, Retrofit delivers the callbacks on the main
            // thread, which is why they can update views directly.
            call.enqueue(new Callback<UserInfo>() {
                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    if (response.isSuccessful()) {
                       if(response.body().getResponse() != null){
                           // An existing account means the username is taken
                           if(response.body().getSuccess()){
                               lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USERNAME !");
                               progressBar.setVisibility(View.INVISIBLE);

                           }else {
                               // The spinner is deliberately left visible here because startTrials
                               // takes over the same status line.
                               lblLoginInformation.setText("CREATE ACCOUNT....");
                               startTrials(fullName,email,username,password);
                           }
                       }else{
                           lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                           progressBar.setVisibility(View.INVISIBLE);
                       }
                    } else {
                        lblLoginInformation.setText("PLEASE  TRY  AGAIN LATER");
                        progressBar.setVisibility(View.INVISIBLE);
                    }


                }

                // Reached on transport or conversion errors, where no HTTP response was produced.
                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });


        } catch (Exception e) {
            // This catch only covers errors while building or enqueuing the call. Exceptions
            // thrown later inside the callbacks are not caught here.
            lblLoginInformation.setText("PLEASE  TRY  AGAIN  LATER");
            progressBar.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Builds and submits the new account. The expiry is the local date plus three calendar days,
     * formatted yyyy-MM-dd; Calendar.add rolls the month and year over when needed. On success it
     * saves the credentials the server returns rather than the typed ones, then hands off to
     * redirectToStart.
     */
    public void startTrials(final String fullName, final String email, String username, String password) {
        try {
            final Calendar c = Calendar.getInstance();
            // Uses the device's default locale and time zone, so the expiry is a local date.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            c.add(Calendar.DATE, 3);
            String end_date = df.format(c.getTime());

            lblLoginInformation.setText("PLEASE  WAIT...");
            progressBar.setVisibility(View.VISIBLE);
            final String expirationDate = end_date;

            // The custom identifier is the same stored MAC value shown on screen. Max connections
            // and output formats are sent as plain strings.
            final UserModel userModel = new UserModel();
            userModel.setType("line");
            userModel.setFullName(fullName);
            userModel.setEmail(email);
            userModel.setUsername(username);
            userModel.setPassword(password);
            userModel.setCustomIdentifier(appPreference.getWifiMac());
            userModel.setExpirationDate(expirationDate);
            userModel.setNote("ANDROID NEW ZENVIRIO");
            userModel.setBouquets("9,21,32,37,39,40,42,54,57,64");
            userModel.setMaxConnections("1");
            userModel.setAllowedOutputFormats("m3u8,ts");



            Retrofit retrofit = ApiClient.getClient(AppEndpoint.serverApi);
            ApiClientRequest methods = retrofit.create(ApiClientRequest.class);
            Call<RegisterModel> call = methods.createTrialAccount(AppEndpoint.serverApiKeys,userModel);
            call.enqueue(new Callback<RegisterModel>() {
                @Override
                public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                    // On success, the login, active, remember-me and finish-setup flags are set
                    // together so the next screen treats the device as registered.
                    if (response.isSuccessful()) {
                        if(response.body().getSuccess()){
                            appPreference.setBoxActive(true);
                            appPreference.setXusername(response.body().getResponse().getUsername());
                            appPreference.setXpassword(response.body().getResponse().getPassword());
                            appPreference.setLoginStatus(true);
                            appPreference.setBoxActive(true);
                            appPreference.setRememberMe(true);
                            appPreference.setFinishSetup(1);
                            // Flushes the editor held by AppPreferences so the values just set are
                            // written to storage before the redirect.
                            appPreference.prefsEditor.apply();
                            appPreference.prefsEditor.commit();
                            Log.i("ApplicationService", "RETURN  USERNAME " + response.body().getResponse().getUsername());
                            redirectToStart(1);
                        }else{
                            // The server refused to create the account. The form stays editable so
                            // the user can retry with another name.
                            progressBar.setVisibility(View.INVISIBLE);
                            lblLoginInformation.setText("PLEASE  CHOOSE ANOTHER USER NAME .");

                        }
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END");
                    }

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onFailure(Call<RegisterModel> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    // The throwable's message is appended directly after the text, with no
                    // separator.
                    lblLoginInformation.setText("SOMETHING WENT WRONG  ON OUR END"+t.getMessage());
                }
            });


        } catch (Exception e) {
            progressBar.setVisibility(View.INVISIBLE);
            lblLoginInformation.setText("SOMETHING WENT WRONG "+e.getMessage());

        }

    }

    /**
     * Shows the redirect message and runs a 3000 ms countdown with a 1000 ms tick. The ticks do
     * nothing, and onFinish opens AndPlayerStart as a new task with the stack cleared.
     */
    private void redirectToStart(final int write){
        try {
            lblLoginInformation.setText("REDIRECT TO HOME ....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {

                    Intent optionScreen = new Intent(mContext, AndPlayerStart.class);
                    optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same delayed pattern, but after three seconds it opens CodeScreen in a fresh task.
     */
    private void redirectToCode(){
        try {
            lblLoginInformation.setText("REDIRECT TO ACTIVATION ....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {

                    Intent optionScreen = new Intent(mContext, CodeScreen.class);
                    optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same delayed pattern, targeting LoginScreen.
     */
    private void redirectToLogin(){
        try {
            lblLoginInformation.setText("REDIRECT TO LOGIN ....");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {

                    Intent optionScreen = new Intent(mContext, LoginScreen.class);
                    optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As on the options screen, the lifecycle overrides only call the superclass.
     */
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
     * Back does not finish this screen. It relaunches OptionsScreen as a new cleared task, because
     * that screen was removed from the stack when this one opened.
     */
    @Override
    public void onBackPressed() {
        try{
            Intent optionScreen = new Intent(mContext,  OptionsScreen.class);
            optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP|FLAG_ACTIVITY_NEW_TASK|FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(optionScreen);
        }catch (Exception e){
            // A failure to start the activity is rethrown unchecked, wrapped in a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
