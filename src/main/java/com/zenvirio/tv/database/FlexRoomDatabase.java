/*
 * Room database that exposes six DAOs through a lazily built, process-wide instance. On its first
 * call, getInstance builds the database file named by the string, using the application context.
 * Later calls return the cached instance. On a version change with no migration path, Room drops
 * and recreates the tables, and queries are allowed on the main thread.
 */
package com.zenvirio.tv.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zenvirio.tv.database.dao.DemandRequestDao;
import com.zenvirio.tv.database.dao.FavoriteChannelDao;
import com.zenvirio.tv.database.dao.FavoriteMovieDao;
import com.zenvirio.tv.database.dao.FavoriteShowDao;
import com.zenvirio.tv.database.dao.NewMovieDao;
import com.zenvirio.tv.database.dao.SeriesWatchedDao;

public abstract class FlexRoomDatabase extends RoomDatabase {
    public abstract FavoriteShowDao favoriteShowDao();
    public abstract FavoriteMovieDao favoriteMovieDao();
    public abstract SeriesWatchedDao seriesWatchedDao();
    public abstract FavoriteChannelDao favoriteChannelDao();
    public abstract DemandRequestDao demandRequestDao();
    public abstract NewMovieDao newMovieDao();
    /**
     * volatile so that an instance assigned on one thread is visible to readers on other threads.
     */
    private static volatile FlexRoomDatabase sInstance;

    /**
     * Migration from version 1 to version 2 that runs no SQL steps.
     */
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    };
    public static FlexRoomDatabase getInstance(final Context context) {
        if (sInstance == null) {
            // The application context is used so the singleton does not keep an activity or other
            // short-lived context alive.
            sInstance =
                    Room.databaseBuilder(context.getApplicationContext(),
                        FlexRoomDatabase.class, "zenvirio-firestick-database")
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .addCallback(sRoomDatabaseCallback)
                            .build();
        }
        return sInstance;
    }
    /**
     * Registered when the database is built; onOpen only calls through to the base class.
     */
    private static final RoomDatabase.Callback sRoomDatabaseCallback =
        new RoomDatabase.Callback() {
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        };


}
