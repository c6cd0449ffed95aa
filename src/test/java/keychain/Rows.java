package keychain;

import android.content.ContentValues;

import core.DataManager;

/** Stores rows for the tests: alternating column names and values. */
final class Rows {

    static long insert(String table, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            values.put((String) columnsAndValues[i], columnsAndValues[i + 1] == null ? null : columnsAndValues[i + 1].toString());
        }
        return DataManager.getInstance().getDatabase().getWritableDatabase().insert(table, null, values);
    }
}
