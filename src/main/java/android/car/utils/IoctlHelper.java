/*
 * Builds Linux ioctl request numbers and forwards open, close and ioctl to native code in the
 * car_ioctl_jni library. The static block loads the library once, and sLibInitOk gates every
 * wrapper: without it they return -1 instead of calling native code.
 */
package android.car.utils;

/**
 * 系统底层文件IO操作交互类
 */
public class IoctlHelper {

	//<asm-generic/ioctl.h>
	public  static  final int IOC_NR_BITS  = 8;
	public  static  final int IOC_TYPE_BITS = 8;	
	public static final int IOC_SIZE_BITS  = 14;	
	public static final int IOC_DIR_BITS = 2;	
		
	public static  final int IOC_NONE = 0;	
	public static  final int IOC_WRITE = 1;	
	public static  final int IOC_READ = 2;	
		
	public static final int IOC_NR_SHIFT  = 0;	
	public static final int IOC_TYPE_SHIFT  = (IOC_NR_SHIFT+IOC_NR_BITS);	
	public static final int IOC_SIZE_SHIFT  = (IOC_TYPE_SHIFT+IOC_TYPE_BITS);	
	public static final int IOC_DIR_SHIFT = (IOC_SIZE_SHIFT+IOC_SIZE_BITS);	
		
	/**
	 * Packs nr into bits 0-7, type into 8-15, size into 16-29 and dir into 30-31. IOC_READ (2) at
	 * bit 30 sets the sign bit, so read requests are negative ints, for example IOR('E', 6, 79) =
	 * 0x804F4506.
	 */
	public static final int IOC(int dir, int type, int nr, int size) {	
		return dir << IOC_DIR_SHIFT | type << IOC_TYPE_SHIFT | nr << IOC_NR_SHIFT | size << IOC_SIZE_SHIFT;	
	}	

	public static final int IO(int type, int nr)		{ 
		return IOC(IOC_NONE,(type),(nr),0); 
	}
	public static final int IOR(int type, int nr, int size)	{
		return IOC(IOC_READ,(type),(nr),size);
	}
	public static final int IOW(int type, int nr,int size)	{ 
		return IOC(IOC_WRITE,(type),(nr),size);
	}
	public static final int IOWR(int type, int nr, int size)	{ 
		return IOC(IOC_READ|IOC_WRITE,(type),(nr),size);
	}
	

	public static final int O_RDONLY = 0x00;
	public static final int O_WRONLY = 0x01;
	public static final int O_RDWR = 0x02;
	public static final int O_APPEND = 0x08;
	
	public static final int O_CREAT = 0x100; /* not fcntl */
	public static final int O_TRUNC = 0x200; /* not fcntl */
	public static final int O_EXCL = 0x400; /* not fcntl */

	public static final int IOCTL_ERROR = -100;
	
	/**
	 * Written only by the static initializer below.
	 */
	static boolean sLibInitOk = false;
	
	static{
		// loadLibrary failures are thrown as UnsatisfiedLinkError, an Error, so Throwable is caught.
		try {
			System.loadLibrary("car_ioctl_jni");
			sLibInitOk = true;
		} catch (Throwable e) {
			e.printStackTrace();
			sLibInitOk = false;
		}
	}
	
    private static native int native_open(String path, int mode);
    public static int open(String path, int mode){
    	if(sLibInitOk){
    		return native_open(path, mode);
    	}
    	return -1;
    }

    private static native int native_close(int fd);
    public static int close(int fd){
    	if(sLibInitOk){
    		return native_close(fd);
    	}
    	return -1;
    }

    private static native int native_ioctl(int fd, int cmd, byte[] args);
    /**
     * args serves as the in/out buffer; callers read results back from it and treat the return
     * value as a byte count or status.
     */
    public static int ioctl(int fd, int cmd, byte[] args){
    	if(sLibInitOk){
    		return native_ioctl(fd, cmd, args);
    	}
    	return -1;//UNSUPPORT_PLATFORM
    }

}
