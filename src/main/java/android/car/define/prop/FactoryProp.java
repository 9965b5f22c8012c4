package android.car.define.prop;

/**
 * factory properties
 */

public class FactoryProp {
    // Set as 1 to enable power on by pressing any key
    public static final String PROP_ANY_KEY_POWER_ON =
            "persist.car.any_key_power_on";
}
