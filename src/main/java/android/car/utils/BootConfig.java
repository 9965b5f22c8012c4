/*
 * Reads and writes a binary boot configuration block of up to 1024 bytes, stored in a device file
 * whose path comes from DeviceDefine. When the class loads, it builds a table of named fields
 * (byte offset, size, type code). Entries come first from the text file /bootcfg_def and then from
 * a built-in list, and every accessor finds its field by name through this table. Each instance
 * keeps its own little-endian copy of the block: loadAll fills it, the get methods read from it,
 * the set methods change it and can also patch the same bytes in the device file, and saveAll
 * writes the whole copy back. The static write methods patch the device file directly and touch no
 * instance.
 */
package android.car.utils;

import android.car.define.DeviceDefine;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import libcore.io.Memory;

/**
 * 车机启动参数操作类
 */

public class BootConfig {

  private static final String TAG = BootConfig.class.getSimpleName();

  /**
   * Resolved once when the class loads; every default-path load, save and single-field write uses
   * this path.
   */
  private static final String DEV_CONFIG = DeviceDefine.getDevice().getBootConfigDevicePath();

  /**
   * One field of the block: a name, a byte offset from the start of the block, a size and a TYPE_
   * code. The numeric get and set methods use only pos, and getString also uses size; how many
   * bytes are read or written comes from the method called, not from type or size.
   */
  private static class CfgItem {

    final String name;
    final int type;
    final int pos;
    final int size;

    CfgItem(String name, int pos, int size, int type) {
      this.name = name;
      this.type = type;
      this.pos = pos;
      this.size = size;
    }

    @Override
    public String toString() {
      return String
          .format(Locale.ROOT, "CfgItem{name=%s, type=%d, pos=%d, size=%d}", this.name, this.type, this.pos, this.size);
    }
  }

  /**
   * Holds the same items in two shapes: the list keeps registration order for dump, and the map
   * gives lookup by name. Both are filled only by the static initializer.
   */
  private static final ArrayList<CfgItem> sCfgList = new ArrayList<CfgItem>();
  private static final HashMap<String, CfgItem> sCfgMap = new HashMap<String, CfgItem>();
  /**
   * This instance's copy of the block, MAX_CFG_SIZE bytes long; every field offset indexes into
   * its backing array.
   */
  private ByteBuffer mBuffer;

  private static final int MAX_CFG_SIZE = 1024;
  /**
   * Scratch space for the multi-byte file writes; its Long.BYTES length covers the four bytes an
   * int needs.
   */
  private static byte[] sScratch;

  public static final String CFG_FLAG = "flag";

  public static final String CFG_LCD_TYPE = "lcd_type";
  public static final String CFG_LCD_OUT = "lcd_out";
  public static final String CFG_LCD_CON = "lcd_con";
  public static final String CFG_LCD_BRI = "lcd_bri";
  public static final String CFG_LCD_SAT = "lcd_sat";
  public static final String CFG_LCD_HUE_SIN = "lcd_hue_sin";
  public static final String CFG_LCD_HUE_COS = "lcd_hue_cos";

  public static final String CFG_BACK_MIRROR = "back_mirror";
  public static final String CFG_FRONT_MIRROR = "front_mirror";
  public static final String CFG_BACK_SYS = "back_sys";
  public static final String CFG_FRONT_SYS = "front_sys";
  public static final String CFG_PWM_REV = "pwm_rev";
  public static final String CFG_BACK_REV = "back_rev";

  public static final String CFG_SPLIT_SCREEN = "split_screen";

  public static final String CFG_VIDEO_X = "video_x";
  public static final String CFG_VIDEO_Y = "video_y";
  public static final String CFG_VIDEO_W = "video_w";
  public static final String CFG_VIDEO_H = "video_h";
  public static final String CFG_VIDEO_ROT = "video_rot";
  public static final String CFG_VIDEO_WAVE = "video_wave";
  public static final String CFG_EXT_ADC = "ext_adc";

