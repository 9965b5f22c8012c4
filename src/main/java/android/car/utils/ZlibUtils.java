package android.car.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Zlib压缩和解压缩工具
 * <p> compression/decompression of ZLIB algorithm
 */
public class ZlibUtils {

    private ZlibUtils() {
        // to hidden constructor
    }

    /**
     * Compressing data to ZLIB DEFLATE format
     *
     * @param data the data need to compress
     * @return compressed data, or null
     */
    public static byte[] compressData(byte[] data) {
        if (data != null) {
            return compressData(data, 0, data.length);
        }
        return null;
    }

    /**
     * Compressing data to ZLIB DEFLATE format
     *
     * @param data the data need to compress
     * @return compressed data, or null
     */
    public static byte[] compressData(byte[] data, int off, int len) {
        if (data != null) {
            // (off | len) is negative if either value is negative; data.length < off + len rejects
            // a range running past the end of the array.
            if ((off | len) < 0 || data.length < off + len)
                throw new ArrayIndexOutOfBoundsException();
            Deflater deflater = new Deflater();
            deflater.setInput(data, off, len);
            // finish() must come before the loop, or finished() never turns true and the loop
            // never ends.
            deflater.finish();
            // The initial capacity is only a size hint: for len 300 it starts at 200 bytes and
            // grows as needed.
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(len * 2 / 3)) {
                byte[] buff = new byte[8192];
                while (!deflater.finished()) {
                    int length = deflater.deflate(buff);
                    outputStream.write(buff, 0, length);
                }
                return outputStream.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // end() frees the native zlib memory on every path, including the early return of
                // the result.
                deflater.end();
            }
        }
        return null;
    }

    /**
     * Decompressing data with ZLIB DEFLATE format
     *
     * @param data the data need to decompress
     * @return decompressed data, or null
     */
    public static byte[] decompressData(byte[] data) {
        if (data != null) {
            return decompressData(data, 0, data.length);
        }
        return null;
    }

    /**
     * Decompressing data with ZLIB DEFLATE format
     *
     * @param data the data need to decompress
     * @return decompressed data, or null
     */
    public static byte[] decompressData(byte[] data, int off, int len) {
        if (data != null) {
            if ((off | len) < 0 || data.length < off + len)
                throw new ArrayIndexOutOfBoundsException();
            Inflater inflater = new Inflater();
            inflater.setInput(data, off, len);
            // For len 300 the buffer starts at 400 bytes and grows to fit the inflated output.
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream(len * 4 / 3)) {
                byte[] buff = new byte[8192];
                // Truncated input, where inflate returns 0 and needs more input, and corrupt input,
                // which throws DataFormatException, both return null.
                while (!inflater.finished()) {
                    int length = inflater.inflate(buff);
                    if (length == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        return null;
                    }
                    outputStream.write(buff, 0, length);
                }
                return outputStream.toByteArray();
            } catch (IOException | DataFormatException e) {
                e.printStackTrace();
            } finally {
                inflater.end();
            }
        }
        return null;
    }
}
