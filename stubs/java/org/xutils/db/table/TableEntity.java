/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

/** An entity class and the table its @Table names. */
public final class TableEntity<T> {
    private final SQLiteDatabase db;
    private final Class<T> type;
    private final String name;

    public TableEntity(SQLiteDatabase db, Class<T> type) {
        this.db = db;
        this.type = type;
        Table table = type.getAnnotation(Table.class);
        this.name = table != null ? table.name() : type.getName().replace('.', '_');
    }

    public String getName() { return name; }
    public Class<T> getEntityType() { return type; }

    public boolean tableIsExists() throws DbException {
        try (Cursor c = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{name})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
    }
}