  public static final String CFG_VIDEO_BRI = "video_bri";
  public static final String CFG_VIDEO_CON = "video_con";
  public static final String CFG_VIDEO_SAT = "video_sat";

  public static final String CFG_USE_LUT = "use_lut";
  public static final String CFG_USB_HOST_11 = "usb_host_11";
  public static final String CFG_USB_OTG_11 = "usb_otg_11";
  public static final String CFG_OTG_MODE = "otg_mode";
  public static final String CFG_DEINTERLACE = "deinterlace";
  public static final String CFG_SD0_1BIT = "sd0_1bit";
  public static final String CFG_SD1_1BIT = "sd1_1bit";
  public static final String CFG_USE_UART2 = "use_uart2";

  public static final String CFG_VIDEO_SAT_CB = "video_sat_cb";
  public static final String CFG_VIDEO_SAT_CR = "video_sat_cr";

  public static final String CFG_DISABLE_7180_NTSC_CROP = "disable_7180_ntsc_crop";
  public static final String CFG_WAVE_ARM_OK = "wave_arm_ok";
  public static final String CFG_VIDEO_AD_CHIP = "video_ad_chip";

  public static final String CFG_TVOUT_LEFT = "tvout_left";
  public static final String CFG_TVOUT_TOP = "tvout_top";

  public static final String CFG_MIN_BACK_LIGHT = "min_backlight";
  public static final String CFG_WIFI_BT_ANTENNA_TYPE = "wifi_bt_antenna_type";

  public static final String CFG_CH7026_RGB_ORDER = "ch7026_rgb_order";
  public static final String CFG_FAN_CONTROL = "fan_control";
  
  public static final String CFG_MINI_CPU_BOOT = "mini_cpu_boot";
  public static final String CFG_CPU_BOOT_DELAY = "cpu_boot_delay";

  public static final String CFG_EXT_SIM = "ext_sim";
  public static final String CFG_AHD_DEF_FMT = "ahd_def_fmt";
  public static final String CFG_CH7026_CRYSTAL = "ch7026_crystal";
  
  public static final String CFG_ZIQI_DEBUG_FLAG = "ziqi_debug_flag";
  
  public static final String CFG_TP2825_COLOR_LOCK = "tp2825_color_lock";
  
  //0:默认 1:外接 2:内置
  public static final String CFG_MIC_CONFIG = "mic_config";
  
  public static final int MIC_CONFIG_DEFAULT = 0;
  public static final int MIC_CONFIG_EXTERNAL = 1;
  public static final int MIC_CONFIG_INTERNAL = 2;

  //板型类型 0: 8003 1: 8007
  public static final String CFG_BOARD_TYPE = "board_type";
  
  public static final int MTK_8321_BOARD_8003 = 0;
  public static final int MTK_8321_BOARD_8007 = 1;

  public static final String CFG_TVOUT_BRI = "tvout_bri";
  public static final String CFG_TVOUT_CON = "tvout_con";
  public static final String CFG_TVOUT_SAT = "tvout_sat";
  public static final String CFG_TVOUT_HUE = "tvout_hue";

  public static final String CFG_LVDS_STRENGTH = "lvds_strength";
  
  public static final String CFG_LCD_AVDD = "lcd_avdd";
  public static final int LCD_AVDD_MIN = 0;
  public static final int LCD_AVDD_MAX = 3;
  
  public static final String CFG_ARM_MIC_CONFIG = "arm_mic_config";
  
  public static final int MIC_CONFIG_SYCH_ARM_USB = 1; //ARM单MIC使用
  public static final int MIC_CONFIG_SYCH_CAR_USB = 2; //车机使用

  public static final String CFG_LCD_RGB_666 = "lcd_rgb_666";
  public static final String CFG_AV_IN_CROP_W = "av_in_crop_w";
  public static final String CFG_AV_IN_CROP_H = "av_in_crop_h";
  
