package android.car.utils;

import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * A wrapper class that simplifies working with ByteBuffers.
 * It provides additional methods with safer default reads in case of underflow,
 * as well as "quick" single letter methods for both gets and puts.
 * All methods which change the buffer directly return the object (much like StringBuilder).
 * This allows chaining calls together like
 *
 * <code>
 *     buffer.putInt(i).putString(s)
 *         .putLong(l);
 * </code>
 */
public class ByteBufferWrapper {
    /**
     * The wrapper holds this buffer itself rather than a copy, so position, limit, order and
     * contents changes made through either the wrapper or the ByteBuffer are seen by both.
     */
    final ByteBuffer mBuffer;

    /**
     * Wrap this ByteBuffer
     */
    public static ByteBufferWrapper wrap(ByteBuffer bb) {
        return new ByteBufferWrapper(bb);
    }

    /**
     * Wrap this byte array
     */
    public static ByteBufferWrapper wrap(byte[] bytes) {
        // The wrapped buffer is backed by the caller's array, so writes through the wrapper change
        // that array and later changes to the array show up in reads.
        return ByteBufferWrapper.wrap(ByteBuffer.wrap(bytes));
    }

    /**
     * Wrap this byte[] with the specified offset and length
     */
    public static ByteBufferWrapper wrap(byte[] bytes, int offset, int length) {
        // Position starts at offset and limit at offset + length, but the backing array is the
        // whole array, so arrayOffset() is 0 and clear() or rewind() can reach bytes outside that
        // range.
        return ByteBufferWrapper.wrap(ByteBuffer.wrap(bytes, offset, length));
    }

    /**
     * Allocate a new buffer of the specified size
     */
    public static ByteBufferWrapper allocate(int size) {
        // A heap buffer starts with position 0 and limit equal to size, so it is ready for puts;
        // call flip() before reading back what was written.
        return new ByteBufferWrapper(ByteBuffer.allocate(size));
    }

    /**
     * Package-private so callers go through wrap() or allocate(); a null buffer is rejected here
     * so that no later method has to check mBuffer for null.
     */
    ByteBufferWrapper(ByteBuffer bb) {
        if (bb == null) {
            throw new IllegalArgumentException("bb is null!");
        }

        mBuffer = bb;
    }

    /**
     * Get the underlying ByteBuffer
     */
    public ByteBuffer byteBuffer() {
        return mBuffer;
    }

    /** Proxy methods to the underlying ByteBuffer *******************************************/

    /**
     * Proxy to ByteBuffer.array()
     */
    public byte[] array() {
        // Throws if the buffer has no accessible backing array, for example a direct or read-only
        // buffer; toBytes() depends on this call too.
        return mBuffer.array();
    }

    /**
     * Proxy to ByteBuffer.arrayOffset()
     */
    public int arrayOffset() {
        return mBuffer.arrayOffset();
    }

    /**
     * Proxy to ByteBuffer.remaining()
     */
    public int remaining() {
        return mBuffer.remaining();
    }
    /**
     * Proxy to ByteBuffer.position()
     */
    public int position() {
        return mBuffer.position();
    }
    /**
     * Proxy to ByteBuffer.position(int)
     *
     * @return this object
     */
    public ByteBufferWrapper position(int newPosition) {
        ((Buffer) mBuffer).position(newPosition);
        return this;
    }
    /**
     * Proxy to ByteBuffer.limit()
     */
    public int limit() {
        return mBuffer.limit();
    }
    /**
     * Proxy to ByteBuffer.limit(int)
     *
     * @return this object
     */
    public ByteBufferWrapper limit(int newLimit) {
        ((Buffer) mBuffer).limit(newLimit);
        return this;
    }
    /**
     * Proxy to ByteBuffer.clear()
     *
     * @return this object
     */
    public ByteBufferWrapper clear() {
        ((Buffer) mBuffer).clear();
        return this;
    }
    /**
     * Proxy to ByteBuffer.reset()
     *
     * @return this object
     */
    public ByteBufferWrapper reset() {
        ((Buffer) mBuffer).reset();
        return this;
    }
    /**
     * Proxy to ByteBuffer.rewind()
     *
     * @return this object
     */
    public ByteBufferWrapper rewind() {
        ((Buffer) mBuffer).rewind();
        return this;
    }
    /**
     * Proxy to ByteBuffer.flip()
     *
     * @return this object
     */
    public ByteBufferWrapper flip() {
        ((Buffer) mBuffer).flip();
        return this;
    }

