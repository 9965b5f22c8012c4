/*
 * Names the broadcast for button requests and the two argument keys it carries.
 */
package android.car.define.car_original;

public class OriginalRequestDefine {

    public static final String CAR_ORIGINAL_PREFIX = "car_original.";
    /**
     * Yields "broadcast.car_original.", so the button action below reads
     * "broadcast.car_original.to_canbus.button_request".
     */
    public static final String CAR_ORIGINAL_BROADCAST_PREFIX = "broadcast." + CAR_ORIGINAL_PREFIX;

    //按键消息广播
    public static final String BROADCAST_REQUEST_BUTTON = CAR_ORIGINAL_BROADCAST_PREFIX + "to_canbus.button_request";
    public static final String ARG_KEY_CODE = "key_code";
    public static final String ARG_BUTTON_STATE = "button_state";
}