  static {
    // Order matters here. addCfgItem ignores names it already holds, so an entry read from
    // /bootcfg_def takes precedence over a built-in entry of the same name. The built-in list only
    // supplies names the file did not define.
    loadBootCfgDefine();
    initBootCfgDefineCompatible();
    sScratch = new byte[Long.BYTES];
  }

  /**
   * The first registration of a name wins; later duplicates are dropped silently, and an existing
   * item is never replaced.
   */
  private static void addCfgItem(String name, int pos, int size, int type) {
    if (sCfgMap.containsKey(name)) {
      return;
    }

    CfgItem item = new CfgItem(name, pos, size, type);
    sCfgList.add(item);
    sCfgMap.put(name, item);
  }

  /**
   * Maps the type word of a definition line to a TYPE_ code; null or any unlisted word gives -1,
   * the same value as TYPE_UNKNOWN.
   */
  private static int parseDefineType(String s) {
    if (s == null) {
      return -1;
    }

    switch (s) {
      case "TYPE_BYTE":return TYPE_BYTE;
      case "TYPE_CHAR":return TYPE_CHAR;
      case "TYPE_SHORT":return TYPE_SHORT;
      case "TYPE_USHORT":return TYPE_USHORT;
      case "TYPE_INT":return TYPE_INT; 
      case "TYPE_UINT":return TYPE_UINT; 
      case "TYPE_STR":return TYPE_STR;
    }

    return -1;
  }

  /**
   * Parses one definition line of the form "name,pos,type[,size]". A line starting with # gives
   * null, and so does a line with fewer than three comma-separated fields, blank lines included.
   * Example: "video_x, 13, TYPE_INT" gives pos 13 and type 4, and with no fourth field the size is
   * 1 because pos is not 0. "foo,100,TYPE_STR,16" gives size 16.
   */
  private static CfgItem parseDefineItem(String line) {
    line = line.trim();
    if (line.startsWith("#")) {
      return null;
    }

    String[] items = line.split(",");
    if (items.length < 3) {
      return null;
    }

    String name = items[0].trim();
    int pos = NumberUtils.parseInt(items[1].trim(), 0);
    int type = parseDefineType(items[2].trim());
    
    // Without an explicit size, an item at offset 0 gets size 4 and an item at any other offset
    // gets size 1.
    int defSize = pos == 0 ? 4 : 1;
    int size = items.length >= 4 ? NumberUtils.parseInt(items[3].trim(), 0) : defSize;
    
    return new CfgItem(name, pos, size, type);
  }

