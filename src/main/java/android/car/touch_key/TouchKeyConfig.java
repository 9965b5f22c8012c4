/*
 * Holds one touch-key layout and moves it to and from a line-based text format. The layout is a
 * calibration rectangle, axis reverse and swap flags, a version number, a list of tap keys and a
 * list of slide keys. loadFromString and loadFromFile feed each line to _parseLine, which picks a
 * handler from the first comma-separated field and adds to or changes the public fields.
 * getConfigString writes those same fields back as lines that _parseLine accepts, and saveToFile
 * stores that text. testKeyPos and testKeyIndex then map a touch point or a key index to a key id.
 */
package android.car.touch_key;

import android.car.define.CarKeyDefine;
import android.car.utils.NumberUtils;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class TouchKeyConfig {
    /**
     * getPosName and getDirName index this array by the POS_ values, so its order must stay LEFT,
     * RIGHT, UP, BOTTOM, INDEX to match constants 0 to 4.
     */
    static final String[] KEY_POS_NAME = {"LEFT", "RIGHT", "UP", "BOTTOM", "INDEX"};

    public static final int POS_LEFT = 0;
    public static final int POS_RIGHT = 1;
    public static final int POS_UP = 2;
    public static final int POS_BOTTOM = 3;
    public static final int POS_INDEX = 4;
    public static final int POS_UNKNOWN = -1;

    public static final String POS_NAME_LEFT = "LEFT";
    public static final String POS_NAME_RIGHT = "RIGHT";
    public static final String POS_NAME_UP = "UP";
    public static final String POS_NAME_BOTTOM = "BOTTOM";
    public static final String POS_NAME_INDEX = "INDEX";

    /**
     * A tap key takes one of two forms. An index key (keyPos POS_INDEX) is found by keyIndex and
     * has no geometry. A position key is a rectangle given by its center and full width and
     * height.
     */
    public static class TouchKey{
        /**
         * For position keys built by the parser this is always 0 (LEFT), whatever name the line
         * gave.
         */
        public int keyPos;
        public int keyIndex;
        public int centerX;
        public int centerY;
        public int width;
        public int height;
        /**
         * shortKey, longKey and aliasKey are key ids; for longKey and aliasKey, 0 means none.
         */
        public int shortKey;
        public int longKey;
        public int aliasKey;

        public TouchKey(int pos, int index, int x, int y, int w, int h, int sKey, int lKey,
                        int alias){
            keyPos = pos;
            keyIndex = index;
            centerX = x;
            centerY = y;
            width = w;
            height = h;
            shortKey = sKey;
            longKey = lKey;
            aliasKey = alias;
        }

        /**
         * Leaves keyPos at 0, which is POS_LEFT, so keys made here are position keys, not index
         * keys.
         */
        public TouchKey(int x, int y, int w, int h, int sKey, int lKey, int alias){
            this(0, 0, x, y, w, h, sKey, lKey, alias);
        }

        public TouchKey(int sKey, int lKey, int alias){
            this(0, 0, 0, 0, 0, 0, sKey, lKey, alias);
        }

        /**
         * Any keyPos outside 0..4, such as POS_UNKNOWN, yields "UNKNOWN".
         */
        String getPosName(){
            if ((keyPos >= POS_LEFT) && (keyPos <= POS_INDEX)){
                return KEY_POS_NAME[keyPos];
            }
            return "UNKNOWN";
        }

        /**
         * A key id of 0 cannot act as an alias, because 0 is the "no alias" marker.
         */
        public boolean hasAliasKey(){
            return (aliasKey != 0);
        }
        public boolean hasLongKey(){
            return longKey != 0;
        }

        public boolean isIndexKey(){
            return (keyPos == POS_INDEX);
        }

        public String getKeyName(){
            return TouchKeyConfig.getKeyName(shortKey);
        }

        public String getLongKeyName(){
            return TouchKeyConfig.getKeyName(longKey);
        }

        public String getAliasKeyName(){
            return TouchKeyConfig.getKeyName(aliasKey);
        }

        /**
         * Edges are exclusive and the half sizes are truncated. With centerX 100 and width 50 (or
         * 51), x must be 76..124. A key with zero width or height never matches.
         */
        public boolean isPtInKey(int x, int y){
            return (x > centerX - width/2) && (x < centerX + width/2) &&
                    (y > centerY - height/2) && (y < centerY + height/2);
        }

        @Override
        public String toString() {
            // Produces the KEY-line body that _parseKey reads back: "INDEX,index,names" or
            // "pos,x,y,w,h,names".
            if (isIndexKey()){
                return getPosName() + "," + keyIndex + "," + getKeyString(false);
            }
            return getPosName() + "," + centerX + "," + centerY + "," + width + "," + height
                    + "," + getKeyString(false);
        }

        /**
         * When the key has an alias and isAlias is false, only the alias name is written. That
         * name is the one the KEY line originally used; the remapped short and long names go on
         * the ALIAS line instead.
         */
        private String getKeyString(boolean isAlias){
            if (isAlias || (!hasAliasKey())){
                return getKeyName() + (hasLongKey() ? ("," + getLongKeyName()) : "");
            }
            //inner return alias key name
            return getAliasKeyName();
        }

        /**
         * Gives "aliasName,shortName[,longName]", the ALIAS-line body that _parseAlias reads. It
         * is empty when there is no alias.
         */
        public String toAliasString(){
            if (hasAliasKey()){
                return getAliasKeyName() + "," + getKeyString(true);
            }else{
                return "";
            }
        }

        public static TouchKey makeKey(int x, int y, int w, int h, int sKey){
            return new TouchKey(x, y, w, h, sKey, 0, 0);
        }

        public static TouchKey makeKey(int x, int y, int w, int h, int sKey, int lKey){
            return new TouchKey(x, y, w, h, sKey, lKey, 0);
        }

        public static TouchKey makeKey(int x, int y, int w, int h, int sKey, int lKey, int alias){
            return new TouchKey(x, y, w, h, sKey, lKey, alias);
        }

        /**
         * Index keys have zero size at (0,0), so isPtInKey never matches them and testKeyPos skips
         * them.
         */
        public static TouchKey makeIndexKey(int index, int sKey){
            return new TouchKey(POS_INDEX, index,0, 0, 0, 0, sKey, 0, 0);
        }

        public static TouchKey makeIndexKey(int index, int sKey, int lKey){
            return new TouchKey(POS_INDEX, index, 0, 0, 0, 0, sKey, lKey, 0);
        }

        public static TouchKey makeIndexKey(int index, int sKey, int lKey, int alias){
            return new TouchKey(POS_INDEX, index, 0, 0, 0, 0, sKey, lKey, alias);
        }
    }

    /**
     * A key driven by sliding along direction dir inside a min/max box, with separate key ids for
     * the forward and backward directions. _parseSlideKey fills it from a SLIDE_KEY line.
     */
    public static class SlideKey{
        public int dir;
        public int minX;
        public int minY;
        public int maxX;
        public int maxY;
        public int range;
        public int step;

        public int forwardAliasKey;
        public int backwardAliasKey;
        public int forwardKey;
        public int backwardKey;

        public SlideKey(int dir, int min_x, int min_y, int max_x, int max_y,
                        int range, int step, int forwardAliasKey, int backwardAliasKey,
                        int forwardKey, int backwardKey){
            this.dir = dir;
            this.minX = min_x;
            this.minY = min_y;
            this.maxX = max_x;
            this.maxY = max_y;
            this.range = range;
            this.step = step;
            this.forwardAliasKey = forwardAliasKey;
            this.backwardAliasKey = backwardAliasKey;
            this.forwardKey = forwardKey;
            this.backwardKey = backwardKey;
        }

        public String getDirName(){
            if ((dir >= TouchKeyConfig.POS_LEFT) && (dir <= TouchKeyConfig.POS_INDEX)){
                return KEY_POS_NAME[dir];
            }else{
                return "UNKNOWN";
            }
        }

        public static SlideKey make(int dir, int min_x, int min_y, int max_x, int max_y,
                                    int range, int step, int forwardAliasKey, int backwardAliasKey,
                                    int forwardKey, int backwardKey){
            return new SlideKey(dir, min_x, min_y, max_x, max_y, range, step,
                    forwardAliasKey, backwardAliasKey, forwardKey, backwardKey);
        }

        @Override
        public String toString() {
            // Fields are written in the same order _parseSlideKey reads them from index 1 on, so a
            // written SLIDE_KEY line loads back into the same field positions.
            return getDirName() + "," + minX + "," + minY + "," + maxX + "," + maxY + "," + range
                    + "," + step + "," + getKeyName(forwardAliasKey)
                    + "," + getKeyName(backwardAliasKey) + "," + getKeyName(forwardKey)
                    + "," + getKeyName(backwardKey);
        }
    }

    /**
     * _parseLine compares the first field to these after trimming and uppercasing, so keywords are
     * case-insensitive in input.
     */
    public static final String CFG_VERSION = "VERSION";
    public static final String CFG_CONFIG = "CONFIG";
    public static final String CFG_XY_SWAP = "XY_SWAP";
    public static final String CFG_X_REV = "X_REV";
    public static final String CFG_Y_REV = "Y_REV";
    public static final String CFG_RECT = "RECT";
    public static final String CFG_KEY = "KEY";
    public static final String CFG_TOUCH = "TOUCH";
    public static final String CFG_ALIAS = "ALIAS";
    public static final String CFG_SLIDE_KEY = "SLIDE_KEY";
    public static final String CFG_SLIDE_VERSION = "SLIDE_VERSION";

    private static final String TAG = TouchKeyConfig.class.getSimpleName();

    /**
     * Gives the name used in config text. A CarKeyDefine name "CAR_X" becomes "X", and a null or
     * empty name becomes "UNKNOWN_KEY".
     */
    public static String getKeyName(int keyId){
        String keyName = CarKeyDefine.getCarKeyName(keyId);
        if (TextUtils.isEmpty(keyName)){
             return "UNKNOWN_KEY";
        }else if (keyName.startsWith("CAR_")){
            return keyName.substring(4);
        }else{
            return keyName;
        }
    }

    /**
     * Matches exactly and is case-sensitive, so callers uppercase first. A name not in the list
     * gives POS_UNKNOWN (-1).
     */
    public static int parseKeyPos(String posName){
        for (int i = 0; i < KEY_POS_NAME.length; i++){
            if (KEY_POS_NAME[i].equals(posName)){
                return i;
            }
        }
        return POS_UNKNOWN;
    }

    public static int getKeyIdByName(String keyName){
        return CarKeyDefine.nameToCarKey(keyName);
    }

    /**
     * Lines later in the input overwrite these values, so the last VERSION, RECT, *_REV or TOUCH
     * line wins.
     */
    public int version;
    public boolean xRev;
    public boolean yRev;
    public boolean xySwap;
    /**
     * The reference is final, but setRect and translateToV2 change its coordinates in place.
     */
    public final Rect rect = new Rect();
    public final  ArrayList<TouchKey> keys = new ArrayList<>();
    public int slideKeyVersion;
    public final ArrayList<SlideKey> slideKeys = new ArrayList<>();

    /**
     * Filled with every line starting with "#", with the "#" kept. getConfigString does not write
     * them back.
     */
    public final ArrayList<String> comments = new ArrayList<String>();
    public final HashMap<String, String> configs = new HashMap<>();

    /**
     * Loading never calls this, so loading twice into one object appends the keys, slide keys and
     * comments again.
     */
    public void reset(){
        version = 0;
        xRev = false;
        yRev = false;
        xySwap = false;
        rect.set(0,0,0,0);
        keys.clear();
        slideKeyVersion = 0;
        slideKeys.clear();
        comments.clear();
        configs.clear();
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TouchKeyConfig{");
        stringBuilder.append("\nversion=").append(version);
        stringBuilder.append(",\nxRev=").append(xRev);
        stringBuilder.append(",\nyRev=").append(yRev);
        stringBuilder.append(",\nxySwap=").append(xySwap);
        stringBuilder.append(",\nrect=").append(rect);

        // Slide keys and the slide version are not part of this text.
        for (int i = 0; i < keys.size(); i++){
            TouchKey key = keys.get(i);
            stringBuilder.append(",\nshortKey[" + i + "]={").append(key);
            if (key.hasAliasKey()){
                stringBuilder.append(" -- ").append(key.toAliasString());
            }
            stringBuilder.append("}");
        }
        for (int i = 0; i < comments.size(); i++){
            stringBuilder.append(",\ncomment[" + i + "]={").append(comments.get(i)).append("}");
        }
        for (String key : configs.keySet()){
            stringBuilder.append(",\nconfig:").append(key).append("=").append(configs.get(key));
        }
        return stringBuilder.toString();
    }

    public void addComment(String comment){
        comments.add(comment);
    }

    public void clearComment(){
        comments.clear();
    }

    public void setVersion(int version){
        this.version = version;
    }

    public void setRect(int l, int t, int r, int b){
        rect.set(l, t, r, b);
    }

    /**
     * Copies the coordinates, so later changes to the argument do not reach this config.
     */
    public void setRect(Rect rect){
        this.rect.set(rect);
    }

    public int getWidth(){
        return rect.width();
    }

    public int getHeight(){
        return rect.height();
    }

    public void setXRev(boolean rev){
        xRev = rev;
    }

    public void setYRev(boolean rev){
        yRev = rev;
    }

    public void setXYSwap(boolean swap){
        xySwap = swap;
    }

    public void addKey(TouchKey key){
        keys.add(key);
    }
    public void removeAllKey(){
        keys.clear();
    }

    public void addSlideKey(SlideKey key){
        slideKeys.add(key);
    }

    public void removeAllSlideKey(){
        slideKeys.clear();
    }

    public void resetKeys(){
        removeAllKey();
        removeAllSlideKey();
    }

    public void addConfig(String key, String value){
        configs.put(key, value);
    }

    /**
     * Changes only the first key whose current shortKey equals aliasKey. The alias id is kept and
     * the key gets new short and long ids. Example: after "KEY,INDEX,3,A", "ALIAS,A,B,C" gives
     * shortKey B, longKey C and aliasKey A. The KEY line must come earlier, or the search finds
     * nothing and false is returned.
     */
    public boolean addAliasConfig(int aliasKey, int sKey, int lKey){
        for (int i = 0; i < keys.size(); i++){
            TouchKey key = keys.get(i);
            if (key.shortKey == aliasKey){
                key.aliasKey = aliasKey;
                key.shortKey = sKey;
                key.longKey = lKey;
                return true;
            }
        }
        return false;
    }

    //==================================================
    public boolean loadFromString(String config){
        // Any exception, from reading or from _parseLine, stops the loop and returns false. Lines
        // parsed before it stay applied.
        StringReader stringReader = new StringReader(config);
        try {
            BufferedReader reader = new BufferedReader(stringReader);
            String line;
            while((line=reader.readLine()) != null){
                _parseLine(line);
            }
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean loadFromFile(String file){
        FileReader fr = null;
        try {
            // FileReader decodes with the platform default charset. On failure, earlier lines stay
            // applied, as with loadFromString.
            fr = new FileReader(file);
            BufferedReader reader = new BufferedReader(fr);
            String line;
            while((line=reader.readLine()) != null){
                _parseLine(line);
            }
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            if (fr != null){
                try {
                    fr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    //OK: "KEY,12,10,10,100,100,KEY_EVENT_MEDIA";
    private void _parseLine(String s){
        // Blank, all-space and "#" lines are handled before splitting, so they never reach the
        // keyword switch.
        if (TextUtils.isEmpty(s)){
            return;
        }
        s = s.trim();
        if (TextUtils.isEmpty(s)){
            return; //empty line
        }
        if (s.startsWith("#")){
            addComment(s); //is comment.
            return;
        }
        // Fields are not trimmed here, and split drops trailing empty fields. "VERSION," splits to
        // one part and is rejected below.
        String[] parts = s.split(",");
        if (parts.length < 2){
            Log.e(TAG, "_parseLine fail, items.length=" + parts.length);
            return; //invalid line.
        }
        // Unknown keywords fall to default and are ignored without a log.
        switch (parts[0].trim().toUpperCase()){
            case CFG_VERSION:
                // Reads parts[1] as given; anything after it on the line is ignored.
                setVersion(NumberUtils.parseInt(parts[1],0));
                break;

            case CFG_CONFIG:
                // Only parts[2] is kept as the value, so a value containing a comma is cut at the
                // first comma when reloaded.
                if (parts.length >= 3){
                    addConfig(parts[1].trim(), parts[2].trim());
                }else{
                    Log.e(TAG, "_parseLine CFG_CONFIG fail, items.length=" + parts.length);
                }
                break;

            case CFG_X_REV:
                setXRev(NumberUtils.parseBoolean(parts[1], false));
                break;

            case CFG_Y_REV:
                setYRev(NumberUtils.parseBoolean(parts[1], false));
                break;

            case CFG_XY_SWAP:
                setXYSwap(NumberUtils.parseBoolean(parts[1], false));
                break;

            case CFG_RECT:
                // Values are left, top, right, bottom, matching the RECT line getConfigString
                // writes. A missing or unparsable number becomes 0.
                if (parts.length >= 5){
                    setRect(NumberUtils.parseInt(parts[1],0),
                            NumberUtils.parseInt(parts[2],0),
                            NumberUtils.parseInt(parts[3],0),
                            NumberUtils.parseInt(parts[4],0));
                }else{
                    Log.e(TAG, "_parseLine CFG_RECT fail, items.length=" + parts.length);
                }
                break;

            case CFG_KEY:
                _parseKey(parts);
                break;

            case CFG_SLIDE_VERSION:
                setSlidVersion(NumberUtils.parseInt(parts[1],0));
                break;

            case CFG_SLIDE_KEY:
                _parseSlideKey(parts);
                break;

            case CFG_TOUCH:
                _parseTouch(parts);
                break;

            case CFG_ALIAS:
                _parseAlias(parts);
                break;

            default:
                break;
        }
    }

    /**
     * Returns the trimmed field, or defVal when arr is null or too short. Callers use this to make
     * trailing fields optional.
     */
    private static String arrStr(String[] arr, int index, String defVal){
        if ((arr != null) && (arr.length > index)){
            return arr[index].trim();
        }
        return defVal;
    }

    /**
     * Passing null as the default lets an absent field be told apart from one that is present but
     * fails to parse; both end as defVal.
     */
    private static int arrStrToInt(String[] arr, int index, int defVal){
        String s = arrStr(arr, index, null);
        if (s != null){
            return NumberUtils.parseInt(s, defVal);
        }
        return defVal;
    }

    private static boolean arrStrToBool(String[] arr, int index, boolean defVal){
        String s = arrStr(arr, index, null);
        if (s != null){
            return NumberUtils.parseBoolean(s, defVal);
        }
        return defVal;
    }

    /**
     * INDEX lines need four parts, with an optional long key name as the fifth; position lines need
     * at least seven, with an optional long key name as the eighth.
     */
    private void _parseKey(String[] parts){ //OK: "INDEX,12,TOUCH_KEY" BAD: "LEFT,10,10,100,HOME"
        if (parts == null){
            Log.e(TAG, "_parseKey fail, items=" + "null");
            return;
        }
        if (parts.length < 4){
            Log.e(TAG, "_parseKey fail, length < 4, items.length=" + parts.length);
            return;
        }
        // Any position name other than INDEX, even an unknown one, takes the position branch
        // below.
        String posName = parts[1].trim().toUpperCase();
        if (POS_NAME_INDEX.equals(posName)){ //use keyIndex
            int keyIndex = NumberUtils.parseInt(parts[2].trim(), -1);
            int sKeyVal = getKeyIdByName(parts[3].trim());
            // The long key name that toString writes after the short one is optional here too.
            int lKeyVal = getKeyIdByName(arrStr(parts, 4, ""));
            // An index that is missing, negative or unparsable (default -1) rejects the line, as
            // does a negative short key id.
            if (keyIndex < 0 || sKeyVal < 0){
                Log.e(TAG, "_parseKey fail, INDEX mode, keyIndex=" + parts[2] + ", shortKey=" + parts[3]);
            }else{
                TouchKey key = TouchKey.makeIndexKey(keyIndex, sKeyVal, lKeyVal);
                addKey(key);
            }
            return;
        }
        // This is checked only here because index lines need just four parts. Example:
        // "KEY,LEFT,10,10,100,HOME" has six parts and is rejected.
        if (parts.length < 7){
            Log.e(TAG, "_parseKey fail, POS mode length < 7, items.length=" + parts.length);
            return;
        }
        //POS mode, can receive long key.
        int x = arrStrToInt(parts, 2, -1);
        int y = arrStrToInt(parts, 3, -1);
        int w = arrStrToInt(parts, 4, -1);
        int h = arrStrToInt(parts, 5, -1);
        int sKeyVal = getKeyIdByName(arrStr(parts, 6, ""));
        int lKeyVal = getKeyIdByName(arrStr(parts, 7, ""));
        if (x < 0 || y < 0 || w < 0 || h < 0 || sKeyVal < 0){
            Log.e(TAG, "_parseKey fail, POS mode, items="
                    + parts[2]+","+ parts[3]+","+ parts[4]+","+parts[5]+","+ parts[6]);
        }else{
            // makeKey sets keyPos to 0, so the position name from the line is dropped and
            // getConfigString writes this key back as LEFT.
            TouchKey key = TouchKey.makeKey(x, y, w, h, sKeyVal, lKeyVal);
            addKey(key);
        }
    }

    /**
     * TOUCH uses fixed field slots: 1 xRev, 2 yRev, 5 to 8 the rect, 10 xySwap, 11 version. Slots
     * 3, 4 and 9 are not read.
     */
    private void _parseTouch(String[] parts){
        boolean xRev = arrStrToBool(parts, 1, false);
        boolean yRev = arrStrToBool(parts, 2, false);

        int left = arrStrToInt(parts, 5,0);
        int top = arrStrToInt(parts, 6, 0);
        int right = arrStrToInt(parts, 7, 0);
        int bottom= arrStrToInt(parts, 8, 0);

        boolean xySwap = arrStrToBool(parts, 10, false);
        int version = arrStrToInt(parts, 11, 0);

        // All five settings are overwritten even when their fields are absent. A short TOUCH line
        // resets earlier values to false and 0.
        setXRev(xRev);
        setYRev(yRev);
        setXYSwap(xySwap);
        setRect(left, top, right, bottom);
        setVersion(version);
    }

    /**
     * The alias name and new short name are required (at least three parts); the long name in
     * parts[3] is optional.
     */
    private void _parseAlias(String[] parts){
        if (parts.length > 2){
            String aName = arrStr(parts, 1, "");
            String sName = arrStr(parts, 2, "");
            String lName = arrStr(parts, 3, "");

            int aliasKey = getKeyIdByName(aName);
            int sKey = getKeyIdByName(sName);
            int lKey = getKeyIdByName(lName);

            // Fails when no loaded key currently has aliasKey as its short key; the line is then
            // only logged.
            if (!addAliasConfig(aliasKey, sKey, lKey)){
                Log.e(TAG, "_parseAlias addAliasConfig fail! aliasKey=" + aliasKey
                        + ", shortKey=" + sKey + ", longKey=" + lKey);
            }
        }else{
            Log.e(TAG, "_parseAlias fail, items=" + Arrays.toString(parts));
        }
    }

    /**
     * Stored as given; getConfigString writes it only when there is at least one slide key.
     */
    private void setSlidVersion(int slideVer){
        slideKeyVersion = slideVer;
    }

    //SLIDE_KEY, UP, 3800, 20, 3900, 730, 100, 5, KEY_VOLUME_UP, KEY_VOLUME_DOWN, KEY_VOLUME_UP,  KEY_VOLUME_DOWN
    private void _parseSlideKey(String[] parts){
        if (parts == null){
            Log.e(TAG, "_parseSlideKey fail, items=" + "null");
            return;
        }
        // Eleven parts cover through the second forward key; the backward key in parts[11] is read
        // with an empty default, so it may be left off.
        if (parts.length < 11){
            Log.e(TAG, "_parseKey fail, length < 11, items.length=" + parts.length);
            return;
        }

        // An unknown direction name becomes POS_UNKNOWN (-1), and missing numbers become -1. The
        // slide key is added anyway with no further check.
        SlideKey slideKey = SlideKey.make(parseKeyPos(parts[1].trim().toUpperCase()),
                arrStrToInt(parts, 2, -1),
                arrStrToInt(parts, 3, -1),
                arrStrToInt(parts, 4, -1),
                arrStrToInt(parts, 5, -1),
                arrStrToInt(parts, 6, -1),
                arrStrToInt(parts, 7, -1),
                getKeyIdByName(arrStr(parts, 8, "")),
                getKeyIdByName(arrStr(parts, 9, "")),
                getKeyIdByName(arrStr(parts, 10, "")),
                getKeyIdByName(arrStr(parts, 11, "")));
        addSlideKey(slideKey);
    }

    /**
     * Output order is VERSION, CONFIG lines, RECT, X_REV, Y_REV, XY_SWAP, then each KEY line, then
     * SLIDE_VERSION and SLIDE_KEY lines. Each ALIAS line follows its KEY line, which _parseAlias
     * needs when the text is reloaded.
     */
    public String getConfigString(){
        StringBuilder s = new StringBuilder();
        s.append(CFG_VERSION + "," + version + "\n");

        // HashMap order is unspecified, so CONFIG lines may come out in a different order on each
        // save.
        for (String key : configs.keySet()){//add by caller.
            s.append(CFG_CONFIG + "," + key + "," + configs.get(key) + "\n");
        }
        s.append(CFG_RECT + "," + rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom + "\n");
        s.append(CFG_X_REV + "," + xRev + "\n");
        s.append(CFG_Y_REV + "," + yRev + "\n");
        s.append(CFG_XY_SWAP + "," + xySwap + "\n");
        // Writing the ALIAS line right after its KEY line means reloading applies the alias to
        // that same key before later keys are added.
        for (TouchKey key : keys){
            s.append(CFG_KEY + "," + key.toString() + "\n");
            if (key.hasAliasKey()){
                s.append(CFG_ALIAS + "," + key.toAliasString() + "\n");
            }
        }
        // With no slide keys, even a nonzero slideKeyVersion is left out of the text.
        if (slideKeys.size() > 0){
            s.append(CFG_SLIDE_VERSION + "," + slideKeyVersion + "\n");
            for (SlideKey slideKey : slideKeys){
                s.append(CFG_SLIDE_KEY + "," + slideKey.toString() + "\n");
            }
        }
        return s.toString();
    }

    /**
     * Returns false when the file cannot be written; the text is written with the platform default
     * charset.
     */
    public boolean saveToFile(String filePath){
        String config = getConfigString();
        FileOutputStream fileOutputStream = null;
        try {
            // Opening this way replaces any existing file at the path.
            fileOutputStream = new FileOutputStream(filePath);
            fileOutputStream.write(config.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            if (fileOutputStream != null){
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        }
        return true;
    }

    //converts the key coordinates to the version 2 layout
    public void translateToV2(int screenWidth, int screenHeight){
        // With no keys, or with one key whose center is at or left of and above the origin, the
        // rect is cleared. Swapping and flipping then proceed on the remaining state.
        int keyCount = keys.size();
        if ((keyCount == 0) || ((keyCount == 1) && (keys.get(0).centerX <= 0) && (keys.get(0).centerY <= 0))){
            rect.set(0,0,0,0);
        }
        // Swapping comes first, so the flips below act on the swapped axes and screenWidth applies
        // to the new x.
        if (xySwap){
            rect.set(rect.top, rect.left, rect.bottom, rect.right);
            for (TouchKey key : keys){
                if (key.centerX >= 0){//NOT index key!
                    int tmp = key.centerX;
                    key.centerX = key.centerY;
                    key.centerY = tmp;
                }
            }
        }
        // Mirrors each center around the screen edge. With screenWidth 1280, centerX 100 becomes
        // 1180. The rect is not mirrored, and the flags stay set, so a second call mirrors again.
        if (xRev){//flip x
            for (TouchKey key : keys){
                key.centerX = screenWidth - key.centerX;
            }
        }
        if (yRev){//flip y
            for (TouchKey key : keys){
                key.centerY = screenHeight - key.centerY;
            }
        }
        // The xRev, yRev and xySwap flags are left unchanged, so getConfigString still writes them
        // with the new version.
        version = 2;
    }

    /**
     * Returns the short key of the first key in list order whose rectangle holds the point, or 0
     * when none does. Index keys never match because their size is zero.
     */
    public int testKeyPos(int x, int y){
        for (TouchKey key : keys){
            if (key.isPtInKey(x, y)){
                return key.shortKey;
            }
        }
        return 0;
    }

    /**
     * Only index keys are checked; the first one with a matching index wins, and 0 means not
     * found.
     */
    public int testKeyIndex(int keyIndex){
        for (TouchKey key : keys){
            if (key.isIndexKey()){//index type key
                if (key.keyIndex == keyIndex){
                    return key.shortKey;
                }
            }
        }
        return 0;
    }

    public boolean hasKey(){
        return !keys.isEmpty();
    }

    /**
     * True if any key has a nonzero aliasKey, meaning an ALIAS line remapped it.
     */
    public boolean hasAliasKey(){
        for (TouchKey key : keys){
            if (key.hasAliasKey()){
                return true;
            }
        }
        return false;
    }
}
