/*
 * Decodes a boot logo image from the logo partition, a file or a stream. A stream that begins with
 * the partition signature is parsed as a 32-byte header, then one 32-byte entry per logo, then the
 * pixel data area. Any other stream goes to BitmapFactory. The parsed header and entries live in
 * instance fields only for one readLogoFromStream call, which clears them and closes the stream on
 * exit. Concurrent calls on one instance would therefore overwrite each other's state.
 */
package android.car.platform.rk;

import android.car.define.DeviceDefine;
import android.car.utils.NumberUtils;
import android.car.utils.ZlibUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RkLogoHelper {
    private static final String TAG = "RkLogoHelper";

    /**
     * Resolved once, when the class loads, from the device definition's boot logo path.
     */
    protected static final File LOGO_PART = new File(DeviceDefine.getDevice().getBootLogoDevicePath());
    protected static final byte BYTE_ZERO = 0;

    /**
     * Set by the header parse and read by the logo lookup within one call; reset clears both in
     * the finally block.
     */
    private LogoPartHead mLogoPartHead;
    private LogoInfo[] mLogoInfos;

    public final Bitmap readLogoFromLogoPart(int width, int height) {
        return readLogoFromFile(LOGO_PART, width, height);
    }

    public final Bitmap readLogoFromFile(File file, int width, int height) {
        if (file == null || !file.exists() || file.length() <= 0) {
            return null;
        }

        try (InputStream in = new FileInputStream(file)) {
            return readLogoFromStream(in, width, height);
        } catch (IOException e) {
            // I/O failures are printed and turned into null, the same result as a missing or empty
            // file.
            e.printStackTrace();
            return null;
        }
    }
    public final Bitmap readLogoFromFile(String file, int width, int height) {
        if (file == null || file.isEmpty()) {
            return null;
        }

        return readLogoFromFile(new File(file), width, height);
    }

    public Bitmap readLogoFromStream(InputStream in, int width, int height) {
        if (in == null) {
            return null;
        }

        try {
            in = markableInStream(in);
            // The stream is wrapped if needed so it can be rewound. The first 8 bytes are peeked
            // and the stream is reset, so header parsing starts again at byte 0.
            byte[] buffer = new byte[8];
            in.mark(Integer.MAX_VALUE);
            in.read(buffer);
            in.reset();

            String partName = new String(NumberUtils.cstringBytesToJstringBytes(buffer, 0, buffer.length));
            // The signature is compared case-insensitively; only a match makes the stream be
            // parsed as the partitioned logo format.
            if (partName.equalsIgnoreCase(LogoPartHead.PART_NAME_ZQ_LOGO)) {
                decodeLogoPartAndMarkLogoDataStartPositionInStream(in);

                // An entry whose size equals the requested width and height exactly is preferred;
                // otherwise the first entry is used. For example, asking for 1024x600 when only
                // 800x480 and 1280x720 are listed returns whichever of those comes first.
                for (final LogoInfo logoInfo : mLogoInfos) {
                    if (logoInfo.width == width && logoInfo.height == height) {
                        return readLogo(in, logoInfo);
                    }
                }
                return readLogo(in, mLogoInfos[0]);
            } else {
                // Anything without the logo-partition signature is decoded as an ordinary image
                // from the stream passed in.
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The caller's stream is closed whatever the outcome; reset then drops the parsed
            // state so the next call starts fresh.
            try {
                in.close();
            } catch (IOException e) {
            }

            reset();
        }
    }

    private void decodeLogoPartAndMarkLogoDataStartPositionInStream(InputStream in) throws IOException {
        byte[] buffer = new byte[32];
        in.read(buffer);
        // Header layout: bytes 0–7 hold the name, 8–9 the version, 10–11 the logo count and 12–15
        // the data offset, each number little-endian; bytes 16–31 are not used.
        mLogoPartHead = new LogoPartHead(new String(NumberUtils.cstringBytesToJstringBytes(buffer, 0, 8)),
                NumberUtils.makeIntByByte(BYTE_ZERO, BYTE_ZERO, buffer[9], buffer[8]),
                NumberUtils.makeIntByByte(BYTE_ZERO, BYTE_ZERO, buffer[11], buffer[10]),
                NumberUtils.makeLongByByte(BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, buffer[15], buffer[14], buffer[13], buffer[12]));
        Log.d(TAG, mLogoPartHead.toString());

        buffer = new byte[32];
        // Entries are read into a reused 32-byte buffer. Type comes from byte 0, id from byte 1,
        // format from byte 2 and format flag from byte 3. Width is in bytes 4–5, height in 6–7,
        // data offset in 8–11, data size in 12–15, uncompressed size in 16–19 and the name in
        // 20–27.
        LogoInfo[] logoInfos = mLogoInfos = new LogoInfo[mLogoPartHead.logoCount];
        for (int i = 0; i < logoInfos.length; i++) {
            in.read(buffer);
            logoInfos[i] = new LogoInfo(buffer[1] & 0xff, buffer[0] & 0xff, buffer[2] & 0xff, buffer[3] & 0xff,
                    NumberUtils.makeIntByByte(BYTE_ZERO, BYTE_ZERO, buffer[5], buffer[4]),
                    NumberUtils.makeIntByByte(BYTE_ZERO, BYTE_ZERO, buffer[7], buffer[6]),
                    NumberUtils.makeLongByByte(BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, buffer[11], buffer[10], buffer[9], buffer[8]),
                    NumberUtils.makeLongByByte(BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, buffer[15], buffer[14], buffer[13], buffer[12]),
                    NumberUtils.makeLongByByte(BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, BYTE_ZERO, buffer[19], buffer[18], buffer[17], buffer[16]),
                    new String(NumberUtils.cstringBytesToJstringBytes(buffer, 20, 8)));
            Log.d(TAG, logoInfos[i].toString());
        }

        in = markableInStream(in);
        // dataOffset counts from the start of the partition, so the bytes already consumed are
        // subtracted: with 3 logos and dataOffset 4096 it skips 4096 − (32×3 + 32) = 3968 bytes.
        // The mark set next is the base for every entry's own dataOffset.
        skipFully(in, mLogoPartHead.dataOffset - (LogoInfo.SIZE * logoInfos.length + LogoPartHead.SIZE));
        in.mark(Integer.MAX_VALUE);
    }

    // skip may move fewer bytes than asked, for example past the end of a stream's buffer, so it
    // is repeated; a stream that ends first throws.
    private static void skipFully(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                throw new EOFException();
            }
            count -= skipped;
        }
    }

    /**
     * Buffered wrapping adds mark and reset support to streams that lack it; a stream that already
     * supports them is returned unchanged.
     */
    private InputStream markableInStream(InputStream in) {
        return !in.markSupported() ? new BufferedInputStream(in) : in;
    }

    private Bitmap readLogo(InputStream in, LogoInfo logoInfo) throws IOException {
        // Rewinding to the data-area mark makes each entry's dataOffset relative to the start of
        // the pixel data, not to the partition.
        in.reset();

        try {
            byte[] data = new byte[(int) logoInfo.dataSize];
            skipFully(in, logoInfo.dataOffset);
            in.read(data);

            // Compressed entries are inflated first; any other format is taken as raw pixel bytes.
            if (logoInfo.format == LogoInfo.FORMAT_ZLIB_888) {
                data = ZlibUtils.decompressData(data);
            }

            // ARGB_8888 配置的图片，其像素颜色是按照 AARRGGBB 的顺序排列的
            int[] pixels = new int[logoInfo.width * logoInfo.height];
            // Each pixel takes 3 bytes in blue, green, red order and is packed into an opaque ARGB
            // int, so pixel 2 reads data[6], data[7] and data[8] as b, g and r. An 800x480 logo
            // needs 1,152,000 bytes after decompression.
            for (int i = 0; i < pixels.length; i++) {
                int x = i * 3;
                byte b = data[x];
                byte g = data[x + 1];
                byte r = data[x + 2];
                pixels[i] = NumberUtils.makeIntByByte((byte) 255, r, g, b);
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, logoInfo.width, logoInfo.height, Bitmap.Config.ARGB_8888);
            return bitmap;
        } finally {
            // Rewinding on exit leaves the stream at the data area, even when decoding throws.
            in.reset();
        }
    }

    private void reset() {
        mLogoPartHead = null;
        mLogoInfos = null;
    }

    private static final class LogoPartHead {
        static final int SIZE = 32;

        static final String PART_NAME_ZQ_LOGO = "!ZQLOGO";

        final String partName;
        final int version;
        final int logoCount;
        final long dataOffset;

        LogoPartHead(String partName, int version, int logoCount, long dataOffset) {
            this.partName = partName;
            this.version = version;
            this.logoCount = logoCount;
            this.dataOffset = dataOffset;
        }

        @Override
        public String toString() {
            return "LogoPartHead{" +
                    "partName='" + partName + '\'' +
                    ", version=" + version +
                    ", logoCount=" + logoCount +
                    ", dataOffset=" + dataOffset +
                    '}';
        }
    }

    /**
     * Per-logo entry. TYPE_ and FORMAT_ values correspond to the type and format bytes, and only
     * FORMAT_ZLIB_888 changes how the data is read.
     */
    private static final class LogoInfo {

        static final int SIZE = 32;

        static final int TYPE_UNKNOWN = 0;
        static final int TYPE_BOOTLOGO = 1;
        static final int TYPE_BACKCAR = 2;

        static final int FORMAT_BMP_888 = 0;
        static final int FORMAT_ZLIB_888 = 1;

        final int id;
        final int type;
        final int format;
        final int formatFlag;

        final int width;
        final int height;

        final long dataOffset;
        final long dataSize;
        final long uncompressedDataSize;

        final String name;

        LogoInfo(int id, int type, int format, int formatFlag, int width, int height, long dataOffset, long dataSize, long uncompressedDataSize, String name) {
            this.id = id;
            this.type = type;
            this.format = format;
            this.formatFlag = formatFlag;
            this.width = width;
            this.height = height;
            this.dataOffset = dataOffset;
            this.dataSize = dataSize;
            this.uncompressedDataSize = uncompressedDataSize;
            this.name = name;
        }

        @Override
        public String toString() {
            return "LogoInfo{" +
                    "id=" + id +
                    ", type=" + type +
                    ", format=" + format +
                    ", formatFlag=" + formatFlag +
                    ", width=" + width +
                    ", height=" + height +
                    ", dataOffset=" + dataOffset +
                    ", dataSize=" + dataSize +
                    ", uncompressedDataSize=" + uncompressedDataSize +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
