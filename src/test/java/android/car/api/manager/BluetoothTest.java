package android.car.api.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.car.base.CarBaseManager2;
import android.car.bt.BtDefine;
import android.car.bt.BtRequest;
import android.car.define.setting.FactorySettingDefine;
import android.car.provider.Bluetooth;
import android.content.ContentResolver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.car.HeadUnit;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

    @Test
    public void phoneConnectsCallsAndHangsUp() {
        HeadUnit.install();
        CarBaseManager2 manager = new CarBaseManager2(RuntimeEnvironment.getApplication());
        BtRequest bt = BtRequest.make(manager);
        // Connecting is enough to set both the remote address and the Connected HFP state.
        bt.connect("aa:bb:cc:dd:ee:ff", "Phone");
        assertEquals("aa:bb:cc:dd:ee:ff", bt.getRemoteAddr());
        assertEquals(BtDefine.BtHfpState.Connected, bt.getHfpState());

        bt.call("0901234567");
        assertEquals("0901234567", bt.getCallNumber());
        // Dialing out moves the state from Connected to CallOut and records the number.
        assertEquals(BtDefine.BtHfpState.CallOut, bt.getHfpState());
        bt.answer();
        assertTrue(bt.getHfpState().isTalkingState());
        // Hanging up clears the number and returns the state to Connected, not to disconnected.
        bt.hangup();
        assertNull(bt.getCallNumber());
        assertEquals(BtDefine.BtHfpState.Connected, bt.getHfpState());

        bt.setAutoAnswer(true);
        bt.setLocalName("Car");
        assertTrue(bt.isAutoAnswer());
        assertEquals("Car", bt.getLocalName());
        // The bt type is read from the factory setting in the data manager, so writing the setting
        // here changes getBtType.
        manager.getDataManager().setInt(FactorySettingDefine.FACTORY_BT_TYPE, BtDefine.BT_TYPE_SD968);
        assertEquals(BtDefine.BT_TYPE_SD968, bt.getBtType());
    }

    @Test
    public void phonebookOfTheConnectedPhoneIsFoundWhateverTheAddressCase() {
        HeadUnit.install();
        // Clears the singleton so CarManager.init builds a fresh instance and no state is carried
        // over from an earlier test.
        ReflectionHelpers.setStaticField(CarManager.class, "INSTANCE", null);
        CarManager.init(RuntimeEnvironment.getApplication(), "test");
        // Connects aa:bb, so getPhonebook reads that phone's entries.
        BtRequest.make(new CarBaseManager2(RuntimeEnvironment.getApplication())).connect("aa:bb", "Phone");

        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        Bluetooth.Phonebook phonebook = Bluetooth.Phonebook.getInstance();
        phonebook.addItem(cr, "aa:bb", new Bluetooth.PhonebookItem("Lan", "0901234567"));
        // Both address spellings count as the same phone: aa:bb ends up with two items, and cc:dd
        // is left out.
        phonebook.addItem(cr, "AA:BB", new Bluetooth.PhonebookItem("Minh", "+84912345678"));
        phonebook.addItem(cr, "cc:dd", new Bluetooth.PhonebookItem("Other", "111"));

        Bluetooth.PhonebookCursor cursor = CarManager.getInstance().getBtManager().getPhonebook();
        // The two items are Lan and Minh; the cc:dd entry is not counted.
        assertEquals(2, cursor.getCount());
        cursor.getCursor().moveToFirst();
        assertEquals("Lan", cursor.getPhonebookItem().getName());
        assertEquals(2, phonebook.getCount(cr, "aa:bb"));
        // 0084912345678 must match +84912345678, so a leading 00 is treated the same as +.
        assertEquals("Minh", phonebook.findNameFromNumber(cr, "aa:bb", "0084912345678"));
        assertNull(phonebook.findNameFromNumber(cr, "aa:bb", "555"));
        assertTrue(phonebook.deleteAll(cr, "aa:bb"));
        // Deleting by the lower-case address also empties the upper-case spelling.
        assertEquals(0, phonebook.getCount(cr, "AA:BB"));
    }
}
