package com.zenvirio.tv.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zenvirio.tv.R;

import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Static helpers shared by the screens: device MAC, cache size, fonts, resume positions, and the
 * time conversions used by the EPG and the movie details.
 */
public class AppUtils {

    /**
     * Returned when no usable Wi-Fi hardware address can be read. AndPlayerStart checks for the
     * "00:00" prefix and falls back to the device fingerprint.
     */
    public static final String NO_MAC_ADDRESS = "00:00:00:00:00:00";

    /**
     * The placeholder Android reports in place of the real address since 6.0 when apps are not
     * allowed to read it; it identifies nothing, so it is treated like no address at all.
     */
    private static final String PRIVACY_MAC_ADDRESS = "02:00:00:00:00:00";

    /**
     * Resume positions live in the app's own preferences file, so a factory reset (which clears
     * that file) also forgets them.
     */
    private static final String PLAY_TIME_KEY = "MoviePlayTime_";

    private static Typeface amazonLight;
    private static Typeface amazonBold;

    /**
     * Hardware address of wlan0 as upper-case "AA:BB:CC:DD:EE:FF", or NO_MAC_ADDRESS when the
     * interface is missing, has no address, or only exposes the privacy placeholder.
     */
    public static String getWifiMacAddress() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null || macBytes.length == 0) {
                    return NO_MAC_ADDRESS;
                }
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    res.append(String.format("%02X:", b & 0xFF));
                }
                res.setLength(res.length() - 1);
                String mac = res.toString();
                if (mac.equals(PRIVACY_MAC_ADDRESS)) {
                    return NO_MAC_ADDRESS;
                }
                return mac;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return NO_MAC_ADDRESS;
    }

    /**
     * Size in megabytes with two decimals and a dot separator, for example "12.50". Callers parse
     * it with Float.parseFloat, so no unit is appended and the locale is fixed.
     */
    public static String getFileSize(long size) {
        if (size <= 0) {
            return "0.00";
        }
        return String.format(Locale.US, "%.2f", size / (1024f * 1024f));
    }

    /**
     * The app's one font, amazon_light, loaded once. Falls back to the system default when the
     * font resource cannot be read.
     */
    public static Typeface setTypeFaceAmazonLight(Context context) {
        if (amazonLight == null) {
            try {
                amazonLight = ResourcesCompat.getFont(context, R.font.amazon_light);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (amazonLight == null) {
                return Typeface.DEFAULT;
            }
        }
        return amazonLight;
    }

    /**
     * Bold style derived from amazon_light; there is no separate bold font file.
     */
    public static Typeface setTypeFaceAmazonBold(Context context) {
        if (amazonBold == null) {
            amazonBold = Typeface.create(setTypeFaceAmazonLight(context), Typeface.BOLD);
        }
        return amazonBold;
    }

    /**
     * The "Agency" faces use the same amazon_light font, bold here.
     */
    public static Typeface setTypeAgencyBold(Context context) {
        return setTypeFaceAmazonBold(context);
    }

    public static Typeface setTypeAgencyLight(Context context) {
        return setTypeFaceAmazonLight(context);
    }

    /**
     * Text size in sp for card titles. Screens below 300 dpi get the smaller size, the same
     * density split ZenvirioAmazonLight uses.
     */
    public static float setTextCard(Context context) {
        int screenDensity = context.getResources().getDisplayMetrics().densityDpi;
        if (screenDensity < 300) {
            return 12f;
        }
        return 14f;
    }

    /**
     * Saved playback position in milliseconds for a movie or episode id, or 0 when none is saved.
     */
    public static long getMoviePlayTime(String id, Context context) {
        try {
            SharedPreferences prefs = new AppPreferences(context).appSharedPrefs;
            return prefs.getLong(PLAY_TIME_KEY + id, 0L);
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    /**
     * Stores the playback position for an id. Zero or less removes the entry, which reads back as
     * 0 ("nothing to resume").
     */
    public static void setMoviePlayTime(String id, long millis, Context context) {
        try {
            SharedPreferences.Editor editor = new AppPreferences(context).appSharedPrefs.edit();
            if (millis > 0) {
                editor.putLong(PLAY_TIME_KEY + id, millis);
            } else {
                editor.remove(PLAY_TIME_KEY + id);
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Duration in seconds as hours and minutes, for example 4800 gives "1h20min". Callers show
     * "0h00min" themselves for zero, and this returns the same for zero or less.
     */
    public static String timeConversion(int totalSeconds) {
        if (totalSeconds <= 0) {
            return "0h00min";
        }
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        return String.format(Locale.US, "%dh%02dmin", hours, minutes);
    }

    /**
     * Milliseconds as "HH:MM:SS", for example 3723000 gives "01:02:03".
     */
    public static String convertMillisTotTime(long millis) {
        if (millis < 0) {
            millis = 0;
        }
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Shifts a UTC epoch-seconds value into the server's zone, so it compares with the EPG's
     * "start"/"end" values, which are the server's wall-clock times written as epoch seconds.
     */
    public static long convertSystem(long epochSeconds, String serverTimeZone) {
        TimeZone zone = resolveZone(serverTimeZone);
        return epochSeconds + zone.getOffset(epochSeconds * 1000L) / 1000L;
    }

    /**
     * Turns an EPG time (server wall-clock as epoch seconds, as text) into "HH:mm" in the device's
     * own zone. A value that does not parse throws NumberFormatException, as the callers expect.
     */
    public static String convertToCurrentTimeZone(String serverEpochSeconds, String serverTimeZone) {
        long serverSeconds = Long.parseLong(serverEpochSeconds.trim());
        TimeZone zone = resolveZone(serverTimeZone);
        // The offset is first guessed at the shifted instant, then taken again at the instant that
        // guess gives, so wall times just after a DST change are not an hour out.
        long utcMillis = serverSeconds * 1000L - zone.getOffset(serverSeconds * 1000L - zone.getOffset(serverSeconds * 1000L));
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        return format.format(new Date(utcMillis));
    }

    /**
     * Accepts a zone ID ("Europe/Berlin") or a custom offset ("GMT+02:00"). Anything else,
     * including the display name AppPreferences returns when no server zone was saved, is taken
     * as the device's own zone.
     */
    private static TimeZone resolveZone(String timeZone) {
        if (timeZone == null || timeZone.trim().isEmpty()) {
            return TimeZone.getDefault();
        }
        String id = timeZone.trim();
        TimeZone zone = TimeZone.getTimeZone(id);
        // getTimeZone answers "GMT" for any ID it does not know.
        if (zone.getID().equals("GMT") && !id.equalsIgnoreCase("GMT")) {
            return TimeZone.getDefault();
        }
        return zone;
    }
}
