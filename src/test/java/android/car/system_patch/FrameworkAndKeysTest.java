package android.car.system_patch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.car.define.CarKeyDefine;
import android.car.define.CarKeyHelper;
import android.car.utils.SystemUtils;
import android.car.utils.WidgetUtils;
import android.content.Intent;
import android.graphics.Point;
import android.os.Process;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class FrameworkAndKeysTest {

    @Test
    public void wrappersReachTheFramework() {
        assertEquals(IntentPatch.ACTION_REQUEST_SHUTDOWN_ANDROID_O, IntentPatch.getShutdownAction());
        Intent intent = new Intent("car.test.SERVICE").setPackage("com.dorletro.assistant");
        ContextPatch.startServiceAsUser(RuntimeEnvironment.getApplication(), intent, Process.myUserHandle());
        assertEquals("car.test.SERVICE",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());

        Point size = new Point();
        SystemUtils.getScreenSize(RuntimeEnvironment.getApplication(), size);
        assertEquals(320, size.x);
        assertFalse(WidgetUtils.hasFixTopBar());
    }

    @Test
    public void keysMapBetweenMcuCarAndAndroid() {
        CarKeyHelper keys = CarKeyHelper.getInstance();
        assertEquals(CarKeyDefine.CAR_KEY_BACK, keys.getMcuToCarKey(108));
        assertEquals(108, keys.getCarToMcuKey(CarKeyDefine.CAR_KEY_BACK));
        assertEquals(KeyEvent.KEYCODE_BACK, keys.getCarToAndroidKey(CarKeyDefine.CAR_KEY_BACK));
        assertEquals(CarKeyHelper.KEY_NOT_FOUND, keys.getMcuToAndroidKey(9999));
    }
}
