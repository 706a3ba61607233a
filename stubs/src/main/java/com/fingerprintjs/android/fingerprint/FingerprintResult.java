// Stand-in for FingerprintResult of the fingerprint-android library (1.x API); this is not the
// library. It holds the computed fingerprint string.
package com.fingerprintjs.android.fingerprint;

/**
 * Result handed to the getFingerprint callback.
 */
public class FingerprintResult {
    private final String fingerprint;

    public FingerprintResult(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    /**
     * 64 lower-case hex characters (a SHA-256 digest).
     */
    public String getFingerprint() {
        return fingerprint;
    }
}
