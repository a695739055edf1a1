/*
 * Persists incoming notification intents in a local SQLite table and tracks what happened to each
 * one. saveIntent turns an Intent into a URI string, encrypts it with Rijndael and inserts it with
 * a message id, status 0 and an empty shown time. The mark methods later rewrite the status by
 * message id, and loadIntents decrypts matching rows back into Intents. Every method uses one
 * lazily built StoreDbHelper and opens and closes the database on each call, while markShown and
 * markIgnored also trigger cleanExpired, which deletes old rows at most once per 24 hours.
 */
package com.tencent.android.tpush.store;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.SigL360;
import com.tencent.android.tpush.encrypt.Rijndael;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.ProtocolEncoder;
import com.tencent.android.tpush.store.db.StoreDbHelper;

import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.util.ArrayList;

public class IntentStore {

    private static final String TAG = SigL360.d(35839);

    /**
     * Created once by getDbHelper and shared by every method; volatile so the double-checked lock
     * in getDbHelper hands other threads a fully built helper.
     */
    private static volatile StoreDbHelper dbHelper;
    /**
     * Two days in milliseconds, 2 × 24 × 60 × 60 × 1000 = 172,800,000; cleanExpired deletes rows
     * older than now minus this value.
     */
    private static final long retentionMillis = 2 * 24 * 60 * 60 * 1000L;
    //每天清理最多一次
    private static long lastCleanTime = 0;

    /**
     * Returns true only when the insert gives a row id above zero; a failed insert or any thrown
     * error is logged and yields false, so callers can tell the intent was not stored.
     */
    public static boolean saveIntent(Context context, Intent msg) {

        // A missing message id becomes -1 and a missing ttl below becomes 0, and the row is still
        // written with those values.
        long msgId = msg.getLongExtra(SigL360.d(8965), -1L);
        ContentValues values = new ContentValues();

        values.put(SigL360.d(35848), msgId);
        // The intent-scheme URI packs action, data and extras into one string that loadIntents
        // turns back into an Intent with Intent.parseUri; it is encrypted before storage.
        String intentStr = msg.toUri(Intent.URI_INTENT_SCHEME);
        String storeStr = Rijndael.encrypt(intentStr);
        values.put(SigL360.d(714), storeStr);

        Long tdefContent = ProtocolEncoder.extractLong(msg);
        values.put(SigL360.d(5864), tdefContent);
        Long ttl = msg.getLongExtra(SigL360.d(8966), 0);
        values.put(SigL360.d(35849), ttl);
        values.put(SigL360.d(35843), 0); //展示时间是空的
        // Status starts at 0; updateStatus later sets 1 from markShown, 2 from markIgnored, 3 from
        // markDismissed or 4 from markClicked.
        values.put(SigL360.d(1823), 0);
        try {
            SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
            if ( db.insert(SigL360.d(35840), null, values) <= 0 ) {
                TLogger.e(TAG, SigL360.d(35850));
                db.close();
                return false;
            }
            db.close();
        } catch (Throwable e) {
            TLogger.e(TAG, SigL360.d(35851) + e);
            return false;
        }
        return true;
    }

    /**
     * Runs the once-a-day expiry sweep before setting status 2; the returned value reflects only
     * the status update, not the sweep.
     */
    public static boolean markIgnored(Context context, long msgId) {
        cleanExpired(context);
        return updateStatus(context, msgId, 2);
    }

    public static boolean markClicked(Context context, long msgId) {
        return updateStatus(context, msgId, 4);
    }

    public static boolean markDismissed(Context context, long msgId) {
        return updateStatus(context, msgId, 3);
    }

    /**
     * Like markIgnored, sweeps expired rows first, then sets status 1, which also stamps the shown
     * time.
     */
    public static boolean markShown(Context context, long msgId) {
        cleanExpired(context);
        return updateStatus(context, msgId, 1);
    }

