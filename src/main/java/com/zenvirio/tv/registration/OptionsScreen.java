/*
 * A full-screen landing screen that offers three routes: trial sign-up (TrialScreen), login
 * (LoginScreen) and activation-code entry (CodeScreen). onCreate binds each button twice. A focus
 * listener swaps its text colour, weight and icon so the remote-focused entry stands out, and a
 * click listener starts the target screen in a fresh task with the back stack cleared. Back only
 * exits on a second press within two seconds. The doubleBackToExitPressedOnce flag tracks this and
 * a delayed Handler post clears it.
 */
package com.zenvirio.tv.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK;
import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;
import static android.graphics.Typeface.BOLD;
import static android.graphics.Typeface.NORMAL;
import static com.zenvirio.tv.utils.AppUtils.setTypeFaceAmazonLight;

public class OptionsScreen extends Activity {

    /**
     * Read-only labels. The status line is blanked on create, the version label gets a fixed
     * string, and the MAC label shows the value stored in preferences.
     */
    public TextView  lblLoginInformation;
    public TextView  lblApplicationVersion;
    public TextView  lblMacAddress;



    public Button btnLogin;

    public Button btnTrial;
    public Button btnActivation;

    /**
     * Created in onCreate and used here only to read the stored Wi-Fi MAC value.
     */
    public AppPreferences appPreference;


    public ProgressBar  progressBar;
    /**
     * The application context, used to resolve colours and the typeface and to build the
     * navigation intents.
     */
    public Context mContext;


    /**
     * Set by the first back press and cleared 2000 ms later. A second press while it is true falls
     * through to the default back handling.
     */
    public boolean doubleBackToExitPressedOnce = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Slides this screen in from the left as it opens.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);

        // Keeps the display awake while this screen is showing, and the fullscreen flag hides the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every id looked up below must exist in this layout. A missing one makes findViewById
        // return null, and the next call on it throws.
        setContentView(R.layout.activity_options_screen2);
        appPreference = new AppPreferences(this);

        mContext  = getApplicationContext();

        progressBar = findViewById(R.id.progressBar5);
        // Nothing loads on this screen, so the spinner stays hidden.
        progressBar.setVisibility(View.INVISIBLE);
        lblLoginInformation = findViewById(R.id.txtLoginStatus);
        lblLoginInformation.setText("");


        lblApplicationVersion = findViewById(R.id.lblVersion);
        // String.format gives "Version:6001", and toUpperCase turns it into "VERSION:6001".
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());

        lblMacAddress = findViewById(R.id.lblMacAddress2);
       lblMacAddress.setText(appPreference.getWifiMac());



        // The trial button starts in its focused style (white, bold, black icon). Its unfocused
        // style also keeps white text, so only the weight and icon change when focus moves away.
        btnTrial = findViewById(R.id.btnTrial);
        btnTrial.setVisibility(View.VISIBLE);
        btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
        btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_black,0,0,0);
        btnTrial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_black,0,0,0);

                } else {
                    btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_account_select,0,0,0);
                    btnTrial.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
                }
            }
        });
        // The three flags start the target in a new task and clear the existing one. Back from the
        // trial screen therefore cannot pop back here, and TrialScreen has to relaunch this screen
        // explicitly.
        btnTrial.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent optionScreen = new Intent(mContext, TrialScreen.class);
                optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(optionScreen);
            }
        });



        // The login button starts in its unfocused style (grey text, normal weight, the
        // logout_selected icon) and switches to white, bold and the black icon when it gains
        // focus.
        btnLogin = findViewById(R.id.btnLogins);
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnLogin.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
        btnLogin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_selected,0,0,0);

        btnLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    btnLogin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnLogin.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
                    btnLogin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_black,0,0,0);

                } else {
                    btnLogin.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnLogin.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.logout_selected,0,0,0);
                    btnLogin.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
                }
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent optionScreen = new Intent(mContext, LoginScreen.class);
                optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(optionScreen);
            }
        });

        // Activation follows the same focused and unfocused styling as login, with the ticket
        // icons, and opens CodeScreen as a fresh task.
        btnActivation = findViewById(R.id.btnActivation);
        btnActivation.setVisibility(View.VISIBLE);
        btnActivation.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
        btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_selected,0,0,0);

        btnActivation.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    btnActivation.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), BOLD);
                    btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_black,0,0,0);

                } else {
                    btnActivation.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnActivation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ticket_selected,0,0,0);
                    btnActivation.setTypeface(setTypeFaceAmazonLight(mContext), NORMAL);
                }
            }
        });

        btnActivation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent optionScreen = new Intent(mContext, CodeScreen.class);
                optionScreen.addFlags(FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(optionScreen);
            }
        });


    }

    /**
     * The lifecycle overrides only defer to the superclass. The screen holds no state that needs
     * saving or restoring.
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



    @Override
    public void onBackPressed() {
        // Second press inside the two-second window: the default handling finishes the activity.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        // First press: arm the flag and tell the user to press again.
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Second press must follow within two seconds to exit
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // Runs on the thread that created the Handler (the UI thread here), so the flag is
                // only touched from that thread.
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }


}
