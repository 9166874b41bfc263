/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils.db;

import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.util.List;

/** A query over one table with an optional order. */
public final class Selector<T> {
    private final DbManagerImpl db;
    private final TableEntity<T> table;
    private String orderColumn;
    private boolean desc;

    Selector(DbManagerImpl db, TableEntity<T> table) {
        this.db = db;
        this.table = table;
    }

    public Selector<T> orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    /**
     * Each call replaces the order here, whereas xUtils appends every orderBy to its list.
     */
    public Selector<T> orderBy(String columnName, boolean desc) {
        this.orderColumn = columnName;
        this.desc = desc;
        return this;
    }

    public List<T> findAll() throws DbException {
        return db.query(table, orderColumn, desc);
    }
}
