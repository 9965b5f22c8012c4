package android.car.base;

import android.car.define.ServiceDefine;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

@SuppressWarnings("WeakerAccess")
public class CarDataManager {

	/** Arg: DataItem key specification */
	public static final String ARG_DATA_ITEM = "data_item";
	/** Arg: DataItem list key specification */
	public static final String ARG_DATA_LIST = "data_list";

	/**
	 * Flags are bit values and may be ORed together, for example FLAG_FROM_CLIENT |
	 * FLAG_FORCE_NOTIFY = 3.
	 */
	public static final int FLAG_FROM_CLIENT = 1;
	/** Force notify at the call */
	public static final int FLAG_FORCE_NOTIFY = 2;
	/** Force not notify at the call */
	public static final int FLAG_FORCE_NOT_NOTIFY = 4;

	/**
	 * Equal to FLAG_FROM_CLIENT. Every setter without an explicit flag sends 1.
	 */
	public static final int DEF_DATA_FLAG = 1;

	private ICarManagerInterface mBaseManager;

	CarDataManager(ICarManagerInterface baseManager) {
		mBaseManager = baseManager;
	}

	/**
	 * Get raw value bundle
	 * @param key Key
	 * @param type Data type
	 * @return The request bundle holding the returned value
	 */
	private final Bundle getValueRawBundle(String key, DataType type) {
		// Returns null for a null key. The typed getters below dereference the result directly, so
		// they must not be called with a null key.
		if (key == null) {
			return null;
		}
		Bundle args = new Bundle();
		args.putString(ServiceDefine.ARG_KEY, key);
		args.putInt(ServiceDefine.ARG_TYPE, type.ordinal());
		// requestSync fills the reply into the same Bundle it was given. That is why args itself
		// is returned and read under "value".
		mBaseManager.requestSync(BaseDefine.DM_REQ_GET_VALUE, args);
		return args;
	}