    /**
     * Proxy to ByteBuffer.compact();
     */
    public ByteBuffer compact() {
        // Returns the raw ByteBuffer rather than this wrapper, so it cannot be chained with the
        // other wrapper methods.
        return mBuffer.compact();
    }

    /**
     * Proxy to ByteBuffer.order()
     */
    public final ByteOrder order() {
        return mBuffer.order();
    }
    /**
     * Proxy to ByteBuffer.order(ByteOrder)
     *
     * @return this object
     */
    public final ByteBufferWrapper order(ByteOrder bo) {
        // Byte order affects every multi-byte get and put that follows; the default for a new
        // ByteBuffer is big-endian.
        mBuffer.order(bo);
        return this;
    }


    /** End Proxy methods ********************************************************************/

    /**
     * Move the buffer's position based on offset. If offset is positive, buffer will move forward,
     * if offset is negative, buffer will move back.
     *
     * @param offset how much to move position by
     * @return this object
     * @throws IllegalArgumentException if the new position is outside of the range 0 <= n <= limit
     */
    public ByteBufferWrapper seek(int offset) {
        ((Buffer) mBuffer).position(mBuffer.position() + offset);
        // No bounds check happens here: a target below 0 or above limit makes Buffer.position
        // throw IllegalArgumentException, and the position is left unchanged. For example,
        // position 10 with seek(-4) gives 6.
        return this;
    }

    /**
     * Test to see if length # of bytes remain in buffer.
     *
     * Useful, for instance, when determining if the next short, int, etc
     * can be read.
     *
     * @param length the length to test for
     * @return true if the buffer has length # of bytes remaining, false otherwise
     */
    public boolean testLen(int length) {
        // Checks only, without moving the position; a negative length always returns true.
        return mBuffer.remaining() >= length;
    }

    /* Get methods - "g" versions */
    /**
     * Get a single byte (single letter "g" version). Same as getByte()
     *
     * @throws BufferUnderflowException if the buffer is empty
     */
    @Deprecated
    public byte gb() { return getByte(); }
    /**
     * Get a single byte.
     *
     * @throws BufferUnderflowException if the buffer is empty
     */
    public byte getByte() {
        return mBuffer.get();
    }
    /**
     * Get a single byte (single letter "g" version). Same as getByte(byte)
     *
     * @param defaultValue Default value to return, if there are no bytes remaining
     */
    @Deprecated
    public byte gb(byte defaultValue) { return getByte(defaultValue); }
    /**
     * Get a single byte. If there are no bytes remaining, defaultValue will be returned.
     *
     * @param defaultValue Default value to return, if there are no bytes remaining
     */
    public byte getByte(byte defaultValue) {
        // The remaining() check is what stops get() from throwing; when it fails the position is
        // not moved.
        if (mBuffer.remaining() >= 1) {
            return mBuffer.get();
        }

        return defaultValue;
    }

    /**
     * Read a byte array from the buffer given size of outBuffer (single letter "g" version).
     * Same as getByteArray(byte[])
     *
     * @param outBuffer The buffer to read into
     * @throws BufferUnderflowException if there are fewer bytes in buffer than
     * outBuffer.length.
     *
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper gba(byte[] outBuffer) { return getByteArray(outBuffer); }
    /**
     * Read a byte array from the buffer, given size of outBuffer.
     *
     * @param outBuffer The buffer to read into
     * @throws BufferUnderflowException if there are fewer bytes in buffer than
     * outBuffer.length.
     *
     * @return this object
     */
    public ByteBufferWrapper getByteArray(byte[] outBuffer) {
        // Either all outBuffer.length bytes are read or none are: on underflow the position is not
        // moved.
        mBuffer.get(outBuffer);
        return this;
    }

