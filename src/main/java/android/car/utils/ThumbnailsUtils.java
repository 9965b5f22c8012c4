/*
 * Loads small thumbnails for video and image files off the UI thread and puts them into views,
 * keeping the results in a process-wide LRU cache bounded by bytes. Each setter checks the cache
 * first. On a miss it shows a default drawable and posts a TaskInfo to mHandler. The handler
 * queues the task, runs at most mMaxTaskCount loads at once on the AsyncTask thread pool, and on
 * each finish applies the cached bitmap (or hands it to a callback) and starts the next queued
 * task. initThumbnailsCache must run before any other use, since it creates the singleton, the
 * cache and every task list.
 */
package android.car.utils;

import android.app.ActivityManager;
import android.car.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.provider.MediaStore;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThumbnailsUtils {

    /**
     * Set only by initThumbnailsCache; getINSTANCE returns null until then, and a second init
     * replaces the instance and starts with an empty cache and empty task lists.
     */
    private static ThumbnailsUtils INSTANCE;

    /**
     * Keyed by the file path passed to the setters; holds the scaled thumbnails, not full frames.
     */
    public static LruCache<String, Bitmap> mMemoryCache;

    private Context mContext;

    private static final String TAG = "VideoUtils";

    /**
     * Read once when the class loads; when true, each load logs its start time, duration and
     * success.
     */
    private static boolean debug = SystemProperties.getBoolean("persist.car.thumbnail_debug", false);

    /**
     * mTaskList holds paths whose loads are running, mTaskQueue holds waiting paths in arrival
     * order, and mTaskInfoMap maps each waiting path to its TaskInfo; these three are touched only
     * inside mHandler, so they are not synchronized.
     */
    private static List<String> mTaskList;
    private static List<String> mTaskQueue;
    /**
     * Paths whose load returned null; ADD_TO_QUEUE refuses them, so a failed path is not queued
     * again until initThumbnailsCache builds new lists.
     */
    private static List<String> mFailTask;
    private static Map<String, TaskInfo> mTaskInfoMap;

    /**
     * Upper bound on loads in flight, compared against mTaskList's size in START_TASK.
     */
    private static int mMaxTaskCount = 10;

    public static final int VIDEO = 0;
    public static final int FILE = 1;

    public static final int SRC = 0;
    public static final int BG = 1;

    /**
     * Message codes handled by mHandler; every change to the task lists happens through them, one
     * message at a time.
     */
    private static final int ADD_TO_QUEUE = 0;
    private static final int START_TASK = 1;
    private static final int ASYNC_LOAD_VIDEO_THUMBNAIL = 10;
    private static final int ASYNC_LOAD_FILE_THUMBNAIL = 11;
    private static final int SET_THUMBNAIL = 20;

    /**
     * Target size for both decoders, read when a task starts rather than when it is queued.
     */
    private static int mThumbnailWidth = 144;
    private static int mThumbnailHeight = 144;

    /**
     * Zero means the video_player drawable is used as the placeholder for both video and file
     * requests.
     */
    private int mDefaultThumbnailRes = 0;

    private OnSetThumbnailCallback mOnSetThumbnailCallback;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that calls
     * initThumbnailsCache, and all cases below run serially there.
     */
    Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // A path that is already waiting, running or failed is dropped, so when two views
                // ask for the same path only the first TaskInfo is kept and only its view is
                // updated.
                case ADD_TO_QUEUE:
                    TaskInfo target = (TaskInfo)msg.obj;
                    if(!mTaskQueue.contains(target.path)
                        && !mTaskList.contains(target.path)
                        && !mFailTask.contains(target.path)) {
                        mTaskQueue.add(target.path);
                        mTaskInfoMap.put(target.path, target);
                        mHandler.sendEmptyMessage(START_TASK);
                    }
                    break;
                case START_TASK:
                    // Starts at most one task per message: with mMaxTaskCount 10 and 10 loads
                    // running, an eleventh path stays in mTaskQueue until a SET_THUMBNAIL frees a
                    // slot and posts another START_TASK.
                    if(mTaskList.size() < mMaxTaskCount && mTaskQueue.size() > 0) {
                        String rp = mTaskQueue.remove(0);
                        TaskInfo task = mTaskInfoMap.get(rp);
                        mTaskInfoMap.remove(rp);

                        // The path is marked running before its load is posted, so a repeat
                        // request for it is refused while it loads.
                        mTaskList.add(task.path);

                        // VIDEO is the default code; only a FILE task switches to the image
                        // decoder.
                        Message msg_task = mHandler.obtainMessage(ASYNC_LOAD_VIDEO_THUMBNAIL);
                        if(task.type == FILE){
                            msg_task.what = ASYNC_LOAD_FILE_THUMBNAIL;
                        }
                        msg_task.obj = task;
                        mHandler.sendMessage(msg_task);
                    }
                    break;
                case ASYNC_LOAD_VIDEO_THUMBNAIL:
                    TaskInfo task_0 = (TaskInfo)msg.obj;
                    AsyncLoadVideoIcon(task_0);
                    break;
                case ASYNC_LOAD_FILE_THUMBNAIL:
                    TaskInfo task_1 = (TaskInfo)msg.obj;
                    AsyncLoadFileIcon(task_1);
                    break;
                // The bitmap is read back from the cache rather than taken from the task result;
                // if the load failed or the entry was evicted since, fetch is null and the view
                // keeps its placeholder.
                case SET_THUMBNAIL:
                    TaskInfo target_1 = (TaskInfo)msg.obj;

                    Bitmap fetch = getBitmapFromMemCache(target_1.path);

                    if(fetch != null){
                        if(mOnSetThumbnailCallback == null) {

                            if(target_1.view != null){
                                // SRC casts the view to ImageView, so a SRC task must carry an
                                // ImageView or a subclass such as ImageButton; any where value
                                // other than SRC is treated like BG.
                                if(target_1.where == SRC) {
                                    ((ImageView) target_1.view).setImageBitmap(fetch);
                                }else if(target_1.where == BG){
                                    target_1.view.setBackground(new BitmapDrawable(fetch));
                                }else{
                                    target_1.view.setBackground(new BitmapDrawable(fetch));
                                }
                            }
                        }else{
                            mOnSetThumbnailCallback.onSetThumbnail(fetch, target_1);
                        }
                    }
                    // Runs on success and failure alike, freeing the slot and starting the next
                    // queued path.
                    mTaskList.remove(target_1.path);
                    sendEmptyMessage(START_TASK);
                    break;
            }
        }
    };

    private ThumbnailsUtils(Context context){
        mContext = context;
    }

    public static ThumbnailsUtils getINSTANCE(){
        return INSTANCE;
    }

    /**
     * Must run on a thread with a Looper, because the instance's Handler is created here.
     */
    public static void initThumbnailsCache(Context context) {

        INSTANCE = new ThumbnailsUtils(context);

        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));

        final int memoryClass = am.getMemoryClass();

        // A quarter of the app's memory class in bytes: a class of 128 MB gives 1024*1024*128/4 =
        // 33,554,432 bytes.
        final int cacheSize = 1024 * 1024 * memoryClass / 4;

        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The cache size will be measured in bytes rather than number
                // of items.
                return value.getByteCount();
            }

            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
            }
        };

        mTaskList = new ArrayList<>();
        mTaskQueue = new ArrayList<>();
        mTaskInfoMap = new HashMap<>();
        mFailTask = Collections.synchronizedList(new ArrayList<>());
    }

    /**
     * On a hit the image is set at once; on a miss the placeholder is shown and a VIDEO load is
     * queued. A null button still queues the load, so the bitmap reaches the cache and the
     * callback, if set, gets a TaskInfo with a null view.
     */
    public void setSrcVideoThumbnail(String path, ImageButton mImageButton){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mImageButton != null) {
                mImageButton.setImageBitmap(bitmap);
            }
        }else{

            if(mImageButton != null) {
                mImageButton.setImageResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = mHandler.obtainMessage();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mImageButton, SRC, path, VIDEO);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Same flow as the ImageButton overload, for any ImageView.
     */
    public void setSrcVideoThumbnail(String path, ImageView mImageView){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mImageView != null) {
                mImageView.setImageBitmap(bitmap);
            }
        }else{

            if(mImageView != null){
                mImageView.setImageResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = new Message();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mImageView, SRC, path, VIDEO);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Like the source setters, but the thumbnail and the placeholder go to the view's background.
     */
    public void setBgVideoThumbnail(String path, View mView){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mView != null) {
                mView.setBackground(new BitmapDrawable(bitmap));
            }
        }else{

            if(mView != null) {
                mView.setBackgroundResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = new Message();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mView, BG, path, VIDEO);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Queues an image decode (FILE) instead of a video frame grab; the placeholder is the same
     * drawable as for video.
     */
    public void setSrcFileThumbnail(String path, ImageButton mImageButton){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mImageButton != null) {
                mImageButton.setImageBitmap(bitmap);
            }
        }else{

            if(mImageButton != null) {
                mImageButton.setImageResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = mHandler.obtainMessage();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mImageButton, SRC, path, FILE);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * ImageView form of the file setter; the flow matches the ImageButton form.
     */
    public void setSrcFileThumbnail(String path, ImageView mImageView){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mImageView != null) {
                mImageView.setImageBitmap(bitmap);
            }
        }else{

            if(mImageView != null){
                mImageView.setImageResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = new Message();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mImageView, SRC, path, FILE);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Background form of the file setter.
     */
    public void setBgFileThumbnail(String path, View mView){

        Bitmap bitmap = getBitmapFromMemCache(path);

        if(bitmap != null){
            if(mView != null) {
                mView.setBackground(new BitmapDrawable(bitmap));
            }
        }else{

            if(mView != null) {
                mView.setBackgroundResource(mDefaultThumbnailRes == 0 ? R.drawable.video_player : mDefaultThumbnailRes);
            }

            Message msg = new Message();
            msg.what = ADD_TO_QUEUE;
            msg.obj = new TaskInfo(mView, BG, path, FILE);
            mHandler.sendMessage(msg);
        }
    }

    private void AsyncLoadVideoIcon(final TaskInfo info){
        AsyncLoadVideoIcon(info, mThumbnailWidth, mThumbnailHeight);
    }

    /**
     * doInBackground runs on a pool thread and writes only the cache or mFailTask; onPostExecute
     * runs on the main thread and posts SET_THUMBNAIL, so all list bookkeeping stays on mHandler's
     * thread.
     */
    private void AsyncLoadVideoIcon(final TaskInfo info, final int width, final int height) {
        AsyncTask<String, String, Bitmap> execute = new AsyncTask<String, String, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {

                long start_time = System.currentTimeMillis();
                if(debug) {
                    Log.d(TAG, "load thumbnail: start time = " + start_time
                            + "   path = " + info.path);
                }

                // MICRO_KIND asks for the smallest frame size before extractThumbnail scales it to
                // width x height.
                Bitmap tb = getVideoThumbnail(info.path, width, height, MediaStore.Images.Thumbnails.MICRO_KIND);

                if(tb != null){
                    addBitmapToMemoryCache(info.path, tb);
                }else{
                    // mFailTask is written here from a pool thread while mHandler's thread reads
                    // it, so it is a synchronized list.
                    mFailTask.add(info.path);
                }

                if(debug) {
                    Log.d(TAG, "load thumbnail: finish time = " + System.currentTimeMillis()
                            + "   use time = " + (System.currentTimeMillis() - start_time)
                            + "   is succeed = " + (tb != null)
                            + "   path = " + info.path);
                }

                return tb;
            }

            @Override
            protected void onPostExecute(Bitmap s) {
                super.onPostExecute(s);
                Message msg = mHandler.obtainMessage(SET_THUMBNAIL);
                msg.obj = info;
                mHandler.sendMessage(msg);
            }
        };
        execute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void AsyncLoadFileIcon(final TaskInfo info){
        AsyncLoadFileIcon(info, mThumbnailWidth, mThumbnailHeight);
    }

    /**
     * Same flow as the video loader, with getImageThumbnail decoding a still image.
     */
    private void AsyncLoadFileIcon(final TaskInfo info, final int width, final int height) {
        AsyncTask<String, String, Bitmap> execute = new AsyncTask<String, String, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... params) {

                long start_time = System.currentTimeMillis();
                if(debug) {
                    Log.d(TAG, "load thumbnail: start time = " + start_time
                            + "   path = " + info.path);
                }

                Bitmap tb = getImageThumbnail(info.path, width, height);

                if(tb != null){
                    addBitmapToMemoryCache(info.path, tb);
                }else{
                    mFailTask.add(info.path);
                }

                if(debug) {
                    Log.d(TAG, "load thumbnail: finish time = " + System.currentTimeMillis()
                            + "   use time = " + (System.currentTimeMillis() - start_time)
                            + "   is succeed = " + (tb != null)
                            + "   path = " + info.path);
                }

                return tb;
            }

            @Override
            protected void onPostExecute(Bitmap s) {
                super.onPostExecute(s);

                Message msg = mHandler.obtainMessage(SET_THUMBNAIL);
                msg.obj = info;
                mHandler.sendMessage(msg);
            }
        };
        execute.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    //for video

    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        Bitmap bitmap = null;
        bitmap = android.media.ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    //for image
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        Bitmap bitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the image dimensions into options without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        int beWidth = w / width;
        int beHeight = h / height;
        int be;
        // Uses the smaller ratio so both sides stay at least the target size. Example: 1920x1080
        // to 144x144 gives beWidth 13 and beHeight 7, so be is 7 (the decoder may round down to a
        // power of two) and extractThumbnail then crops to 144x144.
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        // An image smaller than the target gives 0, which BitmapFactory treats as 1, meaning no
        // subsampling.
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(imagePath, options);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * Called from pool threads; LruCache synchronizes its own operations. Does nothing if the
     * cache was never created.
     */
    private void addBitmapToMemoryCache(String path, Bitmap bitmap) {
        if (mMemoryCache != null) {
            mMemoryCache.put(path, bitmap);
        }
    }

    /**
     * Returns null on a cache miss; the default drawable is decoded only when no cache exists.
     */
    public Bitmap getBitmapFromMemCache(String key) {

        if(mMemoryCache != null) {
            return mMemoryCache.get(key);
        }

        return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.video_player);
    }

    /**
     * Called on mHandler's thread with the cached bitmap; while a callback is set, views are never
     * updated directly.
     */
    public interface OnSetThumbnailCallback{
        void onSetThumbnail(Bitmap bitmap, TaskInfo info);
    }

    /**
     * One per request; where is SRC or BG, type is VIDEO or FILE, and path is both the cache key
     * and the queue key.
     */
    public class TaskInfo{
        public View view;
        public int where;
        public String path;
        public int type;

        TaskInfo(View view, int where, String path, int type){
            this.view = view;
            this.where = where;
            this.path = path;
            this.type = type;
        }
    }

    public OnSetThumbnailCallback getOnSetThumbnailCallback() {
        return mOnSetThumbnailCallback;
    }

    /**
     * Passing null restores direct updates of the task's view.
     */
    public void setOnSetThumbnailCallback(OnSetThumbnailCallback onSetThumbnailCallback) {
        this.mOnSetThumbnailCallback = onSetThumbnailCallback;
    }

    public int getDefaultThumbnailRes() {
        return mDefaultThumbnailRes;
    }

    public void setDefaultThumbnailRes(int mDefaultThumbnailRes) {
        this.mDefaultThumbnailRes = mDefaultThumbnailRes;
    }

    public static int getThumbnailWidth() {
        return mThumbnailWidth;
    }

    /**
     * Takes effect for tasks started afterwards; bitmaps already in the cache keep their size.
     */
    public static void setThumbnailWidth(int mThumbnailWidth) {
        ThumbnailsUtils.mThumbnailWidth = mThumbnailWidth;
    }

    public static int getThumbnailHeight() {
        return mThumbnailHeight;
    }

    public static void setThumbnailHeight(int mThumbnailHeight) {
        ThumbnailsUtils.mThumbnailHeight = mThumbnailHeight;
    }

    public static int getMaxTaskCount() {
        return mMaxTaskCount;
    }

    /**
     * Lowering it cancels no running loads; new loads simply wait until mTaskList drops below the
     * new limit.
     */
    public static void setMaxTaskCount(int mMaxTaskCount) {
        ThumbnailsUtils.mMaxTaskCount = mMaxTaskCount;
    }
}
