package stubs.car;

import android.car.server.ICarService;
import android.os.Binder;
import java.util.Map;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * STAND-IN head unit under Robolectric: registers the car service, the panel colour service and
 * the carbt provider stand-ins by the names the car SDK looks them up under.
 */
public class HeadUnit {
    public final CarServiceStandIn car = new CarServiceStandIn();
    public final PanelColorStandIn panelColor = new PanelColorStandIn();

    public static HeadUnit install() {
        HeadUnit unit = new HeadUnit();
        ShadowServiceManager.addBinderService("car", ICarService.class, unit.car);
        ShadowServiceManager.addBinderService("car.panel_color", PanelColorStandIn.class, unit.panelColor);
        // The panel colour client transacts on the binder itself, so the registered binder is the
        // stand-in rather than Robolectric's wrapper around it.
        Map<String, Object> services = ReflectionHelpers.getStaticField(ShadowServiceManager.class, "binderServices");
        ReflectionHelpers.setField(services.get("car.panel_color"), "cachedBinder", (Binder) unit.panelColor);
        Robolectric.setupContentProvider(CarBtProviderStandIn.class, "carbt");
        return unit;
    }
}
