/*
 * Client-side access to a Bluetooth phonebook and call log kept by a content provider under the
 * carbt authority. Each device gets its own tables, addressed by appending the upper-cased device
 * address, the suffix, to the phonebook or call log base URI. A row id or "count" may follow as a
 * further path segment. The Phonebook and Calllog singletons share query, delete, count and lookup
 * logic from ItemBase and differ in which columns addItem writes. PhonebookCursor maps provider
 * rows back into PhonebookItem objects for both tables.
 */
package android.car.provider;

import android.car.utils.UriUtils;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.text.Collator;
import java.util.Locale;

public class Bluetooth {
	private static final String TAG = "CarProvider-Bluetooth";

	/**
	 * findNameFromNumber matches numbers of this length or shorter exactly and longer ones by
	 * suffix.
	 */
	public static final int PB_MINI_SUFFIX_MATCH_LENGTH = 5;

    /**
     * One phonebook or call log entry; the same class serves both. _type tells contacts apart from
     * outgoing, incoming and missed calls, and only the call log insert stores the begin time and
     * duration.
     */
    public static class PhonebookItem {
        static final String EMPTY_STRING = "";
        
        public static final int TYPE_Phonebook = 0;
        public static final int TYPE_CallOut = 1;
        public static final int TYPE_CallIn = 2;
        public static final int TYPE_Missed = 3;

        /**
         * _id stays -1 until the item is read from the provider; _py_char is 0 when no index
         * character is known.
         */
        public int _id;
        public int _type;
        public String _name;
        public String _number;
        public long _beginTime;
        public long _duringTime;
        public char _py_char;
        
        public PhonebookItem() {
        	_id = -1;
        	_type = TYPE_Phonebook;
        	_name = EMPTY_STRING;
        	_number = EMPTY_STRING;
        	_beginTime = 0;
        	_duringTime = 0;
        	_py_char = 0;
        }
        
        /**
         * Every constructor turns a null name or number into the empty string, so a freshly built
         * item never holds null in those fields.
         */
        public PhonebookItem(String name, String number) {
        	_id = -1;
        	_type = TYPE_Phonebook;
        	_name = name != null ? name : EMPTY_STRING;
        	_number = number != null ? number : EMPTY_STRING;
        	_beginTime = 0;
        	_duringTime = 0;
        	_py_char = 0;
        }
        
        public PhonebookItem(int type, String name, String number) {
        	_id = -1;
        	_type = type;
        	_name = name != null ? name : EMPTY_STRING;
        	_number = number != null ? number : EMPTY_STRING;
        	_beginTime = 0;
        	_duringTime = 0;
        	_py_char = 0;
        }
        
        public PhonebookItem(int id, int type, String name, String number, long beginTime, long duringTime) {
        	_id = id;
        	_type = type;
        	_name = name != null ? name : EMPTY_STRING;
        	_number = number != null ? number : EMPTY_STRING;
        	_beginTime = beginTime;
        	_duringTime = duringTime;
        	_py_char = 0;
        }
        
        public PhonebookItem(int id, int type, String name, String number, long beginTime, long duringTime, char pyChar) {
        	_id = id;
        	_type = type;
        	_name = name != null ? name : EMPTY_STRING;
        	_number = number != null ? number : EMPTY_STRING;
        	_beginTime = beginTime;
        	_duringTime = duringTime;
        	_py_char = pyChar;
        }
        
        public int getID() {
            return _id;
        }

        public int getType() {
            return _type;
        }

        public String getName() {
            return _name;
        }

        public String getNumber() {
            return _number;
        }

        /**
         * The null checks are needed because the fields are public and can be reassigned. The
         * result is true only when both name and number are empty; both addItem methods then skip
         * the insert.
         */
        public boolean isNameAndNumberEmpty() {
            return (_name == null || _name.isEmpty()) &&
                (_number == null || _number.isEmpty());
        }

