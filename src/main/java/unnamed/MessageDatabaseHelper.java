/*
 * Opens the chat database file at schema version 1. On first creation it builds the message and
 * user tables with their indexes. onUpgrade walks each version step from the old version to the
 * new one, but each step only calls checkStringBuffer, which returns true when a StringBuffer can
 * be built. No table changes on upgrade.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class MessageDatabaseHelper extends SQLiteOpenHelper {
    public MessageDatabaseHelper(Context context) {
		// Raising this version number makes Android call onUpgrade on existing installs.
		super(context, "gongyi_member_chat.db", null, 1);
	}

    private static boolean checkStringBuffer() {
        boolean ok = false;
        try {
            new StringBuffer();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    @Override
	public final void onCreate(SQLiteDatabase sqliteDatabase) {
        // _id INTEGER PRIMARY KEY is the rowid, so the value that insert returns is this column.
        // src_id and dest_id are NOT NULL, so a record without both ids is rejected.
        sqliteDatabase.execSQL("CREATE TABLE message ( "
                + "_id INTEGER PRIMARY KEY, "
                + "msg_id TEXT, "
                + "msg TEXT,"
                + "is_read INTEGER DEFAULT 0, "
                + "attachment TEXT, "
                + "time INTEGER DEFAULT 0, "
                + "src_id TEXT NOT NULL, "
                + "dest_id TEXT NOT NULL, "
                + "mime_type TEXT,"
                + "status INTEGER DEFAULT 0, "
                + "error_code INTEGER DEFAULT 0, "
                + "owner_id OWNERID DEFAULT 0, "
                + "receive_time INTEGER DEFAULT 0)");
		sqliteDatabase
				.execSQL("CREATE INDEX IF NOT EXISTS message_idx1 ON message (owner_id)");
		sqliteDatabase
				.execSQL("CREATE INDEX IF NOT EXISTS message_idx2 ON message (msg_id)");
		sqliteDatabase
				.execSQL("CREATE INDEX IF NOT EXISTS message_idx3 ON message (time)");
		sqliteDatabase
				.execSQL("CREATE INDEX IF NOT EXISTS message_idx4 ON message (dest_id)");
	// freepp_id is required; indexes cover owner_id, freepp_id, uid, last_msg_time and
	// unread_count.
	sqliteDatabase.execSQL("CREATE TABLE user ( "
		+ "_id INTEGER PRIMARY KEY, " + "uid TEXT, "
		+ "freepp_id TEXT NOT NULL, " + "name TEXT, "
		+ "first_name TEXT, " + "last_name TEXT, "
		+ "last_msg_time INTEGER DEFAULT 0, " + "last_msg TEXT, "
		+ "unread_count INTEGER DEFAULT 0, "
		+ "owner_id INTEGER DEFAULT 0, "
		+ "authorize_status INTEGER DEFAULT 0, "
		+ "miss_call_status INTEGER DEFAULT 0, "
		+ "has_hided INTEGER DEFAULT 0)");
	sqliteDatabase
		.execSQL("CREATE INDEX IF NOT EXISTS user_idx1 ON user (owner_id)");
	sqliteDatabase
		.execSQL("CREATE INDEX IF NOT EXISTS user_idx2 ON user (freepp_id)");
	sqliteDatabase
		.execSQL("CREATE INDEX IF NOT EXISTS user_idx3 ON user (uid)");
	sqliteDatabase
		.execSQL("CREATE INDEX IF NOT EXISTS user_idx4 ON user (last_msg_time)");
	sqliteDatabase
		.execSQL("CREATE INDEX IF NOT EXISTS user_idx5 ON user (unread_count)");
	}
    @Override
	public final void onUpgrade(SQLiteDatabase sqliteDatabase, int i1, int i2){
        for (int i = i1 + 1; i <= i2; i++) {
            checkStringBuffer();
        }
    }
}
