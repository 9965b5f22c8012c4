package android.car.define.prop;

/**
 * VERT properties
 */

public class VertProp {
    // TRUE to enable can bus UI
    public static final String PROP_VERT_CAN_UI = "persist.car.vert_can_ui";
}