  /**
   * Reads /bootcfg_def as text and registers each parsed line in file order. Any exception is
   * printed and swallowed, so the built-in table still loads when the file cannot be read.
   */
  private static boolean loadBootCfgDefine() {
    File file = new File("/bootcfg_def");
    try {
      String value = FileUtils.readTextFile(file, 0, null);
      if (value != null) {
        String[] lines = value.split("\n");
        for (String line : lines) {
          CfgItem item = parseDefineItem(line);
          if (item != null) {
            addCfgItem(item.name, item.pos, item.size, item.type);
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * Built-in layout with packed offsets. Each int takes four bytes: video_x at 13, video_y at 17,
   * up to video_rot at 29, then video_wave at 33. Each short takes two bytes: lcd_bri at 47
   * through lcd_hue_cos at 55, then the next field at 57. The size argument recorded here is not
   * used by the numeric accessors.
   */
  private static void initBootCfgDefineCompatible() {

    // Offset 0 overlaps the four header bytes that isValid checks, so writing this field changes
    // the header.
    addCfgItem(CFG_FLAG, 0, 1, TYPE_INT);

    addCfgItem(CFG_LCD_TYPE, 4, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_LCD_OUT, 5, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_BACK_MIRROR, 6, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_BACK_SYS, 7, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_FRONT_MIRROR, 8, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_FRONT_SYS, 9, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_PWM_REV, 10, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_BACK_REV, 11, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_SPLIT_SCREEN, 12, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_VIDEO_X, 13, 1, TYPE_INT);
    addCfgItem(CFG_VIDEO_Y, 17, 1, TYPE_INT);
    addCfgItem(CFG_VIDEO_W, 21, 1, TYPE_INT);
    addCfgItem(CFG_VIDEO_H, 25, 1, TYPE_INT);
    addCfgItem(CFG_VIDEO_ROT, 29, 1, TYPE_INT);
    addCfgItem(CFG_VIDEO_WAVE, 33, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_EXT_ADC, 34, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_VIDEO_BRI, 35, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_VIDEO_CON, 36, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_VIDEO_SAT, 37, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_USE_LUT, 38, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_USB_HOST_11, 39, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_USB_OTG_11, 40, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_DEINTERLACE, 41, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_SD0_1BIT, 42, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_SD1_1BIT, 43, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_USE_UART2, 44, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_VIDEO_SAT_CB, 45, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_VIDEO_SAT_CR, 46, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_LCD_BRI, 47, 1, TYPE_SHORT);
    addCfgItem(CFG_LCD_CON, 49, 1, TYPE_SHORT);
    addCfgItem(CFG_LCD_SAT, 51, 1, TYPE_SHORT);
    addCfgItem(CFG_LCD_HUE_SIN, 53, 1, TYPE_SHORT);
    addCfgItem(CFG_LCD_HUE_COS, 55, 1, TYPE_SHORT);

    addCfgItem(CFG_DISABLE_7180_NTSC_CROP, 57, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_WAVE_ARM_OK, 58, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_VIDEO_AD_CHIP, 59, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_TVOUT_LEFT, 60, 1, TYPE_INT);
    addCfgItem(CFG_TVOUT_TOP, 64, 1, TYPE_INT);

    addCfgItem(CFG_OTG_MODE, 68, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_MIN_BACK_LIGHT, 69, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_WIFI_BT_ANTENNA_TYPE, 70, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_CH7026_RGB_ORDER, 71, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_FAN_CONTROL, 72, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_MINI_CPU_BOOT, 73, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_CPU_BOOT_DELAY, 74, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_EXT_SIM, 75, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_AHD_DEF_FMT, 76, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_CH7026_CRYSTAL, 77, Byte.BYTES, TYPE_BYTE);
    
    //reserved
    addCfgItem(CFG_ZIQI_DEBUG_FLAG, 79, 1, TYPE_INT);
    
    addCfgItem(CFG_TP2825_COLOR_LOCK, 83, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_MIC_CONFIG, 84, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_BOARD_TYPE, 85, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_TVOUT_BRI, 86, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_TVOUT_CON, 87, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_TVOUT_SAT, 88, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_TVOUT_HUE, 89, Byte.BYTES, TYPE_BYTE);
    
    addCfgItem(CFG_LVDS_STRENGTH, 90, Byte.BYTES, TYPE_BYTE);

    addCfgItem(CFG_LCD_AVDD, 91, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_ARM_MIC_CONFIG, 92, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_LCD_RGB_666, 93, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_AV_IN_CROP_W, 94, Byte.BYTES, TYPE_BYTE);
    addCfgItem(CFG_AV_IN_CROP_H, 95, Byte.BYTES, TYPE_BYTE);
  }

  /**
   * A new buffer starts all zero, so isValid is false until loadAll, loadFromFile or reset runs.
   */
  public BootConfig() {
    super();
    mBuffer = ByteBuffer.allocate(MAX_CFG_SIZE);
    // The absolute getInt, getShort, putInt and putShort calls use this byte order. For example,
    // bytes 10 00 00 00 at offset 13 read as video_x = 16.
    mBuffer.order(ByteOrder.LITTLE_ENDIAN);
  }

  public boolean loadAll() {
    return loadFromFile(DEV_CONFIG);
  }

  /**
   * Reads the file from its start into the backing array, at most MAX_CFG_SIZE bytes; any bytes
   * past what the file supplies keep their previous contents. If opening or reading fails, it
   * prints the trace and returns false.
   */
  public boolean loadFromFile(String devconfig) {
    try (RandomAccessFile ra = new RandomAccessFile(devconfig, "r")) {
      ra.read(mBuffer.array());
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public boolean saveAll() {
    return saveToFile(DEV_CONFIG);
  }

  /**
   * Writes all MAX_CFG_SIZE bytes, replacing the file's contents. It then flushes and syncs the
   * descriptor so the data reaches storage before returning true.
   */
  public boolean saveToFile(String devconfig) {
    try (FileOutputStream fos = new FileOutputStream(devconfig)) {
      fos.write(mBuffer.array());
      fos.flush();
      fos.getFD().sync();
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  public void dump() {
    dump(TAG);
  }

  /**
   * Logs the field definitions (name, type, offset, size) in registration order at error level; it
   * does not print any values from the buffer.
   */
  public void dump(String tag) {
    if (tag == null) {
      tag = TAG;
    }

    for (CfgItem item : sCfgList) {
      Log.e(tag, "dump:" + item.toString());
    }
  }

  // the first four bytes hold the magic header
  public boolean isValid() {
    byte[] buffer = this.mBuffer.array();
    return (buffer[0] == 0x5a) && (buffer[1] == 0x69) && (buffer[2] == 0x51) && (buffer[3] == 0x69);
  }

  /**
   * Zeroes every byte of the buffer and then writes the header, so isValid returns true
   * afterwards. Only memory changes until saveAll is called.
   */
  public void reset() {
    byte[] buffer = this.mBuffer.array();
    Arrays.fill(this.mBuffer.array(), (byte) 0);
    buffer[0] = 0x5a;
    buffer[1] = 0x69;
    buffer[2] = 0x51;
    buffer[3] = 0x69;
  }

  /**
   * Reads four little-endian bytes at the field's offset, whatever its declared type. An unknown
   * name gives 0, which cannot be told apart from a stored 0. ByteBuffer throws
   * IndexOutOfBoundsException when pos + 4 exceeds 1024.
   */
  public int getInt(String name) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return mBuffer.getInt(item.pos);
    }
    return 0;
  }

  /**
   * Uses the same lookup as getInt but reads two bytes.
   */
  public short getShort(String name) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return mBuffer.getShort(item.pos);
    }
    return 0;
  }

  public byte getByte(String name) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return mBuffer.get(item.pos);
    }
    return 0;
  }

  /**
   * Any non-zero byte counts as true, not only 1.
   */
  public boolean getBoolean(String name) {
    return getByte(name) != 0;
  }

  /**
   * Copies size bytes from the field's offset and decodes them with the platform default charset;
   * trailing zero bytes stay in the string. A range past the end of the buffer throws inside the
   * try, is printed and gives null. An unknown name also gives null.
   */
  public String getString(String name) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      try {
        byte[] buffer = new byte[item.size];
        System.arraycopy(mBuffer.array(), item.pos, buffer, 0, item.size);
        return new String(buffer);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  /**
   * Updates the in-memory buffer first. When writedev is set, it then writes only these four bytes
   * at the same offset in the device file, not the whole block, and the result reflects that file
   * write. An unknown name changes nothing and gives false.
   */
  public boolean setInt(String name, int value, boolean writedev) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      mBuffer.putInt(item.pos, value);
      if (writedev) {
        return writeFileInt(DEV_CONFIG, item.pos, value);
      }
      return true;
    }
    return false;
  }

  /**
   * Works like setInt, but for two bytes.
   */
  public boolean setShort(String name, short value, boolean writedev) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      mBuffer.putShort(item.pos, value);
      if (writedev) {
        return writeFileShort(DEV_CONFIG, item.pos, value);
      }
      return true;
    }
    return false;
  }

