package android.car.define.prop;

/**
 * other car properties
 */

public class CuspProp {
    // Set as 1 if we want to use s19 defuault ui in launcher
    public static final String PROP_CAR_USE_S19_DEFAULT_UI =
            "persist.car.use_s19_default_ui";
}
