/*
 * Maps the hardware name in the car.hw_name property to an integer device id once, at class
 * initialization. From that id it hands out the matching DeviceBase implementation and answers
 * family checks such as isMtkDevice and isRkDevice. SDK checks compare Build.VERSION.SDK_INT
 * against platform version codes. Two helpers work on the file system: one reads an MMC device's
 * cid attribute from sysfs, and one decodes an image file into a BitmapDrawable.
 */
package android.car.define;

import android.car.define.device.DeviceBase;
import android.car.define.device.DeviceMtk6762_10;
import android.car.define.device.DeviceMtk6762_90;
import android.car.define.device.DeviceMtk8321;
import android.car.define.device.DeviceMtk8321_90;
import android.car.define.device.DevicePx5_10;
import android.car.define.device.DevicePx5_80;
import android.car.define.device.DevicePx5_90;
import android.car.utils.FileUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.util.Locale;

public class DeviceDefine {
    private static final String TAG = "DeviceDefine";
    /** 平台硬件名称 */
    public static final String PLATFORM_HW_NAME = SystemProperties.get("car.hw_name");
    /**
     * These ids are only ever compared for equality in this class, so their numeric order carries
     * no meaning here.
     */
    public static final int DEVICE_ID_UNKNOWN = 0;
    public static final int DEVICE_ID_MTK6762_10 = 10;
    public static final int DEVICE_ID_MTK6762_90 = 12;
    public static final int DEVICE_ID_MTK8321 = 6;
    public static final int DEVICE_ID_MTK8321_90 = 8;
    public static final int DEVICE_ID_PX5_80 = 7;
    public static final int DEVICE_ID_PX5_90 = 9;
    public static final int DEVICE_ID_PX5_10 = 11;
    /**
     * Must stay declared after PLATFORM_HW_NAME, because static fields initialize in textual
     * order. If this ran first, getDeviceId would see a null name, which TextUtils.isEmpty treats
     * as empty, and every board would be reported as DEVICE_ID_UNKNOWN.
     */
    public static final int DEVICE = getDeviceId();

    /**
     * Matches by exact, case-sensitive name: "px5_90" yields DEVICE_ID_PX5_90, while "PX5_90" or
     * "px5" fall to the default branch and yield DEVICE_ID_UNKNOWN.
     */
    private static int getDeviceId() {
        int deviceId;
        // Switching on a null String throws NullPointerException, so this guard is required; it
        // also sends an empty name to unknown.
        if (!TextUtils.isEmpty(PLATFORM_HW_NAME)) {
            switch (PLATFORM_HW_NAME) {
                case "mtk8321":
                    deviceId = DEVICE_ID_MTK8321;
                    break;
                case "mtk6762_10":
                    deviceId = DEVICE_ID_MTK6762_10;
                    break;
                case "mtk6762_90":
                    deviceId = DEVICE_ID_MTK6762_90;
                    break;
                case "mtk8321_90":
                    deviceId = DEVICE_ID_MTK8321_90;
                    break;
                case "px5_80":
                    deviceId = DEVICE_ID_PX5_80;
                    break;
                case "px5_90":
                    deviceId = DEVICE_ID_PX5_90;
                    break;
                case "px5_10":
                    deviceId = DEVICE_ID_PX5_10;
                    break;
                default:
                    deviceId = DEVICE_ID_UNKNOWN;
                    break;
            }
        } else {
            deviceId = DEVICE_ID_UNKNOWN;
        }
        // Runs once per process, and logs Build.DEVICE next to the property so that a board
        // reported as unknown can be diagnosed.
        Log.e(TAG, "DeviceName="+Build.DEVICE+", HwName="+PLATFORM_HW_NAME+", DeviceId="+deviceId);
        return deviceId;
    }

