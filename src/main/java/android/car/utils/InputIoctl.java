/*
 * Talks to Linux input devices through IoctlHelper's native open, close and ioctl wrappers. It
 * holds event type and axis codes, builds 'E'-group request numbers with IoctlHelper.IOC, and uses
 * them to read a device's name, its supported-event bitmap and per-axis ranges. The path lookups
 * scan INPUT_DIR, opening each node to compare its reported name, and setTouchMode sends a mode
 * value to a proc node. When the native library or a device is unavailable, the name, axis and
 * path lookups return null and setTouchMode returns false.
 */
package android.car.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.nio.ByteOrder;

/**
 * 系统输入设备的交互操作类
 */
public class InputIoctl {
	
	/**
	 * Enables the Log.d traces in getBits and getAbsInfo.
	 */
	static final boolean DEBUG = true;

	static final String TAG = InputIoctl.class.getSimpleName();

	/**
	 * 输入事件设备基本路径
	 */
	public static final String INPUT_DIR = "/dev/input/";
	/**
	 * 松开
	 */
	public static final int TOUCH_UP = 0;
	/**
	 * 按下
	 */
	public static final int TOUCH_DOWN = 1;
	
	/**
	 * Event types
	 */
	public static final int EV_MAX = 0x1f;
	public static final int EV_SYN = 0x00;
	public static final int EV_KEY = 0x01;
	public static final int EV_REL = 0x02;
	public static final int EV_ABS = 0x03;
	public static final int EV_MSC = 0x04;
	public static final int EV_SW = 0x05;
	public static final int EV_LED = 0x11;
	public static final int EV_SND = 0x12;
	public static final int EV_REP = 0x14;
	public static final int EV_FF = 0x15;
	public static final int EV_PWR = 0x16;
	public static final int EV_FF_STATUS = 0x17;

	public static final int ABS_X = 0x00;
	public static final int ABS_Y = 0x01;

	public static final int BTN_TOUCH = 0x14a;

	public static final int SYN_REPORT = 0;
	public static final int SYN_MT_REPORT = 2;

	public static final int ABS_MT_TOUCH_MAJOR = 0x30; /* Major axis of touching ellipse */
	public static final int ABS_MT_TOUCH_MINOR = 0x31; /* Minor axis (omit if circular) */
	public static final int ABS_MT_WIDTH_MAJOR = 0x32; /* Major axis of approaching ellipse */
	public static final int ABS_MT_WIDTH_MINOR = 0x33; /* Minor axis (omit if circular) */
	public static final int ABS_MT_ORIENTATION = 0x34; /* Ellipse orientation */
	public static final int ABS_MT_POSITION_X = 0x35; /* Center X touch position */
	public static final int ABS_MT_POSITION_Y = 0x36; /* Center Y touch position */
	public static final int ABS_MT_TOOL_TYPE = 0x37; /* Type of touching device */

	public static final int ABS_MT_BLOB_ID = 0x38; /* Group a set of packets as a blob */

	public static final int ABS_MT_TRACKING_ID = 0x39; /* Unique ID of initiated contact */


    /**
     * Read request with nr 0x06 and len in the size field: for len 79 this is 2<<30 | 79<<16 |
     * 0x45<<8 | 0x06 = 0x804F4506.
     */
    public static final int EVIOC_GETNAME(final int len)   { 
    	return IoctlHelper.IOC(IoctlHelper.IOC_READ, 'E', 0x06, len);
    }
	/**
	 * nr is 0x20 plus the event type, so EV_ABS asks with nr 0x23 for the bitmap of supported axis
	 * codes.
	 */
	public static final int EVIOC_GBIT(final int ev, final  int len) {
		return IoctlHelper.IOC(IoctlHelper.IOC_READ, 'E', 0x20 + ev, len);
	}
	
	/**
	 * nr is 0x40 plus the axis code; the size field is fixed, not taken from the caller's buffer.
	 */
	public static final int EVIOC_GABS(int abs){
		return IoctlHelper.IOC(IoctlHelper.IOC_READ, 'E', 0x40 + abs, 30);
	}

