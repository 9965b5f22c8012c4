/*
 * Reads and rewrites a logo partition laid out as a 512-byte header followed by a content block of
 * zlib-compressed raw images. Reading fills MtkPartHead and, only when its marker and size check
 * out, MtkLogoContent (count, size, offset table, blobs); readLogo then inflates slot 0 into a
 * Bitmap. Writing reloads the partition first, or builds 39 one-byte placeholders if that fails,
 * replaces slots 0 and 38 with the compressed bitmap, recomputes offsets and maps the partition to
 * write both parts back.
 */
package android.car.platform.mtk;

import android.car.define.DeviceDefine;
import android.car.utils.ZlibUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Log;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * LOGO 分区读写
 *
 * 分区头 512 字节：
 *   （1）标志：88 16 88 58
 *   （2）分区镜像大小 4个字节，不包括分区头
 *   （3）名称 32 个字节
 *   （4）其余数据 40 个字节
 *   （5）填充 432 个 FF
 */

public class MtkLogoHelper {
    private static final String TAG = MtkLogoHelper.class.getSimpleName();

    /**
     * Resolved once when the class loads; every read or write without an explicit path targets it.
     */
    private static final String MTK_LOGO_PART_PATH = DeviceDefine.getDevice().getBootLogoDevicePath();
    /**
     * Slot decoded by readLogo; the write fills it and KERNEL_LOGO_INDEX with identical bytes, and
     * 38 is the last of the 39 placeholders resetPart builds.
     */
    private static final int UBOOT_LOGO_INDEX = 0;
    private static final int KERNEL_LOGO_INDEX = 38;

    private static final int MTK_PART_HEAD_FF_DATA_SIZE = 432;
    /**
     * 80 bytes of marker, size, name and extra data plus 432 padding bytes make a 512-byte header,
     * so content offsets in the file start at 512.
     */
    private static final int MTK_PART_HEAD_SIZE = 80+MTK_PART_HEAD_FF_DATA_SIZE;
    private static final int MTK_PART_HEAD_INFO_SIZE = 80;
    private static final int MTK_PART_HEAD_NAME_SIZE = 32;

    /**
     * Shared parsed state: each read overwrites both, and the write path edits them in place so
     * logos it does not replace are written back unchanged.
     */
    private MtkPartHead mPartHead = new MtkPartHead();
    private MtkLogoContent mLogoContent = new MtkLogoContent();

    public MtkLogoHelper() {
    }

