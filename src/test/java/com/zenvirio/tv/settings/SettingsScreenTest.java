/*
 * Drives SettingsScreen through Robolectric against a backend started once for the class. Each
 * test signs in and opens the screen with the same backScreen extra HomeScreen uses. It then
 * clicks views, presses keys or fills forms, and checks the stored AppPreferences, the Room
 * favourite tables, the cache folder, toasts and recorded activity starts. The main looper is
 * idled after each step that posts work, such as fragment transactions, so dialogs and forms exist
 * before they are looked up. Answers that come back from the backend are instead waited for with
 * AppTestSupport.runUntil.
 */
package com.zenvirio.tv.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvirio.tv.AndPlayerApp;
import com.zenvirio.tv.AndPlayerStart;
import com.zenvirio.tv.AppTestSupport;
import com.zenvirio.tv.R;
import com.zenvirio.tv.home.HomeScreen;
import com.zenvirio.tv.settings.fragment.UpdateUserFragment;
import com.zenvirio.tv.settings.fragment.UpgradeUserFragment;
import com.zenvirio.tv.utils.AppPreferences;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The settings page behind the account check, its toggles, dialogs and account forms. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.startBackend();
    }

    /**
     * JUnit makes a new instance for each test, so this field initialiser fetches the Robolectric
     * application of the current test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the settings as HomeScreen does (HomeScreen.redirectToSettings), signed in. */
    private SettingsScreen start() {
        // Signing in comes before buildActivity, so the screen finds the account (viewer1 /
        // secret1) while it is created, and the label checks depend on that.
        AppTestSupport.signIn(app);
        Intent intent = new Intent(app, SettingsScreen.class).putExtra("backScreen", "HomeScreen");
        // setup() runs create, start, postCreate, resume and visible, so the views are attached
        // and can be clicked.
        SettingsScreen screen = Robolectric.buildActivity(SettingsScreen.class, intent).setup().get();
        // Runs whatever the screen posted while starting, before any test reads its views.
        idle();
        return screen;
    }

    private static void idle() {
        // idle() runs only tasks already due on the paused main looper and does not move the
        // clock, so delayed posts stay pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(SettingsScreen s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    private static Fragment shown(SettingsScreen s) {
        // Returns whichever fragment fills containerFragments, which tells which form is showing.
        return s.getFragmentManager().findFragmentById(R.id.containerFragments);
    }

    private static View dialogView(SettingsScreen s, String tag, int id) {
        // assertNotNull carries the tag as its message, so a missing dialog fails naming that tag
        // instead of throwing NullPointerException on the next line.
        DialogFragment dialog = (DialogFragment) s.getFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        // Looks the id up in the dialog's own view, because dialog buttons aren't in the
        // activity's view tree.
        return dialog.getView().findViewById(id);
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes zero-filled bytes, since only the file size matters to the cache label.
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void showsAccountDeviceQrCodeAndCacheSize() throws IOException {
        AppPreferences prefs = new AppPreferences(app);
        prefs.setWifiMac("0A:1B:2C:3D:4E:5F");
        prefs.setExpirationDate("1767268800");
        // commit() writes synchronously, so the values are stored before start() builds the screen
        // that reads them.
        prefs.prefsEditor.commit();
        // The file is 1024 * 1024 bytes, that is 1 MiB, which the cache label later shows as 1.00
        // (megabytes, two decimals).
        write(new File(app.getCacheDir(), "cached.bin"), 1024 * 1024);

        SettingsScreen s = start();
        assertEquals("0A:1B:2C:3D:4E:5F", text(s, R.id.lblMacAddres));
        // Only containment is checked, so any caption around the version number is left free.
        assertTrue(text(s, R.id.lblTopVersion).contains("6001"));
        assertEquals("viewer1", text(s, R.id.lblUsername));
        assertEquals("secret1", text(s, R.id.lblPassword));
        assertEquals("viewer1", text(s, R.id.bottomMobilesUser));
        assertEquals("secret1", text(s, R.id.bottomMobilePass));
        assertEquals("1", text(s, R.id.lblCustomerId));
        // The seconds value times 1000 gives the milliseconds Date expects, 1767268800000, and the
        // L suffix keeps that product out of int overflow. The date is formatted in the test's
        // default zone, and only the end of the label is compared, which leaves room for a leading
        // caption.
        String date = new SimpleDateFormat("dd-MM-yyyy").format(new Date(1767268800L * 1000));
        assertTrue(text(s, R.id.lblExpirationDates).endsWith(date));
        // A BitmapDrawable shows a QR image was generated and set on the view.
        assertTrue(((ImageView) s.findViewById(R.id.qrCodes)).getDrawable() instanceof BitmapDrawable);
        assertEquals("1.00", text(s, R.id.lblCacheSize));
    }

    @Test
    public void playerTypeToggleStoresWhatLiveScreensRead() {
        SettingsScreen s = start();
        // Each click flips the stored live stream type. The first click gives false with the TS
        // toast, and the second gives true again. A fresh AppPreferences reads back what was
        // stored each time.
        View toggle = s.findViewById(R.id.btnPlayerType);
        toggle.performClick();
        assertFalse(new AppPreferences(app).getLiveStreamType());
        // The expected text, double space included, must match exactly.
        assertEquals("PLAYER WILL PLAY  TS CONTENT", ShadowToast.getTextOfLatestToast());
        toggle.performClick();
        assertTrue(new AppPreferences(app).getLiveStreamType());
    }

    private Intent boot() {
        // Clears earlier recorded starts, so the result reflects only this boot broadcast.
        shadowOf(app).clearNextStartedActivities();
        // setPackage makes the broadcast explicit to this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        // Robolectric delivers the broadcast through the main looper, so the receiver has run only
        // after idle().
        idle();
        // null means the receiver started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void autostartToggleMakesBootStartTheApp() {
        SettingsScreen s = start();
        // Before the toggle is clicked, a boot must start nothing, which shows autostart begins
        // off here.
        assertNull(boot());
        s.findViewById(R.id.btnAutoStartOnBoot).performClick();
        assertTrue(new AppPreferences(app).getBoxAutostart());

        Intent started = boot();
        assertNotNull(started);
        assertEquals(AndPlayerStart.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void subtitleSizeAndColourAreStoredAndPreviewed() {
        SettingsScreen s = start();
        // font24 and lblColorRed are preset choices. The checks expect 24 and the colour parsed
        // from #b30006 both in preferences and in the two preview views.
        s.findViewById(R.id.font24).performClick();
        s.findViewById(R.id.lblColorRed).performClick();

        AppPreferences prefs = new AppPreferences(app);
        assertEquals(24, prefs.getSubtitleSize().intValue());
        assertEquals(Color.parseColor("#b30006"), prefs.getSubtitleColor().intValue());
        // getTextSize returns pixels, so 24 sp is converted with the screen's own display metrics.
        // At a scaled density of 1.0 that is 24.0 px, compared within 0.01.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, s.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) s.findViewById(R.id.fontPreviewSize)).getTextSize(), 0.01f);
        assertEquals(Color.parseColor("#b30006"), ((TextView) s.findViewById(R.id.fontPreviewColor)).getCurrentTextColor());
    }

    @Test
    public void pageOpensOnTheStoredChoices() {
        AppPreferences prefs = new AppPreferences(app);
        // An expiration of "0" is shown as UNLIMITED instead of a date.
        prefs.setExpirationDate("0");
        prefs.setLiveStreamType(false);
        prefs.setBoxAutostart(true);
        prefs.setSubtitleSize(26);
        prefs.prefsEditor.commit();
        SettingsScreen s = start();

        assertTrue(text(s, R.id.lblExpirationDates).endsWith("UNLIMITED"));
        assertFalse(((CompoundButton) s.findViewById(R.id.btnPlayerType)).isChecked());
        // The stored value is still false, so showing the switch as unchecked wrote nothing back.
        assertFalse(prefs.getLiveStreamType());
        // There has been no toast since start, so restoring the switch is expected not to run the
        // click path that shows the TS toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(((CompoundButton) s.findViewById(R.id.btnAutoStartOnBoot)).isChecked());
        assertTrue(prefs.getBoxAutostart());
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, s.getResources().getDisplayMetrics());
        // 26 sp is converted the same way as in the subtitle test. The preview must open at the
        // stored size, not the size from the layout.
        assertEquals(px, ((TextView) s.findViewById(R.id.fontPreviewSize)).getTextSize(), 0.01f);
    }

    private static int count(SupportSQLiteDatabase db, String table) {
        // COUNT(*) returns exactly one row, so moveToFirst and column 0 are enough. The
        // try-with-resources closes the cursor.
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /**
     * These are the tables clear-favourites is expected to empty. favourites() puts one row in
     * each.
     */
    private static final String[] FAVOURITE_TABLES = {"favorite_channels", "favorite_movie", "favorite_show", "series_preferences"};

    private static SupportSQLiteDatabase favourites() {
        // Uses the app's own Room database through its open helper, so the rows written here are
        // the ones the screen deletes from.
        SupportSQLiteDatabase db = AndPlayerApp.getInstance().getDatabase().getOpenHelper().getWritableDatabase();
        // Each table gets exactly one row, so a count of 1 later means untouched and 0 means
        // cleared.
        db.execSQL("INSERT INTO favorite_channels (channelSource, channelName, channelIcon) VALUES (?, ?, ?)",
                new Object[]{11, "Channel", ""});
        db.execSQL("INSERT INTO favorite_movie (movie_id, movie_title, movie_imdb, movie_source, movie_rating, movie_genre,"
                        + " movie_description, movie_poster, movie_back, director, extension, subtitle, cast)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{21, "Movie", "", 21, "", "", "", "", "", "", "mp4", "", ""});
        db.execSQL("INSERT INTO favorite_show (seriesId, title, seasonNum, catId, cover, coverBig, genre, plot, cast, rating,"
                        + " director, releaseDate, tmdbId, backdropPath, youtubeTrailer)"
                        + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{31, "Show", 1, 1, "", "", "", "", "", 5, "", "", 0, "", ""});
        db.execSQL("INSERT INTO series_preferences (series_id, series_season, series_episode, season_position, episode_position)"
                + " VALUES (?, ?, ?, ?, ?)", new Object[]{31, 1, 2, 0, 1});
        return db;
    }

    @Test
    public void clearFavouritesEmptiesTheRoomTables() {
        SettingsScreen s = start();
        // The rows are added after the screen starts, so they are in place when the dialog's yes
        // button runs.
        SupportSQLiteDatabase db = favourites();
        s.findViewById(R.id.btnFavorites).performClick();
        // The confirm dialog arrives through a fragment transaction that runs only when the looper
        // is idled.
        idle();
        dialogView(s, "AccountClearFavoritesFragment", R.id.btnYes2).performClick();
        // The counts are read straight after the click with no idle, so the deletion is expected
        // to be done when performClick returns.
        for (String table : FAVOURITE_TABLES) {
            assertEquals(table, 0, count(db, table));
        }
        assertEquals("ALL FAVORITE ITEMS DELETED !", ShadowToast.getTextOfLatestToast());
    }

    /** Blocks System.exit while it runs, recording the status asked for; skips where the JVM allows no SecurityManager. */
    private static Integer runBlockingExit(Runnable action) {
        // This is a one-slot holder, because the anonymous SecurityManager can only write through
        // a captured final reference.
        Integer[] status = new Integer[1];
        // The manager allows every permission check but turns System.exit into an exception after
        // recording the code, so the test JVM keeps running.
        SecurityManager blocker = new SecurityManager() {
            // This is left empty on purpose, so that installing the manager doesn't refuse the
            // file, reflection or thread work the test and Robolectric still do.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                // The code is recorded before the throw, and the throw is what stops the exit.
                throw new SecurityException("exit blocked by the test");
            }
        };
        try {
            // Newer JDKs throw UnsupportedOperationException here unless the java.security.manager
            // system property permits it. assumeNoException then marks the test skipped instead of
            // failed.
            System.setSecurityManager(blocker);
        } catch (UnsupportedOperationException e) {
            Assume.assumeNoException(e);
        }
        try {
            action.run();
        } finally {
            // This sits in finally so the blocker is always removed, even when the action throws,
            // and later tests in the same JVM run without it.
            System.setSecurityManager(null);
        }
        // The result is null if the action never called System.exit.
        return status[0];
    }

    @Test
    public void resetAllDataClearsThePreferencesThenAsksToExit() {
        SettingsScreen s = start();
        s.findViewById(R.id.btnResetAllData).performClick();
        idle();
        View yes = dialogView(s, "ResetDataFragment", R.id.btnYes2);
        // The yes click runs with exit blocked, and the test expects the app to ask for exit
        // status 0 after clearing.
        Integer exit = runBlockingExit(yes::performClick);
        // An empty getAll() means every stored key was removed, the sign-in included.
        assertTrue(new AppPreferences(app).appSharedPrefs.getAll().isEmpty());
        assertEquals(Integer.valueOf(0), exit);
    }

    @Test
    public void dialogsNoKeepsTheData() {
        SettingsScreen s = start();
        SupportSQLiteDatabase db = favourites();
        s.findViewById(R.id.btnFavorites).performClick();
        idle();
        // btnNo3 dismisses the dialog. The idle that follows runs the dismissal, so the tag lookup
        // then gives null.
        dialogView(s, "AccountClearFavoritesFragment", R.id.btnNo3).performClick();
        idle();
        assertNull(s.getFragmentManager().findFragmentByTag("AccountClearFavoritesFragment"));
        for (String table : FAVOURITE_TABLES) {
            // Each table still holds its single row.
            assertEquals(table, 1, count(db, table));
        }

        s.findViewById(R.id.btnResetAllData).performClick();
        idle();
        dialogView(s, "ResetDataFragment", R.id.btnNo3).performClick();
        idle();
        assertNull(s.getFragmentManager().findFragmentByTag("ResetDataFragment"));
        // The username is still stored, which shows the reset did not run.
        assertEquals("viewer1", new AppPreferences(app).getXusername());
    }

    @Test
    public void clearCacheDeletesCachedFilesAndRefreshesTheSize() throws IOException {
        File cached = new File(app.getCacheDir(), "cached.bin");
        // The file is 2 * 1024 * 1024 bytes, which the label shows as 2.00.
        write(cached, 2 * 1024 * 1024);
        SettingsScreen s = start();
        assertEquals("2.00", text(s, R.id.lblCacheSize));
        // There is no idle between the click and the checks, so the delete and the label refresh
        // are expected to happen inside the click handler.
        s.findViewById(R.id.btnClearCache).performClick();
        assertFalse(cached.exists());
        assertEquals("0.00", text(s, R.id.lblCacheSize));
    }

    @Test
    public void updateAccountFormRunsChecksThenIsRefusedByTheBackend() {
        SettingsScreen s = start();
        s.findViewById(R.id.btnUpdateAccounts).performClick();
        idle();
        assertTrue(shown(s) instanceof UpdateUserFragment);
        // The form opens filled with the stored username.
        assertEquals("viewer1", ((EditText) s.findViewById(R.id.txtUsername)).getText().toString());
        ((EditText) s.findViewById(R.id.txtActivationCode)).setText("Ada Viewer");
        ((EditText) s.findViewById(R.id.txtEmailAddress)).setText("ada@example.org");
        ((EditText) s.findViewById(R.id.txtUsername)).setText("viewer2");
        // The first status line appears within the click itself. The backend's refusal arrives
        // later, so it is polled for with runUntil.
        s.findViewById(R.id.btnUpdateInfos).performClick();
        assertEquals("CHECKING  VALID  USERNAME ....", text(s, R.id.txtLoginStatus));
        assertTrue(AppTestSupport.runUntil(
                () -> text(s, R.id.txtLoginStatus).equals("PLEASE  CHOOSE ANOTHER USERS NAME "), 20000));
        // The stored username stays viewer1 because the refused update changed nothing locally.
        assertEquals("viewer1", new AppPreferences(app).getXusername());
    }

    @Test
    public void accountFormsRefuseBadInputWithoutAsking() {
        SettingsScreen s = start();
        s.findViewById(R.id.btnUpdateAccounts).performClick();
        idle();
        EditText name = s.findViewById(R.id.txtActivationCode);
        EditText email = s.findViewById(R.id.txtEmailAddress);
        EditText user = s.findViewById(R.id.txtUsername);
        EditText pass = s.findViewById(R.id.txtPassword);
        View submit = s.findViewById(R.id.btnUpdateInfos);

        name.setText("Ada Viewer");
        email.setText("a@b.c");
        submit.performClick();
        assertEquals("YOUR  EMAIL MUST HAVE MIN 6 CHARS", email.getError().toString());
        assertEquals("", text(s, R.id.txtLoginStatus));

        // An empty email leaves a required field blank, which is reported on the status line.
        email.setText("");
        submit.performClick();
        assertEquals("PLEASE  COMPLETE REQUIRED FIELDS", text(s, R.id.txtLoginStatus));

        email.setText("ada@example.org");
        // 123456 is refused as a password by a local check. The expected text must match character
        // for character.
        pass.setText("123456");
        submit.performClick();
        assertEquals("PLEASE  CHO0SE ANOTHER PASSWORD", text(s, R.id.txtLoginStatus));

        pass.setText("secret2");
        // 12345x is refused as a username locally, before any call is made.
        user.setText("12345x");
        submit.performClick();
        assertEquals("PLEASE  CHO0SE ANOTHER USERNAME", text(s, R.id.txtLoginStatus));

        // Back leaves the update form for the settings page, where the upgrade button can be
        // reached again.
        pressBack(s);
        s.findViewById(R.id.btnUpgradeAccount).performClick();
        idle();
        ((EditText) s.findViewById(R.id.txtActivationCode)).setText("ABCDE1234");
        // ABCDE1234 is one character shorter than the ten-character code in
        // upgradeWithCodeIsRefusedByTheBackend. It is refused without a request, and the progress
        // bar staying INVISIBLE shows none started.
        s.findViewById(R.id.btnTrial).performClick();
        assertEquals("WRONG ACTIVATION CODE", text(s, R.id.txtLoginStatus));
        assertEquals(View.INVISIBLE, s.findViewById(R.id.progressBar5).getVisibility());
    }

    @Test
    public void upgradeWithCodeIsRefusedByTheBackend() {
        SettingsScreen s = start();
        View upgrade = s.findViewById(R.id.btnUpgradeAccount);
        // The button is INVISIBLE, yet performClick still calls its listener, so the test reaches
        // the form whatever its visibility.
        assertEquals(View.INVISIBLE, upgrade.getVisibility());
        upgrade.performClick();
        idle();
        assertTrue(shown(s) instanceof UpgradeUserFragment);
        ((EditText) s.findViewById(R.id.txtActivationCode)).setText("ABCDE12345");
        s.findViewById(R.id.btnTrial).performClick();
        // The checking status shows at once, and the backend's refusal replaces it later.
        assertEquals("CHECKING  YOUR  ACTIVATION CODE", text(s, R.id.txtLoginStatus));
        assertTrue(AppTestSupport.runUntil(
                () -> text(s, R.id.txtLoginStatus).equals("WRONG ACTIVATION CODE"), 20000));
        // The last activation code stays empty because the refusal stored nothing.
        assertEquals("", new AppPreferences(app).getLastActivationCode());
    }

    private static void pressBack(SettingsScreen s) {
        // A full key press is a DOWN then an UP, and both are sent whichever one the screen acts
        // on. The idle that follows lets the resulting fragment or activity work run.
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        s.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void backLeavesAFormForTheSettingsThenReturnsToTheBackScreen() {
        SettingsScreen s = start();
        s.findViewById(R.id.btnUpdateAccounts).performClick();
        idle();
        // Clears earlier starts, so only starts caused by the back presses are seen.
        shadowOf(app).clearNextStartedActivities();
        // The first back only pops the form: the settings page is showing again and no activity
        // was started.
        pressBack(s);
        assertNotNull(s.findViewById(R.id.btnUpdateAccounts));
        assertNull(shadowOf(app).getNextStartedActivity());

        // The second back leaves for the screen named by the backScreen extra, HomeScreen here,
        // and finishes SettingsScreen.
        pressBack(s);
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeScreen.class.getName(), back.getComponent().getClassName());
        assertTrue(s.isFinishing());
    }
}
