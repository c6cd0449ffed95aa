/*
 * Inserts one test row through the shared DataManager database from alternating column names and
 * values, each stored as its toString or null, and returns the new row id.
 */
package core;

import android.content.ContentValues;

/** Stores rows for the tests: alternating column names and values. */
public final class Rows {

    public static long insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], columnsAndValues[i + 1] == null ? null : columnsAndValues[i + 1].toString());
        }
        return DataManager.getInstance().getDatabase().getWritableDatabase().insert(table, null, values);
    }
}
