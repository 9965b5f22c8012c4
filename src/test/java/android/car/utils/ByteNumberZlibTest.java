package android.car.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class ByteNumberZlibTest {

    @Test
    public void parsesAFrameWithDefaultsPastItsEnd() {
        byte[] frame = {0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 'o', 'k'};
        // Little-endian: bytes 01 02 03 04 read as 0x04030201.
        ByteBufferWrapper bb = ByteBufferWrapper.wrap(frame).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x04030201, bb.getInt());
        assertEquals(0x0605, bb.getShortAsInt());
        // getString takes the bytes left in the frame.
        assertEquals("ok", bb.getString());
        // Past the end, the overload with a default returns it instead of throwing.
        assertEquals(-1, bb.getInt(-1));
    }

    @Test
    public void makesLongsFromShortsWithoutOverlap() {
        assertEquals(0x0001000200030004L,
                NumberUtils.makeLongByShort((short) 1, (short) 2, (short) 3, (short) 4));
        // A negative short fills only its own 16 bits; sign extension must not spill into the
        // lower shorts.
        assertEquals(0xffff000000000000L,
                NumberUtils.makeLongByShort((short) -1, (short) 0, (short) 0, (short) 0));
        assertEquals(0x12345678, NumberUtils.makeIntByShort((short) 0x1234, (short) 0x5678));
    }

    @Test
    public void parsesNumbersWithFallbacks() {
        assertEquals(255, NumberUtils.integerDecode("0xff", -1));
        assertEquals(-1, NumberUtils.parseInt("twelve", -1));
        assertArrayEquals(new int[]{1, 2, 3}, NumberUtils.parseIntList("1,2,3", ","));
        assertEquals("0A-FF", NumberUtils.byteArrayToHexString(new byte[]{10, -1}, "-"));
    }

    /**
     * The timeout fails the test if decompressing corrupt input never returns.
     */
    @Test(timeout = 10000)
    public void zlibRoundTripsAndRejectsCorruptInput() {
        byte[] text = "radio radio radio radio".getBytes(StandardCharsets.UTF_8);
        byte[] packed = ZlibUtils.compressData(text);
        assertArrayEquals(text, ZlibUtils.decompressData(packed));
        assertNull(ZlibUtils.decompressData(new byte[]{1, 2, 3, 4}));
        // A truncated stream gives null, not partial data.
        assertNull(ZlibUtils.decompressData(Arrays.copyOf(packed, packed.length / 2)));
    }
}
