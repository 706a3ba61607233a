/*
 * Shows a black confirmation dialog for resetting the device's stored settings. It follows the
 * same two-button pattern as the favorites dialog but uses its own layout and font. Yes calls
 * deleteData, which marks the box inactive, sets the client id to 0, wipes every key in the
 * preferences file and then ends the app's process. No only closes the dialog. mContext, set in
 * onCreateView, has to exist before onViewCreated runs, because the font and color lookups read
 * it.
 */
package com.zenvirio.tv.settings.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zenvirio.tv.R;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.util.Objects;

public class ResetDataFragment extends DialogFragment {

    /**
     * Application context used for fonts and colors after the view is created.
     */
    private Context mContext;
    private AppPreferences appPreferences;
    private Button btnOk,btnNo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws at once if the fragment is not attached to an activity.
        Context applicationContext = Objects.requireNonNull(getActivity()).getApplicationContext();
        appPreferences = new AppPreferences(applicationContext);
        mContext = getActivity().getApplicationContext();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // Inflates the reset-device layout; the button ids btnYes2 and btnNo3 are looked up in it
        // below.
        View rootView = inflater.inflate(R.layout.reset_device_fragment, container, false);
        return rootView;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnOk = view.findViewById(R.id.btnYes2);
        // The font is applied before the gray starting color; focus later switches only the color.
        btnOk.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
        btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnOk.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                }else{
                    btnOk.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes runs the reset directly, with no second confirmation.
                deleteData();
            }
        });

        btnNo = view.findViewById(R.id.btnNo3);
        btnNo.setTypeface(AppUtils.setTypeAgencyBold(mContext), Typeface.NORMAL);
        btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
        btnNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.white));

                }else{
                    btnNo.setTextColor(ContextCompat.getColor(mContext, R.color.key_ash_gray));
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * If any step throws, the exception is swallowed, the process keeps running and the dialog
     * stays open. Nothing tells the user what happened.
     */
    private void deleteData() {
        try {
            appPreferences.setBoxActive(false);
            appPreferences.setClientId(0);
            // apply() writes the pending edits in the background. clear() and commit() then remove
            // every key synchronously, so the file is already empty when the process ends on the
            // next line.
            appPreferences.prefsEditor.apply();
            appPreferences.prefsEditor.clear();
            appPreferences.prefsEditor.commit();
            // Ends the whole process at once, without finishing activities. On the next launch the
            // app starts with empty preferences.
            System.exit(0);
        } catch (Exception e) {
        }


    }
}
