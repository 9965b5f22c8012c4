/*
 * Collects the names and bounds for the DSP audio settings. Request names start with
 * "request.dsp.", stored settings with "data.set.dsp." and factory settings with
 * "data.factory.dsp.". Each control has a default and a min/max range, and the preset EQ types
 * have gain curves. Related constants line up by value: EQ type codes index EQ_TYPES, and split
 * types reuse the speaker-group codes 0 to 2.
 */
package android.car.define.dsp;

import java.util.LinkedHashMap;

public class DspDefine {
    /**
     * 声场调节种类
     */
    public static final int LOUDSPEAKER_FRONT_REAR = 0;
    public static final int LOUDSPEAKER_FRONT = 1;
    public static final int LOUDSPEAKER_REAR = 2;

    /**
     * Single-speaker codes 3 to 6 follow the group codes 0 to 2, so one int covers groups and
     * single positions without overlap.
     */
    public static final int LOUDSPEAKER_FRONT_LEFT = 3;
    public static final int LOUDSPEAKER_FRONT_RIGHT = 4;
    public static final int LOUDSPEAKER_REAR_LEFT = 5;
    public static final int LOUDSPEAKER_REAR_RIGHT = 6;

    /**
     * These axis codes share the values 1 and 2 with LOUDSPEAKER_FRONT and LOUDSPEAKER_REAR, so
     * what a value means comes from context, not from the number.
     */
    public static final int LEFT_RIGHT = 1;
    public static final int FRONT_REAR = 2;


    public static final String ARG_BAND_INDEX = "band_index";//频段索引
    public static final String ARG_BAND_Q = "band_q";
    public static final String ARG_GAIN = "gain";//声音大小 -12 - 12
    public static final String ARG_LOUDSPEAKER_POSITION = "loudspeaker_position";//喇叭位置索引
    public static final String ARG_BASS_RANGE = "bass_range";
    public static final String ARG_EQ_SPLIT_TYPE = "eq_split_type";

    /**
     * Request names, stored user settings and factory settings each have their own namespace, and
     * most keys below are built from these prefixes.
     */
    public static final String DSP_REQ_PREFIX = "request.dsp.";
    public static final String DSP_DATA_PREFIX = "data.set.dsp.";
    public static final String DSP_DATA_FACTORY_PREFIX = "data.factory.dsp.";

    // 响度
    public static final String DSP_REQ_SET_LOUDNESS = DSP_REQ_PREFIX + "set_loudness";
    /**
     * Spelled out in full rather than built from DSP_DATA_PREFIX, like several keys below, so a
     * change to that prefix does not reach them.
     */
    public static final String DSP_EQ_LOUDNESS = "data.set.dsp.eq_loudness";
    public static final boolean DSP_DEFAULT_LOUDNESS = false;

    //音频 增益
    public static final String DSP_AUDIO_GAIN_PREFIX = "data.factory.dsp.audio_gain_";
    /**
     * DSP_AUDIO_GAIN_PREFIX equals DSP_DATA_FACTORY_PREFIX plus "audio_gain_", so these per-source
     * gains are factory keys, such as "data.factory.dsp.audio_gain_bt".
     */
    public static final String DSP_AUDIO_GAIN_AUX = DSP_AUDIO_GAIN_PREFIX + "aux";
    public static final String DSP_AUDIO_GAIN_DVD = DSP_AUDIO_GAIN_PREFIX + "dvd";
    public static final String DSP_AUDIO_GAIN_BT = DSP_AUDIO_GAIN_PREFIX + "bt";
    public static final String DSP_AUDIO_GAIN_TV = DSP_AUDIO_GAIN_PREFIX + "tv";
    public static final String DSP_AUDIO_GAIN_RADIO = DSP_AUDIO_GAIN_PREFIX + "radio";
    /**
     * Default gain per source key. LinkedHashMap iterates in the insertion order aux, dvd, bt, tv,
     * radio, and every value, from 2 to 8, stays under DSP_AUDIO_GAIN_MAX_VALUE of 10.
     */
    public static final LinkedHashMap<String, Integer> DEFAULT_AUDIO_GAIN = new LinkedHashMap<>();

    static {
        DEFAULT_AUDIO_GAIN.put(DSP_AUDIO_GAIN_AUX, 2);
        DEFAULT_AUDIO_GAIN.put(DSP_AUDIO_GAIN_DVD, 8);
        DEFAULT_AUDIO_GAIN.put(DSP_AUDIO_GAIN_BT, 5);
        DEFAULT_AUDIO_GAIN.put(DSP_AUDIO_GAIN_TV, 5);
        DEFAULT_AUDIO_GAIN.put(DSP_AUDIO_GAIN_RADIO, 7);
    }

    public static final int DSP_AUDIO_GAIN_MAX_VALUE = 10;