    /**
     * Updates rows whose message id matches and returns false when none matched, for example an id
     * never saved, or when the database throws. Only statuses 1 and 2 write the current time, so a
     * later click or dismiss keeps the time recorded when the message was shown or ignored.
     */
    private static boolean updateStatus(Context context, long msgId, int status) {
        ContentValues values = new ContentValues();
        if (status == 1 || status == 2)
        {
            Long shownTime = System.currentTimeMillis();
            values.put(SigL360.d(35843), shownTime);
        }
        values.put(SigL360.d(1823), status);
        try
        {
            SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
            // The id goes in as a string selection argument, so msgId 42 becomes "42".
            if (db.update(SigL360.d(35840), values, SigL360.d(35844), new String[]{msgId + ""}) <= 0)
            {
                TLogger.d(TAG, SigL360.d(35845) + msgId + SigL360.d(35846) + status);
                db.close();
                return false;
            }
            db.close();
        } catch (Throwable e)
        {
            TLogger.e(TAG, SigL360.d(35847) + e);
            return false;
        }
        return true;
    }

    /**
     * Deletes every row; an already empty table also returns false because zero rows were deleted.
     */
    public static boolean clearAll(Context context) {
        try
        {
            SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
            if (db.delete(SigL360.d(35840), null, null) <= 0)
            {
                TLogger.w(TAG, SigL360.d(35841));
                db.close();
                return false;
            }
            db.close();
            return true;
        }
        catch (Throwable e)
        {
            TLogger.e(TAG, SigL360.d(35842) + e);
        }
        return false;
    }

    /**
     * Deletes by a fixed selection with no arguments; as with clearAll, zero deleted rows is
     * reported as false.
     */
    public static boolean purgeRecords(Context context) {
        try
        {
            SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
            if (db.delete(SigL360.d(35840), SigL360.d(35853), null) <= 0)
            {
                TLogger.d(TAG, SigL360.d(35852));
                db.close();
                return false;
            }
            db.close();
            return true;
        }
        catch (Throwable e)
        {
            TLogger.e(TAG, SigL360.d(35852) + e);
            return false;
        }
    }

    /**
     * Reads the encrypted column of rows matching a fixed selection and rebuilds Intents. A row
     * whose decrypted text is not a valid intent URI is logged and skipped. Any other error stops
     * the loop, closes the cursor and database if still open and returns the intents gathered so
     * far, so the result is never null.
     */
    public static ArrayList<Intent> loadIntents(Context context) {
        ArrayList<Intent> intents = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor c = null;
        try
        {
            db = getDbHelper(context).getReadableDatabase();
            SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
            sqb.setTables(SigL360.d(35840));
            String baseSelection = SigL360.d(35854);
            c = sqb.query(db, new String[]{SigL360.d(714)}, baseSelection, null,
                    null, null, null);
            if (c != null)
            {
                while (c.moveToNext())
                {
                    try
                    {
                        String decryptedIntentData = Rijndael.decrypt(c.getString(0));
                        Intent intent = Intent.parseUri(decryptedIntentData, Intent.URI_INTENT_SCHEME);
                        // Each rebuilt intent gets a fixed category and loses its explicit
                        // component, so the stored target is not reused as is.
                        intent.addCategory(SigL360.d(13789));
                        intent.setComponent(null);

                        try
                        {
                            // A method taking one Intent, looked up by name, is called
                            // reflectively with null; if it is absent or fails, a warning is
                            // logged and the intent is still added.
                            Method selector = intent.getClass().getMethod(SigL360.d(35216), Intent.class);
                            selector.invoke(intent, (Object) null);
                        }
                        catch (Throwable t)
                        {
                            TLogger.w(TAG, SigL360.d(35217), t);
                        }

                        intents.add(intent);
                    }
                    catch (URISyntaxException e)
                    {
                        TLogger.e(TAG, SigL360.d(35855) + e);
                    }
                }
                c.close();
            }
            db.close();
        }
        catch (Throwable t)
        {
            TLogger.e(TAG, SigL360.d(35856) + t);
            try
            {
                if (c != null && !c.isClosed())
                {
                    c.close();
                }
                if (db != null && db.isOpen())
                {
                    db.close();
                }
            }
            catch (Throwable e)
            {
                TLogger.w(TAG, SigL360.d(35856) + e);
            }
        }

        return intents;
    }