    /**
     * A FileInputStream argument makes Java pick the more specific FileInputStream overload, so
     * paths are parsed through a memory-mapped channel, not the stream reader.
     */
    private boolean readMtkLogo(String path) {
        try {
            try (FileInputStream in = new FileInputStream(path)) {
                return readMtkLogo(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Used by readLogoFromStream; returns false when the marker or size is invalid or any read
     * throws.
     */
    private boolean readMtkLogo(InputStream in) {
        try {

            byte [] data1 = new byte[80];

            // A short read is only logged and parsing continues with the buffer as filled.
            int size = in.read(data1);
            if (size != data1.length) {
                Log.e(TAG, "readMtkLogo read head bytes not correct!");
            }

            ByteBuffer head = ByteBuffer.wrap(data1);
            head.order(ByteOrder.LITTLE_ENDIAN);
            mPartHead.readFrom(head);

            if (mPartHead.checkValid()) {
                Log.d(TAG, "PartHead totalSize=" + mPartHead.totalSize + ", name=" + new String(mPartHead.name));

                // Reads past the 0xFF padding so the stream sits at offset 512, then reads the
                // whole content; a stream that ends early fails the read.
                DataInputStream din = new DataInputStream(in);
                din.readFully(new byte[MTK_PART_HEAD_FF_DATA_SIZE]);

                byte [] data2 = new byte[mPartHead.totalSize];
                din.readFully(data2);

                ByteBuffer bp = ByteBuffer.wrap(data2);
                bp.order(ByteOrder.LITTLE_ENDIAN);
                mLogoContent.readFrom(bp);

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "read logo part fail!!!");
        }

        return false;
    }

    /**
     * Reads the 80 header bytes, then maps exactly totalSize bytes from file offset 512, so
     * offsets parsed from the content index the mapping directly.
     */
    private boolean readMtkLogo(FileInputStream fileInputStream) {
        boolean ret = false;

        try (FileChannel fileChannel = fileInputStream.getChannel()) {

            ByteBuffer head = ByteBuffer.allocate(MTK_PART_HEAD_INFO_SIZE);
            head.order(ByteOrder.LITTLE_ENDIAN);
            fileChannel.read(head);
            // Reading advanced the position; rewinding lets readFrom start at the marker.
            head.rewind();
            mPartHead.readFrom(head);

            if (mPartHead.checkValid()) {
                Log.d(TAG, "PartHead totalSize=" + mPartHead.totalSize + ", name=" + new String(mPartHead.name));

                MappedByteBuffer bp = fileChannel.map(FileChannel.MapMode.READ_ONLY, MTK_PART_HEAD_SIZE, mPartHead.totalSize);
                bp.order(ByteOrder.LITTLE_ENDIAN);
                mLogoContent.readFrom(bp);

                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "read logo part fail!!!");
        }

        return ret;
    }

    /**
     * Inflates every stored logo into its own img<i>.raw file; entries that fail to inflate are
     * skipped and a failed write only prints its stack trace.
     */
    private void dumpLogoRaw() {
        for (int i = 0; i < mLogoContent.count; i++) {
            byte [] compressedData = mLogoContent.logos.get(i);
            byte [] data = ZlibUtils.decompressData(compressedData);
            String filePath = String.format(Locale.ROOT, "/sdcard/logo_dump/img%d.raw", i);
            if (data != null) {
                try {
                    try (FileOutputStream out = new FileOutputStream(filePath)) {
                        out.write(data);
                        out.getFD().sync();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reloading first keeps every other stored logo. The result is the write's outcome, not
     * whether the slot updates took effect.
     */
    public boolean writeBitmapToLogoPart(Bitmap bitmap) {
        Log.d(TAG, "readMtkLogo...");
        boolean success = readMtkLogo(MTK_LOGO_PART_PATH);
        if (!success) {
            Log.d(TAG, "readMtkLogo fail, reset it...");
            resetPart();
        }

        Log.d(TAG, "modifyLogo...");
        long begin = SystemClock.uptimeMillis();
        byte [] bmpData = convertBmpToMtkData(bitmap);
        long endCovertBmp = SystemClock.uptimeMillis();
        byte [] compressedData = ZlibUtils.compressData(bmpData);
        long endCompress = SystemClock.uptimeMillis();
        Log.d(TAG, "modifyLogo covertTime="+(endCovertBmp-begin)+", compressTime="+(endCompress-endCovertBmp));
        // An index past the list size leaves it unchanged, e.g. a parsed partition with 20 logos
        // gets only slot 0 replaced.
        mLogoContent.modifyLogoData(UBOOT_LOGO_INDEX, compressedData);
        mLogoContent.modifyLogoData(KERNEL_LOGO_INDEX, compressedData);

        Log.d(TAG, "writeLogo...");
        return writeToLogoPart();
    }

    /**
     * totalSize is left as is; writeToFile recomputes it before writing.
     */
    private void resetPart() {
        mPartHead.reset();
        mLogoContent.dummyLogos(39);
    }

    public void resetAll() {
        mPartHead.reset();
        mLogoContent.reset();
    }

    /**
     * Content block: count, totalSize (whole block length including its 8-byte prefix and offset
     * table), one offset per logo measured from the block start, and each logo's compressed bytes.
     */
    private static class MtkLogoContent {
        public int count;
        public int totalSize;
        public final ArrayList<Integer> addrs = new ArrayList<>();
        private final ArrayList<byte []> logos = new ArrayList<>();
        public MtkLogoContent() {
            reset();
        }

        public void reset() {
            count = 0;
            totalSize = 0;
            addrs.clear();
            logos.clear();
        }

        /**
         * Offsets and totalSize stay zero until reparseSizeInfo runs inside writeToFile.
         */
        public void dummyLogos(int num) {
            reset();
            count = num;
            totalSize = 0;
            for (int i=0; i<count; i++) {
                addrs.add(0);
                logos.add(new byte[]{0});
            }
        }

        /**
         * Sizes need the following offset, so all offsets are read before any blob; a non-positive
         * count or size leaves the lists empty and getLogoData then returns null.
         */
        public void readFrom(ByteBuffer in) {
            reset();

            count = in.getInt();
            totalSize = in.getInt();
            if (count > 0 && totalSize > 0) {
                Log.d(TAG, "readLogoHead count=" + count + ", totalSize=" + totalSize);

                for(int i=0; i<count; i++) {
                    int addr = in.getInt();
                    addrs.add(addr);
                }

                for(int i=0; i<count; i++) {
                    in.position(addrs.get(i));
                    byte [] data = new byte[getLogoSize(i)];
                    in.get(data);
                    logos.add(data);
                }
            }
        }

        /**
         * Sequential puts land each logo at its offset only because reparseSizeInfo has just
         * packed the offsets back to back after the table.
         */
        public void writeTo(ByteBuffer out) {
            out.putInt(count);
            out.putInt(totalSize);

            for(int i=0; i<addrs.size(); i++) {
                out.putInt(addrs.get(i));
            }

            for(int i=0; i<logos.size(); i++) {
                out.put(logos.get(i));
            }
        }

        /**
         * Example: count 2, offsets 16 and 116, totalSize 300 give sizes 100 and 184; an index out
         * of range gives 0.
         */
        public int getLogoSize(int index) {
            int size = 0;
            if (index >= 0 && index < count-1) {
                size = addrs.get(index + 1) - addrs.get(index);
            }
            else if (index == (count-1)) {
                size = totalSize - addrs.get(index);
            }
            return size;
        }

        /**
         * With the 39 one-byte placeholders the first offset is 39*4+8 = 164, the last 202 and
         * totalSize 203. count must equal the number of stored logos.
         */
        private void reparseSizeInfo() {
            int addr = count*4+8;
            addrs.clear();
            for (int i=0; i<count; i++) {
                addrs.add(addr);
                addr += logos.get(i).length;
            }
            totalSize = addr;
        }

        /**
         * Replaces an existing slot only, never appends, and leaves offsets for reparseSizeInfo.
         */
        private boolean modifyLogoData(int logoIndex, byte [] data) {
            boolean success = false;
            if (logoIndex >= 0 && logoIndex < logos.size()) {
                logos.set(logoIndex, data);
                success = true;
            }
            return success;
        }

        public byte [] getLogoData(int logoIndex) {
            if (logoIndex >= 0 && logoIndex < logos.size()) {
                return logos.get(logoIndex);
            }
            return null;
        }
    }

    /**
     * readFrom consumes exactly 80 bytes and writeTo emits 512, so content always starts at the
     * same file offset for reading and writing.
     */
    static class MtkPartHead {
        public int totalSize;
        private static final byte [] MTK_PART_FLAG = new byte []{(byte)0x88, 0x16, (byte)0x88, 0x58};
        public final byte [] flag = MTK_PART_FLAG.clone();             //[0x00,0x03]:4
        public final byte [] name = DEF_LOGO_NAME.clone();             //[0x08,0x27]:32
        public final byte [] data28to50 = DEF_28_TO_50.clone();     //[0x28,0x4F]:40
        //data [0x50,0x1FF]:432

        private static final byte[] DEF_28_TO_50 = new byte []{
                (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF,
                (byte)0x89, 0x16, (byte)0x89, 0x58, 0, 0x02, 0, 0,
                0x01, 0,    0,    0,    0,    0,    0,    0,
                0  , 0,     0,    0,    0x10, 0,    0,    0,
                0  , 0,     0,    0,    0,    0,    0,    0,
        };

        private static final byte [] DEF_LOGO_NAME = new byte []{
                //l    o    g    o
                0x6c, 0x6f, 0x67, 0x6f, 0, 0, 0, 0,
                0,    0,    0,    0,    0, 0, 0, 0,
                0,    0,    0,    0,    0, 0, 0, 0,
                0,    0,    0,    0,    0, 0, 0, 0
        };

        static {
            // Runs at class initialisation so a wrong table length fails at once rather than
            // shifting every later header field.
            if (DEF_LOGO_NAME.length != MTK_PART_HEAD_NAME_SIZE) {
                throw new IllegalArgumentException("DEF_LOGO_NAME length error!");
            }

            if (DEF_28_TO_50.length != 40) {
                throw new IllegalArgumentException("DEF_28_TO_50 length error!");
            }
        }

        public void reset() {
            System.arraycopy(MTK_PART_FLAG, 0, flag, 0, MTK_PART_FLAG.length);
            System.arraycopy(DEF_LOGO_NAME, 0, name, 0, DEF_LOGO_NAME.length);
            System.arraycopy(DEF_28_TO_50, 0, data28to50, 0, DEF_28_TO_50.length);
        }

        /**
         * A zero or negative size fails, which sends writeBitmapToLogoPart down the reset path.
         */
        public boolean checkValid() {
            return Arrays.equals(MTK_PART_FLAG, flag)
                    && totalSize > 0;
        }

        public void readFrom(ByteBuffer in) {
            in.get(flag);
            totalSize = in.getInt();
            in.get(name);
            in.get(data28to50);
        }

        public void writeTo(ByteBuffer out) {
            out.put(this.flag);
            out.putInt(totalSize);
            out.put(name);
            out.put(data28to50);
            for(int i=0; i<MTK_PART_HEAD_FF_DATA_SIZE; i++) {
                out.put((byte)0xFF);
            }
        }
    }


    /**
     * For a Byte argument Formatter adds 256 to negatives, so (byte)0x88 prints 88.
     */
    private static String hex(byte num) {
        return String.format(Locale.ROOT, "%02X", num);
    }

    /**
     * The buffer assumes 4 bytes per pixel. Swapping bytes 0 and 2 turns a pixel 11 22 33 44 into
     * 33 22 11 44, matching convertMtkDataToBitmap, which reads byte 0 as blue and byte 2 as red.
     */
    private static byte [] convertBmpToMtkData(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        ByteBuffer byteBuffer = ByteBuffer.allocate(bmp.getWidth()*bmp.getHeight()*4);
        bmp.copyPixelsToBuffer(byteBuffer);
        byte [] bmpData = byteBuffer.array();

        Log.d(TAG, "covertBmp1 first pix=" +
            hex(bmpData[0]) + " " +
            hex(bmpData[1]) + " " +
            hex(bmpData[2]) + " " +
            hex(bmpData[3])
        );


        for(int i=0; i<bmpData.length; i+=4) {
            byte b = bmpData[i];
            byte g = bmpData[i+1];
            byte r = bmpData[i+2];
            byte a = bmpData[i+3];

            bmpData[i] = r;
            bmpData[i+2] = b;
        }

        Log.d(TAG, "covertBmp2 first pix=" +
            hex(bmpData[0]) + " " +
            hex(bmpData[1]) + " " +
            hex(bmpData[2]) + " " +
            hex(bmpData[3])
        );

        return bmpData;
    }

    private boolean writeToLogoPart() {
        return writeToFile(MTK_LOGO_PART_PATH);
    }

    /**
     * reparseSizeInfo must run first; copying its totalSize into the header makes the mapped 512
     * plus totalSize bytes hold header and content exactly. Any exception returns false.
     */
    private boolean writeToFile(String path) {
        boolean success = false;

        mLogoContent.reparseSizeInfo();
        mPartHead.totalSize = mLogoContent.totalSize;

        try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            try (FileChannel channel = file.getChannel()) {
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, MTK_PART_HEAD_SIZE+mPartHead.totalSize);
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                mPartHead.writeTo(buffer);
                mLogoContent.writeTo(buffer);
            }
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Example: 1024x600 needs 2,457,600 bytes; trailing extra bytes are ignored. Each channel is
     * masked to 0-255 before packing.
     */
    private static Bitmap convertMtkDataToBitmap(byte [] data, int width, int height) throws Exception {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }

        int pixNum = width * height;
        int needBytes = pixNum * 4;
        if (data.length < needBytes) {
            throw new Exception("Data size to small! size="+data.length+", need="+needBytes);
        }

        int [] pixData = new int[pixNum];
        for(int i=0; i<pixData.length; i++) {
            // bgra -> argb
            byte b = data[i*4];
            byte g = data[i*4+1];
            byte r = data[i*4+2];
            byte a = data[i*4+3];
            pixData[i] = Color.argb(a&0xFF, r&0xFF, g&0xFF, b&0xFF);
        }
        return Bitmap.createBitmap(pixData, width, height, Bitmap.Config.ARGB_8888);
    }

    public Bitmap readLogoFromLogoPart(int width, int height) {
        return readLogoFromFile(MTK_LOGO_PART_PATH, width, height);
    }

    public Bitmap readLogoFromStream(InputStream in, int width, int height) {
        boolean success = readMtkLogo(in);
        if (!success)
            return null;

        return readLogo(width, height);
    }

    public Bitmap readLogoFromFile(String path, int width, int height) {
        boolean success = readMtkLogo(path);
        if (!success)
            return null;

        return readLogo(width, height);
    }

    private Bitmap readLogo(int width, int height) {
        Bitmap bmp = null;
        byte [] compressedData = mLogoContent.getLogoData(UBOOT_LOGO_INDEX);
        if (compressedData != null) {
            try {
                byte [] data = ZlibUtils.decompressData(compressedData);
                if (data != null) {
                    bmp = MtkLogoHelper.convertMtkDataToBitmap(data, width, height);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bmp;
    }

}
