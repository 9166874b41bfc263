/*
 * Declares the Room queries for two tables: AdStat records looked up by adsId, and AggAd entries
 * keyed by title and description that carry a show count and a click flag, with five shows as the
 * popularity threshold.
 */
package com.seldeno.adlibrary.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.seldeno.adlibrary.bean.AdEntry;
import com.seldeno.adlibrary.bean.AdRecord;

import java.util.List;

@Dao
public interface AdDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAdStat(AdRecord adRecord);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAdStat(AdRecord adRecord);

    @Query("SELECT * FROM AdStat WHERE adsId = :adsId LIMIT 1")
    AdRecord findAdStat(String adsId);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void updateAds(List<AdEntry> adEntryList);

    @Query("SELECT * FROM AggAd WHERE show_count >= 5")
    List<AdEntry> findPopularAds();

    /**
     * Matches only a row shown at least five times or already clicked, so a known but rarely shown
     * entry still comes back null.
     */
    @Query("SELECT * FROM AggAd WHERE title = :title AND description = :desc AND (show_count >= 5 OR click = 1) LIMIT 1")
    AdEntry findAd(String title, String desc);

    @Query("SELECT show_count FROM AggAd WHERE title = :title AND description = :desc LIMIT 1")
    int getShowCount(String title, String desc);

}
