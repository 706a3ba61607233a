// Stand-in for FingerprinterFactory of the fingerprint-android library (1.x API); this is not the
// library. It hands out the stand-in Fingerprinter.
package com.fingerprintjs.android.fingerprint;

import android.content.Context;

/**
 * One Fingerprinter per process, made on first request; later calls return the same one.
 */
public class FingerprinterFactory {
    private static Fingerprinter instance;

    public static synchronized Fingerprinter getInstance(Context context, Configuration configuration) {
        if (instance == null) {
            instance = new Fingerprinter(context.getApplicationContext(), configuration);
        }
        return instance;
    }
}
