package android.car.define.prop;

/**
 * Radio properties
 */

public class RadioPropV2 {
    // Set as 1 if need switch band use UI
    public static final String PROP_SWITCH_BAND_BY_UI =
            "car.switch_band_by_ui";
}
