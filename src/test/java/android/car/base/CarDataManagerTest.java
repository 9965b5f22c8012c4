package android.car.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class CarDataManagerTest {
    private CarBaseManager2 manager;
    private CarDataManager data;

    /**
     * Runs before each test, so every test starts connected to a newly installed head unit.
     */
    @Before
    public void connect() {
        HeadUnit.install();
        manager = new CarBaseManager2(RuntimeEnvironment.getApplication());
        data = manager.getDataManager();
    }

    @Test
    public void typedKeysRoundTripThroughTheCarService() {
        assertTrue(manager.isConnectCarService());
        assertEquals(BaseDefine.CAR_PROTOCOL_VERSION_3, manager.getVersion());

        assertTrue(data.setInt("data.main.brightness", 7));
        assertTrue(data.setString("data.main.name", "xe"));
        assertTrue(data.setBoolean("state.app.in_backcar", true));
        assertTrue(data.setIntArray("data.main.list", new int[]{1, 2}));
        assertEquals(7, data.getInt("data.main.brightness", 0));
        assertEquals("xe", data.getString("data.main.name"));
        // isInBackCar reads the "state.app.in_backcar" key set just above.
        assertTrue(manager.isInBackCar());
        assertArrayEquals(new int[]{1, 2}, data.getIntArray("data.main.list"));
        // A key that was never set returns the caller's default.
        assertEquals(-1, data.getInt("data.main.missing", -1));

        // Three keys share the "data.main." prefix: brightness, name and list.
        assertEquals(3, data.getValueByPrefix("data.main.").length);
        // Filter entries match an exact key or a prefix: "data.main.name" plus the one
        // "state.app." key gives 2.
        assertEquals(2, data.getValueByFilter(new String[]{"data.main.name", "state.app."}).length);
        assertEquals("data.main.name", data.getDataItem("data.main.name", CarDataManager.DataType.STRING).key);

        // removeValue returns how many keys it removed.
        assertEquals(1, data.removeValue("data.main.name"));
        assertNull(data.getString("data.main.name"));
        // With name already gone, the prefix removal takes brightness and list, so 2.
        assertEquals(2, data.removeValueByPrefix("data.main."));
        assertEquals(0, data.getValueByPrefix("data.main.").length);
    }

    @Test
    public void defaultValueStaysWhenTheValueChanges() {
        Bundle value = new Bundle();
        value.putInt("value", 5);
        HeadUnit unit = HeadUnit.install();
        // The default is registered on the head unit before the manager connects.
        unit.car.putDefault("data.main.vol", value);
        manager = new CarBaseManager2(RuntimeEnvironment.getApplication());
        manager.getDataManager().setInt("data.main.vol", 9);
        assertEquals(9, manager.getDataManager().getInt("data.main.vol", 0));
        // Setting the value to 9 leaves the default at 5.
        assertEquals(5, manager.getDataManager().getDefaultValue("data.main.vol", CarDataManager.DataType.INT));
    }

    @Test
    public void callbacksGetOnlyChangedKeysInTheirFilter() {
        List<String> changes = new ArrayList<>();
        CarBaseCallback callback = new CarBaseCallback() {
            @Override
            public void onDataChange(String key, Object value) {
                changes.add(key + "=" + value);
            }
        };
        // Only keys under "state.main." should reach this callback.
        assertTrue(manager.registerCallback("test", new String[]{"state.main."}, callback));
        data.setInt("state.main.acc", 1);
        // Writing the same value again sends no change.
        data.setInt("state.main.acc", 1);
        // FLAG_FORCE_NOTIFY sends a change even though the value is unchanged; this is the second
        // entry.
        data.setInt("state.main.acc", 1, CarDataManager.FLAG_FORCE_NOTIFY);
        // FLAG_FORCE_NOT_NOTIFY suppresses the change for a new value.
        data.setInt("state.main.mute", 1, CarDataManager.FLAG_FORCE_NOT_NOTIFY);
        // Outside the filter, so not delivered.
        data.setInt("data.other", 2);
        assertEquals(List.of("state.main.acc=1", "state.main.acc=1"), changes);

        assertTrue(manager.unregisterCallback(callback));
        data.setInt("state.main.acc", 0);
        assertEquals(2, changes.size());
        // A second unregister returns false because the callback is already gone.
        assertFalse(manager.unregisterCallback(callback));
    }
}