    /**
     * The first unlocked check skips the lock once the helper exists, and the second check inside
     * the lock stops two racing threads from building two helpers. The application context is
     * kept, so the helper does not hold on to the caller's Activity or Service.
     */
    static private StoreDbHelper getDbHelper(Context context) {
        if (dbHelper == null) {
            synchronized (IntentStore.class) {
                if (dbHelper == null) {
                    dbHelper = new StoreDbHelper(context.getApplicationContext());
                }
            }
        }
        return dbHelper;
    }

    /**
     * Deletes expired rows at most once every 24 hours, tracked in lastCleanTime, which is set
     * before the delete, so a failed or empty sweep waits until the next day. Example: at now =
     * 1,000,000,000 with the last sweep over 86,400,000 ms earlier, the cutoff is 1,000,000,000 −
     * 172,800,000 = 827,200,000. Returns true when skipped, false when nothing was deleted or an
     * error was thrown.
     */
    private static boolean cleanExpired(Context context) {
        boolean res = true;
        long now = System.currentTimeMillis();
        if (lastCleanTime == 0 || now - lastCleanTime > 24 * 60 * 60 * 1000L)
        {
            lastCleanTime = now;
            long cutoffTime = now - retentionMillis;
            try
            {
                SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
                // The selection takes two arguments, a fixed string and the cutoff as text.
                if (db.delete(SigL360.d(35840), SigL360.d(35857), new String[]{SigL360.d(1176), cutoffTime + ""}) <= 0)
                {
                    TLogger.d(TAG, SigL360.d(35858) + cutoffTime);
                    res = false;
                }
                db.close();
            }
            catch (Throwable e)
            {
                TLogger.e(TAG, SigL360.d(35859) + e);
                return false;
            }
        }

        return res;
    }

    /**
     * Deletes by message id and returns true only when a row was removed; the finally block closes
     * the database on every path, including the early false return.
     */
    public static boolean removeIntent(Context context, long msgId) {
        SQLiteDatabase db = null;
        try
        {
            db = getDbHelper(context).getWritableDatabase();
            if (db.delete(SigL360.d(35840), SigL360.d(35844), new String[]{msgId + ""}) <= 0)
            {
                TLogger.d(TAG, SigL360.d(35860) + msgId);
                return false;
            }
        }
        catch (Throwable e)
        {
            TLogger.e(TAG, SigL360.d(35860) + msgId + e);
            return false;
        }
        finally
        {
            try
            {
                if (db != null)
                {
                    db.close();
                }
            }
            catch (Throwable e)
            {
                TLogger.w(TAG, SigL360.d(35861));
            }
        }
        return true;
    }


    /**
     * Uses a different selection from removeIntent, with the message id as its one argument; zero
     * deleted rows or an exception yields false.
     */
    public static boolean deleteRecord(Context context, long msgId) {
        try {
            SQLiteDatabase db = getDbHelper(context).getWritableDatabase();
            if (db.delete(SigL360.d(35840), SigL360.d(35862), new String[]{msgId + ""}) <= 0) {
                TLogger.d(TAG, SigL360.d(35863) + msgId);
                db.close();
                return false;
            }
            db.close();
            return true;
        } catch (Throwable e) {
            TLogger.e(TAG, SigL360.d(35864) + e);
            return false;
        }
    }

    /**
     * Returns true when at least one row matches, since moveToFirst fails on an empty cursor;
     * errors are logged and give false.
     */
    public static boolean hasRecord(Context context, long msgId) {
        boolean res = false;
        try {
            SQLiteDatabase db = getDbHelper(context).getReadableDatabase();
            SQLiteQueryBuilder sqb = new SQLiteQueryBuilder();
            sqb.setTables(SigL360.d(35840));

            Cursor c = sqb.query(db, new String[]{SigL360.d(714)}, SigL360.d(35844), new String[]{msgId + ""},
                    null, null, null);
            if (c != null) {
                res = c.moveToFirst();
                c.close();
            }
            db.close();
        } catch (Throwable e) {
            String msg = SigL360.d(35865) + e;
            TLogger.e(TAG, msg);
        }

        return res;
    }
}