    /**
     * Read a byte array from the buffer given size of outBuffer (single letter "g" version).
     * Same as getByteArray(byte[], int, int)
     *
     * @param outBuffer The buffer to read into
     * @param offset Start location to write into
     * @param length How many bytes to read
     *
     * @throws BufferUnderflowException if there are fewer bytes in buffer than
     * length.
     * @throws IndexOutOfBoundsException If the preconditions on the offset and length
     * parameters do not hold
     *
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper gba(byte[] outBuffer, int offset, int length) {
        return getByteArray(outBuffer, offset, length);
    }
    /**
     * Read from this buffer into the specified byte array, starting at the specified
     * offset and read for length bytes.
     *
     * @param outBuffer The buffer to read into
     * @param offset Start location to write into
     * @param length How many bytes to read
     *
     * @throws BufferUnderflowException if there are fewer bytes in buffer than
     * length.
     * @throws IndexOutOfBoundsException If the preconditions on the offset and length
     * parameters do not hold
     *
     * @return this object
     */
    public ByteBufferWrapper getByteArray(byte[] outBuffer, int offset, int length) {
        mBuffer.get(outBuffer, offset, length);
        return this;
    }

    /**
     * Read the specified number of bytes into a new byte array
     * (single letter "g" version). Same as getByteArray(int)
     *
     * @param length How many bytes to read
     * @throws BufferUnderflowException if there are fewer than length bytes remaining
     * @return The bytes read
     */
    @Deprecated
    public byte[] gba(int length) { return getByteArray(length); }
    /**
     * Read the specified number of bytes into a new byte array
     *
     * @param length How many bytes to read
     * @throws BufferUnderflowException if there are fewer than length bytes remaining
     * @return The bytes read
     */
    public byte[] getByteArray(int length) {
        // A negative length is reported as BufferUnderflowException instead of
        // NegativeArraySizeException, and the range check comes before the allocation, so a bad
        // length never allocates a huge array.
        if (length < 0 || length > mBuffer.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] data = new byte[length];
        mBuffer.get(data);
        return data;
    }

    /**
     * Get a single byte from the buffer and return it as an int.
     * (single letter "g" version). Same as getByteAsInt()
     *
     * @throws BufferUnderflowException if the buffer is empty
     */
    @Deprecated
    public int gbi() { return getByteAsInt(); }
    /**
     * Get a single byte from the buffer and return it as an int.
     *
     * @throws BufferUnderflowException if the buffer is empty
     */
    public int getByteAsInt() {
        // The mask makes the byte unsigned: 0xFF reads as 255, not -1, so the result is always in
        // 0..255.
        return ((int)mBuffer.get() & 0xFF);
    }
    /**
     * Get a single byte from the buffer and return it as an int.
     * (single letter "g" version). Same as getByteAsInt(int)
     *
     * If there are no bytes left, default will be returned.
     *
     * @param defaultValue Default value to return, if there are no bytes remaining
     */
    @Deprecated
    public int gbi(int defaultValue) { return getByteAsInt(defaultValue); }
    /**
     * Get a single byte from the buffer and return it as an int.
     *
     * If there are no bytes left, default will be returned.
     *
     * @param defaultValue Default value to return, if there are no bytes remaining
     */
    public int getByteAsInt(int defaultValue) {
        if (mBuffer.remaining() >= 1) {
            return ((int)mBuffer.get() & 0xFF);
        }
        return defaultValue;
    }

    /**
     * Get a single byte, convert to int. Confirm that the value != 0, then return true.
     * (single letter "g" version). Same as getByteAsBoolean()
     *
     * @throws BufferUnderflowException if the buffer is empty
     * @return true if value != 0x0
     */
    @Deprecated
    public boolean gbb() { return getByteAsBoolean(); }
    /**
     * Get a single byte, convert to int. Confirm that the value != 0, then return true.
     *
     * @throws BufferUnderflowException if the buffer is empty
     * @return true if value != 0x0
     */
    public boolean getByteAsBoolean() {
        return getByteAsInt() != 0;
    }
    /**
     * Get a single byte, convert to int. Confirm that the value != 0, then return true.
     * (single letter "g" version). Same as getByteAsBoolean(boolean)
     *
     * @return true if value != 0x0
     */
    @Deprecated
    public boolean gbb(boolean defaultValue) { return getByteAsBoolean(defaultValue); }
    /**
     * Get a single byte, convert to int. Confirm that the value != 0, then return true.
     *
     * @return true if value != 0x0
     */
    public boolean getByteAsBoolean(boolean defaultValue) {
        // The default is turned into 1 or 0 so that an empty buffer gives defaultValue back, and
        // any byte that is present decides the result by itself.
        return getByteAsInt(defaultValue ? 1 : 0) != 0;
    }

