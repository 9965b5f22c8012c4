package android.car.define.prop;

/**
 * ChangHe properties
 */

public class ChangHeProp {
    // Set as 1 if need hide top hand brake
    public static final String PROP_CAR_HIDE_HAND_BRAKE =
            "persist.car.hide_hand_brake";

    // Set as 1 if need hide top reverse mirror
    public static final String PROP_CAR_HIDE_REVERSE_MIRROR =
            "persist.car.hide_reverse_mirror";
}
