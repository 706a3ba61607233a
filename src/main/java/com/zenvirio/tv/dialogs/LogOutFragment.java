/*
 * Shows a log-out confirmation dialog on a black window sized to 40 percent of the screen in each
 * direction. onCreateView loads the preferences and inflates the layout, then onViewCreated styles
 * the yes, no and remember-me controls and wires their handlers. The remember-me checkbox mirrors
 * a stored flag and writes it back on each click. Confirming stores the login status according to
 * that flag and ends the whole process, while declining only closes the dialog.
 */
package com.zenvirio.tv.dialogs;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

public class LogOutFragment extends DialogFragment {

    private Button btnOk;
    private Context mContext;
    private Button btnNo;
    private AppPreferences appPreferences;
    public CheckBox rememberMe;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Uses the application context for later color and font lookups; requireNonNull throws if
        // the fragment is no longer attached to an activity.
        Context context = Objects.requireNonNull(getActivity()).getApplicationContext();
        appPreferences = new AppPreferences(context);
        mContext = Objects.requireNonNull(getActivity()).getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        return inflater.inflate(R.layout.logout_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOk = view.findViewById(R.id.btnYes2);
        btnOk.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
        // Starts in ash gray; after the first focus change, the focus listener only switches
        // between yellow and white.
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnOk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // b is true when the button gains focus, so the focused control is drawn yellow
                // and the others white.
                if (b)
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_focus_text));
                else
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });

        btnNo = view.findViewById(R.id.btnNo3);
        btnNo.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                resetData();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_focus_text));
                else
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });
        rememberMe = view.findViewById(R.id.remeberMe);
        // Restores the stored flag so the box shows the last saved choice when the dialog opens.
        rememberMe.setChecked(appPreferences.getRememberMe());
        rememberMe.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
        rememberMe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b)
                    rememberMe.setTextColor(ContextCompat.getColor(mContext, R.color.yellow_focus_text));
                else
                    rememberMe.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        });
     // Saves on every click rather than on confirm, so a change persists even if the dialog is
     // then closed with the no button.
     rememberMe.setOnClickListener(view1 -> appPreferences.setRememberMe(rememberMe.isChecked()));
    }

    /**
     * Keeps the user logged in only when remember-me is set: a false flag stores login status
     * false, and a true flag keeps both values true. The flag read here is the one the checkbox
     * click has already saved.
     */
    private void resetData() {

        try {
            if (appPreferences.getRememberMe() == false) {
                appPreferences.setLoginStatus(false);
                appPreferences.setRememberMe(false);
                appPreferences.prefsEditor.commit();
                appPreferences.prefsEditor.apply();
            } else {
                appPreferences.setRememberMe(true);
                appPreferences.setLoginStatus(true);
                appPreferences.prefsEditor.commit();
                appPreferences.prefsEditor.apply();
            }

            // Ends the app process once the preferences are written. An exception thrown before
            // this line is caught below, so in that case the process keeps running and the dialog
            // stays open.
            System.exit(0);
        } catch (Exception e) {

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // Sizing runs in onResume, so it is applied again each time the dialog returns to the
        // foreground.
        Window window = getDialog().getWindow();
        android.graphics.Point size = new android.graphics.Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Centers the dialog horizontally only; vertical placement is left to the window default.
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams wlp = getDialog().getWindow().getAttributes();
        // Divides before multiplying in integer math, so a 1920-pixel width gives 1920/100 = 19,
        // then 19 × 40 = 760, not 768.
        wlp.width = display.getWidth() / 100 * 40;
        wlp.height = display.getHeight() / 100 * 40;
        getDialog().getWindow().setAttributes(wlp);

    }

}
