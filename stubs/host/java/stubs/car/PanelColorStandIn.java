package stubs.car;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * STAND-IN for the head unit's binder service "car.panel_color" (the panel LED driver of the car
 * firmware). It decodes PanelColorManager's transactions and keeps the last value of each.
 */
public class PanelColorStandIn extends Binder implements IInterface {
    private static final String DESCRIPTOR = "car.panel_color";

    public int panelType;
    public int mode;
    public int colorType;
    public int power;
    public int tempPower;
    public String param;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1:
                panelType = data.readInt();
                return true;
            case 2:
                mode = data.readInt();
                colorType = data.readInt();
                return true;
            case 3:
                power = data.readInt();
                return true;
            case 4:
                tempPower = data.readInt();
                return true;
            case 5:
                param = data.readString();
                return true;
        }
        return false;
    }
}
