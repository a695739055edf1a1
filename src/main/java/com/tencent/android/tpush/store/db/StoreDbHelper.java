/*
 * Opens the SQLite database used by IntentStore at schema version 1 and creates its table with one
 * SQL statement when the file is first made.
 */
package com.tencent.android.tpush.store.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.SigL360;
import com.tencent.android.tpush.logging.TLogger;

public class StoreDbHelper extends SQLiteOpenHelper {
    public StoreDbHelper(Context context) {
        super(context, SigL360.d(35835), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        TLogger.d(SigL360.d(35837), SigL360.d(34580));
        createTables(db);
    }

    /**
     * Only logs, so raising the version passed to super leaves the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        TLogger.d(SigL360.d(35837), SigL360.d(35838));
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(SigL360.d(35836));
    }
}
