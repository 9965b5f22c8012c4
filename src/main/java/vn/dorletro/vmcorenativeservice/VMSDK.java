package vn.dorletro.vmcorenativeservice;

import android.util.Log;

/**
 * Entry point to the S2 navigation app: each command goes to the matching VMCoreNativeService
 * native, whose library is loaded on first use.
 */
public class VMSDK {
    private static final String TAG = "VMSDK";
    /**
     * Only read or written inside the synchronized getInstance.
     */
    private static VMSDK sInstance;

    /** Receives the result of a key check. */
    public interface IsValidCallBack {
        void result(boolean isValid, String message);
    }

    private final VMCoreNativeService mNative;

    private VMSDK() {
        // Must run before the first native call. A missing library throws UnsatisfiedLinkError out
        // of getInstance.
        System.loadLibrary("vmcorenativeservice");
        mNative = new VMCoreNativeService();
    }

    /**
     * Being synchronized, concurrent first callers load the library and build the instance only
     * once.
     */
    public static synchronized VMSDK getInstance() {
        if (sInstance == null) {
            sInstance = new VMSDK();
        }
        return sInstance;
    }

    public void controlS2DeleteRoute() {
        mNative.controlS2DeleteRoute();
    }

    public void controlS2ChangeState(String state) {
        mNative.controlS2SwithState(state);
    }

    public void exitsS2() {
        mNative.controlS2ExitApp();
    }

    public void controlS2ViewMode(String mode) {
        mNative.controlS2ViewMode(mode);
    }

    public void controlS2Zoom(String zoom) {
        mNative.controlS2Zoom(zoom);
    }

    public void controllS2SilentMode(String mode) {
        mNative.controlS2SilentMode(mode);
    }

    public void controllS2Color(String color) {
        mNative.controlS2Color(color);
    }

    /** "home" and "work" are the saved places S2 can go to. */
    public void callS2Go(String place) {
        // Calling equals on the literal means a null place falls through to the log branch instead
        // of throwing.
        if ("home".equals(place)) {
            mNative.callS2GoHome();
        } else if ("work".equals(place)) {
            mNative.callS2GoWork();
        } else {
            // Any other place, null included, is only logged and nothing is sent to S2.
            Log.e(TAG, "callS2Go: no saved place " + place);
        }
    }

    public void controlS2ChangeVoiceAssets(String assets) {
        mNative.controlS2ChangeVoiceWithAssets(assets);
    }

    public void controlS2WithSettingKey(String key, String value) {
        mNative.controlS2SoundSetting(key, value);
    }

    public void searchCategoryCenterDestination(String category) {
        mNative.callS2SearchCategoryCenterDestination(category);
    }

    public void searchPOICenterDestination(String keyword) {
        mNative.callS2SearchCenterDestination(keyword);
    }

    public void searchCategoryCenterKeywordS2(String category, String center) {
        mNative.callS2SearchCategoryCenterPoi(category, center);
    }

    public void searchPoiNameCenterKeywordS2(String keyword, String center) {
        mNative.callS2SearchCenterPoi(keyword, center);
    }

    public void searchCategoryS2(String category) {
        mNative.callS2SearchWithCategory(category);
    }

    public void searchPoiNameS2(String keyword) {
        mNative.callS2SearchWithKeyword(keyword);
    }
}
