/*
 * Lets the user enter an activation code and upgrade the account on the server. onCreateView sets
 * up the preferences and the application context, and onViewCreated finds the views and wires the
 * focus and click handlers on the trial button. A click with a 10-character code starts
 * attemptLogin, which sends the code with the stored client id through Retrofit and shows each
 * outcome in the information label. On success it saves several login flags to AppPreferences and
 * calls redirectToStart, which reopens AndPlayerStart as a fresh task after three seconds.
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

public class UpgradeUserFragment extends Fragment {
    public AppPreferences appPreference;
    public Context mContext;

    public EditText txtActivationCode;
    public ProgressBar progressBar;
    public TextView lblInformation;
    public TextView lblApplicationVersion;
    public TextView lblMacAddress;

    public Button btnTrial;

    public UpgradeUserFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Both fields are set here, before the layout is inflated, because onViewCreated and the
        // request callbacks read them; the application context outlives the activity.
        appPreference = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        return inflater.inflate(R.layout.upgrade_user_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        txtActivationCode = view.findViewById(R.id.txtActivationCode);
        txtActivationCode.setText("");

        progressBar = view.findViewById(R.id.progressBar5);
        // The progress bar stays hidden until a request is in flight.
        progressBar.setVisibility(View.INVISIBLE);

        lblInformation = view.findViewById(R.id.txtLoginStatus);
        lblInformation.setText("");

        lblApplicationVersion = view.findViewById(R.id.lblVersion);
        // Shows a fixed number, formatted and upper-cased, rather than reading the installed
        // package version.
        lblApplicationVersion.setText(String.format("Version:%d", 6001).toUpperCase());

        lblMacAddress = view.findViewById(R.id.lblMacAddress2);
        // Concatenating with an empty string turns whatever getWifiMac returns into a String for
        // display.
        lblMacAddress.setText("" + appPreference.getWifiMac());

        btnTrial = view.findViewById(R.id.btnTrial);
        btnTrial.setVisibility(View.VISIBLE);
        // The starting style matches the unfocused branch of the focus listener below.
        btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
        btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
        btnTrial.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override

            public void onFocusChange(View view, boolean hasFocus) {
                // Focus switches the button to white bold text and the focused icon, and losing
                // focus restores gray normal text and the plain icon; both branches clear the
                // information label, so an earlier message disappears as the user moves around.
                if (hasFocus) {
                    lblInformation.setText("");
                    btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.BOLD);
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play_focus, 0, 0, 0);
                } else {
                    lblInformation.setText("");
                    btnTrial.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                    btnTrial.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_play, 0, 0, 0);
                    btnTrial.setTypeface(AppUtils.setTypeFaceAmazonLight(mContext), Typeface.NORMAL);
                }
            }
            });




        btnTrial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lblInformation.setText("");
                // Only the length is checked here: a 10-character entry such as ABC1234567 goes to
                // the server, while a 9-character one shows the error without any request.
                if (txtActivationCode.getText().toString().length() == 10) {
                    attemptLogin(txtActivationCode.getText().toString());
                } else {
                    lblInformation.setText("WRONG ACTIVATION CODE");
                }
            }
        });
    }





    /**
     * Sends the code and the stored client id as an ActivationModel and handles the answer
     * asynchronously through Retrofit's enqueue; the progress bar is shown here and every outcome
     * branch hides it again, with success then showing it once more in redirectToStart.
     */
    private void attemptLogin(final String activationCode) {
        try {
            ActivationModel activationModel = new ActivationModel();
            activationModel.setActivationCode(activationCode);
            activationModel.setUserId(appPreference.getClientId());
            progressBar.setVisibility(View.VISIBLE);
            lblInformation.setText("CHECKING  YOUR  ACTIVATION CODE");

            // A client is built for the server endpoint on each attempt, and the API key constant
            // goes along with the request.
            ApiClientRequest apiClientRequest = ApiClient.getClient(AppEndpoint.serverApi).create(ApiClientRequest.class);
            apiClientRequest.upgradeAccountWithCode(AppEndpoint.serverApiKeys, activationModel).enqueue(new Callback<RegisterNewCodes>() {
                @Override
                public void onResponse(Call<RegisterNewCodes> call, Response<RegisterNewCodes> response) {


                    // Three failure messages tell the cases apart: a non-2xx status gives the
                    // plain retry text, a body whose response field is null gives the same text
                    // ending in 2, and success false means the server rejected the code.
                    if (response.isSuccessful()) {
                        if (response.body().getResponse() != null) {
                            if (response.body().getSuccess()) {
                                lblInformation.setText("YOUR SUBSCRIPTION IS UPGRADED");
                                // Records the accepted code and sets the active, login and
                                // remember-me flags in preferences before leaving the screen.
                                appPreference.setLastActivationCode(activationCode);
                                appPreference.setBoxActive(true);
                                appPreference.setLoginStatus(true);
                                appPreference.setRememberMe(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                appPreference.prefsEditor.apply();
                                appPreference.prefsEditor.commit();
                                redirectToStart(1);

                            }else {
                                lblInformation.setText("WRONG ACTIVATION CODE");
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        } else {

                            lblInformation.setText("PLEASE  TRY  AGAIN  LATER 2");
                            progressBar.setVisibility(View.INVISIBLE);
                        }
                    } else {

                        lblInformation.setText("PLEASE  TRY  AGAIN  LATER");
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<RegisterNewCodes> call, Throwable t) {
                    // Network or conversion failures add the throwable's message to the retry
                    // text.
                    lblInformation.setText("PLEASE  TRY  AGAIN  LATER" + t.getMessage());
                    progressBar.setVisibility(View.INVISIBLE);
                }
            });
        } catch (Exception e) {
            // Catches only exceptions thrown while building or enqueuing the request; anything
            // thrown later inside the callbacks does not reach this block.
            lblInformation.setText("PLEASE  TRY  AGAIN  LATER FATAL " +e.getMessage());
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows a confirmation with the progress bar, then waits three seconds on a CountDownTimer
     * whose one-second ticks do nothing before launching AndPlayerStart.
     */
    private void redirectToStart(int onclick) {
        try {
            lblInformation.setText("YOUR ACCOUNT IS  UPGRADED...");
            progressBar.setVisibility(View.VISIBLE);
            new CountDownTimer(3000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent optionScreen = new Intent(mContext, AndPlayerStart.class);
                    // NEW_TASK together with CLEAR_TASK discards the existing activity stack, so
                    // Back from the start screen cannot return to this fragment.
                    optionScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(optionScreen);
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

}
