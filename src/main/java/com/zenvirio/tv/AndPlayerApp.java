/*
 * Sets up the app-wide singleton at startup, observes the whole process's lifecycle, and wipes the
 * internal and external cache directories once their measured size passes a threshold. onCreate
 * stores the instance, registers the observer, then runs the size check; going to the background
 * ends the process.
 */
package com.zenvirio.tv;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenvirio.tv.database.FlexRoomDatabase;
import com.zenvirio.tv.utils.AppUtils;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import org.apache.commons.io.FileUtils;

public class AndPlayerApp extends Application implements LifecycleObserver {
    public static final String TAG = AndPlayerApp.class.getSimpleName();
    /**
     * Set only in onCreate, so getInstance returns null before the application is created.
     */
    private static AndPlayerApp currentApplication = null;
    public Context mContext;

    public static AndPlayerApp getInstance() {
        return currentApplication;
    }

    public static boolean hasNetwork() {
        return true;
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        currentApplication = this;
        this.mContext = getApplicationContext();
        // ProcessLifecycleOwner sends ON_STOP when the process as a whole leaves the foreground,
        // not for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        initializeCache();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        try {
            finalize();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Ends the whole process with status zero, so the next launch runs onCreate and the cache
        // check again.
        System.exit(0);
    }

    public void clearDeviceCache() {
        try {
            ResourceBundle.clearCache();
            File cacheDir = getCacheDir();
            FileUtils.deleteDirectory(cacheDir);
            File externalCacheDir = getExternalCacheDir();
            FileUtils.deleteDirectory(externalCacheDir);
            File codeCacheDir = getCodeCacheDir();
            FileUtils.deleteDirectory(codeCacheDir);
            // Re-runs the size check after the wipe.
            initializeCache();
        } catch (IOException e) {
        }
    }

    public void initializeCache() {
        try {
            long dirSize = getDirSize(getCacheDir()) + getDirSize(getExternalCacheDir());
            // Wipe the caches once they grow past the limit
            if ((int) Float.parseFloat(AppUtils.getFileSize(dirSize)) > 350) {
                clearDeviceCache();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sums regular file lengths in bytes, recursing into subdirectories; a null from listFiles
     * makes the loop throw, which initializeCache catches and ignores.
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

    public FlexRoomDatabase getDatabase() {
        return FlexRoomDatabase.getInstance(this);
    }
}
