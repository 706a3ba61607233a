package com.zenvirio.tv.custom;

import android.os.Environment;

/**
 * This class check for the SDCard if available on mobile.
 */

public class CheckForSDCard {
    //Check If SD Card is present or not method
    public static boolean isSDCardPresent() {
        // True only when external storage is mounted read-write; read-only media counts as absent.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

}
