/*
 * Store for the user table, built on the same pattern as the message provider. insert deduplicates
 * on freepp_id through findId and reports failed, conflict or success as a buildUri URI.
 * bulkInsert counts successful inserts inside one transaction, and update2, delete2 and query pass
 * straight to the database.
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

public final class UserProvider extends BaseProvider {
	public UserProvider(Context context, MessageDatabaseHelper dbHelper) {
		super(context, dbHelper);
	}

	@Override
	public final int update2(ContentValues values, String where,
			String[] whereArgs) {
		SQLiteDatabase sDb = dbHelper.getWritableDatabase();
		int affectCount = sDb.update("user", values, where, whereArgs);
		return affectCount;
	}

	@Override
	public final int bulkInsert(Uri uri, ContentValues[] values) {
		int count = 0;

		SQLiteDatabase sDb = dbHelper.getWritableDatabase();
		sDb.beginTransaction();
		try {
			for (ContentValues value : values) {
				Uri insertUri = insert(uri, value);
				String action = insertUri.getPathSegments().get(1);
				if (action.equals("success")) {
					count++;
				}

			}
			sDb.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			count = 0;
		} finally {
			sDb.endTransaction();
		}
		return count;
	}

	public final int delete2(String where, String[] whereArgs) {
		SQLiteDatabase sDb = dbHelper.getWritableDatabase();
		int affectCount = sDb.delete("user", where, whereArgs);
		return affectCount;
	}

	@Override
	public final String getTableName() {
		return "user";
	}

	@Override
	public final Uri insert(Uri uri, ContentValues initialValues) {
		ContentValues values;

		if (initialValues != null) {
			values = new ContentValues(initialValues);
		} else {
			values = new ContentValues();
		}

		Uri insertUri;

		// Only the key's presence is checked here. A null value becomes freepp_id='' through
		// escapeSql for the lookup, and then reaches bindString, which rejects null with
		// IllegalArgumentException.
		if (!values.containsKey("freepp_id")) {
			insertUri = buildUri(-1, "failed");
			context.getContentResolver().notifyChange(insertUri, null);
			return insertUri;
		}

		// The lookup ignores owner_id, so an existing freepp_id under any owner counts as a
		// conflict.
		String selection = "freepp_id='"
				+ escapeSql(values.getAsString("freepp_id")) + "'";
		int id = findId(selection);

		if (id != -1) {
			insertUri = buildUri(id, "conflict");
			context.getContentResolver().notifyChange(insertUri, null);
			return insertUri;
		} else {
			SQLiteDatabase sDb = this.dbHelper.getWritableDatabase();
			// Only nine columns are written; authorize_status, miss_call_status and has_hided are
			// not set by this insert.
			String sql = "insert into user(freepp_id,uid,name,first_name,last_name,last_msg_time,last_msg,unread_count,owner_id) values (?,?,?,?,?,?,?,?,?)";

			SQLiteStatement statement = sDb.compileStatement(sql);
			long rowId;
			try {
				statement.bindString(1, values.getAsString("freepp_id"));
				statement.bindString(2, values.getAsString("uid"));
				statement.bindString(3, values.getAsString("name"));
				statement.bindString(4, values.getAsString("first_name"));
				statement.bindString(5, values.getAsString("last_name"));
				statement.bindLong(6, values.getAsLong("last_msg_time"));
				statement.bindString(7, values.getAsString("last_msg"));
				statement.bindLong(8, values.getAsInteger("unread_count"));
				statement.bindLong(9, values.getAsInteger("owner_id"));
				// executeInsert yields -1 on failure; the row id is checked only after the finally
				// block has closed the statement.
				rowId = statement.executeInsert();
			} finally {
				statement.close();
			}

			if (rowId > 0) {
				insertUri = buildUri((int) rowId, "success");
				context.getContentResolver().notifyChange(insertUri, null);
				return insertUri;
			}

			throw new SQLException("Failed to insert row into " + uri);
		}
	}

	@Override
	public final Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteDatabase sDb = dbHelper.getReadableDatabase();
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		qb.setTables("user");
		if (TextUtils.isEmpty(sortOrder)) {
			// With no sort order given, contacts come back with the newest last message first and
			// with no row limit.
			sortOrder = "last_msg_time DESC";
		}

		Cursor c = qb.query(sDb, projection, selection, selectionArgs, null,
				null, sortOrder);
		c.setNotificationUri(context.getContentResolver(), uri);
		return c;
	}
}
