/*
 * Static helpers for byte-array search, compare and text formatting, bit-field and byte or word
 * packing, lenient string parsing, and clamping or range tests of numbers. The hex and binary
 * formatters split each byte into two 4-bit halves and look them up in the character and string
 * tables, and the bit-field methods index BITS_MASK by field width. The int and boolean parsers
 * return the caller's default on null, empty or malformed input instead of throwing.
 */
package android.car.utils;

import android.text.TextUtils;

public class NumberUtils {
    static final char[] HEX_UPPER_CHAR_TABLE = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    static final char[] HEX_LOWER_CHAR_TABLE = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    static final String[] BINARY_STRING_TABLE = new String[]{"0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111", "1000", "1001", "1010", "1011", "1100", "1101", "1110", "1111"};
    /**
     * Entry n has the low n bits set, for widths 0 to 32; entry 32 is -1, all bits, so a
     * full-width field is kept whole.
     */
    static final int[] BITS_MASK = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535, 131071, 262143, 524287, 1048575, 2097151, 4194303, 8388607, 16777215, 33554431, 67108863, 134217727, 268435455, 536870911, 1073741823, 2147483647, -1};

    public NumberUtils() { }

    /**
     * srcSize and subSize act as exclusive end indexes, not counts: the pattern is subArr from
     * subOffset up to subSize, and starts are tried from srcOffset while it still fits before
     * srcSize.
     */
    public static int byteArrayFind(byte[] srcArr, int srcOffset, int srcSize, byte[] subArr, int subOffset, int subSize) throws IllegalArgumentException { 
        if (srcOffset < 0 || subOffset < 0 || srcSize < 0 || subSize < 0) {
            throw new IllegalArgumentException("ByteArrayFind: array size or offset < 0 !!");
        }
        if (srcArr.length < srcSize || subArr.length < subSize) {
            throw new IllegalArgumentException("ByteArrayFind: array size out of range!");
        }

        int i = 0;
        // An empty pattern matches at once at srcOffset.
        if ((i = subSize - subOffset) == 0) {
            return srcOffset;
        }

        // Example: srcSize 5, srcOffset 0 and a 2-byte pattern try starts 0 to 3, the last place
        // both bytes still fit before index 5.
        while (srcOffset < srcSize - i + 1) {
            
            if (byteArrayCompare(srcArr, srcOffset, subArr, subOffset, i) == 0) {
                return srcOffset;
            }
            ++srcOffset;
        }
        return -1;
    }

    /**
     * Here size is likewise an end index; the scan covers offset up to size, and a size of 0 or
     * less throws rather than returning -1.
     */
    public static int byteArrayFind(byte[] arr, int offset, int size, byte val) throws IllegalArgumentException { 
        if (arr == null || offset < 0 || size <= 0 || arr.length < size) {
            throw new IllegalArgumentException("ByteArrayFind: array arg error !!");
        }

        while (offset < size) {
            if (arr[offset] == val) {
                return offset;
            }
            ++offset;
        }
        return -1;
    }

    public static int byteArrayCompare(byte[] arr1, int offset1, byte[] arr2, int offset2, int count) { 
        for (int i = 0; i < count; ++i) {
            // Bytes compare as signed values, so (byte)0x80 against 0x01 gives -129; the first
            // differing pair decides the result.
            int ret = arr1[offset1 + i] - arr2[offset2 + i];
            if (ret != 0) {
                return ret;
            }
        }

        return 0;
    }

    public static String byteToHexString(byte b, boolean uppercase) { 
        // The mask strips the sign copies that >> brings in from a negative byte: (byte)0xAB is
        // -85, giving h 10 and l 11, so "AB" or "ab".
        int h = b >> 4 & 15;
        int l = b & 15;
        return uppercase ? new String(new char[]{HEX_UPPER_CHAR_TABLE[h], HEX_UPPER_CHAR_TABLE[l]}) : new String(new char[]{HEX_LOWER_CHAR_TABLE[h], HEX_LOWER_CHAR_TABLE[l]});
    }

    public static String byteArrayToHexString(byte[] arr, int offset, int count, String sep) throws IllegalArgumentException { 
        if (arr == null || offset < 0 || count < 0 || offset + count > arr.length) {
            throw new IllegalArgumentException("ByteArrayToHexString arg error!");
        } else if (count == 0) {
            return "";
        } else {
            // Output is always uppercase, with sep only between bytes: {0x01, 0xFF} with ":" gives
            // "01:FF".
            StringBuilder sBuilder = new StringBuilder(count * 4);
            sBuilder.append(byteToHexString(arr[offset], true));

            for (int i = 1; i < count; ++i) {
                sBuilder.append(sep);
                sBuilder.append(byteToHexString(arr[offset + i], true));
            }

            return sBuilder.toString();
        }
    }

    public static String byteArrayToHexString(byte[] arr, String sep) throws IllegalArgumentException { 
        return byteArrayToHexString(arr, 0, arr.length, sep);
    }

    public static String byteToBinaryString(byte b) { 
        int h = b >> 4 & 15;
        int l = b & 15;
        // Each half maps to its 4-character row, so 0xA5 gives "10100101".
        return BINARY_STRING_TABLE[h] + BINARY_STRING_TABLE[l];
    }

    public static String byteArrayToBinaryString(byte[] arr, int offset, int count, String sep) throws IllegalArgumentException { 
        if (arr == null || offset < 0 || count < 0 || offset + count > arr.length) {
            throw new IllegalArgumentException("ByteArrayToHexString arg error!");
        } else if (count == 0) {
            return "";
        } else {
            StringBuilder sBuilder = new StringBuilder(count * 4);
            sBuilder.append(byteToBinaryString(arr[offset]));

            for (int i = 1; i < count; ++i) {
                sBuilder.append(sep);
                sBuilder.append(byteToBinaryString(arr[offset + i]));
            }

            return sBuilder.toString();
        }
    }

    public static String byteArrayToBinaryString(byte[] arr, String sep) throws IllegalArgumentException { 
        return byteArrayToBinaryString(arr, 0, arr.length, sep);
    }

    public static byte[] intArrayToByteArray(int[] intArr) { 
        byte[] arr = new byte[intArr.length];

        for (int i = 0; i < intArr.length; ++i) {
            // Only the low 8 bits survive: 300 becomes 44 and -1 becomes (byte)0xFF.
            arr[i] = (byte) (intArr[i] & 255);
        }

        return arr;
    }

    public static void intWriteToByteArray(int val, byte[] arr, int offset) { 
        // Writes lowest byte first: 0x12345678 fills offset to offset+3 with 78 56 34 12, so the
        // array needs four bytes from offset.
        arr[offset] = (byte) (val & 255);
        arr[offset + 1] = (byte) (val >> 8 & 255);
        arr[offset + 2] = (byte) (val >> 16 & 255);
        arr[offset + 3] = (byte) (val >> 24 & 255);
    }

    public static int getBitsValue(int value, int start, int count) throws IllegalArgumentException { 
        if (count >= 0 && count < BITS_MASK.length) {
            // The shift is arithmetic, so on a negative value a wide field fills its high end with
            // sign bits; value 0xF0, start 4, count 4 gives 0xF.
            return value >> start & BITS_MASK[count];
        } else {
            throw new IllegalArgumentException("count must be 0~32");
        }
    }

    public static int getBitsValue(byte value, int start, int count) throws IllegalArgumentException { 
        if (count >= 0 && count < BITS_MASK.length) {
            // The byte is sign-extended to int first, so (byte)0x80 with start 7, count 1 gives 1,
            // and fields reaching past bit 7 read sign bits.
            return value >> start & BITS_MASK[count];
        } else {
            throw new IllegalArgumentException("count must be 0~32");
        }
    }

    public static int setBitsValue(int value, int start, int count, int newValue) throws IllegalArgumentException { 
        if (count >= 0 && count < BITS_MASK.length) {
            // Clears the field, then ORs in newValue cut to count bits: value 0xFF, start 4, count
            // 2, newValue 0 gives 0xCF.
            return value & ~(BITS_MASK[count] << start) | (newValue & BITS_MASK[count]) << start;
        } else {
            throw new IllegalArgumentException("count must be 0~32");
        }
    }

    public static boolean parseBoolean(String str, boolean defValue) { 
        if (str == null) {
            return defValue;
        } else {
            // Single characters 0, n, N read false and 1, y, Y read true; any other single
            // character, and the empty string, give defValue.
            if (str.length() == 1) {
                char ch = str.charAt(0);
                if (ch != '0' && ch != 'n' && ch != 'N') {
                    if (ch != '1' && ch != 'y' && ch != 'Y') {
                        return defValue;
                    }

                    return true;
                }

                return false;
            } else if (str.length() <= 1) {
                return defValue;
            } else {
                // Longer strings match yes, true, on or no, false, off ignoring case; anything
                // else gives defValue.
                if ("yes".equalsIgnoreCase(str)) {
                    return true;
                } else if ("true".equalsIgnoreCase(str)) {
                    return true;
                } else if ("on".equalsIgnoreCase(str)) {
                    return true;
                } else if ("no".equalsIgnoreCase(str)) {
                    return false;
                } else if ("false".equalsIgnoreCase(str)) {
                    return false;
                } else {
                    return "off".equalsIgnoreCase(str) ? false : defValue;
                }
            }
        }
    }

    public static int parseInt(String str, int defValue) { 
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Exception e) {
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    public static int parseInt(String str, int radix, int defValue) { 
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str, radix);
            } catch (Exception e) {
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    public static int integerDecode(String str, int defValue) { 
        if (!TextUtils.isEmpty(str)) {
            try {
                // Integer.decode also accepts a sign and 0x, 0X, # or leading-0 octal forms:
                // "0x1F" gives 31 and "010" gives 8.
                return Integer.decode(str);
            } catch (Exception e) {
                return defValue;
            }
        } else {
            return defValue;
        }
    }

    public static int[] parseIntList(String str, String separator) { 
        if (!TextUtils.isEmpty(separator) && !TextUtils.isEmpty(str)) {
            // split treats separator as a regular expression and drops trailing empty items; an
            // item that doesn't decode becomes 0, so "1,0x10,a" with "," gives [1, 16, 0].
            String[] items = str.split(separator);
            int[] list = new int[items.length];

            for (int i = 0; i < items.length; ++i) {
                list[i] = integerDecode(items[i], 0);
            }

            return list;
        } else {
            return null;
        }
    }

    public static byte[] cstringBytesToJstringBytes(byte[] cstringBytes, int offset, int length) { 
        // ORing offset and length sets the sign bit when either is negative, so one test rejects
        // both.
        if ((offset | length) < 0 || cstringBytes.length < offset + length) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            int count = 0;

            // Counts bytes up to the first zero or the end of the range: {'h','i',0,'x'} with
            // offset 0, length 4 copies just 2 bytes.
            for (int i = offset; i <= offset + length - 1 && cstringBytes[i] != 0; ++i) {
                ++count;
            }

            byte[] jstringBytes = new byte[count];
            System.arraycopy(cstringBytes, offset, jstringBytes, 0, count);
            return jstringBytes;
        }
    }

    public static int clearBit(int src, int offset) { 
        // Java uses only the low 5 bits of an int shift count, so offset 32 acts like 0.
        return src & ~(1 << offset);
    }

    public static byte fixRange(byte value, byte valuelower, byte valuehigher) { 
        // Reversed bounds are swapped first, as in each fixRange overload, so bounds 10 and 0
        // clamp 15 to 10.
        if (valuelower > valuehigher) {
            byte temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    public static char fixRange(char value, char valuelower, char valuehigher) { 
        if (valuelower > valuehigher) {
            char temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    public static double fixRange(double value, double valuelower, double valuehigher) { 
        if (valuelower > valuehigher) {
            double temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        // A NaN value fails both comparisons and comes back unchanged.
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    public static float fixRange(float value, float valuelower, float valuehigher) { 
        if (valuelower > valuehigher) {
            float temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    static public int fixRange(int value, int valuelower, int valuehigher) { 
        if (valuelower > valuehigher) {
            int temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    public static long fixRange(long value, long valuelower, long valuehigher) { 
        if (valuelower > valuehigher) {
            long temp = valuelower;
            valuelower = valuehigher;
            valuehigher = temp;
        }
        return value < valuelower ? valuelower : (value > valuehigher ? valuehigher : value);
    }

    public static int getByteValue(int value, int index) { 
        // Index 0 is the lowest byte: 0x12345678 at index 1 gives 0x56.
        return value >> index * 8 & 255;
    }

    public static int getByteValue(long value, int index) { 
        return (int) (value >> index * 8 & 255L);
    }

    public static int getHighInt(long value) { 
        // Masking after the shift drops sign copies, and the cast keeps all 32 bits, so the top
        // half comes back as its raw bit pattern.
        return (int) (value >> 32 & 4294967295L);
    }

    public static int getHighShort(int value) { 
        return value >> 16 & '\uffff';
    }

    public static int getHighWord(int value) { 
        return value >> 16 & '\uffff';
    }

    public static int getLowInt(long value) { 
        return (int) (value & 4294967295L);
    }

    public static int getLowShort(int value) { 
        return value & '\uffff';
    }

    public static int getLowWord(int value) { 
        return value & '\uffff';
    }

    public static boolean isInRange(byte value, byte valuelower, byte valuehigher) { 
        // Bounds are inclusive and, unlike fixRange, not swapped, so reversed bounds always give
        // false.
        return value >= valuelower && value <= valuehigher;
    }

    public static boolean isInRange(char value, char valuelower, char valuehigher) { 
        return value >= valuelower && value <= valuehigher;
    }

    public static boolean isInRange(float value, float valuelower, float valuehigher) { 
        // NaN in any argument makes the result false.
        return value >= valuelower && value <= valuehigher;
    }

    public static boolean isInRange(int value, int valuelower, int valuehigher) { 
        return value >= valuelower && value <= valuehigher;
    }

    public static boolean isInRange(long value, long valuelower, long valuehigher) { 
        return value >= valuelower && value <= valuehigher;
    }

    public static int makeIntByByte(byte value3, byte value2, byte value1, byte value0) { 
        // Arguments go high byte first; masking with 255 stops a negative byte such as (byte)-1
        // from filling the higher bytes with ones.
        return (value3 & 255) << 24 | (value2 & 255) << 16 | (value1 & 255) << 8 | value0 & 255;
    }

    public static int makeIntByByte(int value3, int value2, int value1, int value0) { 
        return (value3 & 255) << 24 | (value2 & 255) << 16 | (value1 & 255) << 8 | value0 & 255;
    }

    public static int makeIntByShort(int high, int low) { 
        return (high & '\uffff') << 16 | low & '\uffff';
    }

    public static int makeIntByShort(short high, short low) { 
        return (high & '\uffff') << 16 | low & '\uffff';
    }

    public static long makeLongByByte(byte value7, byte value6, byte value5, byte value4, byte value3, byte value2, byte value1, byte value0) { 
        // Masking with 255L widens each byte to long before shifting, so shifts of 32 to 56 bits
        // are not cut to an int's 5-bit shift count.
        return (value7 & 255L) << 56 | (value6 & 255L) << 48 | (value5 & 255L) << 40 | (value4 & 255L) << 32 | (value3 & 255L) << 24 | (value2 & 255L) << 16 | (value1 & 255L) << 8 | value0 & 255L;
    }

    public static long makeLongByInt(int high, int low) { 
        // Masking low with 4294967295L keeps a negative low half from filling the upper 32 bits
        // with ones.
        return (high & 4294967295L) << 32 | low & 4294967295L;
    }

    public static long makeLongByShort(short value3, short value2, short value1, short value0) { 
        return (value3 & 0xffffL) << 48 | (value2 & 0xffffL) << 32 | (value1 & 0xffffL) << 16 | value0 & 0xffffL;
    }

    public static short makeShort(byte high, byte low) { 
        // The cast keeps 16 bits, so a high byte of 0x80 or more yields a negative short.
        return (short) ((high & 255) << 8 | low & 255);
    }

    public static short makeShort(int high, int low) { 
        return (short) ((high & 255) << 8 | low & 255);
    }

    public static int setBit(int src, int offset) { 
        return src | 1 << offset;
    }

    public static boolean testBit(byte src, int offset) { 
        int testValue = 1 << offset;
        // The byte is sign-extended, so for a negative byte offsets 8 to 31 also test true.
        return (src & testValue) == testValue;
    }

    public static boolean testBit(int src, int offset) { 
        int testValue = 1 << offset;
        return (src & testValue) == testValue;
    }

    public static boolean testBit(long src, int offset) { 
        // The mask is a long, so offsets up to 63 reach the whole value.
        long testValue = 1L << offset;
        return (src & testValue) == testValue;
    }

    public static boolean testBit(short src, int offset) { 
        int testValue = 1 << offset;
        return (src & testValue) == testValue;
    }
}