    //超重低音
    public static final String DSP_REQ_SET_BASS_BOOST = DSP_REQ_PREFIX + "set_bass_boost";
    public static final String DSP_BASS_BOOST_FRONT = "data.set.dsp.bass_boost_front";
    public static final String DSP_BASS_BOOST_REAR = "data.set.dsp.bass_boost_rear";
    public static final int DSP_DEFAULT_BASS_BOOST_RANGE = 0;
    public static final int DSP_DEFAULT_BASS_BOOST_GAIN = 0;
    /**
     * Boost gain runs from 0 to 12 and defaults to 0, the bottom of the range.
     */
    public static final int DSP_BASS_BOOST_MAX = 12;
    public static final int DSP_BASS_BOOST_MIN = 0;

    /**
     * Eight ascending entries from 0 to 214. DSP_DEFAULT_BASS_BOOST_RANGE of 0 equals the first
     * entry and also its index.
     */
    public static final int[] DSP_BASS_BOOST_FREQ_LIST = {0, 54, 68, 86, 108, 134, 172, 214};

    //超低音
    public static final String DSP_REQ_SET_BASS_FILTER = DSP_REQ_PREFIX + "set_bass_filter";
    public static final String DSP_BASS_FILTER_FRONT = "data.set.dsp.bass_filter_front";
    public static final String DSP_BASS_FILTER_REAR = "data.set.dsp.bass_filter_rear";
    /**
     * The default of 20 is the lower bound of the 20 to 250 range.
     */
    public static final int DSP_DEFAULT_BASS_FILTER_RANGE = 20;
    public static final int DSP_BASS_FILTER_MAX = 250;
    public static final int DSP_BASS_FILTER_MIN = 20;


    //dsp eq
    public static final int DSP_EQ_TYPE_USER = 0;
    /**
     * EQ type codes 0 to 8 are row indexes into EQ_TYPES, so DSP_EQ_TYPE_ROCK = 2 selects the row
     * starting 3, 4, 5. A new type needs a new row and a larger array.
     */
    public static final int DSP_EQ_TYPE_STANDARD = 1;
    public static final int DSP_EQ_TYPE_ROCK = 2;
    public static final int DSP_EQ_TYPE_SOFT = 3;
    public static final int DSP_EQ_TYPE_CLASSICAL = 4;
    public static final int DSP_EQ_TYPE_POPULAR = 5;
    public static final int DSP_EQ_TYPE_HALL = 6;
    public static final int DSP_EQ_TYPE_JAZZ = 7;
    public static final int DSP_EQ_TYPE_CINEMA = 8;
    /**
     * STANDARD is 1, whose row is all zeros.
     */
    public static final int DSP_DEFAULT_EQ_TYPE = DSP_EQ_TYPE_STANDARD;


    public static final String DSP_REQ_SET_EQ_TYPE = DSP_REQ_PREFIX + "set_eq_type";
    public static final String DSP_EQ_TYPE = "data.set.dsp.eq_type";
    public static final String DSP_EQ_SPLIT_TYPE = "data.set.dsp.eq_split_type";

    public static final String DSP_EQ_TYPE_FRONT = "data.set.dsp.eq_type_front";
    public static final String DSP_EQ_TYPE_REAR = "data.set.dsp.eq_type_rear";

    /**
     * Nine rows, one per type code, each holding 16 band gains. Every value lies between -4 and 5,
     * inside DSP_EQ_BAND_GAIN_MIN to DSP_EQ_BAND_GAIN_MAX.
     */
    public static final int[][] EQ_TYPES = new int[9][];

