/*
 * Opens the clean module's xUtils database once and caches it in a singleton. On first use it
 * reads the stored version from CleanPrefs under "isdbversion". At version 1 it copies the bundled
 * assets file clean_db.db to clean_db_1001.db and records 1001. A stored version above 1001 is
 * used only while both the ShortVideoPath and FilePathInfoClean tables exist. Otherwise it falls
 * back to clean_db_1001.db.
 */
package com.dranemex.module.clean.common.utils;

import com.dranemex.module.clean.common.entity.FilePathInfoClean;
import com.dranemex.module.clean.common.entity.ShortVideoPath;
import com.garmedex.armscomponent.commonsdk.hiscommon.CommonApplication;
import com.garmedex.armscomponent.commonsdk.hiscommon.commonutils.Logger;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DbHelper {

    private DbManager dbManager;
    /**
     * Version of the bundled database: stored versions below it are replaced by clean_db_1001.db.
     */
    private final int  baseDbVersion=1001;


    /**
     * 单例
     */
    private DbHelper()
    {
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once.
     */
    private static class InstanceHolder{
        private static final DbHelper INSTANCE = new DbHelper();
    }

    public static DbHelper getInstance(){
        return DbHelper.InstanceHolder.INSTANCE;
    }

    /**
     * 获取本地数据库
     * @return
     */
    public DbManager getDb() {
        // After a manager is cached here, later calls skip all version checks.
        if (dbManager == null) {
            // Makes the databases folder on every first open of this instance, before the stored
            // version is read; the bundled database itself is copied by replaceOldDb below.
            FileUtils.copyDatabase(CommonApplication.getContext(),System.currentTimeMillis());
            // A missing key reads as 1, so a fresh install takes the copy branch.
            int dbVersion = CleanPrefs.getInstance().getInt("isdbversion", 1);
            DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
            // The folder next to filesDir named databases, where Android keeps app databases.
            String dbDir = CommonApplication.getContext().getFilesDir().getParent() + "/databases";
            File databaseDir = new File(dbDir);
            daoConfig.setDbDir(databaseDir);
            if(dbVersion == 1) {
                //当前版本号为1：复制assets里面的clean数据库到默认路径，名字为clean_db_1001.db
                replaceOldDb();
                if (!new File(databaseDir, "clean_db_1001.db").exists()) {
                    // The copy failed and left no file, so the caller gets null and the next call
                    // tries again.
                    return null;
                }
                daoConfig = daoConfig.setDbName("clean_db_1001.db").setDbVersion(dbVersion);
            }else{
                // For example, a stored 1002 opens clean_db_1002.db.
                daoConfig = daoConfig.setDbName("clean_db_" + dbVersion + ".db").setDbVersion(1);
            }
            if (dbVersion > baseDbVersion){
                try {
            DbManager db = x.getDb(daoConfig);
            // A newer database is returned only if both tables exist. It is not cached, so each
            // call repeats this check.
            if(db.getTable(ShortVideoPath.class).tableIsExists() ){
                if(db.getTable(FilePathInfoClean.class).tableIsExists()){
                    return db;
                }
            }
                }catch (Exception e){
                    // Any failure opening or checking the newer database falls through to the
                    // bundled one.
                    Logger.exi(Logger.ZYTAG,"CleanScanDbUtil-getDb-48--");
                }

            }
            // Every path that reaches here opens clean_db_1001.db.
            daoConfig = daoConfig.setDbName("clean_db_" + baseDbVersion + ".db").setDbVersion(1);
            try {
                dbManager = x.getDb(daoConfig);
            } catch (DbException e) {
                // dbManager stays null, so this call returns null and the next call retries the
                // whole setup.
                e.printStackTrace();
            }
        }
        return dbManager;
    }

    /**
     * 替换数据库
     */
    public void replaceOldDb(){
        // The old file name follows the stored version: version 1 gives clean_db_1.db.
        int dbVersion = CleanPrefs.getInstance().getInt("isdbversion", 1);
        String dbOldPath = CommonApplication.getContext().getFilesDir().getParent() + "/databases/"+"clean_db_"+dbVersion+".db";
        if(dbVersion < baseDbVersion){
            String dbNewPath = CommonApplication.getContext().getFilesDir().getParent() + "/databases/"+"clean_db_1001.db";
            File dbNewFile = new File(dbNewPath);
            File dbOldFile = new File(dbOldPath);
            if(dbNewFile.exists()){
                // The version is not updated here, so getDb keeps taking its version-1 branch and
                // opens this existing file.
                Logger.exi(Logger.ZYTAG,"CleanScanDbUtil-replaceOldDb-48-doNoting");
            }else {
                try {
                Logger.exi(Logger.ZYTAG,"CleanScanDbUtil-replaceOldDb-51--start_copy"+dbNewFile.getAbsolutePath());
                FileUtils.writeStreamToFile(CommonApplication.getContext().getAssets().open("clean_db.db"),dbNewFile);
                // The version is recorded only after the copy returns, so a failed copy leaves it
                // below 1001.
                CleanPrefs.getInstance().putInt("isdbversion", baseDbVersion);
                //删除老的数据库
                FileUtils.deleteDirectoryRecursively(dbOldFile);
                    //删除老数据库的shm/wal文件
                File shmOld = new File(CommonApplication.getContext().getFilesDir().getParent() + "/databases/"+"clean_db_"+dbVersion+".db-shm");
                File walOld = new File(CommonApplication.getContext().getFilesDir().getParent() + "/databases/"+"clean_db_"+dbVersion+".db-wal");
                // Removes the SQLite shared-memory and write-ahead log files that belong to the
                // old database.
                FileUtils.deleteDirectoryRecursively(shmOld);
                FileUtils.deleteDirectoryRecursively(walOld);
                }catch (Exception e){
                    Logger.exi(Logger.ZYTAG,"CleanScanDbUtil-replaceOldDb-56--copy_db_error");
                    // A partly written copy is deleted only while the version is still unrecorded,
                    // so a later call copies again. A failure during the deletes keeps the
                    // finished copy.
                    if (CleanPrefs.getInstance().getInt("isdbversion", 1) < baseDbVersion) {
                        dbNewFile.delete();
                    }
                }
            }

        }else{
            Logger.exi(Logger.ZYTAG,"CleanScanDbUtil-replaceOldDb-60--doNoting");
        }


    }



}
