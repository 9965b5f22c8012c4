package stubs.car;

import android.car.provider.Bluetooth.TableInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import java.util.List;

/**
 * STAND-IN for the head unit's Bluetooth content provider "carbt" (part of the car firmware).
 * Phonebook and call-log rows live in an in-memory SQLite table per device address:
 * content://carbt/{phonebook|calllog}/{ADDR}[/{id}|/count].
 */
public class CarBtProviderStandIn extends ContentProvider {
    private SQLiteDatabase mDb;

    @Override
    public boolean onCreate() {
        mDb = SQLiteDatabase.create(null);
        return true;
    }

    /** The table of a uri's first two segments; created on first use. */
    private String table(List<String> segments) {
        String prefix = "phonebook".equals(segments.get(0))
                ? TableInfo.PHONEBOOK_TABLENAME_PRE : TableInfo.CALLLOG_TABLENAME_PRE;
        String table = "\"" + prefix + segments.get(1).replace("\"", "") + "\"";
        mDb.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + TableInfo._ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + TableInfo.FIELD_NAME + " TEXT, "
                + TableInfo.FIELD_NUMBER + " TEXT, " + TableInfo.FIELD_TYPE + " INTEGER DEFAULT 0, "
                + TableInfo.FIELD_BEGIN_TIME + " INTEGER DEFAULT 0, " + TableInfo.FIELD_DURING_TIME
                + " INTEGER DEFAULT 0, " + TableInfo.FIELD_SORT_KEY + " TEXT)");
        return table;
    }

    /** The selection narrowed to the id in the uri's third segment, if there is one. */
    private static String where(List<String> segments, String selection) {
        if (segments.size() < 3) {
            return selection;
        }
        String byId = TableInfo._ID + " = " + Long.parseLong(segments.get(2));
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        String table = table(segments);
        if (segments.size() == 3 && "count".equals(segments.get(2))) {
            MatrixCursor count = new MatrixCursor(new String[]{"count"});
            count.addRow(new Object[]{mDb.compileStatement("SELECT COUNT(*) FROM " + table).simpleQueryForLong()});
            return count;
        }
        return mDb.query(table, projection, where(segments, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (row.getAsString(TableInfo.FIELD_SORT_KEY) == null) {
            row.put(TableInfo.FIELD_SORT_KEY, row.getAsString(TableInfo.FIELD_NAME));
        }
        long id = mDb.insert(table(uri.getPathSegments()), null, row);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        return mDb.delete(table(segments), where(segments, selection), selectionArgs);
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> segments = uri.getPathSegments();
        return mDb.update(table(segments), values, where(segments, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        boolean phonebook = "phonebook".equals(uri.getPathSegments().get(0));
        return phonebook ? TableInfo.CONTENT_PHONEBOOK_TYPE : TableInfo.CONTENT_CALLLOG_TYPE;
    }
}
