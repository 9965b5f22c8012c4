package android.car.base;

import android.os.Bundle;

/**
 * BundleParcelable类，参考{@link android.os.Parcelable},便于创建用于{@link android.os.Bundle}载体的的Parcelable参数或返回值
 */
public interface BundleParcelable {
    /**
     * Every BundleParcelable class needs a public static field named CREATOR of this type;
     * BundleParcel finds it through reflection.
     */
    interface Creator<T> {
        /**
         * 从Bundle中解析实例
         *
         * @param parcel {@link Bundle}实例
         * @return T类型的实例
         */
        public T createFromBundle(Bundle parcel);

        /**
         * 创建一个空的实例数组，此数组包含{@code size}个实例。
         *
         * @param size 数组长度
         * @return 包含{@code size}个元素的数组
         */
        public T[] newArray(int size);
    }
    /**
     * 将实例转换成一个Bundle
     */
    void toBundle(Bundle out);

    /**
     * 用Bundle创建实例，确保在BundleParcelable内有一个类型为BundleParcelable.Creator，名字为CREATOR的变量
     * 否则Creator类型转换的类将一直找不到
     */
    void fromBundle(Bundle in);
}
