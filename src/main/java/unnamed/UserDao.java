/*
 * Reads and writes chat contacts in the user table directly through SQLiteDatabase. Each public
 * method opens its own MessageDatabaseHelper, does its work and closes the database itself.
 * toValues and queryUsers convert between ChatContact fields and columns in both directions.
 * insertAll and updateAll each run in one transaction and then notify observers of the user URI
 * once, while insert and update send no notification.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

	private static final String TAG = UserDao.class.getSimpleName();
	
	/**
	 * Returns the new row id cast to int, or -1 when SQLiteDatabase.insert reports a failure.
	 */
	public static int insert(Context mContext, ChatContact contact) {
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(
				mContext);
		SQLiteDatabase sqliteDatabase = messageDatabaseHelper
				.getWritableDatabase();
		int insertedId = (int)sqliteDatabase.insert("user", "", toValues(contact));
		sqliteDatabase.close();
		return insertedId;
	}


	/**
	 * A failing row makes insert return -1 without throwing, so that row is left out of the count
	 * while the rest still commit. An exception ends the transaction unmarked, which rolls the
	 * whole batch back, and the exception reaches the caller. An empty list commits nothing,
	 * returns 0 and still notifies.
	 */
	public static int insertAll(Context context, List<ChatContact> dataList) {
		int count = 0;
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(
				context);
		SQLiteDatabase dbHelper = messageDatabaseHelper.getWritableDatabase();

		dbHelper.beginTransaction();
		try {
			List<ContentValues> valuesList = new ArrayList<ContentValues>();
			for (ChatContact item : dataList) {
				ContentValues values = toValues(item);
				valuesList.add(values);
			}

			ContentValues[] values = valuesList.toArray(new ContentValues[0]);
			for (ContentValues value : values) {
				int flag = (int) dbHelper.insert("user", "",
						value);
				if (flag != -1) {
					count++;
				}
			}
			dbHelper.setTransactionSuccessful();
		} finally {
			dbHelper.endTransaction();
			// Closing comes after endTransaction, so the commit or rollback is settled first.
			dbHelper.close();
		}
		// Runs after the finally block, so it is skipped when the batch throws.
		context.getContentResolver().notifyChange(getUri(context), null);

		return count;
	}

	private static ContentValues toValues(ChatContact contact) {
		ContentValues values = new ContentValues();
		values.put("freepp_id", contact.freeppId);
		// The uid column holds the peer's server id: a doctor's id (doctorId) or the one its messages carry (uid).
		values.put("uid", contact.doctorId != null ? contact.doctorId : contact.uid);
		// The name column takes contact.getId(), not a separate name field.
		values.put("name", contact.getId());
		values.put("first_name", contact.firstName);
		values.put("last_name", contact.lastName);
		values.put("last_msg_time", contact.lastMsgTime);
		values.put("last_msg", contact.lastMsg);
		values.put("unread_count",  contact.unreadCount);
		values.put("owner_id",contact.ownerId);
		values.put("authorize_status",contact.authorized ? 1 : 0);
		values.put("miss_call_status",contact.missCallStatus ? 1 : 0);
		// Stored as a Boolean, which Android binds as 1 or 0; queryUsers reads it back by
		// comparing with 1.
		values.put("has_hided",contact.hasHided);
		return values;
	}

	private static Uri getUri(Context mContext) {
		Uri uri = Uri.parse("content://" + ProviderAuthority.getAuthority(mContext) + "/user");
		return uri;
	}

	/**
	 * freeppId goes into a quoted literal through escapeSql, and ownerId goes in as a number. When
	 * several rows match, the first row the database returns is taken.
	 */
	public static ChatContact findByFreeppId(Context mContext, String freeppId, int ownerId) {
		String selections = "freepp_id='" + BaseProvider.escapeSql(freeppId) + "' AND owner_id=" + ownerId;
		List<ChatContact> chatContactList = queryUsers(mContext, selections);
		if(chatContactList == null || chatContactList.size() == 0){
			return null;
		}
		return chatContactList.get(0);
	}

	
	/**
	 * Returns null rather than an empty list when the owner has no contacts, so callers must check
	 * for null.
	 */
	public static List<ChatContact> findByOwner(Context mContext, int ownerId) {
		String selections = "owner_id= '" + ownerId + "'";
		List<ChatContact> chatContactList = queryUsers(mContext, selections);
		if(chatContactList == null || chatContactList.size() ==0){
			return null;
		}
		return chatContactList;
	}
	
	/**
	 * Passing null columns reads every user column, and selections is used as raw SQL. Returns
	 * null when there is no cursor or no row; otherwise returns a list with one ChatContact per
	 * row.
	 */
	private static List<ChatContact> queryUsers(Context mContext, String selections) {
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(
				mContext);
		SQLiteDatabase sqliteDatabase = messageDatabaseHelper
				.getReadableDatabase();
		List<ChatContact> chatContactList = null;
		
		Cursor cursor = null;
		
		cursor = sqliteDatabase.query("user", null,
				selections, null, null, null, null, null);
		
		if (cursor == null) {
			return chatContactList;
		}
		
		if (!cursor.moveToFirst()) {
			cursor.close();
			sqliteDatabase.close();
			return chatContactList;
		}
		
		chatContactList = new ArrayList<ChatContact>();
		
		do {
			int idIndex = cursor.getColumnIndex("_id");
			int freeIdIndex = cursor.getColumnIndex("freepp_id");
			int uidIndex = cursor.getColumnIndex("uid");
			int lastMsgTimeIndex = cursor.getColumnIndex("last_msg_time");
			int lastMsgIndex = cursor.getColumnIndex("last_msg");
			int nameIndex = cursor.getColumnIndex("name");
			int firstNameIndex = cursor.getColumnIndex("first_name");
			int lastNameIndex = cursor.getColumnIndex("last_name");
			int unreadCountIndex = cursor.getColumnIndex("unread_count");
			int ownerIndex = cursor.getColumnIndex("owner_id");
			int authorizeStatusIndex = cursor.getColumnIndex("authorize_status");
			int missCallStatusIndex = cursor.getColumnIndex("miss_call_status");
			int hasHidedIndex = cursor.getColumnIndex("has_hided");
			int id = cursor.getInt(idIndex);
			String freeppId = cursor.getString(freeIdIndex);
			String name = cursor.getString(nameIndex);
			String firstName =cursor.getString(firstNameIndex);
			String lastName =cursor.getString(lastNameIndex);
			long lastMsgTime = cursor.getLong(lastMsgTimeIndex);
			String lastMsg = cursor.getString(lastMsgIndex);
			int unreadCount = cursor.getInt(unreadCountIndex);
			String uid = cursor.getString(uidIndex);
			int ownerId = cursor.getInt(ownerIndex);
			boolean authorized = cursor.getInt(authorizeStatusIndex) == 1 ? true : false;
			boolean missCallStatus = cursor.getInt(missCallStatusIndex) == 1 ? true : false;
			// The flags are read as ints, so only a stored 1 becomes true.
			boolean hasHided = cursor.getInt(hasHidedIndex) == 1 ? true : false;
			
			ChatContact chatContact = new ChatContact();
			
			chatContact.id = id;
			chatContact.freeppId = freeppId;
			chatContact.name = name;
			chatContact.firstName = firstName;
			chatContact.lastName = lastName;
			chatContact.lastMsgTime = lastMsgTime;
			chatContact.lastMsg = lastMsg;
			chatContact.unreadCount = unreadCount;
			chatContact.uid = uid;
			// The single uid column fills both uid and doctorId. This reverses toValues, which
			// prefers doctorId when writing.
			chatContact.doctorId = uid;
			chatContact.ownerId = ownerId;
			chatContact.authorized = authorized;
			chatContact.missCallStatus = missCallStatus;
			chatContact.hasHided = hasHided;
			chatContactList.add(chatContact);
		} while (cursor.moveToNext());
		
		cursor.close();
		sqliteDatabase.close();
		
		return chatContactList;
	}

	/**
	 * 更新联系人
	 */
	public static int update(Context mContext, ChatContact contact) {
		// Overwrites every column from toValues on the row whose _id equals contact.id, so fields
		// left null on the contact become null in the row. Returns the affected-row count, which
		// is 0 when no such _id exists.
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(
				mContext);
		SQLiteDatabase database = messageDatabaseHelper
				.getWritableDatabase();
		ContentValues values = toValues(contact);
		int affectedRow = database.update("user", values, "_id = ?",
				new String[] { contact.id + "" });
		database.close();
		
		return affectedRow;
	}

	
	/**
	 * Counts the contacts whose update touched at least one row; a contact whose _id is absent is
	 * skipped without error.
	 */
	public static int updateAll(Context context, List<ChatContact> list) {
		int count = 0;
		MessageDatabaseHelper messageDatabaseHelper = new MessageDatabaseHelper(
				context);
		SQLiteDatabase database = messageDatabaseHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			for (ChatContact contact : list) {
				ContentValues values = toValues(contact);
				int flag = database.update("user", values,
						"_id = ?", new String[] { contact.id + "" });
				if (flag > 0) {
					count++;
				}
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
			database.close();
		}

		context.getContentResolver().notifyChange(getUri(context), null);

		return count;
	}
	
	/**
	 * Names the thirteen columns that queryUsers reads back into a ChatContact.
	 */
	public static final String[] USER_COLUMNS = { "_id",
		"freepp_id", "uid", "name","first_name",
		"last_name","last_msg_time", "last_msg", "unread_count", "owner_id",
		"authorize_status","miss_call_status","has_hided"};
}
