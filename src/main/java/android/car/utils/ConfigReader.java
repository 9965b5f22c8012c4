/*
 * Keeps string key/value pairs in a HashMap that can be filled from, and written to, text files
 * where each line holds a key, a split character and a value. The typed getters parse the stored
 * text and return the caller's default when the key is missing or the text does not parse. The
 * typed putters store String.valueOf of the value. load adds to the current map rather than
 * replacing it, and save writes in HashMap order, so a load-then-save keeps the pairs but not
 * their line order or any line without the split character.
 */
package android.car.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 配置文件读取 or 写入
 */
public class ConfigReader {

    /**
     * Line format settings: splitChar divides key from value both when loadConfig parses a line
     * and when createItem builds one.
     */
    public static class ConfigParam {

        static final char[] DEFAULT_COMMENT_CHARS = new char[]{'#', ';'};

        static final char DEFAULT_SPLIT_CHAR = '=';

        final char[] commentChars;

        final char splitChar;

        final boolean addSpace;

        public ConfigParam() {
            this.splitChar = DEFAULT_SPLIT_CHAR;
            this.commentChars = DEFAULT_COMMENT_CHARS;
            this.addSpace = false;
        }

        public ConfigParam(final char splitChar, final char[] commentChars,
                           final boolean addSpace) {
            this.splitChar = splitChar;
            this.commentChars = (commentChars == null) ? null : commentChars;
            this.addSpace = addSpace;
        }

        /**
         * Builds one line with no newline: with '=' and addSpace, key "port" and value "80" give
         * "port = 80", otherwise "port=80". Key and value must not be null because their lengths
         * are read first.
         */
        public String createItem(final String key, final String value) {
            if (addSpace) {
                final StringBuilder builder = new StringBuilder(key.length() + value.length() + 4);
                builder.append(key).append(' ').append(splitChar).append(' ').append(value);
                return builder.toString();
            }
            final StringBuilder builder = new StringBuilder(key.length() + value.length() + 2);
            builder.append(key).append(splitChar).append(value);
            return builder.toString();
        }

    }

    /**
     * Used by load and by the save overloads that take no ConfigParam: split on '=' with no added
     * spaces.
     */
    public static final ConfigParam DEFAULT_CONFIG_PARAM = new ConfigParam();

    private static final String HEX_PREFIX = "0x";
    private HashMap<String,String> mData;

    public ConfigReader() {
        mData = new HashMap<String,String>();
    }

    public ConfigReader(int initCapacity) {
        mData = new HashMap<String,String>(initCapacity);
    }

    public int size() {
        return mData.size();
    }

    public boolean containsKey(final String key) {
        return mData.containsKey(key);
    }

    /**
     * Get all elements, That ordered element is needed. (The element order is not same as itself. )
     */
    public ArrayList<AbstractMap.SimpleEntry<String, String>> getAll() {
        // Each pair is copied into a new SimpleEntry, so changing the list or its entries leaves
        // mData untouched.
        final ArrayList<AbstractMap.SimpleEntry<String, String>> list = new ArrayList();
        for (final Map.Entry<String, String> entry : mData.entrySet()) {
            list.add(new AbstractMap.SimpleEntry<String, String>(entry.getKey(), entry.getValue()));
        }
        return list;
    }

    public String[] getAllKeys() {
        final String[] array = new String[mData.size()];
        return mData.keySet().toArray(array);
    }

    public Set<String> getAllKeysSet() {
        // Returns the map's live key view, not a copy: removing a key from this set removes its
        // pair from the reader.
        return mData.keySet();
    }

    public String getString(final String key, final String defaultVal) {
        // containsKey is tested instead of checking get for null, so a key stored with a null
        // value returns null, not defaultVal.
        if (mData.containsKey(key)) {
            return mData.get(key);
        } else {
            return defaultVal;
        }
    }

    public boolean getBoolean(final String key, final boolean defaultVal) {
        if (containsKey(key)) {
            final String value = mData.get(key);
            // Accepts true/false in any letter case, then any integer: "TRUE" gives true, "0"
            // gives false, "2" gives true, while "yes", "" or a null value reach the caught
            // NumberFormatException and return defaultVal.
            if ("true".equalsIgnoreCase(value)) {
                return true;
            } else if ("false".equalsIgnoreCase(value)) {
                return false;
            }
            try {
                return (Integer.parseInt(value) != 0);
            } catch (final NumberFormatException e) {
            }
        }
        return defaultVal;
    }

    public int getInt(final String key, final int defaultVal) {
        if (containsKey(key)) {
            try {
                final String value = mData.get(key);
                if (value == null) {
                    return defaultVal;
                }
                // Only a lowercase "0x" prefix selects base 16: "0x1F" and "31" both give 31, but
                // "0X1F" and "-0x1F" fail to parse and return defaultVal, as does hex beyond the
                // int range such as "0xFFFFFFFF".
                return value.startsWith(HEX_PREFIX) ?
                        Integer.parseInt(value.substring(HEX_PREFIX.length()), 16) :
                        Integer.parseInt(value);
            } catch (final NumberFormatException e) {
            }
        }
        return defaultVal;
    }