        @Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("PhonebookItem [_id=").append(_id).append(", type=").append(_type);
			sb.append(", _name=").append(_name).append(", _number=").append(_number);
			sb.append("_py_char=").append(_py_char);
			sb.append(", _beginTime=").append(_beginTime).append(", duringTime=").append(_duringTime).append("]");
			return sb.toString();
		}

    }
    
    /**
     * Wraps a cursor and caches its column indexes. It owns the cursor: replacing it closes the
     * previous one.
     */
    public static class PhonebookCursor {
    	Cursor mCursor;
    	int mIID;
    	int mIName;
    	int mINumber;
    	int mIType;
    	int mIBeginTime;
    	int mIDuringTIme;
    	int mIPyChar;
    	
        public PhonebookCursor() {
        	setCursor(null);
        }
        
        public PhonebookCursor(Cursor cursor) {
        	setCursor(cursor);
        }
        
        /**
         * Passing the current cursor again does nothing, so it is not closed. With null, the four
         * core indexes become -1; the optional ones keep old values, but getPhonebookItem returns
         * null before it reads them.
         */
        public void setCursor(Cursor cursor) {
            if (mCursor != cursor) {
                if (mCursor != null)
                    mCursor.close();
                
                mCursor = cursor;
                if (mCursor == null) {
                    mIID = -1;
                    mIName = -1;
                    mINumber = -1;
                    mIType = -1;
                } else {
                    // getColumnIndex gives -1 for a column the query did not return. Begin time,
                    // duration and index character are checked for that; id, type, name and number
                    // are read without a check.
                    mIID = mCursor.getColumnIndex(TableInfo._ID);
                    mIName = mCursor.getColumnIndex(TableInfo.FIELD_NAME);
                    mINumber = mCursor.getColumnIndex(TableInfo.FIELD_NUMBER);
                    mIType = mCursor.getColumnIndex(TableInfo.FIELD_TYPE);
                    mIBeginTime = mCursor.getColumnIndex(TableInfo.FIELD_BEGIN_TIME);
                    mIDuringTIme = mCursor.getColumnIndex(TableInfo.FIELD_DURING_TIME);
                    mIPyChar = mCursor.getColumnIndex(TableInfo.FIELD_PY_CHAR);
                }
            }
        }
    	
        public Cursor getCursor() {
        	return mCursor;
        }
        
        public int getCount() {
        	return mCursor != null ? mCursor.getCount() : 0;
        }
        
        /**
         * Reads the row the cursor is positioned on, so the caller must move it first, as getItem
         * and findNameFromNumber do with moveToNext.
         */
        public PhonebookItem getPhonebookItem() {
            if (mCursor == null)
                return null;

            int id = mCursor.getInt(mIID);
            int type = mCursor.getInt(mIType);
            String name = mCursor.getString(mIName);
            String number = mCursor.getString(mINumber);
            long beginTime = 0;
            if (mIBeginTime != -1)
                beginTime = mCursor.getLong(mIBeginTime);
            
            long duringTime = 0;
            if (mIDuringTIme != -1)
                duringTime = mCursor.getLong(mIDuringTIme);
            
            char py_char = 0;
            // Only the first character of the stored string is kept; a null or empty value leaves
            // 0.
            if (mIPyChar != -1) {
                String str = mCursor.getString(mIPyChar);
                if (str != null && str.length() > 0)
                    py_char = str.charAt(0);
            }
            return new PhonebookItem(id, type, name, number, beginTime, duringTime, py_char);
        }
    }
    
    public static final class TableInfo implements BaseColumns {

        public static final String AUTHORITY = "carbt";
           
        // For PhonebookProvider
        public static final Uri CONTENT_PHONEBOOK_URI = Uri.parse("content://" + AUTHORITY + "/phonebook");
        public static final String CONTENT_PHONEBOOK_TYPE = "vnd.android.cursor.dir/btphonebook";
        public static final String CONTENT_PHONEBOOK_ITEM_TYPE = "vnd.android.cursor.item/btphonebook";

        // Phonebook Table Fileld
        public static final String FIELD_NAME = "_name";
        public static final String FIELD_NUMBER = "_phone";
        public static final String FIELD_TYPE = "_type";
        public static final String FIELD_BEGIN_TIME = "_begin";
        public static final String FIELD_DURING_TIME = "_during";
        public static final String FIELD_SORT_KEY = "_sort_key";
        public static final String FIELD_PY_CHAR = "_py_char";
        public static final String FIELD_SEARCH_INDEX = "_search_index";

        // Phonebook Query Param
        public static final String PHONEBOOK_DEFAULT_SORT_ORDER = FIELD_SORT_KEY;
        public static final String PHONEBOOK_TABLENAME_PRE = "_pb_";
        /**
         * SQL column expression that returns the first character of the sort key as _py_char, the
         * column PhonebookCursor reads for the index letter; a sort key "ABC" yields "A".
         */
        public static final String PHONEBOOK_PY_CHAR_PROJECTION = "substr(" + FIELD_SORT_KEY + ",1,1) AS " + FIELD_PY_CHAR;
        
        // For CalllogProvider
        public static final Uri CONTENT_CALLLOG_URI = Uri.parse("content://" + AUTHORITY + "/calllog");
        public static final String CONTENT_CALLLOG_TYPE = "vnd.android.cursor.dir/btcalllog";
        public static final String CONTENT_CALLLOG_ITEM_TYPE = "vnd.android.cursor.item/btcalllog";
        
        // Calllog Query Param
        public static final String CALLLOG_DEFAULT_SORT_ORDER = _ID + " DESC";
        public static final String CALLLOG_TABLENAME_PRE = "_cl_";
        
        private TableInfo() {
        }
    }
    
    /**
     * Every method builds the base URI plus the upper-cased suffix, with an optional extra
     * segment, so addresses that differ only in letter case reach the same table. Locale.ROOT
     * keeps the upper-casing independent of the device language.
     */
    abstract static class ItemBase {
        static final String TAG = "Bluetooth.ItemBase";
        final Uri mBaseUri;

        ItemBase(Uri base) {
            mBaseUri = base;
        }

        /**
         * A null resolver or suffix gives null without a query; this form asks for all columns
         * with no filter or sort order.
         */
        public Cursor query(ContentResolver cr, String suffix) {
            if (cr == null || suffix == null)
                return null;

            Uri uri = UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT));
            return cr.query(uri, null, null, null, null);
        }

        public Cursor query(ContentResolver cr, String suffix, String[] projection, 
                String selection, String[] selectionArgs, String sortOrder) {
            if (cr == null || suffix == null)
                return null;

            Uri uri = UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT));
            return cr.query(uri, projection, selection, selectionArgs, sortOrder);
        }

        public abstract int addItem(ContentResolver cr, String suffix, PhonebookItem item);

        /**
         * Deletes the row at base/SUFFIX/id. Negative ids are refused, and the result is true only
         * when the provider reports at least one deleted row.
         */
        public boolean deleteItem(ContentResolver cr, String suffix, int id) {
            if (cr == null || suffix == null || id < 0)
                return false;
            
            Uri uri = UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT), Integer.toString(id));
            int count = cr.delete(uri, null, null);
            return count > 0;
        }

        public boolean deleteAll(ContentResolver cr, String suffix) {
            if (cr == null || suffix == null)
                return false;
            
            Uri uri = UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT));
            int count = cr.delete(uri, null, null);
            return count > 0;
        }

        public int getCount(ContentResolver cr, String suffix) {
            if (cr == null || suffix == null)
                return 0;
            
            // The count is asked for at base/SUFFIX/count and taken from the first column of the
            // first row. A null cursor, an empty result or any exception yields 0.
            Uri uri = UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT), "count");
            try (Cursor c = cr.query(uri, null, null, null, null)) {
                if (c != null && c.moveToNext()) {
                    return c.getInt(0);
                }
            } catch (Exception e) {
            }
            return 0;
        }

        /**
         * Returns null for bad arguments, when no row matches, or when the query fails.
         */
        public PhonebookItem getItem(ContentResolver cr, String suffix, int id) {
            if (cr == null || suffix == null)
                return null;

            Uri uri = getUriFor(suffix, id);
            // PhonebookCursor copies the row into the item, so the cursor is closed on return.
            try (Cursor c = cr.query(uri, null, null, null, null)) {
                if (c != null && c.moveToNext()) {
                    PhonebookCursor pbc = new PhonebookCursor(c);
                    return pbc.getPhonebookItem();
                }
            } catch (Exception e) {
            }
            return null;
        }

        public Uri getUriFor(String suffix) {
            if (suffix == null)
                return null;
            return UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT));
        }
        
        public Uri getUriFor(String suffix, int id) {
            if (suffix == null)
                return null;
            return UriUtils.makeUri(mBaseUri, suffix.toUpperCase(Locale.ROOT), String.valueOf(id));
        }
    }
    
    public static class Phonebook extends ItemBase {

        /**
         * Created eagerly and returned by getInstance.
         */
        private static final Phonebook INSTANCE = new Phonebook();

        static Collator mCollator = Collator.getInstance();

        Phonebook() {
            super(TableInfo.CONTENT_PHONEBOOK_URI);
        }

        public static Phonebook getInstance() {
            return INSTANCE;
        }

        /**
         * Returns the name from the first matching row, or null when the number is empty, nothing
         * matches or the query fails.
         */
        public String findNameFromNumber(ContentResolver cr, String devAddr, String pNumber) {
            if (TextUtils.isEmpty(pNumber))
                return null;

            Uri uri = getUriFor(devAddr);
            Cursor c = null;
            String name = null;
            try {
                
                int len = pNumber.length();
                // Numbers of up to 5 characters must match exactly. For longer ones, leading zeros
                // are stripped and a LIKE pattern with a leading % matches any stored number
                // ending in those digits: "00861234567" becomes "%861234567", which matches a
                // stored "+861234567".
                if (len <= PB_MINI_SUFFIX_MATCH_LENGTH) {
                    c = cr.query(uri, null, TableInfo.FIELD_NUMBER + " = ?",
                            new String[] { pNumber }, null);
                } else {
                    String number = "%" + clearInvalidNumber(pNumber);
                    c = cr.query(uri, null, TableInfo.FIELD_NUMBER + " like ?",
                            new String[] { number }, null);
                }
                if (c != null) {
                    if (c.moveToNext()) {
                        PhonebookCursor pbc = new PhonebookCursor(c);
                        PhonebookItem pb = pbc.getPhonebookItem();
                        name = pb.getName();
                    }
                    c.close();
                }
            } catch (Exception e) {
            }
            return name;
        }

        @Override
        public int addItem(ContentResolver cr, String deviceAddress, PhonebookItem item) {
            // Returns 0 without inserting for a null resolver, a null or empty address, or an item
            // with neither name nor number. Only the name and number are stored.
            if (cr == null || deviceAddress == null || deviceAddress.isEmpty())
                return 0;
            if (item.isNameAndNumberEmpty())
                return 0;

            // Inserts under the upper-cased device address, as the query paths use. The return
            // value is always 0.
            Uri uri = Uri.withAppendedPath(mBaseUri, deviceAddress.toUpperCase(Locale.ROOT));
            ContentValues value = new ContentValues();
            value.put(TableInfo.FIELD_NAME, item._name);
            value.put(TableInfo.FIELD_NUMBER, item._number);
            cr.insert(uri, value);
            return 0;
        }
        
        /**
         * Strips leading '0' characters, so "0086123" becomes "86123". A string of only zeros
         * comes back unchanged, because offset is set only when a non-zero character is found:
         * "000" stays "000".
         */
        private String clearInvalidNumber(String number) {
            if (TextUtils.isEmpty(number))
                return null;

            String toNumber = number;
            int offset = 0;
            int index = 0;
            for (; index < toNumber.length(); index++) {
                if (toNumber.charAt(index) == '0') {
                    continue;
                }

                offset = index;// offset is the first not zero number's index
                break;
            }
            if (offset > 0) {
                toNumber = toNumber.substring(offset);
            }

            return toNumber;
        }

    }

    /**
     * Call log table access; unlike Phonebook, its insert keeps the call type and the times.
     */
    public static class Calllog extends ItemBase {

        private static final Calllog INSTANCE = new Calllog();

        Calllog() {
            super(TableInfo.CONTENT_CALLLOG_URI);
        }

        public static Calllog getInstance() {
            return INSTANCE;
        }

        @Override
        public int addItem(ContentResolver cr, String deviceAddress, PhonebookItem item) {
            // Same guards as Phonebook.addItem. The insert also carries type, begin time and
            // duration, and the method returns 0 in every case.
            if (cr == null || deviceAddress == null || deviceAddress.isEmpty())
                return 0;
            
            if (item.isNameAndNumberEmpty())
                return 0;

            // The address is upper-cased the same way ItemBase does it, so rows inserted here are
            // found by getItem and getCount for that device whatever letter case the caller uses.
            Uri uri = Uri.withAppendedPath(mBaseUri, deviceAddress.toUpperCase(Locale.ROOT));
            cr.getType(uri);
            
            ContentValues value = new ContentValues();
            value.put(TableInfo.FIELD_NAME, item._name);
            value.put(TableInfo.FIELD_NUMBER, item._number);
            value.put(TableInfo.FIELD_TYPE, item._type);
            value.put(TableInfo.FIELD_BEGIN_TIME, item._beginTime);
            value.put(TableInfo.FIELD_DURING_TIME, item._duringTime);
            cr.insert(uri, value);
            return 0;
        }

    }

}