	/**
	 * 获取设备名称
	 */
	public static final String getDeviceName(int fd) {
		String name = null;
		byte[] buff = new byte[80];
		// Asks for at most 79 bytes of the 80-byte buffer; a positive ret is a byte count whose
		// final byte is left out of the string, and ret <= 0, including -1 without the native
		// library, yields null.
		int ret = IoctlHelper.ioctl(fd, InputIoctl.EVIOC_GETNAME(buff.length - 1), buff);
		if (ret > 0) {
			name = new String(buff, 0, ret - 1);
		}
		return name;
	}

	/**
	 * 获取设备名称
	 */
	public static final String getDeviceName(String devPath) {
		int fd = -1;
		try {
			// The descriptor is closed in finally whenever open succeeded; any exception,
			// including one from the name query, gives null.
			fd = IoctlHelper.open(devPath, IoctlHelper.O_RDONLY);
			if (fd >= 0) {
				return getDeviceName(fd);
			}
		} catch (Exception e) {
		} finally {
			if (fd >= 0) {
				IoctlHelper.close(fd);
			}
		}
		return null;
	}


	public static final int getBits(int fd,int ev) {
		// The buffer starts at 16 bytes and grows by 16 while the ioctl fills it completely, so
		// the loop ends once a call returns fewer bytes than asked, including a negative error.
		// Results go only to the log, and 0 is returned.
		int bit = 0x10;
		while (true) {
			byte[] buf = new byte[bit];
			int len = IoctlHelper.ioctl(fd, InputIoctl.EVIOC_GBIT(ev, buf.length), buf);
			if (len < bit) {
				if(DEBUG){
					Log.d(TAG, "getBits res="+len+", bits="+NumberUtils.byteArrayToHexString(buf, " "));
				}
				// log the axis info of every supported absolute axis
				for (int i = 0; i < len; i++) {
					for (int j = 0; j < 8; j++) {
						// Bit j of byte i stands for code i*8+j: byte 6 bit 5 is 53 = 0x35,
						// ABS_MT_POSITION_X, whose range is then queried.
						if ((buf[i] & (1 << j)) != 0 && ev == EV_ABS) {
							AbsInfo absInfo = getAbsInfo(fd, i * 8 + j);
							Log.e(TAG, "Abs:" + absInfo);
						}
					}
				}
				break;
			}
			bit = bit + 0x10;
		}
		return 0;
	} 
	
	
	public static final int getIntFromBuff_LE(byte[] buf, int index) {
		// Both read the four bytes from index to index+3, which must lie inside buf; the _LE form
		// passes them to NumberUtils.makeIntByByte in buffer order, the _BE form in reverse order.
		return NumberUtils.makeIntByByte(buf[index], buf[index + 1], buf[index + 2], buf[index + 3]);
	}
	
	public static final int getIntFromBuff_BE(byte[] buf, int index) {
		return NumberUtils.makeIntByByte(buf[index + 3], buf[index + 2], buf[index + 1], buf[index]);
	}
	

	public static class AbsInfo {
		public int id;
		public int value;
		public int min;// Min ABS value
		public int max;// Max ABS value
		public int fuzz;// Ignore the ABS value if succeed the fuzz
		public int flat;// Bundling zone
		public int resolution;// Resolution of  ABS value;

		@Override
		public String toString() {
			return "AbsInfo{" +
					"id=" + id +
					", value=" + value +
					", min=" + min +
					", max=" + max +
					", fuzz=" + fuzz +
					", flat=" + flat +
					", resolution=" + resolution +
					'}';
		}
	}

	/**
	 * Six AbsInfo fields of four bytes each, read at offsets 0, 4, 8, 12, 16 and 20.
	 */
	public static final int ABS_INFO_SIZE = 24;

