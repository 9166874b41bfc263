/*
 * Room database over the AggAd and AdStat tables at schema version 4, handed out as one lazily
 * built instance per process.
 */
package com.seldeno.adlibrary.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdRecord;

@Database(entities = {AdEntry.class, AdRecord.class}, version = 4, exportSchema = true)
public abstract class AggAdDatabase extends RoomDatabase {

    private static volatile AggAdDatabase instance;

    public static AggAdDatabase getInstance(Context context) {
        // Double-checked locking on the volatile field means only one instance is built, even when
        // the first calls race.
        if (instance == null) {
            synchronized (AggAdDatabase.class) {
                if (instance == null) {
                    // The application context keeps the cached instance from holding the caller's
                    // context, and queries may run on the main thread.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AggAdDatabase.class, "AggAd.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AdDao getAdDao();
}
