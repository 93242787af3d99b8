/*
 * Stores chat messages in the message table. insert copies the caller's values and rejects rows
 * without msg_id. It then uses findId to report an existing msg_id as a conflict, and otherwise
 * writes the row with a compiled statement; each outcome is returned and broadcast as a URI from
 * buildUri. bulkInsert wraps repeated insert calls in one transaction, while update2, delete2 and
 * query pass straight through to the database.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.text.TextUtils;

public final class MessageProvider extends BaseProvider {
    
    public MessageProvider(Context context, MessageDatabaseHelper dbHelper) {
        super(context, dbHelper);
    }
    
    /**
     * Each row goes through insert, and only "success" results are counted, so conflicts and
     * failures are left out. An exception is printed and not rethrown; the transaction then ends
     * unmarked, so this batch rolls back and 0 is returned.
     */
    public final int bulkInsert(Uri uri, ContentValues[] values) {
        int count = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues value : values) {
                Uri insertUri = insert(uri, value);
                // Segment 1 is the action word from buildUri's table/action/id path.
                String action = insertUri.getPathSegments().get(1);
                if (action.equals("success")) {
                    count++;
                }

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            count = 0;
        } finally {
            db.endTransaction();
        }

        return count;
    }
    
	/**
	 * Passes the where clause through unchanged and, unlike insert, sends no change notification.
	 */
	public final int update2(ContentValues values, String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affectCount = db.update("message", values, where, whereArgs);
        return affectCount;
	}
	
    
    public final int delete2(String where, String[] whereArgs) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        int affectCount = db.delete("message", where, whereArgs);
        return affectCount;
    }
    
    public final String getTableName() {
        return "message";
    }
    
    public final Uri insert(Uri uri, ContentValues initialValues) {
        ContentValues values;

        if (initialValues != null) {
            // Copying leaves the caller's ContentValues untouched.
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }

        Uri insertUri;

        // A missing key and a key mapped to null both count as failed, reported with id -1.
        if (!values.containsKey("msg_id")
                || values.getAsString("msg_id") == null) {
            insertUri = buildUri(-1, "failed");
            context.getContentResolver().notifyChange(insertUri, null);
            return insertUri;
        }

        // msg_id is embedded as a quoted literal, so escapeSql handles ids containing a quote: a'b
        // yields msg_id='a''b'.
        String selection = "msg_id='"
                + escapeSql(values.getAsString("msg_id")) + "'";
        int id = findId(selection);

        if (id != -1) {
            insertUri = buildUri(id, "conflict");
            context.getContentResolver().notifyChange(insertUri, null);
            return insertUri;
        } else {
            SQLiteDatabase sDb = this.dbHelper.getWritableDatabase();
            String sql = "insert into message(msg_id,msg,is_read,attachment,time,src_id,dest_id,mime_type,status,error_code,owner_id,receive_time) values (?,?,?,?,?,?,?,?,?,?,?,?)";

            SQLiteStatement statement = sDb.compileStatement(sql);
            try {
                // All twelve keys must be present. A missing boolean or number unboxes to a
                // NullPointerException, and bindString rejects null with IllegalArgumentException;
                // bulkInsert turns either into a rollback.
                statement.bindString(1, values.getAsString("msg_id"));
                statement.bindString(2, values.getAsString("msg"));
                statement.bindLong(3, values.getAsBoolean("is_read") ? 1 : 0);
                statement.bindString(4, values.getAsString("attachment"));
                statement.bindLong(5, values.getAsLong("time"));
                statement.bindString(6, values.getAsString("src_id"));
                statement.bindString(7, values.getAsString("dest_id"));
                statement.bindString(8, values.getAsString("mime_type"));
                statement.bindLong(9, values.getAsLong("status"));
                statement.bindLong(10, values.getAsLong("error_code"));
                statement.bindLong(11, values.getAsInteger("owner_id"));
                statement.bindLong(12, values.getAsLong("receive_time"));

                // executeInsert returns the new row id, or -1 when the insert fails, so only a
                // positive id counts as success; the id is cast to int for buildUri.
                long rowId = statement.executeInsert();

                if (rowId > 0) {
                    insertUri = buildUri((int) rowId, "success");
                    context.getContentResolver().notifyChange(insertUri, null);
                    return insertUri;
                }

                throw new SQLException("Failed to insert row into " + uri);
            } finally {
                // Runs on both the success return and the thrown exception, so the statement is
                // always released.
                statement.close();
            }
        }
    }
    
    public final Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteDatabase sDb = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables("message");
        if (TextUtils.isEmpty(sortOrder)) {
            // The LIMIT rides inside the ORDER BY text, so the default returns only the 100 newest
            // rows by time; any caller-supplied order drops that limit.
            sortOrder = "time DESC LIMIT 100";
        }
        
        Cursor c = qb.query(sDb, projection, selection, selectionArgs, null, null,
                sortOrder);
        // Registers the cursor against the request URI so that its observers are told when
        // notifyChange fires there.
        c.setNotificationUri(context.getContentResolver(), uri);
        return c;
    }
}
