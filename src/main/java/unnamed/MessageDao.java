/*
 * Reads and writes call and chat entries in the message table as SyncRecord objects. Every public
 * method opens its own MessageDatabaseHelper, works on the table and closes the database before
 * returning. Queries go through queryMessagesOrdered or queryMessages, which turn each cursor row
 * into a record with cursorToMessage. Writes go through toContentValues.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageDao {
    private static final String TAG = MessageDao.class.getName();
	/**
	 * Column names in table order; reads look columns up by name, so they do not rely on this
	 * order.
	 */
	public static final String[] MESSAGE_COLUMNS = new String[] {
		"_id",
		"msg_id",
		"msg",
		"is_read",
		"attachment",
		"time",
		"src_id",
		"dest_id",
		"mime_type",
		"status",
		"error_code",
		"owner_id",
		"receive_time"
	};
	
	/**
	 * Returns the new row's _id cast to int, or -1 when SQLite rejects the row, for example when
	 * src_id or dest_id is null.
	 */
	public static int insertMessage(Context context, SyncRecord record) {
		SQLiteDatabase db = new MessageDatabaseHelper(context).getWritableDatabase();
		int id = (int) db.insert("message", "", toContentValues(record));
		db.close();
		return id;
	}
	
	/**
	 * Finds rows of the given mime_type exchanged with the peer in either direction for this
	 * owner, newest _id first. Returns the first row's time, or 0 when there is none.
	 */
	public static long getLastMessageTime(Context context, String peer, int ownerId, String type)
	{
		String whereClause ="mime_type= ? AND (message.dest_id=? OR message.src_id=?) AND owner_id="+ownerId;
		String[] whereArgs = new String[] {String.valueOf(type), String.valueOf(peer), String.valueOf(peer)};
		
		List<SyncRecord> result = queryMessagesOrdered(context, whereClause, whereArgs, "_id DESC");
		if (result != null) {
			return result.get(0).time;
		}
		return 0;
	}

	/**
	 * id is not written, so an insert lets SQLite assign _id and an update leaves it alone;
	 * enabled goes to error_code and timestamp to receive_time.
	 */
	private static ContentValues toContentValues(SyncRecord record) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("msg_id", record.key);
		contentValues.put("msg", record.label);
		contentValues.put("is_read", record.read);
		contentValues.put("attachment", record.extra);
		contentValues.put("time", record.time);
		contentValues.put("src_id", record.sourceId);
		contentValues.put("dest_id", record.destId);
		contentValues.put("mime_type", record.kind);
		contentValues.put("status", record.state);
		contentValues.put("error_code", record.enabled);
		contentValues.put("owner_id", record.ownerId);
		contentValues.put("receive_time", record.timestamp);

		return contentValues;
	}

    /**
     * Ordered by _id ascending, so the oldest row with that msg_id wins; returns null when none
     * match.
     */
    public static SyncRecord getMessageByMsgId(Context context, String msgId) {
		List<SyncRecord> list = queryMessagesOrdered(context, "msg_id=?",
				new String[] {String.valueOf(msgId)}, "_id");
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

    /**
     * Rows come newest first, so index 1 is the entry just before the latest one with this peer;
     * returns null when there are fewer than two.
     */
    public static SyncRecord getPreviousMessage(Context context, String peer, int ownerId) {
        List<SyncRecord> list =
                queryMessagesOrdered(context, "(message.dest_id=? OR message.src_id=?) AND owner_id=" + ownerId,
                        new String[] {String.valueOf(peer), String.valueOf(peer)}, "_id DESC");
        if (list != null && list.size() > 1) {
            return list.get(1);
        }
        return null;
	}

	public static SyncRecord getMessageBySrcAndMsgId(Context context, String msgId, String src) {
		List<SyncRecord> list = queryMessagesOrdered(context, "src_id = ? AND msg_id = ?",
				new String[] {String.valueOf(src), String.valueOf(msgId)}, "_id");
		if (list != null && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}
	
	/**
	 * read is true only when is_read equals 1; any other stored value reads as false.
	 */
	private static SyncRecord cursorToMessage(Cursor cursor) {
		int idx = cursor.getColumnIndex("_id");
		int idx1 = cursor.getColumnIndex("msg_id");
		int idx2 = cursor.getColumnIndex("msg");
		int idx3 = cursor.getColumnIndex("is_read");
		int idx4 = cursor.getColumnIndex("attachment");
		int idx5 = cursor.getColumnIndex("time");
		int idx6 = cursor.getColumnIndex("src_id");
		int idx7 = cursor.getColumnIndex("dest_id");
		int idx8 = cursor.getColumnIndex("mime_type");
		int idx9 = cursor.getColumnIndex("status");
		int idx10 = cursor.getColumnIndex("error_code");
		int idx11 = cursor.getColumnIndex("owner_id");
		int idx12 = cursor.getColumnIndex("receive_time");

		SyncRecord message = new SyncRecord();
		message.id = cursor.getInt(idx);
		message.key = cursor.getString(idx1);
		message.label = cursor.getString(idx2);
		message.read = cursor.getInt(idx3) == 1;
		message.extra = cursor.getString(idx4);
		message.time = cursor.getLong(idx5);
		message.sourceId = cursor.getString(idx6);
		message.destId = cursor.getString(idx7);
		message.kind = cursor.getString(idx8);
		message.state = cursor.getInt(idx9);
		message.enabled = cursor.getInt(idx10);
		message.ownerId = cursor.getInt(idx11);
		message.timestamp = cursor.getLong(idx12);
		return message;
	}

	/**
	 * type acts as a paging cursor: -1 loads the newest page, and any other value loads rows with
	 * _id below it. At most 15 rows are taken newest first, then reversed to oldest first. With
	 * type 100 and ids 1 to 99 present, the result is ids 85 to 99 in ascending order. Returns
	 * null when nothing matches.
	 */
	public static List<SyncRecord> getMessages(Context context, String peer, int ownerId, int type) {
		List<SyncRecord> list;
		String selection=type==-1?"owner_id="+ownerId+" AND (message.dest_id=? OR message.src_id=?) "
		:"owner_id="+ownerId+" AND (message.dest_id=? OR message.src_id=?) AND _id < ?";
		String[] selectionArgs = type==-1
				? new String[] {String.valueOf(peer), String.valueOf(peer)}
				: new String[] {String.valueOf(peer), String.valueOf(peer), String.valueOf(type)};
		
		list = queryMessages(context, selection, selectionArgs, "_id DESC", "15");
		if (list != null) {
			Collections.reverse(list);
		}
		return list;
	}

	/**
	 * Matches on record.id and returns the number of rows changed, which is 0 when no row has that
	 * _id.
	 */
	public static int updateMessage(Context context, SyncRecord record)
	{
		SQLiteDatabase db  = new MessageDatabaseHelper(context).getWritableDatabase();
		int i = db.update("message", toContentValues(record), "_id = ?", new String[] {String.valueOf(record.id)});
		db.close();
		return i;
	}
	
	/**
	 * Returns null rather than an empty list when no row matches, and every caller here checks for
	 * null before indexing. The cursor and database are closed on each path after the query.
	 */
	private static List<SyncRecord> queryMessagesOrdered(Context context, String selection, String[] selectionArgs, String orderBy) {
		SQLiteDatabase db = new MessageDatabaseHelper(context).getReadableDatabase();
		Cursor cursor = db.query("message", null, selection, selectionArgs, null, null, orderBy, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				List<SyncRecord> list = new ArrayList<>();
				do {
					list.add(cursorToMessage(cursor));
				} while (cursor.moveToNext());
				cursor.close();
				db.close();
				return list;
			}
			cursor.close();
		}
		db.close();
		return null;
	}

	/**
	 * Same as queryMessagesOrdered, but passes limit to SQLite; getMessages uses it for its 15-row
	 * pages.
	 */
	private static List<SyncRecord> queryMessages(Context context, String selection, String[] selectionArgs, String orderBy, String limit) {
		SQLiteDatabase db = new MessageDatabaseHelper(context).getReadableDatabase();
		Cursor cursor = db.query("message", null, selection, selectionArgs, null, null, orderBy, limit);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				List<SyncRecord> list = new ArrayList<SyncRecord>();
				do {
					list.add(cursorToMessage(cursor));
				} while (cursor.moveToNext());
				cursor.close();
				db.close();
				return list;
			}
			cursor.close();
		}
		db.close();
		return null;
	}
}
