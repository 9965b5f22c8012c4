package android.car.api.sdk;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int car_service_sdk_app_name = 0x7f10001e;
    }
}
