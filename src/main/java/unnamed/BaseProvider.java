/*
 * Abstract base for per-table store classes: each subclass names its table through getTableName
 * and implements insert, bulkInsert, query, update2 and delete2 against the shared helper and
 * context. findId and buildUri give subclasses a common way to detect an existing row and to
 * report an insert outcome as a URI.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public abstract class BaseProvider {
    
    protected MessageDatabaseHelper dbHelper = null;
    
    protected Context context = null;
    
    public BaseProvider(Context context, MessageDatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.context = context;
    }
    
    public abstract Uri insert(Uri uri, ContentValues initialValues);
    
    /**
     * Runs the caller's raw selection against the subclass table, reading only _id and at most one
     * row; -1 means no cursor or no match. Callers must escape literals themselves, as the
     * subclasses do with escapeSql.
     */
    public final int findId(String selection) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] projection = new String[] {"_id"};
        Cursor cursor = db.query(getTableName(), projection, selection, null, null,
                null, null, "1");
        if (cursor == null) {
            return -1;
        }
        if (cursor.getCount() == 0) {
            cursor.close();
            return -1;
        }

        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(projection[0]);
            int id = cursor.getInt(columnIndex);
            cursor.close();
            return id;
        }

        cursor.close();
        return -1;
    }
    
    public final Uri buildUri(int id, String action) {
        return ContentUris.withAppendedId(
                Uri.parse("content://" + ProviderAuthority.getAuthority(context) + "/"
                        + getTableName() + "/" + action), id);        
    }
    
    public abstract int bulkInsert(Uri uri, ContentValues[] values);
    
    public abstract int update2(ContentValues values, String where, String[] whereArgs);
    
    public abstract Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder);
    
    public abstract int delete2(String where, String[] whereArgs);
    
    public abstract String getTableName();
    
    /**
     * Doubles single quotes for use inside a quoted SQL literal, so O'Neil becomes O''Neil; null
     * becomes the empty string.
     */
    public static String escapeSql(String selectionArg){
        if(selectionArg!=null){
            return selectionArg.replaceAll("'", "''");
        }
        else{
            return "";
        }
    }
    
}
