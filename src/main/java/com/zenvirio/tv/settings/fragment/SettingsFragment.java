/*
 * Builds a settings screen that shows stored account details and lets the user change the player
 * stream type, autostart, subtitle size and subtitle color, and also clear favorites, reset data
 * and clear caches. onCreateView creates the preferences wrapper and context. onViewCreated then
 * uses them to find each view, fill it, and attach click, focus and checked-change listeners. Each
 * setting handler writes through AppPreferences and applies its editor right away. The account
 * buttons post events on the default EventBus rather than navigating. During setup the screen also
 * draws a QR code with a centred logo and shows a cache-size readout, which clearing the cache
 * recomputes.
 */
package com.zenvirio.tv.settings.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.zenvirio.tv.R;
import com.zenvirio.tv.settings.events.ReceiveUpdateAccount;
import com.zenvirio.tv.settings.events.ReceiveUpgradeAccount;
import com.zenvirio.tv.utils.AppPreferences;
import com.zenvirio.tv.utils.AppUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses the platform android.app Fragment. Its public view fields are assigned only in
 * onViewCreated, so they are null before that call, and any field whose lookup comes after a
 * thrown exception stays null.
 */
public class SettingsFragment extends Fragment {

    public TextView lblMacAddres;
    /**
     * Wrapper for every read and write of stored settings; handlers call a setter and then apply
     * its prefsEditor immediately.
     */
    public AppPreferences appPreference;
    /**
     * Application context taken from the hosting activity; used for typefaces, toasts and the
     * cache directories.
     */
    public Context mContext;
    public TextView lblTopVersion;
    public TextView bottomMobilesUser;
    public TextView bottomMobilePass;
    public TextView lblCustomerId;
    public TextView lblPassword;
    public TextView lblUsername;
    public Button btnUpdateAccounts;
    public Button btnUpgradeAccount;
    public ToggleButton btnPlayerType;
    public TextView lblPlayerType;
    public ImageView qrImageView;
    public TextView lblCacheSize;
    public TextView lblSubtitleSize;
    public TextView lblExpirationDates;
    public ToggleButton btnAutostartOnBoot;
    public TextView lblAutostartBoot;
    /**
     * fontPreviewSize is the sample text whose size follows the chosen subtitle size; the fontNN
     * views are the choices.
     */
    public TextView font26, fontPreviewSize;
    public TextView font24;
    public TextView font22;
    public TextView font20;
    public TextView font18;
    public ToggleButton btnFavorites;
    public TextView lblClearFavorites;
    public TextView lblColorRed;
    public TextView lblColorGreen;
    public TextView lblColorBlue;
    public TextView lblColorYellow;
    public TextView lblColorWhite;
    public TextView lblSubtitleColor;
    public ToggleButton btnClearCache;
    public TextView lblClearCache;
    public ToggleButton btnResetAllData;
    public TextView lblResetAllData;
    /**
     * Sample text whose color follows the chosen subtitle color.
     */
    public TextView fontPreviewColor;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both values are set here because onViewCreated, which the lifecycle calls after this
        // method returns, reads them for every setting; getActivity() must be non-null, so this
        // only works while attached.
        appPreference = new AppPreferences(getActivity().getApplicationContext());
        mContext = getActivity().getApplicationContext();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View root = inflater.inflate(R.layout.account_settings_fragment, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A single try wraps all setup. An exception at any step, such as a null view from a
        // missing id, is logged, and every later step is skipped, including the QR code, cache
        // size and expiration text.
        try {
            qrImageView = (ImageView) view.findViewById(R.id.qrCodes);
            lblCacheSize = (TextView) view.findViewById(R.id.lblCacheSize);
            lblSubtitleSize = (TextView) view.findViewById(R.id.lblSubtitleSize);
            lblExpirationDates = (TextView) view.findViewById(R.id.lblExpirationDates);
            // The version line is formatted and then upper-cased: " APP Version:%d" with 6001
            // gives " APP VERSION:6001", keeping the leading space.
            lblTopVersion = (TextView) view.findViewById(R.id.lblTopVersion);
            lblMacAddres = (TextView) view.findViewById(R.id.lblMacAddres);
            // Shows the MAC value as stored in preferences; nothing is read from the hardware
            // here.
            lblMacAddres.setText(appPreference.getWifiMac());

            // TOP VERSION

            lblTopVersion.setText(String.format(" APP Version:%d", Integer.valueOf(6001)).toUpperCase());

            bottomMobilesUser = (TextView) view.findViewById(R.id.bottomMobilesUser);
            // Concatenating with "" turns a null username into the text "null" rather than passing
            // null to setText.
            bottomMobilesUser.setText(appPreference.getXusername() + "");


            bottomMobilePass = (TextView) view.findViewById(R.id.bottomMobilePass);
            // The same stored password is shown both here and in lblPassword below.
            bottomMobilePass.setText(appPreference.getXpassword() + "");

            lblCustomerId = (TextView) view.findViewById(R.id.lblCustomerId);
            lblCustomerId.setText(appPreference.getClientId() + "");

            lblPassword = (TextView) view.findViewById(R.id.lblPassword);
            lblPassword.setText(appPreference.getXpassword() + "");

            lblUsername = (TextView) view.findViewById(R.id.lblUsername);
            lblUsername.setText(appPreference.getXusername());

            //Update User Account
            btnUpdateAccounts = (Button) view.findViewById(R.id.btnUpdateAccounts);
            // The click does not navigate; redirectToAccounts posts an event, and whatever
            // subscribes to ReceiveUpdateAccount reacts to it.
            btnUpdateAccounts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToAccounts();
                }
            });
            // upgrade user Account
            btnUpgradeAccount = (Button) view.findViewById(R.id.btnUpgradeAccount);
            // INVISIBLE hides the button but keeps its layout space; the click listener below is
            // still attached, so it only acts if something later makes the button visible.
            btnUpgradeAccount.setVisibility(View.INVISIBLE);

            btnUpgradeAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    redirectToExpired();
                }
            });



            //Player Type
            btnPlayerType = (ToggleButton) view.findViewById(R.id.btnPlayerType);
            // The checked state is restored before the checked-change listener is attached further
            // down, so restoring it here writes nothing and shows no toast.
            if (appPreference.getLiveStreamType() == true) {

                btnPlayerType.setChecked(true);
            } else {
                btnPlayerType.setChecked(false);

            }
            lblAutostartBoot = (TextView) view.findViewById(R.id.lblAutostartBoot);
            //Autostart on boot
            btnAutostartOnBoot = (ToggleButton) view.findViewById(R.id.btnAutoStartOnBoot);
            btnAutostartOnBoot.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
            // Focus listeners on this screen turn a row's label to the focus color while its
            // control has focus and back to white when focus leaves; this one is for autostart.
            btnAutostartOnBoot.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblAutostartBoot.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblAutostartBoot.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Each change writes the new flag and applies it asynchronously through the shared
            // editor.
            btnAutostartOnBoot.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        appPreference.setBoxAutostart(true);
                        appPreference.prefsEditor.apply();
                    } else {
                        appPreference.setBoxAutostart(false);
                        appPreference.prefsEditor.apply();
                    }
                }
            });
            // Unlike the player toggle, this listener is already attached, so setChecked calls
            // onCheckedChanged whenever the state differs from the view's current one, which
            // rewrites the same stored value.
            if (appPreference.getBoxAutostart() == true) {

                btnAutostartOnBoot.setChecked(true);
            } else {
                btnAutostartOnBoot.setChecked(false);

            }





            //Clear favorites
            btnFavorites = (ToggleButton) view.findViewById(R.id.btnFavorites);
            lblClearFavorites = (TextView) view.findViewById(R.id.lblClearFavorites);
            btnFavorites.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
            btnFavorites.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblClearFavorites.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblClearFavorites.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // The checked state is ignored: every press flips it and fires this, so each press
            // opens the confirmation dialog while the toggle's look alternates.
            btnFavorites.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                  showDeleteFavoriteDialog();

                }
            });


            //Clear Cache
            lblClearCache = (TextView) view.findViewById(R.id.lblClearCache);

            btnClearCache = (ToggleButton) view.findViewById(R.id.btnClearCache);
            btnClearCache.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
            btnClearCache.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblClearCache.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblClearCache.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // As with favorites, any state change clears the caches at once, with no confirmation.
            btnClearCache.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   clearDeviceCache();
                }
            });




            //Reset all Data
            lblResetAllData = (TextView) view.findViewById(R.id.lblResetAllData);

            btnResetAllData = (ToggleButton) view.findViewById(R.id.btnResetAllData);
            btnResetAllData.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
            btnResetAllData.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblResetAllData.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblResetAllData.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Any press opens the reset confirmation dialog; no stored data is touched here.
            btnResetAllData.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    showResetDialog();

                }
            });




            lblPlayerType = (TextView) view.findViewById(R.id.lblPlayerType);
            //Player Type
            btnPlayerType.setTypeface(AppUtils.setTypeFaceAmazonBold(mContext));
            btnPlayerType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblPlayerType.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblPlayerType.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // isChecked true stores stream type true, with a toast naming M3U8; false stores
            // false, naming TS. getLiveStreamType reads this value back above to restore the
            // toggle.
            btnPlayerType.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked){
                        appPreference.setLiveStreamType(true);
                        appPreference.prefsEditor.apply();
                        Toast.makeText(mContext, "PLAYER WILL PLAY  M3U8 CONTENT", Toast.LENGTH_SHORT).show();
                    }else{
                        appPreference.setLiveStreamType(false);
                        appPreference.prefsEditor.apply();
                        Toast.makeText(mContext, "PLAYER WILL PLAY  TS CONTENT", Toast.LENGTH_SHORT).show();
                    }
                }
            });



            // Subtitle size

            font26 = (TextView) view.findViewById(R.id.font26);
            fontPreviewSize = (TextView) view.findViewById(R.id.fontPreviewSize);
            // Restores the saved size into the preview; setTextSize(float) reads the value in
            // scaled pixels.
            fontPreviewSize.setTextSize(appPreference.getSubtitleSize().intValue());
            // Each size choice stores its number, updates the preview at once and persists it. The
            // editor is applied and then committed, and the commit writes synchronously on the
            // main thread.
            font26.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appPreference.setSubtitleSize(26);
                    fontPreviewSize.setTextSize(26);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();

                }
            });
            // Focus on any size choice highlights both the preview and the section label, so the
            // five size focus listeners differ only in the view they sit on.
            font26.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.textFocus));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.white));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            // Same pattern as font26 with size 24; the choices for 22, 20 and 18 below follow it
            // too.
            font24 = (TextView) view.findViewById(R.id.font24);
            font24.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appPreference.setSubtitleSize(24);
                    fontPreviewSize.setTextSize(24);

                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                }
            });
            font24.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.textFocus));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.white));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });


            font22 = (TextView) view.findViewById(R.id.font22);
            font22.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appPreference.setSubtitleSize(22);
                    fontPreviewSize.setTextSize(22);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();

                }
            });
            font22.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.textFocus));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.white));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            font20 = (TextView) view.findViewById(R.id.font20);
            font20.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appPreference.setSubtitleSize(20);
                    fontPreviewSize.setTextSize(20);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                }
            });
            font20.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.textFocus));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.white));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            font18 = (TextView) view.findViewById(R.id.font18);
            font18.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appPreference.setSubtitleSize(18);
                    fontPreviewSize.setTextSize(18);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                }
            });
            font18.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.textFocus));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        fontPreviewSize.setTextColor(getResources().getColor(R.color.white));
                        lblSubtitleSize.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });

            // font color
             lblSubtitleColor = (TextView) view.findViewById(R.id.lblSubtitleColor);


            lblColorWhite = (TextView) view.findViewById(R.id.lblColorWhite);
            fontPreviewColor = (TextView) view.findViewById(R.id.fontPreviewColor);

            // Each color choice parses its hex literal into an ARGB int, stores that int as the
            // subtitle color and paints the preview with the same value. A six-digit literal gets
            // full opacity, while the eight-digit literal here carries its alpha explicitly.
            lblColorWhite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int whiteColorValue = Color.parseColor("#FFFFFFFF");
                    appPreference.setSubtitleColor(whiteColorValue);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                     fontPreviewColor.setTextColor(Color.parseColor("#FFFFFFFF"));
                }
            });
            // Focus on a color choice recolors only the section label, not the preview, unlike the
            // size choices.
            lblColorWhite.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            // Red, yellow, green and blue follow the white pattern, each with its own literal.
            lblColorRed = (TextView) view.findViewById(R.id.lblColorRed);
            lblColorRed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local keeps the white-derived name but holds this choice's own color,
                    // and that is the value stored.
                    int whiteColorValue = Color.parseColor("#b30006");
                    appPreference.setSubtitleColor(whiteColorValue);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                    fontPreviewColor.setTextColor(Color.parseColor("#b30006"));
                }
            });
            lblColorRed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            lblColorYellow = (TextView) view.findViewById(R.id.lblColorYellow);
            lblColorYellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int whiteColorValue = Color.parseColor("#FFA724");
                    appPreference.setSubtitleColor(whiteColorValue);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                    fontPreviewColor.setTextColor(Color.parseColor("#FFA724"));
                }
            });
            lblColorYellow.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            lblColorGreen = (TextView) view.findViewById(R.id.lblColorGreen);
            lblColorGreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int whiteColorValue = Color.parseColor("#89FF00");
                    appPreference.setSubtitleColor(whiteColorValue);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                    fontPreviewColor.setTextColor(Color.parseColor("#89FF00"));
                }
            });
            lblColorGreen.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });
            lblColorBlue = (TextView) view.findViewById(R.id.lblColorBlue);
            lblColorBlue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int whiteColorValue = Color.parseColor("#80D3FB");
                    appPreference.setSubtitleColor(whiteColorValue);
                    appPreference.prefsEditor.apply();
                    appPreference.prefsEditor.commit();
                    fontPreviewColor.setTextColor(Color.parseColor("#80D3FB"));
                }
            });
            lblColorBlue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.textFocus));
                    } else {
                        lblSubtitleColor.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            });



            // Show QR code
            showQrCode();

            // Get Cache Size;

            initializeCache();
            // Expirationdates

            if(appPreference.getExpirationDate().length() > 5){

                // Only values longer than five characters reach here and are parsed as a count of
                // seconds; a value of five or fewer characters, such as "12345" or an empty
                // string, shows UNLIMITED. A non-numeric value throws here and lands in the outer
                // catch, leaving the label without a date.
                long milliseconds = Long.parseLong(appPreference.getExpirationDate());

                // SimpleDateFormat uses the device's default time zone and locale, so the same
                // timestamp can show a different day in different zones.
                DateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

                // Seconds are multiplied by 1000 because Date takes milliseconds; for example,
                // 864000 seconds becomes 864000000 ms, ten days after the epoch.
                Date resNew = new Date(milliseconds * 1000);

                String finalDates = sdf1.format(resNew);

                // append keeps the label's existing layout text and adds the date after it.
                lblExpirationDates.append(finalDates);

            }else{
                lblExpirationDates.append("UNLIMITED");
            }





        } catch (Exception e) {
            // Logged at info level under a fixed tag; getMessage can be null for some exceptions.
            Log.i("ApplicationService", "Ex" + e.getMessage());
        }
    }




    /**
     * Posts ReceiveUpgradeAccount(true) to the default EventBus, where subscribers run on their
     * own declared thread mode; any exception from posting is swallowed.
     */
    private void redirectToExpired() {

        try {
            ReceiveUpgradeAccount upgradeAccount = new ReceiveUpgradeAccount(true);
            EventBus.getDefault().post(upgradeAccount);
        } catch (Exception e) {

        }


    }

    /**
     * Posts ReceiveUpdateAccount(true) the same way, also swallowing any exception.
     */
    private void redirectToAccounts() {
        try {
            ReceiveUpdateAccount updateAccount = new ReceiveUpdateAccount(true);
            EventBus.getDefault().post(updateAccount);
        } catch (Exception e) {

        }
    }


    /**
     * Sets the encoder hint to error correction level H, the highest QR level, and asks for a 500
     * by 500 code of a fixed link; failures are logged under QrGenerate.
     */
    public void showQrCode() {

        try {
            String qrCodeData = "http://links.example/appbox"; //qr code data or url
            String charset = "UTF-8";
            Map<EncodeHintType, ErrorCorrectionLevel> hintMap = new HashMap<EncodeHintType, ErrorCorrectionLevel>();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            // Arguments go in as height then width, matching CreateQRCode's parameter order.
            CreateQRCode(qrCodeData, charset, hintMap, 500, 500);
        } catch (Exception Ex) {
            Log.e("QrGenerate", Ex.getMessage());
        }

    }

    /**
     * Encodes the text into a bit matrix and turns set modules into the focus color and unset ones
     * into black. It then draws the logo over the centre and shows the result in qrImageView. The
     * raw Map is handed to the encoder as its hints.
     */
    public void CreateQRCode(String qrCodeData, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) {
        try {
            // encode takes width before height, the reverse of this method's parameters; both are
            // 500 for the current caller, so the order has no effect there. The text is
            // round-tripped through the charset's bytes before encoding.
            BitMatrix matrix = new MultiFormatWriter().encode(
                    new String(qrCodeData.getBytes(charset), charset),
                    BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight, hintMap);

            // Sizes come from the returned matrix, not from the requested values.
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // Row-major ARGB buffer: pixel (x, y) sits at y * width + x, so x 3 on row 2 of a
            // 500-wide matrix is index 1003.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = matrix.get(x, y) ? ResourcesCompat.getColor(getResources(), R.color.textFocus, null) : ResourcesCompat.getColor(getResources(), R.color.black, null);
                }
            }


            // ARGB_8888 keeps full color and alpha; setPixels copies the buffer row by row with a
            // stride of width.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            // Logo drawn over the code; decodeResource scales it for the screen density.
            Bitmap bmOverlay = BitmapFactory.decodeResource(getResources(), R.drawable.logoqrcode);

            qrImageView.setImageBitmap(mergeBitmaps(bmOverlay, bitmap));
        } catch (Exception er) {

            Log.e("QrGenerate", er.getMessage());
        }
    }

    /**
     * Returns a new bitmap with the code's size and config, with the code drawn at the origin and
     * the overlay centred on top; neither input is changed.
     */
    public Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();

        Bitmap combined = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        canvas.drawBitmap(bitmap, new Matrix(), null);

        // Centring uses integer halves: a 500-pixel canvas and a 120-pixel logo give (500 - 120) /
        // 2 = 190. A logo larger than the canvas gets a negative offset and is clipped on both
        // sides.
        int centreX = (canvasWidth - overlay.getWidth()) / 2;
        int centreY = (canvasHeight - overlay.getHeight()) / 2;
        canvas.drawBitmap(overlay, centreX, centreY, null);

        return combined;
    }

    /**
     * Shows ResetDataFragment as a dialog through the fragment manager with the tag
     * "ResetDataFragment"; errors are printed, not rethrown.
     */
    private void showResetDialog() {
        try {
            ResetDataFragment resetDataFragment = new ResetDataFragment();
            FragmentManager fm = getFragmentManager();
            resetDataFragment.show(fm, "ResetDataFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows ClearFavoritesFragment as a dialog with the tag "AccountClearFavoritesFragment";
     * errors are printed, not rethrown.
     */
    private void showDeleteFavoriteDialog() {
        try {
            ClearFavoritesFragment deleteFavoritesDialog = new ClearFavoritesFragment();
            FragmentManager fm = getFragmentManager();
            deleteFavoritesDialog.show(fm, "AccountClearFavoritesFragment");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the ResourceBundle cache, then deletes the internal, external and code cache
     * directories in that order, then recomputes the size label. Exceptions are swallowed, so a
     * failure part-way skips the later deletions and the refresh.
     */
    private void clearDeviceCache() {

        try {
            ResourceBundle.clearCache();
            File dir = mContext.getCacheDir();
            deleteDir(dir);
            File dirExt = mContext.getExternalCacheDir();
            // getExternalCacheDir returns null when shared storage is unavailable, and deleteDir
            // returns false for null, so this step then does nothing.
            deleteDir(dirExt);
            File dirCode = mContext.getCodeCacheDir();
            deleteDir(dirCode);
            initializeCache();

        } catch (Exception e) {

        }

    }

    /**
     * Sums only the internal and external cache directories, not the code cache, and shows the
     * total as formatted by AppUtils.getFileSize.
     */
    private void initializeCache(){
        try {
            long size = 0;
            size += getDirSize(mContext.getCacheDir());
            size += getDirSize(mContext.getExternalCacheDir());
            lblCacheSize.setText(""+AppUtils.getFileSize(size));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursive byte total of the regular files under dir; directories add nothing themselves. A
     * 100-byte a.bin plus a 50-byte sub/b.bin gives 150.
     */
    public long getDirSize(File dir) {
        long size = 0;
        for (File file : dir.listFiles()) {
            if (file != null && file.isDirectory()) {
                size += getDirSize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Deletes depth-first, children before the directory itself, because File.delete only removes
     * empty directories. It returns false at the first child that fails, leaving that child's
     * later siblings in place. A null path, or one that is neither a file nor a directory, also
     * returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
