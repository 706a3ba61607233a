// Stand-in for Fingerprinter of the fingerprint-android library (1.x API); this is not the
// library. It computes its own device fingerprint: a SHA-256 digest of the device's build
// properties and its Settings.Secure.ANDROID_ID.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Computes a device fingerprint off the main thread and hands it to a callback, on that
 * background thread. The value depends only on the device and the configuration version, so it is
 * the same on every launch; it changes after a factory reset (new ANDROID_ID) or on another
 * device.
 */
public class Fingerprinter {
    private final Context context;
    private final Configuration configuration;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile String cached;

    Fingerprinter(Context context, Configuration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * Calls listener once with the fingerprint. The first call computes it; later calls reuse it.
     */
    public void getFingerprint(final Function1<FingerprintResult, Unit> listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (cached == null) {
                    cached = compute();
                }
                listener.invoke(new FingerprintResult(cached));
            }
        });
    }

    private String compute() {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        // Build.FINGERPRINT and the OS version are left out: they change with system updates.
        StringBuilder source = new StringBuilder();
        source.append("v").append(configuration.getVersion())
                .append('|').append(Build.MANUFACTURER)
                .append('|').append(Build.BRAND)
                .append('|').append(Build.MODEL)
                .append('|').append(Build.DEVICE)
                .append('|').append(Build.PRODUCT)
                .append('|').append(Build.BOARD)
                .append('|').append(Build.HARDWARE)
                .append('|').append(androidId);
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(source.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            // SHA-256 is always present on Android; this keeps the type honest.
            throw new IllegalStateException(e);
        }
    }
}