  public boolean setByte(String name, byte value, boolean writedev) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      mBuffer.put(item.pos, value);
      if (writedev) {
        return writeFileByte(DEV_CONFIG, item.pos, value);
      }
      return true;
    }
    return false;
  }

  /**
   * Stores true as 1 and false as 0 through setByte.
   */
  public boolean setBoolean(String name, boolean value, boolean writedev) {
    return setByte(name, (byte) (value ? 1 : 0), writedev);

  }

  /**
   * Opens the file read-write, seeks to pos, writes one byte and syncs, leaving the rest of the
   * file as it is. A failure to open, seek or write gives false.
   */
  private static boolean writeFileByte(String devconfig, int pos, byte value) {
    if (TextUtils.isEmpty(devconfig) || pos < 0) {
      return false;
    }

    try (RandomAccessFile ra = new RandomAccessFile(devconfig, "rw")) {
      ra.seek(pos);
      ra.write(value);
      ra.getFD().sync();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Encodes the value little-endian into the shared scratch array and writes its first four bytes
   * at pos, matching the layout getInt reads.
   */
  private static synchronized boolean writeFileInt(String devconfig, int pos, int value) {
    if (TextUtils.isEmpty(devconfig) || pos < 0) {
      return false;
    }

    try (RandomAccessFile ra = new RandomAccessFile(devconfig, "rw")) {
      ra.seek(pos);
      // Uses the shared static scratch array; writeFileInt and writeFileShort are synchronized
      // so concurrent calls cannot mix their bytes.
      Memory.pokeInt(sScratch, 0, value, ByteOrder.LITTLE_ENDIAN);
      ra.write(sScratch, 0, Integer.BYTES);
      ra.getFD().sync();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Works like writeFileInt, but writes the first two bytes of the scratch array.
   */
  private static synchronized boolean writeFileShort(String devconfig, int pos, short value) {
    if (TextUtils.isEmpty(devconfig) || pos < 0) {
      return false;
    }

    try (RandomAccessFile ra = new RandomAccessFile(devconfig, "rw")) {
      ra.seek(pos);
      Memory.pokeShort(sScratch, 0, value, ByteOrder.LITTLE_ENDIAN);
      ra.write(sScratch, 0, Short.BYTES);
      ra.getFD().sync();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  @SuppressWarnings("unused")
  private static boolean writeFileString(String devconfig, int pos, String value, int size) {
    if (TextUtils.isEmpty(devconfig) || pos < 0 || value == null) {
      return false;
    }

    byte[] buffer = value.getBytes();
    if (size <= 0) {
      size = buffer.length;
    }

    byte[] buffer2 = new byte[size];
    System.arraycopy(buffer, 0, buffer2, 0, Math.min(size, buffer.length));
    buffer = buffer2;

    try (RandomAccessFile ra = new RandomAccessFile(devconfig, "rw")) {
      ra.seek(pos);
      ra.write(buffer);
      ra.getFD().sync();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Writes one field straight to the device file by name, without needing or updating any instance
   * buffer. A BootConfig that was already loaded keeps its old value until it is reloaded. An
   * unknown name gives false.
   */
  public static boolean writeByte(String name, byte value) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return writeFileByte(DEV_CONFIG, item.pos, value);
    }
    return false;
  }

  /**
   * Does the file part of setInt with writedev set, but does not update any buffer.
   */
  public static boolean writeInt(String name, int value) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return writeFileInt(DEV_CONFIG, item.pos, value);
    }
    return false;
  }

  public static boolean writeShort(String name, short value) {
    CfgItem item = sCfgMap.get(name);
    if (item != null) {
      return writeFileShort(DEV_CONFIG, item.pos, value);
    }
    return false;
  }

  /**
   * Codes stored in CfgItem.type by parseDefineType; of the shown code, only dump prints them.
   */
  private static final int TYPE_UNKNOWN = -1;
  private static final int TYPE_BYTE = 0;
  private static final int TYPE_CHAR = 1;
  private static final int TYPE_SHORT = 2;

  private static final int TYPE_USHORT = 3;  ////ushort无符号整形参数
  private static final int TYPE_INT = 4;  ////int 有符号整形参数
  private static final int TYPE_UINT = 5;  ////uint无符号整形参数
  private static final int TYPE_STR = 6;

}
