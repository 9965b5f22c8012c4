package android.car.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;

/** Plain JUnit: under Robolectric the natives of android.* classes are not bound to the library. */
public class IoctlHelperTest {

    @Test
    public void ioctlHelperWorksOnRealFiles() throws Exception {
        File file = File.createTempFile("dev", ".bin");
        int fd = IoctlHelper.open(file.getPath(), IoctlHelper.O_RDWR | IoctlHelper.O_TRUNC);
        assertTrue(fd >= 0);
        assertEquals(0, IoctlHelper.close(fd));
        // After close the descriptor is no longer valid, so ioctl returns -1.
        assertEquals(-1, IoctlHelper.ioctl(fd, InputIoctl.EVIOC_GETNAME(79), new byte[80]));
        assertEquals(-1, IoctlHelper.open(file.getPath() + ".absent", IoctlHelper.O_RDONLY));
        // The buffer length 80, 0x50, is carried in the size field of the request code.
        assertEquals(0x80504506, InputIoctl.EVIOC_GETNAME(80));
    }
}
