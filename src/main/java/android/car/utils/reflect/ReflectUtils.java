/*
 * Wraps Java reflection so that failed lookups and calls return null or a default instead of
 * throwing. Members are found from a Class or from a name passed to Class.forName, static values
 * are read with Field.get(null), and methods run through Method.invoke. The int variants call the
 * Object variants and unbox an Integer, so a missing member, a null value and a non-Integer value
 * all end in the same default.
 */
package android.car.utils.reflect;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils {
    private static final String TAG = "ReflectUtils";

    /**
     * Only public fields, inherited ones included, are found; a missing name is caught and yields
     * null, and a null class is logged instead.
     */
    public static Field getField(Class<?> clazz, String fieldName) {
        Field field = null;
        if (clazz != null) {
            try {
                field = clazz.getField(fieldName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "getField clazz is null! fieldName=" + fieldName);
        }

        return field;
    }

    /**
     * Class.forName may initialize the class; an unknown class or a missing field is caught and
     * yields null.
     */
    public static Field getField(String className, String fieldName) {
        Field field = null;
        Class<?> clazz;
        if (!TextUtils.isEmpty(className)) {
            try {
                clazz = Class.forName(className);
                field = clazz.getField(fieldName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "getField clazz is null! fieldName=" + fieldName);
        }

        return field;
    }

    /**
     * A null clazz throws NullPointerException inside the try, so it still yields null.
     * parameterTypes must match exactly, for example int.class rather than Integer.class.
     */
    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        try {
            method = clazz.getMethod(methodName, parameterTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return method;
    }

    /**
     * A null or empty className returns null without a log line.
     */
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        Method method = null;
        Class<?> clazz;
        if (!TextUtils.isEmpty(className)) {
            try {
                clazz = Class.forName(className);
                method = clazz.getMethod(methodName, parameterTypes);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return method;
    }

    /**
     * Field.get(null) throws for an instance field, which is caught here as null; a primitive
     * value comes back boxed, so an int field gives an Integer.
     */
    public static Object getStaticFieldValue(Class<?> clazz, String fieldName) {
        Object ret = null;
        if (clazz != null) {
            try {
                ret = clazz.getField(fieldName).get(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "getStaticIntFieldValue clazz is null! fieldName=" + fieldName);
        }

        return ret;
    }

    public static Object getStaticFieldValue(String className, String fieldName) {
        Object ret = null;
        Class<?> clazz;

        if (!TextUtils.isEmpty(className)) {
            try {
                clazz = Class.forName(className);
                ret = clazz.getField(fieldName).get(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(TAG, "getStaticIntFieldValue clazz is null! fieldName=" + fieldName);
        }

        return ret;
    }

    /**
     * A null result fails in intValue and a non-Integer fails the cast; both are caught and return
     * defaultValue, while a public static int field holding 7 returns 7.
     */
    public static int getStaticIntFieldValue(Class<?> clazz, String fieldName, int defaultValue) {
        try {
            return ((Integer)getStaticFieldValue(clazz, fieldName)).intValue();
        } catch (Exception e) {
            e.printStackTrace();

            return defaultValue;
        }
    }

    /**
     * With 0 as the default, a field that holds 0 looks the same as a failed lookup.
     */
    public static int getStaticIntFieldValue(Class<?> clazz, String fieldName) {
        return getStaticIntFieldValue(clazz, fieldName, 0);
    }

    public static int getStaticIntFieldValue(String className, String fieldName, int defaultValue) {
        try {
            return ((Integer)getStaticFieldValue(className, fieldName)).intValue();
        } catch (Exception e) {
            e.printStackTrace();

            return defaultValue;
        }
    }

    public static int getStaticIntFieldValue(String className, String fieldName) {
        return getStaticIntFieldValue(className, fieldName, 0);
    }

    /**
     * A null receiver works only for static methods; InvocationTargetException is unwrapped so the
     * trace printed is the called method's own exception, and a void method also yields null.
     */
    public static Object invokeStatic(Method method, Object... args) {
        Object ret = null;
        if (method != null) {
            try {
                ret = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                Throwable err = e.getTargetException();
                if (err != null) {
                    err.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * A null method or receiver skips the call and returns null without logging.
     */
    public static Object invoke(Method method, Object reciever, Object... args) {
        Object ret = null;
        if (method != null && reciever != null) {
            try {
                ret = method.invoke(reciever, args);
            } catch (InvocationTargetException e) {
                Throwable err = e.getTargetException();
                if (err != null) {
                    err.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Any failure gives 0, the same as a real 0 result.
     */
    public static int invokeStaticForInt(Method method, Object... args) {
        int ret = 0;

        try {
            ret = ((Integer)invokeStatic(method, args)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static int invokeForInt(Method method, Object reciever, Object... args) {
        int ret = 0;

        try {
            ret = ((Integer)invoke(method, reciever, args)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }
}