    /**
     * Get a char from this buffer (single letter "g" version). Same as getChar()
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    @Deprecated
    public char gc() { return getChar(); }
    /**
     * Get a char from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    public char getChar() {
        return mBuffer.getChar();
    }

    /**
     * Get an int from this buffer (single letter "g" version). Same as getInt()
     *
     * @throws BufferUnderflowException if there are fewer than 4 bytes remaining
     */
    @Deprecated
    public int gi() { return getInt(); }
    /**
     * Get an int from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 4 bytes remaining
     */
    public int getInt() {
        return mBuffer.getInt();
    }
    /**
     * Get an int from this buffer (single letter "g" version). Same as getInt(int)
     *
     * @param defaultValue Default value to return, if there are not 4 bytes remaining
     */
    @Deprecated
    public int gi(int defaultValue) { return getInt(defaultValue); }
    /**
     * Get an int from this buffer
     *
     * @param defaultValue Default value to return, if there are not 4 bytes remaining
     */
    public int getInt(int defaultValue) {
        // Fewer than 4 bytes give the default without moving the position, so a following getByte
        // can still read the trailing bytes.
        if (mBuffer.remaining() >= 4) {
            return mBuffer.getInt();
        }
        return defaultValue;
    }

    /**
     * Get a short from this buffer (single letter "g" version). Same as getShort()
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    @Deprecated
    public short gs() { return getShort(); }
    /**
     * Get a short from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    public short getShort() {
        return mBuffer.getShort();
    }
    /**
     * Get a short from this buffer (single letter "g" version). Same as getShort(short)
     *
     * @param defaultValue Default value to return, if there are not 2 bytes remaining
     */
    @Deprecated
    public short gs(short defaultValue) { return getShort(defaultValue); }
    /**
     * Get a short from this buffer
     *
     * @param defaultValue Default value to return, if there are not 2 bytes remaining
     */
    public short getShort(short defaultValue) {
        if (mBuffer.remaining() >= 2) {
            return mBuffer.getShort();
        }
        return defaultValue;
    }

    /**
     * Get a short from the buffer and return it as an int (single letter "g" version).
     * Same as getShortAsInt()
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    @Deprecated
    public int gsi() { return getShortAsInt(); }
    /**
     * Get a short from the buffer and return it as an int
     *
     * @throws BufferUnderflowException if there are fewer than 2 bytes remaining
     */
    public int getShortAsInt() {
        // The mask makes the short unsigned: 0xFFFF reads as 65535, so the result is always in
        // 0..65535.
        return ((int)mBuffer.getShort() & 0xFFFF);
    }
    /**
     * Get a short from the buffer and return it as an int (single letter "g" version).
     * Same as getShortAsInt(int)
     *
     * @param defaultValue Default value to return, if there are not 2 bytes remaining
     */
    @Deprecated
    public int gsi(int defaultValue) { return getShortAsInt(defaultValue); }
    /**
     * Get a short from the buffer and return it as an int
     *
     * @param defaultValue Default value to return, if there are not 2 bytes remaining
     */
    public int getShortAsInt(int defaultValue) {
        // The default is returned as given, with no masking, so it can be negative while a real
        // read never is.
        if (mBuffer.remaining() >= 2) {
            return ((int)mBuffer.getShort() & 0xFFFF);
        }
        return defaultValue;
    }

    /**
     * Get a double from this buffer (single letter "g" version). Same as getDouble()
     *
     * @throws BufferUnderflowException if there are fewer than 8 bytes remaining
     */
    @Deprecated
    public double gd() { return getDouble(); }
    /**
     * Get a double from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 8 bytes remaining
     */
    public double getDouble() {
        return mBuffer.getDouble();
    }
    /**
     * Get a double from this buffer (single letter "g" version). Same as getDouble(double)
     *
     * @param defaultValue Default value to return, if there are not 8 bytes remaining
     */
    @Deprecated
    public double gd(double defaultValue) { return getDouble(defaultValue); }
    /**
     * Get a double from this buffer
     *
     * @param defaultValue Default value to return, if there are not 8 bytes remaining
     */
    public double getDouble(double defaultValue) {
        // Needs 8 bytes; with fewer the position is left as is and the default is returned.
        if (mBuffer.remaining() >= 8) {
            return mBuffer.getDouble();
        }
        return defaultValue;
    }

