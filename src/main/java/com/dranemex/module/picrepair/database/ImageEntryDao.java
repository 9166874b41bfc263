/*
 * Room access methods for image_entries: an observable list ordered by id, single-row lookups that
 * return null when nothing matches, and writes that return new ids or affected row counts.
 */
package com.dranemex.module.picrepair.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

@Dao
public interface ImageEntryDao {
    
    // 查询操作
    @Query("SELECT * FROM image_entries ORDER BY id ASC")
    Flow<List<ImageEntry>> getAllEntries();

    @Query("SELECT * FROM image_entries LIMIT 1")
    ImageEntry getFirstEntry();
    
    @Query("SELECT * FROM image_entries WHERE id = :entryId")
    ImageEntry getById(long entryId);

    /**
     * If several rows share a repairTaskId, only one of them is returned.
     */
    @Query("SELECT * FROM image_entries WHERE repairTaskId = :repairTaskId LIMIT 1")
    ImageEntry getByRepairTaskId(long repairTaskId);

    // 更新操作:插入时有冲突则替换旧数据
    @Update
    int update(ImageEntry entry);
    /**
     * REPLACE deletes any row with the same id before inserting and returns the new rowid;
     * insertAll returns the ids in list order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ImageEntry entry);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<ImageEntry> entries);

    
    @Delete
    int deleteAll(List<ImageEntry> items);

    @Query("DELETE FROM image_entries WHERE id = :entryId")
    int deleteById(long entryId);
    

}
