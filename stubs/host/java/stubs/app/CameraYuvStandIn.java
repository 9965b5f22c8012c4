package stubs.app;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import com.fvsm.camera.IAidlDataCallback;
import com.fvsm.camera.ISocolYuvAidlInterface;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Shadows;

/**
 * STAND-IN for the dashcam app's AIDL service "com.fvsm.camera.YUV" (another program on the head
 * unit): it records the init and the JSON requests it gets, in order.
 */
public class CameraYuvStandIn extends ISocolYuvAidlInterface.Stub {
    public final List<String> requests = new ArrayList<>();
    public IAidlDataCallback callback;

    @Override
    public void setCallback(IAidlDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void init(int width, int height, int fps) {
        requests.add("init " + width + "x" + height + "@" + fps);
    }

    @Override
    public void requestOption(String json) {
        requests.add(json);
    }

    /** Answers DeviceAction's bindService with this stand-in. */
    public static CameraYuvStandIn install(Application app) {
        CameraYuvStandIn camera = new CameraYuvStandIn();
        Intent intent = new Intent("com.fvsm.camera.YUV").setPackage("dorletro.fvsm.camera");
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("dorletro.fvsm.camera", "com.fvsm.camera.YuvService"), camera);
        return camera;
    }
}