    /**
     * Get a float from this buffer (single letter "g" version). Same as getFloat()
     *
     * @throws BufferUnderflowException if there are fewer than 4 bytes remaining
     */
    @Deprecated
    public float gf() { return getFloat(); }
    /**
     * Get a float from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 4 bytes remaining
     */
    public float getFloat() {
        return mBuffer.getFloat();
    }
    /**
     * Get a float from this buffer (single letter "g" version). Same as getFloat(float)
     *
     * @param defaultValue Default value to return, if there are not 4 bytes remaining
     */
    @Deprecated
    public float gf(float defaultValue) { return getFloat(defaultValue); }
    /**
     * Get a float from this buffer
     *
     * @param defaultValue Default value to return, if there are not 4 bytes remaining
     */
    public float getFloat(float defaultValue) {
        if (mBuffer.remaining() >= 4) {
            return mBuffer.getFloat();
        }
        return defaultValue;
    }

    /**
     * Get a long from this buffer (single letter "g" version). Same as getLong()
     *
     * @throws BufferUnderflowException if there are fewer than 8 bytes remaining
     */
    @Deprecated
    public long gl() { return getLong(); }
    /**
     * Get a long from this buffer
     *
     * @throws BufferUnderflowException if there are fewer than 8 bytes remaining
     */
    public long getLong() {
        return mBuffer.getLong();
    }
    /**
     * Get a long from this buffer (single letter "g" version). Same as getLong(long)
     *
     * @param defaultValue Default value to return, if there are not 8 bytes remaining
     */
    @Deprecated
    public long gl(long defaultValue) { return getLong(defaultValue); }
    /**
     * Get a long from this buffer
     *
     * @param defaultValue Default value to return, if there are not 8 bytes remaining
     */
    public long getLong(long defaultValue) {
        // Needs 8 bytes; with fewer the position is left as is and the default is returned.
        if (mBuffer.remaining() >= 8) {
            return mBuffer.getLong();
        }
        return defaultValue;
    }


    /**
     * Get a UTF-8 string occupying the rest of the buffer
     * (single letter "g" version). Same as getString()
     */
    @Deprecated
    public String gstr() { return getString(); }
    /**
     * Get a UTF-8 string occupying the rest of the buffer
     */
    public String getString() {
        // Reads from position to limit, so an empty remainder gives an empty string; this never
        // underflows.
        return getStringImpl(-1, null, null, true);
    }
    /**
     * Get a UTF-8 string of the specified size, throws if there are not size bytes
     * (single letter "g" version). Same as getString(int)
     *
     * @param size Number of bytes of the string to get
     */
    @Deprecated
    public String gstr(int size) { return getString(size); }
    /**
     * Get a UTF-8 string of the specified size, throws if there are not size bytes
     *
     * @param size Number of bytes of the string to get
     */
    public String getString(int size) {
        return getStringImpl(size, null, null, true);
    }
    /**
     * Get a UTF-8 string occupying the rest of the buffer
     * (single letter "g" version). Same as getString(String)
     *
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    @Deprecated
    public String gstr(String defaultValue) { return getString(defaultValue); }
    /**
     * Get a UTF-8 string occupying the rest of the buffer
     *
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    public String getString(String defaultValue) {
        // Size -1 takes the whole remainder, so the default can never be returned here; the
        // parameter has no effect.
        return getStringImpl(-1, null, defaultValue, false);
    }
    /**
     * Get a UTF-8 string of the specified size, will return defaultValue if there are
     * not size bytes remaining (single letter "g" version). Same as getString(int, String)
     *
     * @param size Number of bytes of the string to get
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    @Deprecated
    public String gstr(int size, String defaultValue) { return getString(size, defaultValue); }
    /**
     * Get a UTF-8 string of the specified size, will return defaultValue if there are
     * not size bytes remaining.
     *
     * @param size Number of bytes of the string to get
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    public String getString(int size, String defaultValue) {
        return getStringImpl(size, null, defaultValue, false);
    }

    /**
     * Get a string using the specified charset, taking up the rest of the buffer
     * (single letter "g" version). Same as getString(Charset)
     *
     * @param cs CharSet to use
     */
    @Deprecated
    public String gstr(Charset cs) { return getString(cs); }
    /**
     * Get a string using the specified charset, taking up the rest of the buffer
     *
     * @param cs CharSet to use
     */
    public String getString(Charset cs) {
        return getStringImpl(-1, cs, null, true);
    }