	public static final AbsInfo getAbsInfo(int fd, int id) {
		byte[] buf = new byte[ABS_INFO_SIZE];
		int ret = IoctlHelper.ioctl(fd, InputIoctl.EVIOC_GABS(id), buf);
		// Any ret >= 0 counts as success; a negative result, such as -1 without the native
		// library, gives null.
		if (ret >= 0) {
			if(DEBUG){
				Log.d(TAG, "getAbsInfo: id=" + id + "(0x" + Integer.toHexString(id) + ")" +", ret="+ret);
			}
			AbsInfo info = new AbsInfo();
			info.id = id;
			info.value = getIntFromBuff_BE(buf, 0);
			info.min = getIntFromBuff_BE(buf, 4);
			info.max = getIntFromBuff_BE(buf, 8);
			info.fuzz = getIntFromBuff_BE(buf, 12);
			info.flat = getIntFromBuff_BE(buf, 16);
			info.resolution = getIntFromBuff_BE(buf, 20);
			return info;
		}
		return null;
	}


	/**IOCTL命令获取*/
	
    /**
     * IOCTL命令，设置设备模式
     */
    public static final int GT9XX_IOC_SET_MODE = IoctlHelper.IOW('E', 0x01, (Integer.SIZE / Byte.SIZE));

    /**
     * 触屏正常模式
     */
    public static final int TOUCH_MODE_NORMAL = 1;

    /**学习模式(回传原始触屏数据，便于分析)*/
    public static final int TOUCH_MODE_STUDY = 2;

	
	static final String GT9XX_PATH = "/proc/gt9xx_config";
    
	/**
	 * 设置触屏驱动模式
	 * @params mode TOUCH_MODE_NORMAL, or TOUCH_MODE_STUDY
	 */
    public static boolean setTouchMode(int mode) {
    	// A failed open of the proc node logs and returns false without trying the ioctl.
    	int fd = IoctlHelper.open(InputIoctl.GT9XX_PATH, IoctlHelper.O_RDWR);
    	int ret = -1;
		if(fd >= 0){
			// The mode goes into a 4-byte array set to little-endian before the put, and is sent
			// with the write request built from 'E', nr 0x01 and size 4, i.e. 1<<30 | 4<<16 |
			// 0x45<<8 | 0x01 = 0x40044501.
			ByteBufferWrapper buffer = ByteBufferWrapper.allocate((Integer.SIZE/Byte.SIZE));
			buffer.order(ByteOrder.LITTLE_ENDIAN);
			buffer.putInt(mode);
			buffer.flip();
			byte[] param = buffer.toBytes();
	        ret = IoctlHelper.ioctl(fd, GT9XX_IOC_SET_MODE, param);
			IoctlHelper.close(fd);
		}else{
			Log.e(TAG, "setTouchMode fail! open device error!!!");
		}
        // Only an ioctl result of exactly 0 counts as success.
        return (ret == 0);
    }


	/**
	 * 获取学习模式的输入设备路径
	 * @return 找到的设备路径
	 */
	public static String getTouchStudyDevicePath(){
		// Returns the first INPUT_DIR entry whose reported name equals TOUCH_STUDY_DEV_NAME; every
		// entry checked is opened and logged. If the directory cannot be listed, listFiles returns
		// null and the caught exception leads to null.
		final String TOUCH_STUDY_DEV_NAME = "touch_study";
		try {
			File file = new File(INPUT_DIR);
			for(File child : file.listFiles()){
				
				String name = getDeviceName(child.getAbsolutePath());
				Log.e(TAG, "getDeviceName:" + child.getName()+ "="+name);
				if(TextUtils.equals(TOUCH_STUDY_DEV_NAME, name)){
					return child.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取到触屏的输入路径
	 * @return 找到的设备路径
	 */
	public static String getTouchInputDevicePath(){
		// Same scan, matching TOUCH_NAME; TextUtils.equals treats a null name from an unreadable
		// node as no match.
		final String TOUCH_NAME = "goodix-ts";
		try {
			File file = new File(INPUT_DIR);
			for(File child : file.listFiles()){
				
				String name = getDeviceName(child.getAbsolutePath());
				Log.e(TAG, "getDeviceName:" + child.getName()+ "="+name);
				if(TextUtils.equals(TOUCH_NAME, name)){
					return child.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


}
