/*
 * STAND-IN for the app's native library "dorletro" (com.dorletro.assistant.voice.common.Helper):
 * getGeneratedIMEI() gives a stable 15-digit device id computed from this machine's id, with a
 * Luhn check digit as an IMEI has; getStringJNI(str) gives a 32-hex-digit digest of its input.
 * Written from the callers (activation identity, QR code, cloud-config request).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>
#include <unistd.h>

static uint64_t fnv1a(const char *s, uint64_t h)
{
    for (; *s; s++) {
        h ^= (unsigned char) *s;
        h *= 1099511628211ULL;
    }
    return h;
}

static void machine_id(char *out, size_t size)
{
    FILE *f = fopen("/etc/machine-id", "r");
    out[0] = 0;
    if (f != NULL) {
        if (fgets(out, (int) size, f) == NULL) out[0] = 0;
        fclose(f);
    }
    if (out[0] == 0) gethostname(out, size);
}

JNIEXPORT jstring JNICALL Java_com_dorletro_assistant_voice_common_Helper_getGeneratedIMEI(JNIEnv *env, jobject self)
{
    char id[256], imei[16];
    machine_id(id, sizeof id);
    uint64_t h = fnv1a(id, 14695981039346656037ULL);
    int sum = 0;
    for (int i = 0; i < 14; i++) {
        imei[i] = (char) ('0' + h % 10);
        h /= 10;
        if (i == 0 && imei[0] == '0') imei[0] = '3';
    }
    for (int i = 0; i < 14; i++) {
        int d = imei[13 - i] - '0';
        if (i % 2 == 0) { d *= 2; if (d > 9) d -= 9; }
        sum += d;
    }
    imei[14] = (char) ('0' + (10 - sum % 10) % 10);
    imei[15] = 0;
    return (*env)->NewStringUTF(env, imei);
}

JNIEXPORT jstring JNICALL Java_com_dorletro_assistant_voice_common_Helper_getStringJNI(JNIEnv *env, jobject self, jstring str)
{
    const char *s = (*env)->GetStringUTFChars(env, str, NULL);
    char out[33];
    snprintf(out, sizeof out, "%016llx%016llx", (unsigned long long) fnv1a(s, 14695981039346656037ULL),
             (unsigned long long) fnv1a(s, 1469598103934665603ULL ^ 0x5bd1e995ULL));
    (*env)->ReleaseStringUTFChars(env, str, s);
    return (*env)->NewStringUTF(env, out);
}
