/*
 * Classifies files as audio, video or image, by path or by numeric type, and picks one of two
 * paths by platform level. From API 29 on, path checks go through the MIME type MediaFile gives
 * for the path, and numeric types are compared with this class's own constants. Below 29,
 * MediaFile's own numeric codes and tests are used, so int results from the two branches need not
 * share one numbering.
 */
package android.car.utils;

import android.media.MediaFile;
import android.os.Build;
import android.text.TextUtils;

public class MediaFileUtils {
    public static final int FILE_TYPE_DIR = -1;
    public static final int FILE_TYPE_UNKNOWN = 0;
    public static final int FILE_TYPE_AUDIO = 1;
    public static final int FILE_TYPE_VIDEO = 2;
    public static final int FILE_TYPE_IMAGE = 3;

    public static boolean isAudioFileType(int fileType) {
        // On API 29 and later only FILE_TYPE_AUDIO (1) counts; older levels defer to MediaFile's
        // own audio-type test.
        if (Build.VERSION.SDK_INT >= 29) {
            return fileType == FILE_TYPE_AUDIO;
        } else {
            return MediaFile.isAudioFileType(fileType);
        }
    }

    public static boolean isAudioFileType(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            return MediaFile.isAudioMimeType(MediaFile.getMimeTypeForFile(path));
        } else {
            // The MIME type is turned back into MediaFile's numeric code because this branch tests
            // numeric codes.
            return MediaFile.isAudioFileType(MediaFile.getFileTypeForMimeType(MediaFile.getMimeTypeForFile(path)));
        }
    }

    public static boolean isVideoFileType(int fileType) {
        if (Build.VERSION.SDK_INT >= 29) {
            return fileType == FILE_TYPE_VIDEO;
        } else {
            return MediaFile.isVideoFileType(fileType);
        }
    }

    public static boolean isVideoFileType(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            return MediaFile.isVideoMimeType(MediaFile.getMimeTypeForFile(path));
        } else {
            return MediaFile.isVideoFileType(MediaFile.getFileTypeForMimeType(MediaFile.getMimeTypeForFile(path)));
        }
    }

    public static boolean isImageFileType(int fileType) {
        if (Build.VERSION.SDK_INT >= 29) {
            return fileType == FILE_TYPE_IMAGE;
        } else {
            return MediaFile.isImageFileType(fileType);
        }
    }

    public static boolean isImageFileType(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            return MediaFile.isImageMimeType(MediaFile.getMimeTypeForFile(path));
        } else {
            return MediaFile.isImageFileType(MediaFile.getFileTypeForMimeType(MediaFile.getMimeTypeForFile(path)));
        }
    }

    public static String getMimeTypeFromFile(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            return MediaFile.getMimeTypeForFile(path);
        } else {
            MediaFile.MediaFileType old = MediaFile.getFileType(path);
            // A path MediaFile can't classify yields null here, matching the UNKNOWN fallback in
            // getFileTypeFromFile.
            if (old == null) {
                return null;
            }
            return old.mimeType;
        }
    }

    public static int getFileTypeFromFile(String path) {
        if (Build.VERSION.SDK_INT >= 29) {
            // On this branch the result is always FILE_TYPE_UNKNOWN, AUDIO, VIDEO or IMAGE;
            // FILE_TYPE_DIR is never produced.
            return getFileTypeFromMimeType(MediaFile.getMimeTypeForFile(path));
        } else {
            MediaFile.MediaFileType old = MediaFile.getFileType(path);
            if (old == null) {
                return FILE_TYPE_UNKNOWN;
            }
            // Returned as MediaFile reports it, without mapping onto this class's constants.
            return old.fileType;
        }
    }

    private static int getFileTypeFromMimeType(String mime) {
        if (TextUtils.isEmpty(mime)) {
            return FILE_TYPE_UNKNOWN;
        }
        // Checks run audio, video, image; the first match wins and anything else is
        // FILE_TYPE_UNKNOWN.
        if (MediaFile.isAudioMimeType(mime)) {
            return FILE_TYPE_AUDIO;
        }
        if (MediaFile.isVideoMimeType(mime)) {
            return FILE_TYPE_VIDEO;
        }
        if (MediaFile.isImageMimeType(mime)) {
            return FILE_TYPE_IMAGE;
        }
        return FILE_TYPE_UNKNOWN;
    }
}
