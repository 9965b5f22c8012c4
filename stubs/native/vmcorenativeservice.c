/*
 * STAND-IN for the native bridge to the Dorletro S2 navigation app (another program, not here):
 * the natives of vn.dorletro.vmcorenativeservice.VMCoreNativeService. Each control or search call
 * is written to the Android log (tag "VMCoreNativeService") with its arguments, so a run shows
 * what reached the bridge. The key checks always refuse.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define FN(name) Java_vn_dorletro_vmcorenativeservice_VMCoreNativeService_##name

static void log_line(JNIEnv *env, const char *line)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "VMCoreNativeService"),
                                (*env)->NewStringUTF(env, line));
}

/* Logs "name(a, b)" with up to two string arguments. */
static void log_call(JNIEnv *env, const char *name, jstring a, jstring b)
{
    char line[1024];
    const char *sa = a != NULL ? (*env)->GetStringUTFChars(env, a, NULL) : NULL;
    const char *sb = b != NULL ? (*env)->GetStringUTFChars(env, b, NULL) : NULL;
    if (sb != NULL) snprintf(line, sizeof line, "%s(%s, %s)", name, sa ? sa : "null", sb);
    else if (sa != NULL) snprintf(line, sizeof line, "%s(%s)", name, sa);
    else snprintf(line, sizeof line, "%s()", name);
    if (sa != NULL) (*env)->ReleaseStringUTFChars(env, a, sa);
    if (sb != NULL) (*env)->ReleaseStringUTFChars(env, b, sb);
    log_line(env, line);
}

#define CALL0(name) JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jobject self) { log_call(env, #name, NULL, NULL); }
#define CALL1(name) JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jobject self, jstring a) { log_call(env, #name, a, NULL); }
#define CALL2(name) JNIEXPORT void JNICALL FN(name)(JNIEnv *env, jobject self, jstring a, jstring b) { log_call(env, #name, a, b); }

CALL1(configKey)
CALL1(controlS2SwithState)
CALL1(callS2SearchWithCategory)
CALL2(callS2SearchCenterPoi)
CALL1(callS2SearchCenterDestination)
CALL1(callS2SearchCategoryCenterDestination)
CALL2(callS2SearchCategoryCenterPoi)
CALL0(callS2GoWork)
CALL0(callS2GoHome)
CALL1(controlS2ViewMode)
CALL1(controlS2SilentMode)
CALL2(controlS2SoundSetting)
CALL0(controlS2ExitApp)
CALL1(callS2SearchWithKeyword)
CALL2(callS2GoToLocation)
CALL1(controlS2ChangeVoiceWithAssets)
CALL0(controlS2DeleteRoute)
CALL1(controlS2Color)
CALL1(controlS2Zoom)
CALL2(addWaypointS2)
CALL2(saveStringWithKey)

JNIEXPORT void JNICALL FN(sendIntentOpenS2)(JNIEnv *env, jobject self, jint countTry)
{
    char line[64];
    snprintf(line, sizeof line, "sendIntentOpenS2(%d)", (int) countTry);
    log_line(env, line);
}

JNIEXPORT void JNICALL FN(sendIntentNavigationS2)(JNIEnv *env, jobject self, jstring coordinate, jfloat d1, jfloat d2)
{
    log_call(env, "sendIntentNavigationS2", coordinate, NULL);
}

/* Licence checks: no key is valid and none stays active. */
JNIEXPORT jstring JNICALL FN(keyIsValid)(JNIEnv *env, jobject self, jstring key)
{
    log_call(env, "keyIsValid", key, NULL);
    return (*env)->NewStringUTF(env, "invalid");
}

JNIEXPORT jboolean JNICALL FN(keyStillActive)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jboolean JNICALL FN(needSyncKeyStatus)(JNIEnv *env, jobject self) { return JNI_FALSE; }
JNIEXPORT jstring JNICALL FN(getStringWithKey)(JNIEnv *env, jobject self, jstring key) { return NULL; }
JNIEXPORT jstring JNICALL FN(getPackageName)(JNIEnv *env, jobject self) { return (*env)->NewStringUTF(env, "com.dorletro.S2OBU"); }
JNIEXPORT jobject JNICALL FN(getApplicationObject)(JNIEnv *env, jobject self) { return NULL; }
