/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils;

import org.xutils.db.DbManagerImpl;
import org.xutils.ex.DbException;

public final class x {
    private x() {
    }

    /** The database described by the config, opened once per file. */
    public static DbManager getDb(DbManager.DaoConfig config) throws DbException {
        return DbManagerImpl.getInstance(config);
    }
}
