/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils;

import org.xutils.db.Selector;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.io.File;
import java.util.List;

public interface DbManager {

    <T> List<T> findAll(Class<T> entityType) throws DbException;

    <T> Selector<T> selector(Class<T> entityType) throws DbException;

    <T> TableEntity<T> getTable(Class<T> entityType) throws DbException;

    class DaoConfig {
        private File dbDir;
        private String dbName = "xUtils.db";

        public DaoConfig setDbDir(File dbDir) {
            this.dbDir = dbDir;
            return this;
        }

        public DaoConfig setDbName(String dbName) {
            this.dbName = dbName;
            return this;
        }

        /** The file is opened as it is: the stand-in has no schema upgrade to run. */
        public DaoConfig setDbVersion(int dbVersion) {
            return this;
        }

        public File getDbDir() { return dbDir; }
        public String getDbName() { return dbName; }
    }
}
