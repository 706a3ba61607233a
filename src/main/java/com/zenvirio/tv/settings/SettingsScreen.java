package com.zenvirio.tv.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.zenvirio.tv.R;
import com.zenvirio.tv.custom.layouts.CustomFrameLayout;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.settings.events.ReceiveUpdateAccount;
import com.zenvirio.tv.settings.events.ReceiveUpgradeAccount;
import com.zenvirio.tv.settings.fragment.SettingsFragment;
import com.zenvirio.tv.settings.fragment.UpdateUserFragment;
import com.zenvirio.tv.settings.fragment.UpgradeUserFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Settings page. SettingsFragment fills containerFragments; its account buttons post
 * ReceiveUpdateAccount or ReceiveUpgradeAccount, which swap in the edit-account or upgrade form.
 * Back from a form returns to the settings; Back from the settings starts the screen named in the
 * "backScreen" extra (HomeScreen when missing or unknown) in a fresh task.
 */
public class SettingsScreen extends Activity {
    public final static String TAG = SettingsScreen.class.getSimpleName();
    private String backScreen = "HomeScreen";
    public CustomFrameLayout containerFragments;
    private SettingsFragment settingsFragment;
    private boolean showingSettings = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_setings_screen);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("backScreen") != null) {
            backScreen = extras.getString("backScreen");
        }

        containerFragments = findViewById(R.id.containerFragments);
        showSettings();
    }

    /**
     * Registered only while visible, and again after every return, so the account events always
     * reach the screen that shows the buttons.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    private void showSettings() {
        settingsFragment = new SettingsFragment();
        showFragment(settingsFragment);
        showingSettings = true;
    }

    private void showFragment(Fragment fragment) {
        try {
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                    .replace(R.id.containerFragments, fragment)
                    .commit();
            containerFragments.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted by SettingsFragment's "update account" button.
     */
    @Subscribe
    public void onUpdateAccount(ReceiveUpdateAccount event) {
        if (event.receive) {
            showFragment(new UpdateUserFragment());
            showingSettings = false;
        }
    }

    /**
     * Posted by SettingsFragment's "upgrade account" button.
     */
    @Subscribe
    public void onUpgradeAccount(ReceiveUpgradeAccount event) {
        if (event.receive) {
            showFragment(new UpgradeUserFragment());
            showingSettings = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (!showingSettings) {
            showSettings();
            return;
        }
        try {
            super.onBackPressed();
            Intent back;
            switch (backScreen) {
                case "HomeScreen":
                default:
                    // HomeScreen is the only screen that opens settings; an unknown name goes
                    // there too.
                    back = new Intent(this, HomeScreen.class);
                    break;
            }
            back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(back);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
