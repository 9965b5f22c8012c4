package stubs.app;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.ContactsContract;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * STAND-IN for the head unit around the app, under Robolectric: the contacts, the last known
 * location and the installed apps come from a small JSON file (stubs/app/device.json, or the one
 * the system property "stand-in.device" names), as the phone and system would provide them; the
 * dashcam's AIDL service is answered by {@link CameraYuvStandIn}.
 */
public class Device {
    public static JsonObject sDevice;

    public static CameraYuvStandIn install(Application app) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(
                System.getProperty("stand-in.device", "stubs/app/device.json")), StandardCharsets.UTF_8)) {
            sDevice = new Gson().fromJson(in, JsonObject.class);
        }
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        JsonObject at = sDevice.getAsJsonObject("location");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(at.get("lat").getAsDouble());
        location.setLongitude(at.get("lng").getAsDouble());
        location.setTime(System.currentTimeMillis());
        Shadows.shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .simulateLocation(location);

        for (JsonElement name : sDevice.getAsJsonArray("installed")) {
            PackageInfo info = new PackageInfo();
            info.packageName = name.getAsString();
            Shadows.shadowOf(app.getPackageManager()).installPackage(info);
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = info.packageName;
            launcher.activityInfo.name = info.packageName + ".MainActivity";
            Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(info.packageName), launcher);
        }
        return CameraYuvStandIn.install(app);
    }

    /** The phone's contacts, as ContactsContract's phone numbers table. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every contact's name and number is returned regardless of the uri, projection,
            // selection or sort order, unlike Android's contacts provider, which honours them.
            MatrixCursor cursor = new MatrixCursor(new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (JsonElement contact : sDevice.getAsJsonArray("contacts")) {
                JsonObject c = contact.getAsJsonObject();
                // A number saved without a name has no display name.
                cursor.addRow(new Object[]{c.has("name") ? c.get("name").getAsString() : null, c.get("number").getAsString()});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE;
        }

        /**
         * Writes are dropped here (null or 0), unlike Android's contacts provider, which stores
         * them.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