    static {
        EQ_TYPES[0] = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};//user
        EQ_TYPES[1] = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};//standard
        EQ_TYPES[2] = new int[]{3, 4, 5, 5, 2, -1, -3, -3, -2, 1, 3, 4, 5, 5, 4, 3};//rock
        EQ_TYPES[3] = new int[]{1, 0, -1, -1, -2, -3, -4, -3, -2, -2, 0, 0, 2, 3, 4, 2};//soft
        EQ_TYPES[4] = new int[]{0, 2, 1, 2, 1, 0, 0, 0, 0, 0, 0, 0, 1, 3, 4, 2};//classical
        EQ_TYPES[5] = new int[]{0, 2, 3, 4, 5, 3, 1, 0, -1, -2, -2, 0, 2, 3, 4, 2};//popular
        EQ_TYPES[6] = new int[]{-4, -4, -3, -1, 0, 1, 2, 3, 4, 4, 4, 4, 4, 4, 4, 4};//hall
        EQ_TYPES[7] = new int[]{1, 5, 4, 5, 1, 0, -2, 0, 0, 0, 1, 2, 1, 3, 4, 2};//jazz
        EQ_TYPES[8] = new int[]{-3, -1, 1, 4, 5, 5, 5, 5, 4, 4, 2, 2, 1, 1, 0, 0};//Cinema
    }

    public static final int DSP_EQ_SPLIT_TYPE_FRONT_REAR = 0;
    public static final int DSP_EQ_SPLIT_TYPE_FRONT = 1;
    public static final int DSP_EQ_SPLIT_TYPE_REAR = 2;

    public static final String DSP_REQ_SET_EQ_BAND_ITEM = DSP_REQ_PREFIX + "set_eq_band_item";
    /**
     * The Q default of 2.0 lies inside the 0.7 to 8.0 range below, and band gain spans -12 to 12.
     */
    public static final float DSP_EQ_DEFAULT_BAND_Q = 2.0f;
    public static final int DSP_EQ_BAND_GAIN_MAX = 12;
    public static final int DSP_EQ_BAND_GAIN_MIN = -12;


    public static final String DSP_REQ_SET_EQ_SPLIT_TYPE = DSP_REQ_PREFIX + "set_eq_split_type";
    /**
     * There is one shared band-item prefix and one each for front and rear, matching the three
     * split types.
     */
    public static final String DSP_EQ_BAND_ITEM_PREFIX = "data.set.dsp.eq_band_item_";
    public static final String DSP_EQ_BAND_ITEM_FRONT_PREFIX = "data.set.dsp.eq_band_item_front_";
    public static final String DSP_EQ_BAND_ITEM_REAR_PREFIX = "data.set.dsp.eq_band_item_rear_";
    public static final float DSP_EQ_BAND_Q_MAX = 8.0f;
    public static final float DSP_EQ_BAND_Q_MIN = 0.7f;


    public static final String DSP_REQ_RESET_EQ_USER_MODE = DSP_REQ_PREFIX + "reset_eq_user_mode";


    //声场调节
    public static final int DSP_SOUND_FIELD_MAX = 14;
    /**
     * Positions run from 0 to 14, and the default 7 is the midpoint, so one step either way gives
     * 6 or 8.
     */
    public static final int DSP_SOUND_FIELD_MIN = 0;
    public static final String DSP_SOUND_FIELD_LEFT_RIGHT = DSP_DATA_PREFIX + "sound_field_left_right";
    public static final String DSP_SOUND_FIELD_FRONT_REAR = DSP_DATA_PREFIX + "sound_field_front_rear";
    public static final int DSP_DEFAULT_SOUND_FIELD = 7;
    public static final String DSP_REQ_SET_SOUND_FIELD = DSP_REQ_PREFIX + "set_sound_field";

    //后置环绕增强
    public static final String DSP_REQ_SET_REAR_SURROUND_BOOST = DSP_REQ_PREFIX + "set_rear_surround_boost";
    /**
     * Rear surround boost spans -10 to 10, and its default of -2 sits two steps below zero.
     */
    public static final int DSP_REAR_SURROUND_BOOST_MAX = 10;
    public static final int DSP_REAR_SURROUND_BOOST_MIN = -10;
    public static final String DSP_REAR_SURROUND_BOOST = DSP_DATA_PREFIX + "rear_surround_boost";
    public static final int DSP_DEFAULT_REAR_SURROUND_BOOST = -2;


    //立体环绕声效
    public static final String DSP_REQ_SET_SURROUND_SOUND_ON = DSP_REQ_PREFIX + "set_surround_sound_on";
    public static final boolean DSP_DEFAULT_SURROUND_ON = true;
    public static final String DSP_SURROUND_SOUND_ON = DSP_DATA_PREFIX + "surround_sound_on";
    public static final String DSP_REQ_SET_SURROUND_SOUND = DSP_REQ_PREFIX + "set_surround_sound";
    /**
     * Levels run from 0 to 100. The per-speaker defaults below are 25, 12, 12 and 0, so rear right
     * starts at the minimum.
     */
    public static final int DSP_SURROUND_SOUND_MAX = 100;
    public static final int DSP_SURROUND_SOUND_MIN = 0;
    public static final String DSP_SURROUND_SOUND_FRONT_LEFT = DSP_DATA_PREFIX + "surround_sound_front_left";
    public static final String DSP_SURROUND_SOUND_FRONT_RIGHT = DSP_DATA_PREFIX + "surround_sound_front_right";
    public static final String DSP_SURROUND_SOUND_REAR_LEFT = DSP_DATA_PREFIX + "surround_sound_rear_left";
    public static final String DSP_SURROUND_SOUND_REAR_RIGHT = DSP_DATA_PREFIX + "surround_sound_rear_right";
    public static final int DSP_DEFAULT_SURROUND_FRONT_LEFT = 25;
    public static final int DSP_DEFAULT_SURROUND_FRONT_RIGHT = 12;
    public static final int DSP_DEFAULT_SURROUND_REAR_LEFT = 12;
    public static final int DSP_DEFAULT_SURROUND_REAR_RIGHT = 0;

}