    /**
     * Get a string using the specified charset, taking the specified number of bytes
     * (single letter "g" version). Same as getString(int, Charset)
     *
     * @param size Number of bytes of the string to get
     * @param cs CharSet to use
     */
    @Deprecated
    public String gstr(int size, Charset cs) { return getString(size, cs); }
    /**
     * Get a string using the specified charset, taking the specified number of bytes
     *
     * @param size Number of bytes of the string to get
     * @param cs CharSet to use
     */
    public String getString(int size, Charset cs) {
        return getStringImpl(size, cs, null, true);
    }

    /**
     * Get a string using the specified charset, taking the specified number of bytes. Will
     * return defaultValue if there are not size bytes remaining
     * (single letter "g" version). Same as getString(int, Charset, String)
     *
     * @param size Number of bytes of the string to get
     * @param cs CharSet to use
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    @Deprecated
    public String gstr(int size, Charset cs, String defaultValue) {
        return getString(size, cs, defaultValue);
    }
    /**
     * Get a string using the specified charset, taking the specified number of bytes. Will
     * return defaultValue if there are not size bytes remaining.
     *
     * @param size Number of bytes of the string to get
     * @param cs CharSet to use
     * @param defaultValue String to return if there were not enough bytes in the buffer
     */
    public String getString(int size, Charset cs, String defaultValue) {
        return getStringImpl(size, cs, defaultValue, false);
    }

    /**
     * Shared by every string getter: size < 0 means the rest of the buffer, and throwOnUnderflow
     * chooses between an exception and defaultValue when fewer than size bytes are left.
     */
    private String getStringImpl(int size, Charset cs, String defaultValue,
            boolean throwOnUnderflow) {
        if (size < 0) {
            // A negative size reads the rest of the buffer
            size = mBuffer.remaining();
        }

        // Checked before any read, so on the default path the position is not moved.
        if (size > mBuffer.remaining()) {
            if (throwOnUnderflow) {
                throw new BufferUnderflowException();
            } else {
                return defaultValue;
            }
        }

        byte[] stringBytes = new byte[size];
        mBuffer.get(stringBytes);

        // With a null cs the platform default charset is used; that is UTF-8 on Android, so the
        // "UTF-8" in the getter docs relies on it.
        return cs == null ? new String(stringBytes)
            : new String(stringBytes, 0, stringBytes.length, cs);
    }


    /* put functions - all have "pX" version too */
    /**
     * Put the contents of the specified byte buffer into this one (starting at
     * bb.position())
     *
     * @param bbw ByteBufferWrapper to read from. Contents will be added at bbw.position()
     * @return this object
     */
    public ByteBufferWrapper put(ByteBufferWrapper bbw) {
        // Moves bbw's position to its limit as its bytes are copied.
        return this.put(bbw.byteBuffer());
    }
    /**
     * Put the contents of the specified byte buffer into this one (starting at
     * bb.position(), via {@link ByteBuffer#put(ByteBuffer)})
     *
     * @param bb ByteBuffer to read from. Contents will be added at bb.position()
     * @return this object
     */
    public ByteBufferWrapper put(ByteBuffer bb) {
        // The source's position moves to its limit; if fewer bytes fit here,
        // BufferOverflowException is thrown and neither buffer changes. Passing this same buffer
        // throws IllegalArgumentException.
        mBuffer.put(bb);
        return this;
    }

