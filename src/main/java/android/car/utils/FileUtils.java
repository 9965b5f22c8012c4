/*
 * Static helpers for files: copying a stream into a file, reading text in head, tail or whole-file
 * modes, writing a string, checking existence and making sure a directory exists. The copy and
 * sync helpers report failure as false, while readTextFile and stringToFile let IOException reach
 * the caller.
 */
package android.car.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

/**
 * @hide
 * 文件操作工具类.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * sync file data to storage partition
     */
    public static boolean sync(FileOutputStream stream) {
        // A null stream counts as success; only an IOException from getFD or sync gives false.
        try {
            if (stream != null) {
                stream.getFD().sync();
            }
            return true;
        } catch (IOException e) {
        }
        return false;
    }

    /**
     * 拷贝文件
     *
     * @param src  源文件
     * @param dest 目标文件
     */
    public static boolean copyFile(File src, File dest) {
        try {
            // A missing or unreadable src throws here and is reported as false; the input is
            // closed in finally whatever copyToFile returns.
            InputStream inputStream = new FileInputStream(src);
            try {
                return copyToFile(inputStream, dest);
            } finally {
                inputStream.close();
            }
        } catch (IOException e) {
        }
        return false;
    }

    public static boolean copyToFile(InputStream inputStream, File destFile) {
        try {
            if (destFile.exists()) {
                destFile.delete();
            }
            FileOutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copying stops only when read returns -1; the caller's stream is not closed here.
                while ((bytesRead = inputStream.read(buffer)) >= 0) {
                    out.write(buffer, 0, bytesRead);
                }
                return true;
            } finally {
                // Runs after success or failure: flush, a sync whose error is ignored, then close;
                // if close throws, the outer catch turns even a finished copy into false.
                out.flush();
                try {
                    out.getFD().sync();
                } catch (IOException e) {
                }
                out.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static String readTextFile(File file, int max, String ellipsis) throws IOException {
        InputStream input = new FileInputStream(file);
        try {
            long size = file.length();
            // max chooses the mode: positive keeps the first max bytes, negative keeps the last
            // -max bytes, and zero reads a file of known length through head mode, or in 1024-byte
            // chunks when the length is 0.
            if (max > 0 || (size > 0 && max == 0)) {  // "head" mode: read the first N bytes
                if (size > 0 && (max == 0 || size < max)) max = (int) size;
                // One byte past max is read to detect a longer file: for a 100-byte file with max
                // 50 the buffer is 51 bytes, a full read returns 51 > 50, and the first 50 bytes
                // plus ellipsis are returned.
                byte[] data = new byte[max + 1];
                int length = input.read(data);
                if (length <= 0) return "";
                if (length <= max) return new String(data, 0, length);
                if (ellipsis == null) return new String(data, 0, max);
                return new String(data, 0, max) + ellipsis;
            } else if (max < 0) {  // "tail" mode: read it entirely, then return the last N bytes
                int len;
                boolean rolled = false;
                byte[] last = null, data = null;
                // Two buffers of -max bytes alternate, each full read pushing the previous chunk
                // into last. With max -4 and "abcdefghij" the reads give "abcd", "efgh", then "ij"
                // into the reused buffer, leaving last "efgh", data "ijcd" and len 2.
                do {
                    if (last != null) rolled = true;
                    byte[] tmp = last;
                    last = data;
                    data = tmp;
                    if (data == null) data = new byte[-max];
                    len = input.read(data);
                } while (len == data.length);

                if (last == null && len <= 0) return "";
                if (last == null) return new String(data, 0, len);
                // The tail is the end of last followed by data's first len bytes: "efgh" shifts to
                // "ghgh", "ij" fills its end, giving "ghij", prefixed by ellipsis because bytes
                // were dropped.
                if (len > 0) {
                    rolled = true;
                    System.arraycopy(last, len, last, 0, last.length - len);
                    System.arraycopy(data, 0, last, last.length - len, len);
                }
                if (ellipsis == null || !rolled) return new String(last);
                return ellipsis + new String(last);
            } else {  // "cat" mode: size unknown, read it entirely in chunks
                final int CHUNK_SIZE = 1024;
                ByteArrayOutputStream contents = new ByteArrayOutputStream();
                byte[] data = new byte[CHUNK_SIZE];
                int len;
                do {
                    // The loop ends at the first read shorter than the chunk; the bytes are
                    // decoded with the platform default charset.
                    len = input.read(data);
                    if (len > 0) contents.write(data, 0, len);
                } while (len == data.length);

                return contents.toString();
            }
        } finally {
            input.close();
        }
    }

    public static void stringToFile(String filename, String string) throws IOException {
        FileWriter out = new FileWriter(filename);
        try {
            out.write(string);
        } finally {
            out.close();
        }
    }


    /**
     * 文件是否存在
     */
    public static boolean fileIsExist(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * 文件是否存在
     */
    public static boolean fileIsExist(File root, String path) {
        File file = new File(root, path);
        return file.exists();
    }


    public static void ensureDirCreated(File file) {
        // A writable directory is left alone, a non-directory at the path is deleted, then a
        // missing path is created with its parents; an existing directory that cannot be written
        // passes all three checks unchanged.
        if (file.exists() && file.isDirectory() && file.canWrite()) {
            //ok no need create
            return;
        }
        if (file.exists() && !file.isDirectory()) {
            boolean delete = file.delete();
            if (!delete) {
                Log.e(TAG, "delete [" + file + "] fail!");
            }
        }
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            Log.i(TAG, "Crate [" + file + "] ret=" + mkdirs);
        }
    }

    public static void ensureDirCreated(String path) {
        ensureDirCreated(new File(path));
    }

    /**
     * Returns the last path element, so "a/b/c.txt" gives "c.txt"; null or empty input gives "".
     */
    public static String getFileNameFormPath(String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            return file.getName();
        }
        return "";
    }
}
