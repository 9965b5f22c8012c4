/*
 * Packs an array of BundleParcelable objects into one Bundle and rebuilds them later, finding each
 * element's class by name through a cached CREATOR lookup. Writing stores a size plus one
 * sub-Bundle per slot, tagged with the element's class name. Reading fetches each sub-Bundle,
 * resolves the CREATOR for that name in the given class loader, and lets it build the instance.
 * Slots with no class name come back as null, and the creator cache is shared by all callers and
 * guarded by its own lock.
 */
package android.car.base;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;

public class BundleParcel {
    private static final String TAG = "BundleParcel";

    /**
     * This entry is written into each element's sub-Bundle next to the element's own entries, so
     * elements should not use this key themselves.
     */
    private static final String KEY_BP_CLASS_NAME = "__bp_class_name";

    private static final String KEY_BP_ARRAY_SIZE = "__bp_size";
    /**
     * Element i is stored under this prefix plus i; for example, "__bp_item_2" holds the third
     * slot.
     */
    private static final String KEY_BP_ARRAY_ITEM_PREFIX = "__bp_item_";

    /**
     * Keyed first by class loader and then by class name, so the same name loaded through two
     * loaders gets separate creators. Entries are never removed.
     */
    private static final HashMap<ClassLoader, HashMap<String, BundleParcelable.Creator<?>>> mCreators
            = new HashMap<ClassLoader, HashMap<String, BundleParcelable.Creator<?>>>();

    /**
     * 将多个BundleParcelable转换成Bundle
     *
     * @param array BundleParcelable对象数组
     * @return Bundle对象
     */
    public static Bundle setArrayToBundle(BundleParcelable[] array) {
        Bundle bundle = new Bundle();
        // A null or empty array gives an empty Bundle with no size entry, which reads back as
        // length 0.
        if (array != null && array.length != 0) {
            bundle.putInt(KEY_BP_ARRAY_SIZE, array.length);
            for (int i = 0; i < array.length; ++i) {
                Bundle b = new Bundle();
                // A null element still takes its slot as an empty sub-Bundle. With no class name
                // it reads back as null, so the indexes stay aligned.
                if (array[i] != null) {
                    // The element's runtime class is recorded rather than the array's component
                    // type, so a subclass comes back as itself when it declares its own CREATOR.
                    b.putString(KEY_BP_CLASS_NAME, array[i].getClass().getName());
                    array[i].toBundle(b);
                }
                bundle.putBundle(KEY_BP_ARRAY_ITEM_PREFIX + i, b);
            }
        }
        return bundle;
    }

    /**
     * 获取打包后的BundleParcelable数组的长度
     *
     * @param bundle Bundle对象
     * @return 如果bundle不是有效的BundleParcelable数组Bundle，则返回0
     */
    public static int getBundleParcelableArraySize(Bundle bundle) {
        if (bundle == null) return 0;
        // getInt falls back to 0 when the size key is absent, which covers Bundles that
        // setArrayToBundle did not create.
        return bundle.getInt(KEY_BP_ARRAY_SIZE);
    }