    /**
     * Put a single byte into the buffer. Same as putByte(int)
     *
     * @param value Will be cast to byte and put into the buffer
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pb(int value) { return putByte(value); }
    /**
     * Put a single byte into the buffer
     *
     * @param value Will be cast to byte and put into the buffer
     * @return this object
     */
    public ByteBufferWrapper putByte(int value) {
        // Only the low 8 bits are kept: 256 is written as 0 and 511 as 0xFF.
        mBuffer.put((byte)value);
        return this;
    }
    /**
     * Put a single byte into the buffer. Same as putByte(byte)
     *
     * @param value Byte to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pb(byte value) { return putByte(value); }
    /**
     * Put a single byte into the buffer
     *
     * @param value Byte to put
     * @return this object
     */
    public ByteBufferWrapper putByte(byte value) {
        mBuffer.put(value);
        return this;
    }

    /**
     * Put wholes bytes of the values[] array into the buffer. Same as putByteArray(byte[])
     *
     * @param values Array of bytes to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pba(byte[] values) { return putByteArray(values); }
    /**
     * Put wholes bytes of the values[] array into the buffer
     *
     * @param values Array of bytes to put
     * @return this object
     */
    public ByteBufferWrapper putByteArray(byte[] values) {
        mBuffer.put(values);
        return this;
    }
    /**
     * Put bytes 'offset' through 'offset + length' of the values[] array into the buffer.
     * Same as putByteArray(byte[], int, int)
     *
     * @param values Array of to put
     * @param offset Offset in the array to start putting from
     * @param length How many bytes to put
     *
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pba(byte[] values, int offset, int length) {
        return putByteArray(values, offset, length);
    }
    /**
     * Put bytes 'offset' through 'offset + length' of the values[] array into the buffer
     *
     * @param values Array of to put
     * @param offset Offset in the array to start putting from
     * @param length How many bytes to put
     *
     * @return this object
     */
    public ByteBufferWrapper putByteArray(byte[] values, int offset, int length) {
        mBuffer.put(values, offset, length);
        return this;
    }

    /**
     * Put the specified char into the buffer. Same as putChar(char)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pc(char value) { return putChar(value); }
    /**
     * Put the specified char into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putChar(char value) {
        mBuffer.putChar(value);
        return this;
    }

    /**
     * Put the specified short into the buffer. Same as putShort(short)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper ps(short value) { return putShort(value); }
    /**
     * Put the specified short into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putShort(short value) {
        mBuffer.putShort(value);
        return this;
    }

    /**
     * Put the specified int into the buffer. Same as putInt(int)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pi(int value) { return putInt(value); }
    /**
     * Put the specified int into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putInt(int value) {
        mBuffer.putInt(value);
        return this;
    }


    /**
     * Put the specified long into the buffer. Same as putLong(long)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pl(long value) { return putLong(value); }
    /**
     * Put the specified long into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putLong(long value) {
        mBuffer.putLong(value);
        return this;
    }

    /**
     * Put the specified double into the buffer. Same as putDouble(double)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pd(double value) { return putDouble(value); }
    /**
     * Put the specified double into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putDouble(double value) {
        mBuffer.putDouble(value);
        return this;
    }

    /**
     * Put the specified float into the buffer. Same as putFloat(float)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pf(float value) { return putFloat(value); }
    /**
     * Put the specified float into the buffer
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putFloat(float value) {
        mBuffer.putFloat(value);
        return this;
    }

    /**
     * Put the specified String into the buffer, encoded with UTF-8. Same as putString(String)
     *
     * @param value Value to put
     * @return this object
     */
    @Deprecated
    public ByteBufferWrapper pstr(String value) { return putString(value); }
    /**
     * Put the specified String into the buffer, encoded with UTF-8
     *
     * @param value Value to put
     * @return this object
     */
    public ByteBufferWrapper putString(String value) {
        // getBytes() uses the default charset, which matches the getString() overloads that take
        // no charset. No length is written, so a reader must already know the byte count; a null
        // value throws NullPointerException.
        return this.putByteArray(value.getBytes());
    }

    /**
     * Get a copy of the remaining bytes, from the current position up to the limit
     *
     * @return Byte array
     */
    public byte[] toBytes() {
        // The range is shifted by arrayOffset() so buffers wrapped at an offset or sliced still
        // copy the right bytes; the position is not moved. For example, arrayOffset 2, position 3
        // and remaining 4 copy array indices 5 to 8.
        return Arrays.copyOfRange(mBuffer.array(),
                                  mBuffer.arrayOffset() + mBuffer.position(),
                                  mBuffer.arrayOffset() + mBuffer.position()
                                          + mBuffer.remaining());
    }
}
