package android.car.system_patch;

import static org.junit.Assert.assertEquals;

import android.car.define.CarKeyDefine;
import android.car.define.CarKeyHelper;
import android.content.Intent;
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
        Intent intent = new Intent("car.test.SERVICE").setPackage("com.dorletro.assistant");
        // The shadow records the started intent, so its action can be checked.
        ContextPatch.startServiceAsUser(RuntimeEnvironment.getApplication(), intent, Process.myUserHandle());
        assertEquals("car.test.SERVICE",
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    @Test
    public void keysMapBetweenMcuCarAndAndroid() {
        CarKeyHelper keys = CarKeyHelper.getInstance();
        // MCU code 108 maps to CAR_KEY_BACK and back again, so both tables must agree.
        assertEquals(CarKeyDefine.CAR_KEY_BACK, keys.getMcuToCarKey(108));
        assertEquals(108, keys.getCarToMcuKey(CarKeyDefine.CAR_KEY_BACK));
        assertEquals(KeyEvent.KEYCODE_BACK, keys.getCarToAndroidKey(CarKeyDefine.CAR_KEY_BACK));
        // An unmapped MCU code returns KEY_NOT_FOUND instead of throwing.
        assertEquals(CarKeyHelper.KEY_NOT_FOUND, keys.getMcuToAndroidKey(9999));
    }
}
