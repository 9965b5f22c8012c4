/*
 * Holds a fixed table of int arrays and looks one up by its first three entries. findDefaultList
 * walks DEFAULT_FREQ_LIST in declared order and returns the first array whose entries 0, 1 and 2
 * equal the given step, min and max, or null when none matches.
 */
package android.car.radio;

public class DefaultFreqHelper {
    public static final int FM_CHINA_100K_LIST[] = {10, 8750, 10800, 9000, 9800, 10600};
    public static final int FM_USA_200K_LIST[] = {20, 8750, 10790, 9010, 9810, 10610};
    public static final int FM_EUROPE_50K_LIST[] = {5, 8750, 10800, 9000, 9800, 10600};
    public static final int FM_JAPAN_100K_LIST[] = {10, 7600, 9000, 7950, 8300, 8650};
    public static final int AM_TYPE_1[] = {10, 530, 1710, 600, 1000, 1400};
    public static final int AM_TYPE_2[] = {9, 522, 1620, 603, 999, 1404};
    public static final int AM_TYPE_3[] = {9, 531, 1602, 603, 999, 1404};
    public static final int AM_TYPE_4[] = {10, 520, 1620, 600, 1000, 1400};
    public static final int AM_TYPE_5[] = {9, 522, 1629, 792, 1062, 1332};

    /**
     * Table order decides which array wins if two ever share their first three entries; the array
     * returned is this shared static instance, not a copy.
     */
    public static final int[][] DEFAULT_FREQ_LIST = {
            FM_CHINA_100K_LIST,
            FM_USA_200K_LIST,
            FM_EUROPE_50K_LIST,
            FM_JAPAN_100K_LIST,
            AM_TYPE_1,
            AM_TYPE_2,
            AM_TYPE_3,
            AM_TYPE_4,
            AM_TYPE_5
    };

    public static int[] findDefaultList(int step, int min, int max) {
        for (int i=0; i<DEFAULT_FREQ_LIST.length; i++) {
            int[] arr = DEFAULT_FREQ_LIST[i];
            if (arr != null && arr.length > 2) {
                // For example, step 20, min 8750, max 10790 matches only FM_USA_200K_LIST.
                if (arr[0] == step && arr[1] == min && arr[2] == max) {
                    return arr;
                }
            }
        }
        return null;
    }
}
