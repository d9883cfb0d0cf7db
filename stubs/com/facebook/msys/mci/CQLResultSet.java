// Stand-in for outside code (msys): the rows of one finished query, read by row position and column.
package com.facebook.msys.mci;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every row of a query. The rows are copied out of the SQLite cursor when the set is built,
 * so the set stays readable after the cursor and the database connection are gone.
 */
public final class CQLResultSet {
    private final String[] columnNames;
    private final List<Object[]> rows;

    public CQLResultSet(String[] columnNames, List<Object[]> rows) {
        this.columnNames = columnNames;
        this.rows = rows;
    }

    /** Reads all rows of the cursor and closes it. */
    public static CQLResultSet fromCursor(Cursor cursor) {
        try {
            String[] names = cursor.getColumnNames();
            List<Object[]> rows = new ArrayList<>(Math.max(cursor.getCount(), 0));
            while (cursor.moveToNext()) {
                Object[] row = new Object[names.length];
                for (int i = 0; i < names.length; i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_NULL:
                            row[i] = null;
                            break;
                        case Cursor.FIELD_TYPE_INTEGER:
                            row[i] = cursor.getLong(i);
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            row[i] = cursor.getDouble(i);
                            break;
                        case Cursor.FIELD_TYPE_BLOB:
                            row[i] = cursor.getBlob(i);
                            break;
                        default:
                            row[i] = cursor.getString(i);
                            break;
                    }
                }
                rows.add(row);
            }
            return new CQLResultSet(names, rows);
        } finally {
            cursor.close();
        }
    }

    public int getCount() {
        return rows.size();
    }




    private Object value(int row, int column) {
        return rows.get(row)[column];
    }

    public boolean isNull(int row, int column) {
        return value(row, column) == null;
    }

    public String getString(int row, int column) {
        Object v = value(row, column);
        if (v == null) {
            return null;
        }
        if (v instanceof byte[]) {
            return new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8);
        }
        if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
            return String.valueOf(((Double) v).longValue());
        }
        return v.toString();
    }

    public long getLong(int row, int column) {
        Object v = value(row, column);
        if (v == null) {
            return 0L;
        }
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return Long.parseLong(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getInteger(int row, int column) {
        return (int) getLong(row, column);
    }


    public boolean getBoolean(int row, int column) {
        return getLong(row, column) != 0L;
    }

}
