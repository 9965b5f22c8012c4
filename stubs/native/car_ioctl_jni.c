/*
 * STAND-IN for the head unit's native library car_ioctl_jni (part of the car firmware): the
 * natives of android.car.utils.IoctlHelper as plain open/close/ioctl on this machine's files.
 * IoctlHelper's O_* values are translated to the host's flags.
 */
#include <errno.h>
#include <fcntl.h>
#include <jni.h>
#include <sys/ioctl.h>
#include <unistd.h>

JNIEXPORT jint JNICALL Java_android_car_utils_IoctlHelper_native_1open(JNIEnv *env, jclass cls, jstring path, jint mode)
{
    int flags = mode & 0x03;
    if (mode & 0x08) flags |= O_APPEND;
    if (mode & 0x100) flags |= O_CREAT;
    if (mode & 0x200) flags |= O_TRUNC;
    if (mode & 0x400) flags |= O_EXCL;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int fd = open(p, flags, 0644);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return fd;
}

JNIEXPORT jint JNICALL Java_android_car_utils_IoctlHelper_native_1close(JNIEnv *env, jclass cls, jint fd)
{
    return close(fd);
}

JNIEXPORT jint JNICALL Java_android_car_utils_IoctlHelper_native_1ioctl(JNIEnv *env, jclass cls, jint fd, jint cmd, jbyteArray args)
{
    jbyte *buf = args != NULL ? (*env)->GetByteArrayElements(env, args, NULL) : NULL;
    int ret = ioctl(fd, (unsigned int) cmd, buf);
    if (buf != NULL) {
        (*env)->ReleaseByteArrayElements(env, args, buf, 0);
    }
    return ret;
}