	/**
	 * Get the data item of the specified key and type
	 * @param key Key
	 * @param type Data type
	 * @return The data item, or null
	 */
	public final DataItem getDataItem(String key, DataType type) {
		if (key == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		bundle.putString(ServiceDefine.ARG_KEY, key);
		bundle.putInt(ServiceDefine.ARG_TYPE, type.ordinal());
		// The reply lands in the request bundle under ARG_DATA_ITEM; the SDK's class loader lets
		// it unparcel the DataItem. Any failure while unparcelling it is swallowed and reported
		// as null.
		mBaseManager.requestSync(BaseDefine.DM_REQ_GET_DATA_ITEM, bundle);
		bundle.setClassLoader(DataItem.class.getClassLoader());
		try {
			return bundle.getParcelable(ARG_DATA_ITEM);
		} catch (Exception ignore) {
		}
		return null;
	}

	/**
	 * Get the default value by key and the specified type
	 * @param key Key
	 * @param type Data type
	 * @return The default value
	 */
	public final Object getDefaultValue(String key, DataType type) {
		if (key == null) {
			return null;
		}
		Bundle bundle = new Bundle();
		bundle.putString(ServiceDefine.ARG_KEY, key);
		bundle.putInt(ServiceDefine.ARG_TYPE, type.ordinal());
		mBaseManager.requestSync(BaseDefine.DM_REQ_GET_DEFAULT_VALUE, bundle);
		// The value is returned as whatever runtime type the remote put under "value". Null is
		// returned when the remote put nothing there.
		return bundle.get(ServiceDefine.ARG_VALUE);
	}

	public final String getString(String key) {
		return getValueRawBundle(key, DataType.STRING).getString(ServiceDefine.ARG_VALUE);
	}

	public final String getString(String key, String defValue) {
		return getValueRawBundle(key, DataType.STRING).getString(ServiceDefine.ARG_VALUE, defValue);
	}

	public final int getInt(String key, int defValue) {
		return getValueRawBundle(key, DataType.INT).getInt(ServiceDefine.ARG_VALUE, defValue);
	}

	public final long getLong(String key, long defValue) {
		return getValueRawBundle(key, DataType.LONG).getLong(ServiceDefine.ARG_VALUE, defValue);
	}

	public final boolean getBoolean(String key, boolean defValue) {
		// Booleans travel as INT, so this reads the int and treats any nonzero as true. The
		// default is mapped to 1 or 0 to match.
		return getInt(key, defValue ? 1 : 0) != 0;
	}

	public final float getFloat(String key, float defValue) {
		return getValueRawBundle(key, DataType.FLOAT).getFloat(ServiceDefine.ARG_VALUE, defValue);
	}

	public final double getDouble(String key, double defValue) {
		return getValueRawBundle(key, DataType.DOUBLE).getDouble(ServiceDefine.ARG_VALUE, defValue);
	}

	public final String[] getStringArray(String key) {
		return getValueRawBundle(key, DataType.STRING_ARRAY).getStringArray(ServiceDefine.ARG_VALUE);
	}

	public final int[] getIntArray(String key) {
		return getValueRawBundle(key, DataType.INT_ARRAY).getIntArray(ServiceDefine.ARG_VALUE);
	}

	public final byte[] getByteArray(String key) {
		return getValueRawBundle(key, DataType.BYTE_ARRAY).getByteArray(ServiceDefine.ARG_VALUE);
	}

	public final long[] getLongArray(String key) {
		return getValueRawBundle(key, DataType.LONG_ARRAY).getLongArray(ServiceDefine.ARG_VALUE);
	}

	public final float[] getFloatArray(String key) {
		return getValueRawBundle(key, DataType.FLOAT_ARRAY).getFloatArray(ServiceDefine.ARG_VALUE);
	}

	public final double[] getDoubleArray(String key) {
		return getValueRawBundle(key, DataType.DOUBLE_ARRAY).getDoubleArray(ServiceDefine.ARG_VALUE);
	}

	public final Bundle getBundle(String key) {
		return getValueRawBundle(key, DataType.BUNDLE).getBundle(ServiceDefine.ARG_VALUE);
	}

	/**
	 * Get all data items of the specified key name prefix
	 * @param prefix Key name prefix
	 * @return Data item array
	 */
	public final DataItem[] getValueByPrefix(String prefix) {
		// Null or empty prefixes short-circuit to an empty array, so callers never receive null.
		if (prefix == null || prefix.isEmpty()) {
			return new DataItem[0];
		}
		Bundle bundle = new Bundle();
		bundle.putString(ServiceDefine.ARG_STRING, prefix);
		// Only a positive result is treated as having data. Zero or negative returns yield an
		// empty array without the bundle being read.
		if (mBaseManager.requestSync(BaseDefine.DM_REQ_GET_VALUE_BY_PREFIX, bundle) > 0) {
			try {
				// Without DataItem's class loader the bundle cannot resolve DataItem while
				// unparcelling the list.
				bundle.setClassLoader(DataItem.class.getClassLoader());
				Parcelable[] array = bundle.getParcelableArray(ARG_DATA_LIST);
				if (array != null) {
					//noinspection RedundantCast
					return Arrays.copyOf(array, array.length, (Class<? extends DataItem[]>) DataItem[].class);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return new DataItem[0];
	}

	/**
	 * Get all data items matching the specified key names
	 * @param keyFilter Key name list
	 * @return Data item array
	 */
	public final DataItem[] getValueByFilter(String[] keyFilter) {
		// Unlike the remove variants, an empty filter is rejected here and returns an empty array
		// without a remote call.
		if (keyFilter == null || keyFilter.length == 0) {
			return new DataItem[0];
		}
		Bundle bundle = new Bundle();
		bundle.putStringArray(ServiceDefine.ARG_KEY_FILTER, keyFilter);
		if (mBaseManager.requestSync(BaseDefine.DM_REQ_GET_VALUE_BY_FILTER, bundle) > 0) {
			try {
				bundle.setClassLoader(DataItem.class.getClassLoader());
				Parcelable[] array = bundle.getParcelableArray(ARG_DATA_LIST);
				if (array != null) {
					//noinspection RedundantCast
					return Arrays.copyOf(array, array.length, (Class<? extends DataItem[]>) DataItem[].class);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return new DataItem[0];
	}

	/**
	 * The key and flag are written into the caller's bundle, which is then sent. A nonzero result
	 * counts as success.
	 */
	private final boolean setValueInternal(String key, Bundle value, int flag) {
		value.putString(ServiceDefine.ARG_KEY, key);
		value.putInt(ServiceDefine.ARG_FLAG, flag);
		return mBaseManager.requestSync(BaseDefine.DM_REQ_SET_VALUE, value) != 0;
	}

	public final boolean setBooleanArray(String key, boolean[] value) {
		return setBooleanArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setBooleanArray(String key, boolean[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putBooleanArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.BOOLEAN_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setByteArray(String key, byte[] value) {
		return setByteArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setByteArray(String key, byte[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putByteArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.BYTE_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setIntArray(String key, int[] value) {
		return setIntArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setIntArray(String key, int[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putIntArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.INT_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setLongArray(String key, long[] value) {
		return setLongArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setLongArray(String key, long[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putLongArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.LONG_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setFloatArray(String key, float[] value) {
		return setFloatArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setFloatArray(String key, float[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putFloatArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.FLOAT_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setDoubleArray(String key, double[] value) {
		return setDoubleArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setDoubleArray(String key, double[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putDoubleArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.DOUBLE_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setStringArray(String key, String[] value) {
		return setStringArray(key, value, DEF_DATA_FLAG);
	}

	public final boolean setStringArray(String key, String[] value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putStringArray(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.STRING_ARRAY.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setBoolean(String key, boolean value) {
		return setBoolean(key, value, DEF_DATA_FLAG);
	}

	public final boolean setBoolean(String key, boolean value, int flag) {
		return setInt(key, value ? 1 : 0, flag);
	}

	public final boolean setInt(String key, int value) {
		return setInt(key, value, DEF_DATA_FLAG);
	}

	public final boolean setInt(String key, int value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putInt(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.INT.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setLong(String key, long value) {
		return setLong(key, value, DEF_DATA_FLAG);
	}

	public final boolean setLong(String key, long value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putLong(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.LONG.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setFloat(String key, float value) {
		return setFloat(key, value, DEF_DATA_FLAG);
	}

	public final boolean setFloat(String key, float value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putFloat(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.FLOAT.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setDouble(String key, double value) {
		return setDouble(key, value, DEF_DATA_FLAG);
	}

	public final boolean setDouble(String key, double value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putDouble(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.DOUBLE.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setString(String key, String value) {
		return setString(key, value, DEF_DATA_FLAG);
	}

	public final boolean setString(String key, String value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putString(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.STRING.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setBundle(String key, Bundle value) {
		return setBundle(key, value, DEF_DATA_FLAG);
	}

	public final boolean setBundle(String key, Bundle value, int flag) {
		Bundle bundle = new Bundle();
		bundle.putBundle(ServiceDefine.ARG_VALUE, value);
		bundle.putInt(ServiceDefine.ARG_TYPE, DataType.BUNDLE.ordinal());
		return setValueInternal(key, bundle, flag);
	}

	public final boolean setParcelable(String key, Parcelable value) {
		return setParcelable(key, value, DEF_DATA_FLAG);
	}

	public final boolean setParcelable(String key, Parcelable value, int flag) {
		Bundle bundle = new Bundle();
		// No "type" entry is added here, unlike the other setters, so the remote sees only the
		// key, the flag and the parcelable value.
		bundle.putParcelable(ServiceDefine.ARG_VALUE, value);
		return setValueInternal(key, bundle, flag);
	}

	/**
	 * Remove all data item of the specified key
	 * @param key Key
	 * @return Removed data item count
	 */
	public final int removeValue(String key) {
		// Returns 0 without a remote call when there is no manager or no key. The count is
		// otherwise whatever requestSync returns.
		if (mBaseManager == null || key == null) {
			return 0;
		}
		Bundle args = new Bundle();
		args.putString(ServiceDefine.ARG_KEY, key);
		return mBaseManager.requestSync(BaseDefine.DM_REQ_REMOVE_VALUE, args);
	}

	/**
	 * Remove all data items named by the specified key name prefix
	 * @param prefix Key name prefix
	 * @return Removed data item count
	 */
	public final int removeValueByPrefix(String prefix) {
		// An empty prefix is passed through to the remote here. Only null is rejected.
		if (mBaseManager == null || prefix == null) {
			return 0;
		}
		Bundle args = new Bundle();
		args.putString(ServiceDefine.ARG_STRING, prefix);
		return mBaseManager.requestSync(BaseDefine.DM_REQ_REMOVE_VALUE_BY_PREFIX, args);
	}

	/**
	 * Remove all data items matching key names
	 * @param keyFilter Key names list
	 * @return Removed data item count
	 */
	public final int removeValueByFilter(String[] keyFilter) {
		// An empty array is still sent to the remote. Only null is rejected.
		if (mBaseManager == null || keyFilter == null) {
			return 0;
		}
		Bundle args = new Bundle();
		args.putStringArray(ServiceDefine.ARG_KEY_FILTER, keyFilter);
		return mBaseManager.requestSync(BaseDefine.DM_REQ_REMOVE_VALUE_BY_FILTER, args);
	}

	/**
	 * Every request sends a type as its ordinal, and DataItem parcels carry it too. The
	 * declaration order is therefore part of the protocol: new constants may only be appended at
	 * the end.
	 */
	public enum DataType {
		/** Unknown data type <code>UNKNOWN</code> */
		UNKNOWN,
		/** Null value data type <code>NULL</code> */
		NULL,
		/** Number value data type <code>int</code> */
		INT,
		/** Number value data type <code>long</code> */
		LONG,
		/** Number value data type <code>float</code> */
		FLOAT,
		/** Number value data type <code>double</code> */
		DOUBLE,
		/** String data type <code>String</code> */
		STRING,
		/** Bundle data type <code>Bundle</code> */
		BUNDLE,
		/** Parcelable data type <code>Parcelable</code> (Deprecated) */
		@Deprecated
		PARCELABLE,
		/** Boolean array data type <code>boolean[]</code> */
		BOOLEAN_ARRAY,
		/** Byte array data type <code>byte[]</code> */
		BYTE_ARRAY,
		/** Integer array data type <code>int[]</code> */
		INT_ARRAY,
		/** Long array data type <code>long[]</code> */
		LONG_ARRAY,
		/** Float array data type <code>float[]</code> */
		FLOAT_ARRAY,
		/** Double array data type <code>double[]</code> */
		DOUBLE_ARRAY,
		/** String array data type <code>String[]</code> */
		STRING_ARRAY,
		/** Parcelable array data type <code>Parcelable[]</code> (Deprecated) */
		@Deprecated
		PARCELABLE_ARRAY
		;

		/**
		 * Maps a wire ordinal back to a constant. Any out-of-range value, negative or too large,
		 * gives null rather than an exception, for example fromInt(-1) or
		 * fromInt(values().length).
		 */
		public static DataType fromInt(int value) {
			if (value >= 0 && value < values().length) {
				return values()[value];
			}
			return null;
		}
	}

	/**
	 * Order of the checks matters. Bundle must be tested before Parcelable, because a Bundle is
	 * also Parcelable and would otherwise be tagged PARCELABLE. Anything unmatched, such as a
	 * Boolean or a Parcelable[] subtype not caught earlier, stays UNKNOWN.
	 */
	public static DataType getObjectType(Object o) {
		DataType type = DataType.UNKNOWN;
		if (o == null) {
			type = DataType.NULL;
		} else if (o instanceof Integer) {
			type = DataType.INT;
		} else if (o instanceof Long) {
			type = DataType.LONG;
		} else if (o instanceof Float) {
			type = DataType.FLOAT;
		} else if (o instanceof Double) {
			type = DataType.DOUBLE;
		} else if (o instanceof String) {
			type = DataType.STRING;
		} else if (o instanceof Bundle) {
			type = DataType.BUNDLE;
		} else if (o instanceof Parcelable) {
			type = DataType.PARCELABLE;
		} else if (o instanceof boolean[]) {
			type = DataType.BOOLEAN_ARRAY;
		} else if (o instanceof byte[]) {
			type = DataType.BYTE_ARRAY;
		} else if (o instanceof int[]) {
			type = DataType.INT_ARRAY;
		} else if (o instanceof long[]) {
			type = DataType.LONG_ARRAY;
		} else if (o instanceof float[]) {
			type = DataType.FLOAT_ARRAY;
		} else if (o instanceof double[]) {
			type = DataType.DOUBLE_ARRAY;
		} else if (o instanceof String[]) {
			type = DataType.STRING_ARRAY;
		} else if (o instanceof Parcelable[]) {
			type = DataType.PARCELABLE_ARRAY;
		}
		return type;
	}

	private static void writeValueToParcel(Parcel dest, DataType type, Object value) {
		// NULL has no case, so nothing is written after the type ordinal. The reader likewise
		// returns null for NULL without reading, which keeps both sides aligned.
		switch (type) {
			// UNKNOWN values are sent as their String.valueOf text, so the reader gets back a
			// String, not the original object. A null value becomes the text "null".
			case UNKNOWN:
				dest.writeString(String.valueOf(value));
				break;
			case INT:
				dest.writeInt((Integer) value);
				break;
			case LONG:
				dest.writeLong((Long) value);
				break;
			case FLOAT:
				dest.writeFloat((Float) value);
				break;
			case DOUBLE:
				dest.writeDouble((Double) value);
				break;
			case STRING:
				dest.writeString((String) value);
				break;
			case BUNDLE:
				dest.writeBundle((Bundle) value);
				break;
			case PARCELABLE:
				dest.writeParcelable((Parcelable) value, 0);
				break;
			case BOOLEAN_ARRAY:
				dest.writeBooleanArray((boolean[]) value);
				break;
			case BYTE_ARRAY:
				dest.writeByteArray((byte[]) value);
				break;
			case INT_ARRAY:
				dest.writeIntArray((int[]) value);
				break;
			case LONG_ARRAY:
				dest.writeLongArray((long[]) value);
				break;
			case FLOAT_ARRAY:
				dest.writeFloatArray((float[]) value);
				break;
			case DOUBLE_ARRAY:
				dest.writeDoubleArray((double[]) value);
				break;
			case STRING_ARRAY:
				dest.writeStringArray((String[]) value);
				break;
			case PARCELABLE_ARRAY:
				dest.writeParcelableArray((Parcelable[]) value, 0);
				break;
		}
	}

	private static Object readValueFromParcel(Parcel source, DataType type) {
		if (source == null || type == null) {
			return null;
		}
		switch (type) {
			case UNKNOWN:
				return source.readString();
			case NULL:
				return null;
			case INT:
				return source.readInt();
			case LONG:
				return source.readLong();
			case FLOAT:
				return source.readFloat();
			case DOUBLE:
				return source.readDouble();
			case STRING:
				return source.readString();
			case BUNDLE:
				return source.readBundle();
			case PARCELABLE:
				// A null class loader is passed, so the parcelable class must be resolvable by the
				// default loader on the reading side.
				return source.readParcelable(null);
			case BOOLEAN_ARRAY:
				return source.createBooleanArray();
			case BYTE_ARRAY:
				return source.createByteArray();
			case INT_ARRAY:
				return source.createIntArray();
			case LONG_ARRAY:
				return source.createLongArray();
			case FLOAT_ARRAY:
				return source.createFloatArray();
			case DOUBLE_ARRAY:
				return source.createDoubleArray();
			case STRING_ARRAY:
				return source.createStringArray();
			case PARCELABLE_ARRAY:
				return source.readParcelableArray(null);
		}
		return null;
	}

	public static class DataItem implements Parcelable {

		public final String key;
		protected DataType type = DataType.UNKNOWN;
		protected Object value;

		public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
			@Override
			public DataItem createFromParcel(Parcel source) {
				return new DataItem(source);
			}

			@Override
			public DataItem[] newArray(int size) {
				return new DataItem[size];
			}
		};

		protected DataItem(Parcel source) {
			// Fields are read in the order writeToParcel writes them: key, type ordinal, then the
			// value whose layout depends on that type. Changing the order on either side breaks
			// every parcel already produced.
			key = source.readString();
			// fromInt returns null for an ordinal outside the enum. readValueFromParcel then
			// returns null without reading further, so the item keeps a null type.
			type = DataType.fromInt(source.readInt());
			value = readValueFromParcel(source, type);
		}

		/**
		 * Data item constructor <code>DataItem</code>
		 * @param key Key
		 */
		public DataItem(String key) {
			this.key = key;
		}

		/**
		 * Data item constructor <code>DataItem</code>
		 * @param key Key
		 * @param type Data type
		 * @param value Value
		 */
		public DataItem(String key, DataType type, Object value) {
			this.key = key;
			this.type = type;
			this.value = value;
		}

		@Override
		public String toString() {
			return "DataItem{" +
					"key='" + key + '\'' +
					", type=" + type +
					", value=" + value +
					'}';
		}

		/**
		 * The type is always re-derived from the runtime class of the value. Type and value
		 * therefore cannot disagree after a set call.
		 */
		private void internalSet(Object value) {
			type = CarDataManager.getObjectType(value);
			this.value = value;
		}

		/**
		 * Set the null value. (This operation will not be sent to the remote end.)
		 */
		public void setNull() {
			internalSet(null);
		}

		/**
		 * Set the boolean value. (This operation will not be sent to the remote end.)
		 * @param value Boolean value
		 */
		public void set(boolean value) {
			set(value ? 1 : 0);
		}

		/**
		 * Set the number (<code>int</code>) value. (This operation will not be sent to the remote end.)
		 * @param value Number value
		 */
		public void set(int value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>long</code>) value. (This operation will not be sent to the remote end.)
		 * @param value Number value
		 */
		public void set(long value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>float</code>) value. (This operation will not be sent to the remote end.)
		 * @param value Number value
		 */
		public void set(float value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>double</code>) value. (This operation will not be sent to the remote end.)
		 * @param value Number value
		 */
		public void set(double value) {
			internalSet(value);
		}

		/**
		 * Set the string value. (This operation will not be sent to the remote end.)
		 * @param value String value
		 */
		public void set(String value) {
			internalSet(value);
		}

		/**
		 * Set the bundle value. (This operation will not be sent to the remote end.)
		 * @param value Bundle value
		 */
		public void set(Bundle value) {
			internalSet(value);
		}

		/**
		 * Set the boolean array value. (This operation will not be sent to the remote end.)
		 * @param value Boolean array value
		 */
		public void set(boolean[] value) {
			internalSet(value);
		}

		/**
		 * Set the byte array value. (This operation will not be sent to the remote end.)
		 * @param value Byte array value
		 */
		public void set(byte[] value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>int</code>) array value. (This operation will not be sent to the remote end.)
		 * @param value Number (<code>int</code>) array value
		 */
		public void set(int[] value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>long</code>) array value. (This operation will not be sent to the remote end.)
		 * @param value Number (<code>long</code>) array value
		 */
		public void set(long[] value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>float</code>) array value. (This operation will not be sent to the remote end.)
		 * @param value Number (<code>float</code>) array value
		 */
		public void set(float[] value) {
			internalSet(value);
		}

		/**
		 * Set the number (<code>double</code>) array value. (This operation will not be sent to the remote end.)
		 * @param value Number (<code>double</code>) array value
		 */
		public void set(double[] value) {
			internalSet(value);
		}

		/**
		 * Set the string array value. (This operation will not be sent to the remote end.)
		 * @param value String array value
		 */
		public void set(String[] value) {
			internalSet(value);
		}

		/**
		 * Set the parcelable array value. (This operation will not be sent to the remote end.)
		 * @param value Parcelable array value
		 */
		public void set(Parcelable[] value) {
			internalSet(value);
		}

		/**
		 * The cls argument is not used for checking. The stored value is cast to the caller's
		 * expected type, and only a null value falls back to def.
		 */
		private <T> T internalGet(Class<T> cls, T def) {
			return value == null ? def: (T) value;
		}

		private <T> T internalGet(Class<T> cls) {
			return internalGet(cls, null);
		}

		/**
		 * Get the value type
		 * @return Value type
		 */
		public final DataType getType() {
			return type;
		}

		/**
		 * Gets the value
		 * @return Value
		 */
		public final Object getValue() {
			return value;
		}

		/**
		 * Gets the boolean value
		 * @return Boolean value
		 */
		public boolean getBoolean() {
			return getBoolean(false);
		}

		/**
		 * Get boolean
		 * @param def Default value
		 * @return Boolean value
		 */
		public boolean getBoolean(boolean def) {
			// The sentinel -1 stands for "no value", so def is returned for null. Any other int
			// maps as nonzero to true, for example 0 to false and 1 to true.
			int value = getInt(-1);
			if (value == -1) {
				return def;
			}
			return  value != 0;
		}

		/**
		 * Gets the number (<code>int</code>) value
		 * @return Number (<code>int</code>) values
		 */
		public int getInt() {
			return getInt(0);
		}

		/**
		 * Gets the number (<code>int</code>) value
		 * @param def Default value
		 * @return Number (<code>int</code>) values
		 */
		public int getInt(int def) {
			return internalGet(int.class, def);
		}

		/**
		 * Gets the number (<code>long</code>) value
		 * @return Number (<code>long</code>) values
		 */
		public long getLong() {
			return getLong(0);
		}

		/**
		 * Gets the number (<code>long</code>) value
		 * @param def Default value
		 * @return Number (<code>long</code>) values
		 */
		public long getLong(long def) {
			return internalGet(long.class, def);
		}

		/**
		 * Gets the number (<code>float</code>) value
		 * @return Number (<code>float</code>) values
		 */
		public float getFloat() {
			return getFloat(0);
		}

		/**
		 * Gets the number (<code>float</code>) value
		 * @param def Default value
		 * @return Number (<code>float</code>) values
		 */
		public float getFloat(float def) {
			return internalGet(float.class, def);
		}

		/**
		 * Gets the number (<code>double</code>) value
		 * @return Number (<code>double</code>) values
		 */
		public double getDouble() {
			return getDouble(0);
		}

		/**
		 * Gets the number (<code>double</code>) value
		 * @param def Default value
		 * @return Number (<code>double</code>) values
		 */
		public double getDouble(double def) {
			return internalGet(double.class, def);
		}

		/**
		 * Gets the string value
		 * @return String value
		 */
		public String getString() {
			return internalGet(String.class);
		}

		/**
		 * Gets the bundle value
		 * @return Bundle value
		 */
		public Bundle getBundle() {
			return internalGet(Bundle.class);
		}

		/**
		 * Gets the parcelable value
		 * @return Parcelable value
		 */
		public Parcelable getParcelable() {
			return internalGet(Parcelable.class);
		}

		/**
		 * Gets the boolean array value
		 * @return Boolean array value
		 */
		public boolean[] getBooleanArray() {
			return internalGet(boolean[].class);
		}

		/**
		 * Gets the byte array value
		 * @return Byte array value
		 */
		public byte[] getByteArray() {
			return internalGet(byte[].class);
		}

		/**
		 * Gets the number (<code>int</code>) array value
		 * @return Number (<code>int</code>) array value
		 */
		public int[] getIntArray() {
			return internalGet(int[].class);
		}

		/**
		 * Get number (long) array values
		 * @return Number (long) array value
		 */
		public long[] getLongArray() {
			return internalGet(long[].class);
		}

		/**
		 * Get the number (float) array value
		 * @return Number (float) array value
		 */
		public float[] getFloatArray() {
			return internalGet(float[].class);
		}

		/**
		 * Get the number (double) array value
		 * @return Number (double) array value
		 */
		public double[] getDoubleArray() {
			return internalGet(double[].class);
		}

		/**
		 * Gets the string array value
		 * @return String array value
		 */
		public String[] getStringArray() {
			return internalGet(String[].class);
		}

		/**
		 * Gets the parcelable array value
		 * @return Parcelable array value
		 */
		public Parcelable[] getParcelableArray() {
			return internalGet(Parcelable[].class);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.key);
			// The ordinal goes on the wire, so DataType constants must never be reordered or
			// inserted in the middle. A change on one side only makes the other side decode the
			// wrong type and misread the value bytes.
			dest.writeInt(this.type.ordinal());
			writeValueToParcel(dest, type, value);
		}
	}
}
