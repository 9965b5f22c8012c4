/*
 * Declares only native methods, so every call runs code supplied through JNI and none is written
 * in Java. The methods cover configuring, storing and checking a key, sending intents and commands
 * to S2 for navigation, waypoints, search, view, sound and color, and returning the package name
 * and an application object.
 */
package vn.dorletro.vmcorenativeservice;

public class VMCoreNativeService {
    /**
     * Answers as a String, unlike keyStillActive and needSyncKeyStatus, which return boolean; the
     * text it returns is set in native code.
     */
    public native String keyIsValid(String key);
    public native String getStringWithKey(String key);
    public native void saveStringWithKey(String key, String value);
    public native void configKey(String key);
    public native boolean keyStillActive();
    public native void sendIntentOpenS2(int countTry);
    public native void sendIntentNavigationS2(String coordinate, float delay, float delay2);
    public native void addWaypointS2(String coordinate, String name);
    public native void controlS2SwithState(String s);
    public native void callS2SearchWithCategory(String s);
    public native void callS2SearchCenterPoi(String s, String s1);
    public native void callS2SearchCenterDestination(String s);
    public native void callS2SearchCategoryCenterDestination(String s);
    public native void callS2SearchCategoryCenterPoi(String s, String s1);
    public native void callS2GoWork();
    public native void callS2GoHome();
    public native void controlS2ViewMode(String s);
    public native void controlS2SilentMode(String s);
    public native void controlS2SoundSetting(String s, String s1);
    public native void controlS2ExitApp();
    public native void callS2SearchWithKeyword(String s);
    public native void callS2GoToLocation(String coordinate, String title);
    public native void controlS2ChangeVoiceWithAssets(String url);
    public native void controlS2DeleteRoute();
    public native void controlS2Color(String colorString);
    public native void controlS2Zoom(String cenority);
    public native boolean needSyncKeyStatus();
    public native String getPackageName();
    /**
     * Typed as Object, so callers must cast the result to the type they expect.
     */
    public native Object getApplicationObject();
}
