// Stand-in for Configuration of the fingerprint-android library (1.x API); this is not the
// library. It carries only the version number the app passes.
package com.fingerprintjs.android.fingerprint;

/**
 * Which version of the fingerprint recipe to use. Different versions give different
 * fingerprints for the same device, so an app keeps one version once it has stored results.
 */
public class Configuration {
    private final int version;

    public Configuration(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