    /**
     * Dispatches on the cached DEVICE id to each board's getInstance accessor. DEVICE_ID_UNKNOWN,
     * or any id without a case, falls back to DeviceBase.getInstance().
     */
    public static DeviceBase getDevice() {
        DeviceBase ret;
        switch (DEVICE) {
            case DeviceDefine.DEVICE_ID_MTK8321:
                ret = DeviceMtk8321.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_MTK6762_10:
                ret = DeviceMtk6762_10.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_MTK6762_90:
                ret = DeviceMtk6762_90.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_MTK8321_90:
                ret = DeviceMtk8321_90.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_PX5_80:
                ret = DevicePx5_80.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_PX5_90:
                ret = DevicePx5_90.getInstance();
                break;
            case DeviceDefine.DEVICE_ID_PX5_10:
                ret = DevicePx5_10.getInstance();
                break;
            default:
                ret = DeviceBase.getInstance();
                break;
        }
        return ret;
    }

    public static boolean isDeviceMtk8321() {
        return DEVICE == DeviceDefine.DEVICE_ID_MTK8321;
    }

    public static boolean isDevicePx5_80() {
        return DEVICE == DeviceDefine.DEVICE_ID_PX5_80;
    }

    public static boolean isDeviceMtk8321_90() {
        return DEVICE == DeviceDefine.DEVICE_ID_MTK8321_90;
    }

    public static boolean isDevicePx5_90() {
        return DEVICE == DeviceDefine.DEVICE_ID_PX5_90;
    }

    public static boolean isDeviceMtk6762_10() {
        return DEVICE == DeviceDefine.DEVICE_ID_MTK6762_10;
    }

    public static boolean isDeviceMtk6762_90() {
        return DEVICE == DeviceDefine.DEVICE_ID_MTK6762_90;
    }
    public static boolean isDevicePx5_10() {
        return DEVICE == DeviceDefine.DEVICE_ID_PX5_10;
    }

    /**
     * Covers the three PX5 ids. An unknown device is neither this nor isMtkDevice, so
     * !isRkDevice() does not imply an MTK board.
     */
    public static boolean isRkDevice() {
        return DEVICE == DeviceDefine.DEVICE_ID_PX5_80 ||
                DEVICE == DeviceDefine.DEVICE_ID_PX5_90 ||
                DEVICE == DeviceDefine.DEVICE_ID_PX5_10;
    }

    public static boolean isMtkDevice() {
        return DEVICE == DeviceDefine.DEVICE_ID_MTK8321 ||
                DEVICE == DeviceDefine.DEVICE_ID_MTK8321_90 ||
                DEVICE == DeviceDefine.DEVICE_ID_MTK6762_10 ||
                DEVICE == DeviceDefine.DEVICE_ID_MTK6762_90;
    }

    // 4.4以后版本
    public static boolean isAfter44() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
    // 8.0 以后版本
    public static boolean isAfter80() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
    // 9.0 以后版本
    public static boolean isAfter90() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
    // 10.0 以后版本
    public static boolean isAfter10() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasFastBackCar() {
        // Only the PX5_80 id reports this; the other PX5 ids return false.
        return isDevicePx5_80();
    }

    /**
     * The num argument picks the host: 0 gives /sys/class/mmc_host/mmc0/, and Locale.ROOT keeps
     * the digits ASCII in any default locale. Returns null in four cases: the directory is
     * missing, no entry name starts with mmc, that entry lacks a cid file, or the read throws,
     * since that exception is swallowed.
     */
    private static String getMmcDeviceCID(int num) {
        File mmcDir = new File(String.format(Locale.ROOT, "/sys/class/mmc_host/mmc%d/", num));
        String cid = null;
        if (mmcDir.isDirectory() && mmcDir.exists()) {
            File[] files = mmcDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("mmc");
                }
            });
            if (files != null && files.length > 0) {
                // When several entries match, only the first one returned by listFiles is read.
                File cidFile = new File(files[0], "cid");
                if (cidFile.exists()) {
                    try {
                        cid = FileUtils.readTextFile(cidFile, 0, null);
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return cid;
    }

    /**
     * Decodes the file through its descriptor and wraps the bitmap with the context's Resources,
     * so the drawable takes the display density. Returns null when decoding yields no bitmap or
     * anything throws, such as a missing path; try-with-resources closes the stream either way.
     */
    public static BitmapDrawable loadBitmapFromRawDev(Context context, String path) {
        try (FileInputStream mFileInputStream = new FileInputStream(path)) {
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(mFileInputStream.getFD());
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