    /**
     * 从bundle中获取BundleParcelable列表
     *
     * @param bundle   Bundle实例
     *                 必须确保Bundle与{@link BundleParcel#setArrayToBundle(BundleParcelable[])} 创建的一致。
     * @param type     需要返回的BundleParcelable数组类型，如果长度不足，将创建新的数组。
     * @param source   Bundle解读实例的数据类加载器
     * @return 列表
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T extends BundleParcelable> T[] getArrayFromBundle(Bundle bundle,
            T[] type, ClassLoader source) {
        if (bundle == null) {
            return null;
        }
        final int len = bundle.getInt(KEY_BP_ARRAY_SIZE);
        // type is dereferenced, so it must not be null. If it has at least len slots it is filled
        // in place and returned; otherwise a new array of the same component type is made, e.g. a
        // zero-length Foo[] with stored size 3 yields a new Foo[3]. Slots past len in a larger
        // array keep their old contents.
        T[] result = type.length < len ? (T[]) Array.newInstance(
                type.getClass().getComponentType(), len) : type;
        for (int i = 0; i < len; ++i) {
            Bundle bd = bundle.getBundle(KEY_BP_ARRAY_ITEM_PREFIX + i);
            String className = bd != null ? bd.getString(KEY_BP_CLASS_NAME) : null;
            T value = null;
            // A missing or empty class name leaves the slot null instead of failing.
            if (!TextUtils.isEmpty(className)) {
                // This call can throw BadParcelableException when the class cannot be resolved or
                // breaks the CREATOR rules, and nothing here catches it.
                BundleParcelable.Creator creator = getBundleParcelableCreator(className, source);
                if (creator != null) {
                    value = (T) creator.createFromBundle(bd);
                }
            }
            result[i] = value;
        }

        return result;
    }

    /**
     * 从bundle中获取BundleParcelable
     *
     * @param bundle Bundle实例
     *               必须确保Bundle与{@link BundleParcel#setArrayToBundle(BundleParcelable[])} 创建的一致。
     * @param array  需要加载到的列表中
     *               如果不能容纳bundle中的所有数据，超过部分将被忽略
     * @param source Bundle解读实例的数据类加载器
     * @return 加载到array中的列表长度
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    public static <T extends BundleParcelable> int fillArrayFromBundle(Bundle bundle,
            T[] array, ClassLoader source) {
        if (bundle == null) {
            return 0;
        }
        if (array == null) {
            throw new IllegalArgumentException("array must not null!");
        }
        // Copies only as many items as fit. For example, a stored size of 5 into a 3-slot array
        // fills slots 0 to 2 and returns 3.
        final int len = Math.min(bundle.getInt(KEY_BP_ARRAY_SIZE), array.length);
        for (int i = 0; i < len; ++i) {
            Bundle bd = bundle.getBundle(KEY_BP_ARRAY_ITEM_PREFIX + i);
            String className = bd.getString(KEY_BP_CLASS_NAME);
            T value = null;
            if (!TextUtils.isEmpty(className)) {
                BundleParcelable.Creator creator = getBundleParcelableCreator(className, source);
                if (creator != null) {
                    value = (T) creator.createFromBundle(bd);
                }
            }
            array[i] = value;
        }
        return len;
    }

    /**
     * Resolves and caches the CREATOR of a named BundleParcelable class. It loads the class
     * without initializing it and requires the class to implement BundleParcelable. It also needs
     * a public static CREATOR field whose declared type is BundleParcelable.Creator and whose
     * value is non-null. Any failure throws BadParcelableException and caches nothing, so the next
     * call repeats the lookup. The whole method runs under the cache lock, so concurrent callers
     * asking for a new class wait instead of loading it twice.
     */
    public static BundleParcelable.Creator<?> getBundleParcelableCreator(String name, ClassLoader loader) {
        synchronized (mCreators) {
            HashMap<String, BundleParcelable.Creator<?>> tab = mCreators.get(loader);
            if (tab == null) {
                tab = new HashMap<String, BundleParcelable.Creator<?>>();
                mCreators.put(loader, tab);
            }
            BundleParcelable.Creator<?> creator = tab.get(name);
            if (creator == null) {
                try {
                    // Passing false defers static initialization; reading CREATOR below then
                    // triggers it.
                    Class<?> c = Class.forName(name, false, loader);
                    if (!BundleParcelable.class.isAssignableFrom(c)) {
                        throw new BadParcelableException("BundleParcelable protocol requires "
                                + "subclassing from BundleParcelable on class " + name);
                    }
                    // getField finds only public fields, including inherited ones, so a non-public
                    // CREATOR surfaces as NoSuchFieldException.
                    Field f = c.getField("CREATOR");
                    if ((f.getModifiers() & Modifier.STATIC) == 0) {
                        throw new BadParcelableException("BundleParcelable protocol requires "
                                + "the CREATOR object to be static on class " + name);
                    }
                    Class<?> creatorType = f.getType();
                    if (!BundleParcelable.Creator.class.isAssignableFrom(creatorType)) {
                        throw new BadParcelableException("BundleParcelable protocol requires a "
                                + "BundleParcelable.Creator object called "
                                + "CREATOR on class " + name);
                    }
                    creator = (BundleParcelable.Creator<?>) f.get(null);
                } catch (IllegalAccessException e) {
                    Log.e(TAG, "Illegal access when unmarshalling: "
                            + name, e);
                    throw new BadParcelableException(
                            "IllegalAccessException when unmarshalling: " + name);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "Class not found when unmarshalling: "
                            + name, e);
                    throw new BadParcelableException(
                            "ClassNotFoundException when unmarshalling: " + name);
                } catch (NoSuchFieldException e) {
                    throw new BadParcelableException("BundleParcelable protocol requires a "
                            + "BundleParcelable.Creator object called "
                            + "CREATOR on class " + name);
                }
                if (creator == null) {
                    throw new BadParcelableException("BundleParcelable protocol requires a "
                            + "non-null BundleParcelable.Creator object called "
                            + "CREATOR on class " + name);
                }
                tab.put(name, creator);
            }
            return creator;
        }
    }
}
