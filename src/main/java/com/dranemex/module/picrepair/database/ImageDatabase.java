/*
 * Process-wide Room database over the single image_entries table, built on the first getInstance
 * call and returned unchanged afterwards.
 */
package com.dranemex.module.picrepair.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {ImageEntry.class}, version = 1, exportSchema = false)
public abstract class ImageDatabase extends RoomDatabase {
    
    private static volatile ImageDatabase INSTANCE;
    public abstract ImageEntryDao imageEntryDao();
    
    // 获取数据库实例
    public static ImageDatabase getInstance(Context context) {
        // Double-checked locking: the outer check skips the lock once the database is built, and
        // the inner check stops racing threads from each building one. The volatile field makes
        // the finished instance visible to other threads.
        if (INSTANCE == null) {
            synchronized (ImageDatabase.class) {
                if (INSTANCE == null) {
                    // The application context avoids holding on to an Activity; on later calls the
                    // context argument is ignored.
                    INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(),
                            ImageDatabase.class,
                            "image_database")
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
