package android.car.define.setting;

/**
 * Audio effect constants and the keys they are stored under.
 */
public class AudioSettingDefine {
    /**音频配置*/
    public static final int EQ_MIN              = 1;    //设置音效选项中 第一项 普通
    public static final int EQ_NORMAL           = 1;    //设置音效选项中 第一项 普通
    public static final int EQ_JAZZ             = 2;    //设置音效选项中 第二项 爵士
    public static final int EQ_CLASSIS          = 3;    //设置音效选项中 第三项 经典
    public static final int EQ_ROCK             = 4;    //设置音效选项中 第四项 摇滚
    public static final int EQ_POP              = 5;    //设置音效选项中 第五项 流行
    public static final int EQ_FLAT             = 6;    //设置音效选项中 第六项 平直
    public static final int EQ_MAX              = 6;    //设置音效选项中 第六项 最后一项

    /**
     * DSP_EQ_MAX equals DSP_EQ_CUSTOM. Custom is the seventh option and has no EQ_ counterpart.
     */
    public static final int DSP_EQ_MIN = 0;
    public static final int DSP_EQ_MAX = 6;    //设置音效选项中 第七项 自定义
    public static final int DSP_EQ_NORMAL = 0;
    public static final int DSP_EQ_JAZZ = 1;    //设置音效选项中 第二项 爵士
    public static final int DSP_EQ_CLASSIC = 2;    //设置音效选项中 第三项 经典
    public static final int DSP_EQ_ROCK = 3;    //设置音效选项中 第四项 摇滚
    public static final int DSP_EQ_POP = 4;    //设置音效选项中 第五项 流行
    public static final int DSP_EQ_FLAT = 5;    //设置音效选项中 第六项 平直
    public static final int DSP_EQ_CUSTOM = 6;    //设置音效选项中 第七项 自定义

    /**
     * The balance, fader, bass and treble defaults all share the value 7.
     */
    public static final int DEF_LEFT_RIGHT      = 7;
    public static final int DEF_FRONT_BACK      = 7;
    public static final int DEF_BASS            = 7;
    public static final int DEF_TREB            = 7;

    public static final int DEF_AUDIO_SUBWOOFER = 8;

    public static final String AUDIO_SET_PREFIX = "data.set.audio.";//音效设置的前缀
    /**
     * Request keys use a different prefix from data keys, so a request and its stored value never
     * share a key string.
     */
    public static final String AUDIO_REQUEST_PREFIX = "request.set.audio.";//音效设置相应的消息请求前缀
    public static final String SET_AUDIO_LEFT_RIGHT = AUDIO_SET_PREFIX + "left_right";//左右音量值标识
    public static final String SET_AUDIO_FRONT_BACK = AUDIO_SET_PREFIX + "front_back";//前后音量值标识
    public static final String SET_AUDIO_EQ_BASS = AUDIO_SET_PREFIX + "eq_bass";//音效 低音值标识
    public static final String SET_AUDIO_EQ_TREB = AUDIO_SET_PREFIX + "eq_treb";//音效 高音值标识
    public static final String SET_AUDIO_EQ = AUDIO_SET_PREFIX + "eq";//音效选项标识
    public static final String SET_DATA_AUDIO_SUBWOOFER = AUDIO_SET_PREFIX + "subwoofer";

    public static final String SET_AUDIO_DSP_TYPE = AUDIO_SET_PREFIX + "dsp_type";                   //dsp音效项
    public static final String SET_AUDIO_DSP_EQ_TYPE = AUDIO_SET_PREFIX + "dsp_eq_type";             //存储当前主副DSP的EQ模式值
    public static final String SET_AUDIO_DSP_EQ_VALUE = AUDIO_SET_PREFIX + "dsp_eq_value";           //存储当前主副DSP的EQ各频率的值
    /**
     * This is the request counterpart of SET_AUDIO_DSP_EQ_VALUE, with the same suffix under
     * AUDIO_REQUEST_PREFIX.
     */
    public static final String SET_REQUEST_AUDIO_DSP_EQ_VALUE = AUDIO_REQUEST_PREFIX + "dsp_eq_value";  //dsp音效 自定义音效 显示项
    public static final String SET_AUDIO_DSP_EQ_VALUE_MAX = AUDIO_SET_PREFIX + "dsp_eq_value_max";   //dsp音效 自定义音效 最大值
}
