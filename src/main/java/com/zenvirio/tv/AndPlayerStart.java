/*
 * Runs the startup screen: it finds a device identifier, checks it and any saved credentials
 * against the server API, and then opens the home, login, update, expired or options screen. After
 * a short timer, checkMacAddress either reads the Wi‑Fi MAC (API 29 and below) or, on newer
 * systems or when that MAC begins with 00:00, derives a colon-separated identifier from a device
 * fingerprint in SetFinger. AppPreferences holds the state every step shares. checkUserInfo then
 * calls getUserInformation when a username and password are stored, or checkServerMac otherwise.
 * Each outcome ends in a redirect method that waits two seconds and starts the next screen in a
 * fresh task, while onStart starts the messaging and update services on its own.
 */
package com.zenvirio.tv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.fingerprintjs.android.fingerprint.Configuration;
import com.fingerprintjs.android.fingerprint.FingerprintResult;
import com.fingerprintjs.android.fingerprint.Fingerprinter;
import com.fingerprintjs.android.fingerprint.FingerprinterFactory;
import com.google.common.base.Splitter;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.models.user.MacAddressModel;
import com.zenvirio.tv.registration.ExpiredScreen;
import com.zenvirio.tv.registration.LoginScreen;
import com.zenvirio.tv.registration.OptionsScreen;
import com.zenvirio.tv.registration.UpdateScreen;
import com.zenvirio.tv.service.ClientMessagingService;
import com.zenvirio.tv.service.UpdateService;
import com.zenvirio.tv.utils.ApiClient;
import com.zenvirio.tv.utils.ApiClientRequest;
import com.zenvirio.tv.utils.AppEndpoint;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;
import com.zenvirio.tv.vmodels.UserInfo;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the views and helpers that the asynchronous startup steps reach back into from timer,
 * fingerprint and Retrofit callbacks; these fields are set in onCreate and must exist before any
 * of those callbacks run.
 */
public class AndPlayerStart extends Activity {
    public final static String RESUME_MOVIE = "resume";
    public static final String TAG = AndPlayerStart.class.getSimpleName();
    public static RequestQueue mRequestQueue;
    /**
     * Raw fingerprint string from the latest SetFinger callback; it keeps its MAC-shaped default
     * until that callback replaces it.
     */
    private String fingerprint = "00:00:00:00:00:00";

    /**
     * Application context set in onCreate; it supplies the Wi‑Fi system service and is the package
     * context for every redirect Intent.
     */
    public Context mContext;
    public TextView lblApplicationVersion;
    public TextView lblMacAddress;
    public TextView lblInformation;
    public int permission = 1;
    private static final int WRITE_EXTERNAL_STORAGE = 3001;

    private Intent updateService;
    private Intent messageService;
    private ProgressBar progressBar;
    private AppPreferences appPreference;
    /**
     * Created in onCreate; SetFinger dereferences it, so detection must not reach SetFinger before
     * onCreate has built it.
     */
    private Fingerprinter fingerprinter;