    public long getLong(final String key, final long defaultVal) {
        if (containsKey(key)) {
            try {
                final String value = mData.get(key);
                if (value == null) {
                    return defaultVal;
                }
                // Same rules as getInt but into a long, so "0xFFFFFFFF" parses here as 4294967295.
                return value.startsWith(HEX_PREFIX) ?
                        Long.parseLong(value.substring(HEX_PREFIX.length()), 16) :
                        Long.parseLong(value);
            } catch (final NumberFormatException e) {
            }
        }
        return defaultVal;
    }

    public float getFloat(final String key, final float defaultVal) {
        if (containsKey(key)) {
            final String value = mData.get(key);
            try {
                // Float.parseFloat trims surrounding whitespace and also accepts forms such as
                // "1e3", "NaN" and "Infinity".
                return Float.parseFloat(value);
            } catch (final NumberFormatException e) {
            }
        }
        return defaultVal;
    }

    public double getDouble(final String key, final double defaultVal) {
        if (containsKey(key)) {
            final String value = mData.get(key);
            try {
                return Double.parseDouble(value);
            } catch (final NumberFormatException e) {
            }
        }
        return defaultVal;
    }

    public void putString(final String key, final String value) {
        // Replaces any earlier value for the key; the typed putters below store text that the
        // matching getters parse back.
        mData.put(key, value);
    }

    public void putBoolean(final String key, final boolean value) {
        mData.put(key, String.valueOf(value));
    }

    public void putInt(final String key, final int value) {
        mData.put(key, String.valueOf(value));
    }

    public void putLong(final String key, final long value) {
        mData.put(key, String.valueOf(value));
    }

    public void putFloat(final String key, final float value) {
        mData.put(key, String.valueOf(value));
    }

    public void putDouble(final String key, final double value) {
        mData.put(key, String.valueOf(value));
    }

    public boolean load(final String filePath) throws FileNotFoundException,
            UnsupportedEncodingException {
        // Errors opening the file or naming an unknown charset propagate as exceptions, while read
        // errors during parsing only make the result false.
        return this.load(filePath, "UTF-8");
    }

    public boolean load(final String filePath, final String encoding)
            throws FileNotFoundException, UnsupportedEncodingException {
        return loadConfig(new FileReader(filePath, encoding), DEFAULT_CONFIG_PARAM);
    }

    private boolean loadConfig(final FileReader fileReader, final ConfigParam param) {
        // try-with-resources closes the BufferedReader, and with it the wrapped reader and file
        // stream, on success and on IOException.
        try (final BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                // Only the first split character divides the line: "a = b = c" gives key "a" and
                // value "b = c". Lines without it are skipped, "=x" stores the empty key, and a
                // key seen before, in this file or an earlier load, is overwritten.
                final int splitIndex = line.indexOf(param.splitChar);
                if (splitIndex != -1) {
                    final String key = line.substring(0, splitIndex).trim();
                    final String val = line.substring(splitIndex + 1).trim();
                    mData.put(key, val);
                }
            }
            return true;
        } catch (final IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean save(final String filePath) {
        return this.save(filePath, DEFAULT_CONFIG_PARAM, false);
    }

    public boolean save(final String filePath, final boolean append) {
        return this.save(filePath, DEFAULT_CONFIG_PARAM, append);
    }

    /**
     * With append the entries are added after the file's content, otherwise the file is rewritten.
     * Entries come out in HashMap order, not load order.
     */
    public boolean save(final String filePath, final ConfigParam param, final boolean append) {
        // append=false truncates the file first; append=true adds the lines after the existing
        // content, so the file can end up with the same key twice.
        try (final FileOutputStream pw = new FileOutputStream(filePath, append)) {
            final Set<Map.Entry<String, String>> entrySet = mData.entrySet();
            // No charset is given, so text is encoded with the platform default charset.
            final OutputStreamWriter bufferedWriter = new OutputStreamWriter(pw);
            String item = null;
            for (Map.Entry<String, String> entry : entrySet) {
                item = param.createItem(entry.getKey(), entry.getValue());
                bufferedWriter.write(item, 0, item.length());
                bufferedWriter.write('\n');
            }
            // The writer holds encoded bytes in its buffer, so it must be flushed before sync or
            // the synced file could miss its tail.
            bufferedWriter.flush();
            pw.getFD().sync(); //force to write.
            bufferedWriter.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static class FileReader extends InputStreamReader {
        public FileReader(final String filePath, final String encoding)
                throws FileNotFoundException, UnsupportedEncodingException {
            super(new FileInputStream(filePath), encoding);
        }
    }
}
