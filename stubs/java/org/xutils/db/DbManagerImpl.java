/* Stand-in for xUtils3 (org.xutils:xutils, not served): the members this tree calls, same names. */
package org.xutils.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.xutils.DbManager;
import org.xutils.db.annotation.Column;
import org.xutils.db.table.TableEntity;
import org.xutils.ex.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** DbManager over Android's SQLite: reads rows into the fields marked @Column. */
public final class DbManagerImpl implements DbManager {
    private static final Map<String, DbManagerImpl> OPEN = new HashMap<>();
    private final SQLiteDatabase database;

    private DbManagerImpl(SQLiteDatabase database) {
        this.database = database;
    }

    public static synchronized DbManagerImpl getInstance(DaoConfig config) throws DbException {
        File dir = config.getDbDir();
        // With no dbDir the name is a path from the working directory; xUtils opens it in the
        // app's database folder instead.
        File file = dir == null ? new File(config.getDbName()) : new File(dir, config.getDbName());
        String key = file.getAbsolutePath();
        DbManagerImpl db = OPEN.get(key);
        if (db == null || !db.database.isOpen()) {
            try {
                if (dir != null) dir.mkdirs();
                db = new DbManagerImpl(SQLiteDatabase.openOrCreateDatabase(file, null));
            } catch (RuntimeException e) {
                throw new DbException("can't open " + key, e);
            }
            OPEN.put(key, db);
        }
        return db;
    }

    @Override
    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return selector(entityType).findAll();
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) throws DbException {
        return new Selector<>(this, getTable(entityType));
    }

    @Override
    public <T> TableEntity<T> getTable(Class<T> entityType) {
        return new TableEntity<>(database, entityType);
    }

    <T> List<T> query(TableEntity<T> table, String orderColumn, boolean desc) throws DbException {
        if (!table.tableIsExists()) {
            return null;
        }
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> c = table.getEntityType(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Column col = f.getAnnotation(Column.class);
                if (col != null && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.put(col.name(), f);
                }
            }
        }
        String sql = "SELECT * FROM \"" + table.getName() + "\"";
        // An order column that no @Column field names is dropped silently; xUtils writes any
        // orderBy name into ORDER BY.
        if (orderColumn != null && fields.containsKey(orderColumn)) {
            sql += " ORDER BY \"" + orderColumn + "\"" + (desc ? " DESC" : "");
        }
        List<T> list = new ArrayList<>();
        try (Cursor c = database.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                T row = table.getEntityType().getDeclaredConstructor().newInstance();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    Field f = fields.get(c.getColumnName(i));
                    if (f != null && !c.isNull(i)) set(f, row, c, i);
                }
                list.add(row);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DbException(e.getMessage(), e);
        }
        return list;
    }

    /**
     * Fields that are not int, long, boolean, double, float, their wrappers or an enum get
     * getString; xUtils converts through its column converters.
     */
    private static void set(Field f, Object row, Cursor c, int i) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
        else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
        else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
        else if (t.isEnum()) {
            for (Object constant : t.getEnumConstants()) {
                if (((Enum<?>) constant).name().equals(c.getString(i))) f.set(row, constant);
            }
        } else f.set(row, c.getString(i));
    }
}