    /**
     * Sets up the full-screen layout, preferences, labels and fingerprinter, then starts detection
     * according to the Wi‑Fi state; everything after that runs from timer and network callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        // Keeps the display on while the checks and the redirect timers run.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.start_activity);


        try {
            // Created first because the MAC label, the detection steps and all server checks read
            // and write through this object.
            appPreference = new AppPreferences(this);
            mContext = getApplicationContext();

            lblInformation = findViewById(R.id.lblInformation);
            lblApplicationVersion = findViewById(R.id.lblApplicationVersion);
            lblMacAddress = findViewById(R.id.lblMacAddress);

            // Shows the identifier saved by an earlier run right away; checkMacAddress or
            // SaveFingerprint replace it once detection finishes.
            lblMacAddress.setText(appPreference.getWifiMac());
            progressBar =  findViewById(R.id.progressBar);
            // With VERSION_CODE 6001 the label reads VERSION:6001, because the whole formatted
            // string is upper-cased.
            lblApplicationVersion.setText(String.format("Version:%d", BuildConfig.VERSION_CODE).toUpperCase());

            fingerprinter = FingerprinterFactory.getInstance(
                    getApplicationContext(),
                    new Configuration(3)
            );

            // The inner try keeps Wi‑Fi errors apart: they show a retry message, while a failure
            // earlier in the outer try is swallowed and leaves the status label unchanged.
            try {
                WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
                // With Wi‑Fi already on, getMacAddress waits 3 seconds before reading the MAC.
                // Otherwise Wi‑Fi is switched on and enableWifi waits 5 seconds, leaving more time
                // for the interface to come up.
                if (wifi.isWifiEnabled()) {
                    getMacAddress();
                }else{
                    wifi.setWifiEnabled(true);
                    enableWifi();
                }
            }catch (Exception ex){
                lblInformation.setText("SOMETHING WENT WRONG ON  OUR  END  \n PLEASE TRY  AGAIN  LATER ");
            }
        }
        catch (Exception ex)
        {

        }

    }




    /**
     * Waits 5000 ms and then runs checkMacAddress. The 1000 ms tick does nothing, so only onFinish
     * matters. The timer is created on the main thread, so its callbacks run there too.
     */
    private void enableWifi(){
        try {
            CountDownTimer myCountDownTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    checkMacAddress();
                }
            };
            myCountDownTimer.start();
        }catch(Exception ex){

        }
    }

    /**
     * Same timer pattern as enableWifi, with a shorter 3000 ms delay because Wi‑Fi was already on.
     */
    private void getMacAddress() {

        try {

            CountDownTimer myCountDownTimer = new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                  checkMacAddress();
                }
            };
            myCountDownTimer.start();
        }catch(Exception ex){

        }
    }


    /**
     * Picks the device identifier source and then moves on to the account check, either directly
     * or through the fingerprint path.
     */
    private void checkMacAddress() {
        try {

            // API 30 and later skip the hardware MAC read and go straight to the fingerprint
            // identifier.
            if (Build.VERSION.SDK_INT > 29) {
                SetFinger();
            }else{
                String wifiMac = AppUtils.getWifiMacAddress();

                // The same Wi‑Fi MAC is stored as both the Wi‑Fi and the Ethernet MAC and written
                // at once, so the server checks that follow read the new value.
                appPreference.setWifiMac(wifiMac);
                appPreference.setEthernetMac(wifiMac);
                appPreference.prefsEditor.commit();
                appPreference.prefsEditor.apply();

                lblMacAddress.setText(wifiMac);

                // A MAC beginning 00:00 is not used as the identifier. The fingerprint path takes
                // over, and checkUserInfo then runs from SaveFingerprint instead of here.
                if(wifiMac.startsWith("00:00")){
                   progressBar.setVisibility(View.INVISIBLE);

                    SetFinger();
                    return;
                }
                checkUserInfo();

            }

        }catch (Exception ex){

            // Any exception in this method, including one from reading or storing the MAC, ends
            // startup with this message and the spinner hidden.
            lblInformation.setText("NO  VALID MAC ADDRESS FOUND");
            progressBar.setVisibility(View.INVISIBLE);
        }
    }



    /**
     * Asks the fingerprinter for a fingerprint, turns its first 12 characters into a MAC-shaped
     * identifier and passes it to SaveFingerprint, which continues the flow.
     */
    public void SetFinger(){
        fingerprinter.getFingerprint(finger -> {

            // Build a MAC-like identifier from the first 12 characters of the device fingerprint
            fingerprint = finger.getFingerprint();
            // The fingerprint must have at least 12 characters; a shorter one makes substring
            // throw inside this callback, and nothing further runs.
            String newMac = fingerprint.toUpperCase().substring(0, 12);
            Iterable<String> LongStringSplit = Splitter.fixedLength(2).split(newMac);
            String RebuildFingerPrint="";
            Iterator i = LongStringSplit.iterator();
            // Example: a fingerprint starting a1b2c3d4e5f6 becomes A1B2C3D4E5F6, splits into six
            // pairs and joins as A1:B2:C3:D4:E5:F6: (18 characters). substring(0,17) then drops
            // the trailing colon.
            while(i.hasNext()) {
                RebuildFingerPrint = RebuildFingerPrint + i.next() + ":";
            }

            // In the first branch the new identifier replaces both stored MACs, and
            // SaveFingerprint receives the joined string with its trailing colon. In the else
            // branch the stored MACs are left as they are, and only the 17-character form is
            // passed on.
            if(appPreference.getWifiMac() =="00:00")
            {
                appPreference.setWifiMac(RebuildFingerPrint.substring(0,17));
                appPreference.setEthernetMac(RebuildFingerPrint.substring(0,17));
                appPreference.prefsEditor.commit();
                appPreference.prefsEditor.apply();
                SaveFingerprint(RebuildFingerPrint);
            }else{
                SaveFingerprint(RebuildFingerPrint.substring(0,17));
            }
            // The library callback is a Kotlin Function1 returning Unit, so the Java lambda has to
            // return null.
            return null;
        });
    }

    /**
     * Posts its work with runOnUiThread so the view changes happen on the main thread, whichever
     * thread delivered the fingerprint. The label shows the stored Wi‑Fi MAC, which can differ
     * from UniqueId when SetFinger left the stored values untouched.
     */
    private  void SaveFingerprint(final String UniqueId){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                lblMacAddress.setText( appPreference.getWifiMac());
                if  (UniqueId != "00:00:00:00:00:00"){
                    checkUserInfo();
                }else{
                    progressBar.setVisibility(View.INVISIBLE);
                    lblInformation.setText("SOMETHING IS WRONG WITH YOUR DEVICE");
                }
            }
        });
    }

    /**
     * Chooses the server check. A stored username and password, both non-empty, lead to
     * getUserInformation, which verifies the account. Otherwise checkServerMac looks up the device
     * identifier to recover credentials.
     */
    private void checkUserInfo(){
        try {
             if (appPreference.getXpassword().length() > 0 && appPreference.getXusername().length() > 0) {
                lblInformation.setText("CHECKING YOUR  ACCOUNT");
                progressBar.setVisibility(View.VISIBLE);
                 Log.i("ApplicationService", "CHECK USER INFO >> REDIRECT TO  GET USER INFORMATION" );
                getUserInformation();
            }else {
                 progressBar.setVisibility(View.VISIBLE);
                lblInformation.setText("CHECK MAC ADDRESS");
                 Log.i("ApplicationService", "CHECK USER INFO >> REDIRECT TO  CHECK SERVER MAC" );
                checkServerMac();
            }
        }
        catch (Exception ex)
        {

        }
    }

    public void getUserInformation(){
        try {
            progressBar.setVisibility(View.VISIBLE);
            lblInformation.setText("CHECKING  YOUR  ACCOUNT");
            // A new Retrofit client is built for each call. enqueue runs the request off the main
            // thread, and Retrofit on Android delivers onResponse and onFailure on the main
            // thread, so the callbacks update views directly.
            ApiClientRequest request = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<UserInfo> call = request.getAccountInfo(AppEndpoint.serverApiKeys,appPreference.getXusername(),appPreference.getXpassword());
            call.enqueue(new Callback<UserInfo>() {

                @Override
                public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                    if (response.isSuccessful()){
                        if(response.body().getResponse() != null){
                            if(response.body().getSuccess()){
                                // The profile fields are saved before the identifier check, so
                                // they are stored even when the account turns out to belong to
                                // another device.
                                appPreference.setClientId(response.body().getResponse().getId());
                                appPreference.setFullName(response.body().getResponse().getFullName());
                                appPreference.setEmailAddress(response.body().getResponse().getEmail());
                                appPreference.setStatus(response.body().getResponse().getStatus());
                                appPreference.setCustomIdentifier(response.body().getResponse().getCustomIdentifier());
                                appPreference.setExpirationDate(response.body().getResponse().getExpirationDate());

                                // The account counts as this device's only when its custom
                                // identifier equals the stored Wi‑Fi MAC; in that case setup is
                                // marked finished before the status is examined.
                                if  (response.body().getResponse().getCustomIdentifier().equals( appPreference.getWifiMac())){
                                    appPreference.setFinishSetup(1);
                                    appPreference.prefsEditor.apply();
                                    appPreference.prefsEditor.commit();
                                    // Active sets remember-me and box-active and routes through
                                    // redirectToHome. Blocked and expired clear box-active and
                                    // show a message, and expired also opens the expired screen.
                                    // Any other status leaves the spinner and the message as they
                                    // are.
                                    if (response.body().getResponse().getStatus().equals("active")) {
                                        appPreference.setRememberMe(true);
                                        appPreference.setBoxActive(true);
                                        progressBar.setVisibility(View.INVISIBLE);

                                        if (appPreference.getFinishSetup() == 0){
                                            redirectToUpdate();
                                        }else{
                                            redirectToHome();
                                            Log.i("ApplicationService", "GET USER INFORMATION >> REDIRECT TO  HOME" );
                                        }

                                    }  else if (response.body().getResponse().getStatus().equals("blocked")) {
                                        lblInformation.setText("YOUR ACCOUNT IS BLOCKED"+"\n"+ "YOUR USER NAME IS :" + appPreference.getXusername());
                                        appPreference.setBoxActive(false);
                                        progressBar.setVisibility(View.INVISIBLE);

                                    } else if (response.body().getResponse().getStatus().equals("expired")) {
                                        lblInformation.setText("YOUR ACCOUNT IS EXPIRED");
                                        appPreference.setBoxActive(false);
                                        progressBar.setVisibility(View.INVISIBLE);
                                        redirectToExpired();
                                    }

                                }
                                else{
                                    // On an identifier mismatch, an unfinished setup goes to the
                                    // update screen. A finished setup is treated as another
                                    // device's account and goes to the options screen.
                                    if (appPreference.getFinishSetup() == 0){
                                        Log.i("ApplicationService", "GET USER INFORMATION >> REDIRECT TO  UPDATE MAC" );
                                        redirectToUpdate();
                                    }else{
                                        lblInformation.setText("THIS IS NOT  YOUR ACCOUNT...");
                                        progressBar.setVisibility(View.INVISIBLE);
                                        Log.i("ApplicationService", "GET USER INFORMATION >> REDIRECT TO  REGISTRATION" );
                                        redirectToRegistration();
                                    }

                                }

                            }
                            else
                            {
                                // A false success flag means the account was not found: box-active
                                // is cleared and the flow falls back to the MAC lookup, which can
                                // recover credentials tied to this device.
                                Log.i("ApplicationService", "NOT  FOUND ACCOUNT " + appPreference.getXusername() );
                                progressBar.setVisibility(View.INVISIBLE);
                                appPreference.setBoxActive(false);
                                checkServerMac();
                            }}else{
                            // The numeric suffixes tell the failures apart on screen: 2 means a
                            // body without a response object, 3 means a non-2xx HTTP status.
                            lblInformation.setText("PLEASE  TRY  AGAIN  LATER 2");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        lblInformation.setText("PLEASE  TRY  AGAIN  LATER 3");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }
                @Override
                public void onFailure(Call<UserInfo> call, Throwable t) {
                    // The throwable's message is appended directly, so transport errors appear in
                    // the status label.
                    lblInformation.setText("PLEASE  TRY  AGAIN  LATER"  + t.getMessage() );
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        }
        catch (Exception ex){
            lblInformation.setText("PLEASE  TRY  AGAIN  LATER FATAL " + ex.getMessage() );
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Asks the server whether the stored Wi‑Fi MAC is registered. On a match the returned user id,
     * username and password are saved, with remember-me on, login status off, setup finished and
     * box active, and then the login screen opens. With no match the options screen opens.
     * Responses that are unsuccessful or carry success false change nothing here, and network
     * failures show a support message.
     */
    private void checkServerMac(){

        try{

            lblInformation.setText("CHECK MAC ADDRESS ....");
            progressBar.setVisibility(View.VISIBLE);

            ApiClientRequest request = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            Call<MacAddressModel> call = request.checkMac(AppEndpoint.serverApiKeys,appPreference.getWifiMac());

            call.enqueue(new Callback<MacAddressModel>() {

                @Override
                public void onResponse(Call<MacAddressModel> call, Response<MacAddressModel> response) {

                        if (response.isSuccessful()){
                            if(response.body().getSuccess()){ {
                                if (response.body().getExists()){
                                    progressBar.setVisibility(View.VISIBLE);
                                    appPreference.setClientId(response.body().getUserId());
                                    appPreference.setXpassword(response.body().getPassword());
                                    appPreference.setXusername(response.body().getUsername());
                                    appPreference.setRememberMe(true);
                                    appPreference.setLoginStatus(false);
                                    appPreference.setFinishSetup(1);
                                    appPreference.setBoxActive(true);
                                    appPreference.prefsEditor.apply();
                                    Log.i("ApplicationService", "CHECK  SERVER MAC >>>REDIRECT TO  LOGINS" );
                                    redirectToLogin();
                                }else{

                                    Log.i("ApplicationService", "CHECK  SERVER MAC >>>REDIRECT TO  REGISTRATION" );
                                  redirectToRegistration();
                                }
                            }
                            }
                        }



                }

                @Override
                public void onFailure(Call<MacAddressModel> call, Throwable t) {
                    progressBar.setVisibility(View.INVISIBLE);
                    lblInformation.setText("CALL CUSTOMER SUPPORT" );
                }
            });
        }catch (Exception e){
            progressBar.setVisibility(View.INVISIBLE);
            lblInformation.setText("CALL CUSTOMER SUPPORT" );
        }
    }

    /**
     * Every redirect follows this pattern: show a status line, wait 2000 ms on a CountDownTimer,
     * then start the target screen. NEW_TASK together with CLEAR_TASK clears the existing task,
     * including this activity, so Back cannot return here.
     */
    private void redirectToUpdate(){
        try {
            lblInformation.setText("REDIRECT TO UPDATE....");
            progressBar.setVisibility(View.VISIBLE);
            CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent intent = new Intent(mContext, UpdateScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            };
            myCountDownTimer.start();

        }catch(Exception ex){

        }
    }

    /**
     * Same two-second redirect, here to the expired-account screen; it is reached only from the
     * expired status branch.
     */
    private void redirectToExpired(){
        try {
            lblInformation.setText("REDIRECT TO EXPIRED....");
            progressBar.setVisibility(View.VISIBLE);
            CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent intent = new Intent(mContext, ExpiredScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            };
            myCountDownTimer.start();

        }catch(Exception ex){

        }
    }

    // Starts the messaging and update services
    public void startAllService() {
        try {

            // Both services get the same action string. Calling startService on a service that is
            // already running delivers another start command rather than a second instance, which
            // matters because onStart calls this method on every start.
            messageService = new Intent(this, ClientMessagingService.class);
            messageService.setAction("YOUR_ACTION");
            startService(messageService);


            updateService = new Intent(this, UpdateService.class);
            updateService.setAction("YOUR_ACTION");
            startService(updateService);


        } catch (Exception e) {
        }
    }

    /**
     * The flags are read when the timer ends, not when it is set: login status and remember-me
     * both true open the home screen, and anything else opens the login screen.
     */
    private void redirectToHome() {
        try {

            progressBar.setVisibility(View.VISIBLE);

            CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (appPreference.getLoginStatus() && appPreference.getRememberMe()) {

                        lblInformation.setText("REDIRECT TO HOME  ....");
                        Intent intent = new Intent(mContext, HomeScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        lblInformation.setText("REDIRECT TO LOGIN  ....");
                        Intent intent = new Intent(mContext, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                }
            };
            myCountDownTimer.start();
        } catch (Exception ex) {
           ex.printStackTrace();
        }
    }

    /**
     * Reached from checkServerMac after the credentials are recovered; opens the login screen
     * after the same two-second delay.
     */
    private void redirectToLogin(){
        try {

            lblInformation.setText("REDIRECT TO LOGIN  ....");
            progressBar.setVisibility(View.VISIBLE);

            CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent intent = new Intent(mContext, LoginScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            };
            myCountDownTimer.start();
        }catch(Exception ex){
           ex.printStackTrace();
        }
    }

    /**
     * Opens the options screen after two seconds. It is used when no account matches this device
     * and when the account found belongs to another identifier.
     */
    private void redirectToRegistration(){
        try {

            lblInformation.setText("REDIRECT TO OPTIONS  ....");
            progressBar.setVisibility(View.VISIBLE);

            CountDownTimer myCountDownTimer = new CountDownTimer(2000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    Intent intent = new Intent(mContext, OptionsScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            };
            myCountDownTimer.start();
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The services are requested on every onStart, so they start again each time the activity
     * becomes visible, however far the startup checks have got.
     */
    @Override
    protected void onStart() {
        super.onStart();
        try {
            startAllService();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * These lifecycle overrides only call super. No timer or pending call is cancelled, so a timer
     * started earlier can still fire and open a screen after this activity has stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
