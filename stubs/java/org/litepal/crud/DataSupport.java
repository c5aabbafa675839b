// Stands in for LitePal's DataSupport: a row in a SQLite table named after the model class, one column per simple field.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * LitePal creates and upgrades tables from litepal.xml and also maps java.util.Date fields and
 * associations between models. This stub differs. It creates a model's table with CREATE TABLE IF
 * NOT EXISTS on each access, so a field added after the table exists gets no column. It stores
 * only primitive, boxed, String and char fields.
 */
public class DataSupport {

    /** Row id; 0 until saved or loaded. */
    private long baseObjId;

    /** Inserts this object, or updates its row when it was saved or loaded before. */
    public synchronized boolean save() {
        SQLiteDatabase db = database(getClass());
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                put(values, '"' + field.getName() + '"', field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = getClass().getSimpleName();
        if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        baseObjId = db.insert(table, null, values);
        return baseObjId > 0;
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    public static int count(Class<?> modelClass) {
        return (int) DatabaseUtils.queryNumEntries(database(modelClass), modelClass.getSimpleName());
    }

    /** conditions[0] is the where clause with ? placeholders, the rest its values; none (or "") deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ClusterQuery query = new ClusterQuery().where(conditions);
        return database(modelClass).delete(modelClass.getSimpleName(), query.mWhere, query.mArgs);
    }

    /** A query built by select/where/order and run by find/findFirst. */
    public static class ClusterQuery {
        String[] mColumns;
        String mWhere;
        String[] mArgs;
        String mOrder;

        public ClusterQuery select(String... columns) {
            mColumns = columns;
            return this;
        }

        public ClusterQuery where(String... conditions) {
            if (conditions != null && conditions.length > 0) {
                mWhere = conditions[0];
                mArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
            }
            return this;
        }

        public ClusterQuery order(String column) {
            mOrder = column;
            return this;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> list = find(modelClass, "1");
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> List<T> find(Class<T> modelClass) {
            return find(modelClass, null);
        }

        private <T> List<T> find(Class<T> modelClass, String limit) {
            String[] columns = null;
            if (mColumns != null && mColumns.length > 0) {
                columns = Arrays.copyOf(mColumns, mColumns.length + 1);
                columns[mColumns.length] = "id";
            }
            List<T> result = new ArrayList<>();
            Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), columns, mWhere, mArgs, null, null, mOrder, limit);
            try {
                Constructor<T> constructor = modelClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                List<Field> fields = columns(modelClass);
                while (cursor.moveToNext()) {
                    T row = constructor.newInstance();
                    ((DataSupport) row).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(row, read(cursor, index, field.getType()));
                        }
                    }
                    result.add(row);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            } finally {
                cursor.close();
            }
            return result;
        }
    }

    // ---- mapping ----

    private static final List<Class<?>> INTEGER_TYPES = Arrays.<Class<?>>asList(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, byte.class, Byte.class, boolean.class, Boolean.class);
    private static final List<Class<?>> REAL_TYPES = Arrays.<Class<?>>asList(float.class, Float.class, double.class, Double.class);
    private static final List<Class<?>> TEXT_TYPES = Arrays.<Class<?>>asList(String.class, char.class, Character.class);

    private static String sqlType(Class<?> type) {
        return INTEGER_TYPES.contains(type) ? "INTEGER" : REAL_TYPES.contains(type) ? "REAL" : TEXT_TYPES.contains(type) ? "TEXT" : null;
    }

    /** The stored fields: non-static, non-transient fields of simple types, from the model class up to DataSupport. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** The database, with the model's table created if it is not there yet. */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + modelClass.getSimpleName() + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
        return db;
    }

    private static void put(ContentValues values, String key, Object value) {
        if (value == null) {
            values.putNull(key);
        } else if (value instanceof Boolean) {
            values.put(key, (Boolean) value ? 1 : 0);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(key, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(key, ((Number) value).longValue());
        } else {
            values.put(key, value.toString());
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == short.class || type == Short.class) return cursor.getShort(index);
        if (type == byte.class || type == Byte.class) return (byte) cursor.getInt(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        if (type == char.class || type == Character.class) return cursor.getString(index).charAt(0);
        return cursor.getString(index);
    }
}
