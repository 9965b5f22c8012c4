/*
 * Builds child Uris by appending one or more already-encoded path segments, in order, to a base
 * Uri through its builder, leaving the base Uri unchanged.
 */
package android.car.utils;

import android.net.Uri;

public class UriUtils {

    public static Uri makeUri(Uri packager, String b_path) {
        return packager.buildUpon().appendEncodedPath(b_path).build();
    }

    public static Uri makeUri(Uri packager, String... b_paths) {
        Uri.Builder builder = packager.buildUpon();
        Uri b_packager;
        for(String b_path : b_paths) {
            builder = builder.appendEncodedPath(b_path);
        }
        b_packager = builder.build();
        return b_packager;
    }
}
