/*
 * Runs media-engine work on one background thread with its own Looper. Each public action first
 * checks which thread it is on. Off this thread, it packs its arguments into a Message, which
 * WorkerThreadHandler unpacks and replays through the same method here. run() builds the handler
 * and the RtcEngine before setting mReady, and actions posted before the handler exists are
 * dropped with a warning. The constructor creates an EngineConfig and a MyEngineEventHandler that
 * share state: the event handler writes join results into the config, and leaveChannel resets it.
 */
package com.nornelix.medicalDoctor.videoUtil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * A thread with its own looper that runs every media-engine call of the video screens. start() then
 * waitForReady() before use; the public calls may come from any thread and are posted to this one.
 * exit() stops the looper (join() afterwards to wait for the end).
 */
public class WorkerThread extends Thread {

    private static final String TAG = "WorkerThread";

    /**
     * Message codes that WorkerThreadHandler.handleMessage understands.
     */
    private static final int ACTION_WORKER_THREAD_QUIT = 0x1010;
    private static final int ACTION_WORKER_JOIN_CHANNEL = 0x2010;
    private static final int ACTION_WORKER_LEAVE_CHANNEL = 0x2011;
    private static final int ACTION_WORKER_CONFIG_ENGINE = 0x2012;
    private static final int ACTION_WORKER_PREVIEW = 0x2014;

    private final Context mContext;
    private final EngineConfig mEngineConfig;
    private final MyEngineEventHandler mEngineEventHandler;
    /**
     * Written on this thread in run() and read by callers on other threads, hence volatile.
     */
    private volatile WorkerThreadHandler mWorkerHandler;
    private volatile boolean mReady;
    private volatile boolean mExitRequested;
    /**
     * Created lazily by ensureRtcEngineReadyLock, and only on this thread.
     */
    private RtcEngine mRtcEngine;

    public WorkerThread(Context context) {
        // The application context is used when there is one; otherwise the given context is kept.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.mEngineConfig = new EngineConfig();
        this.mEngineEventHandler = new MyEngineEventHandler(mContext, mEngineConfig);
    }

    private static final class WorkerThreadHandler extends Handler {
        /**
         * Cleared by release() during exit. Any message dispatched after that is logged and
         * ignored.
         */
        private WorkerThread mWorkerThread;

        WorkerThreadHandler(WorkerThread thread, Looper looper) {
            super(looper);
            this.mWorkerThread = thread;
        }

        void release() {
            mWorkerThread = null;
        }

        @Override
        public void handleMessage(Message msg) {
            WorkerThread worker = mWorkerThread;
            if (worker == null) {
                Log.w(TAG, "handler is already released! " + msg.what);
                return;
            }
            switch (msg.what) {
                case ACTION_WORKER_THREAD_QUIT:
                    worker.exit();
                    break;
                case ACTION_WORKER_JOIN_CHANNEL: {
                    // Join data is String[]{channelKey, channel}, with the uid in arg1, as packed
                    // by joinChannel.
                    String[] data = (String[]) msg.obj;
                    worker.joinChannel(data[0], data[1], msg.arg1);
                    break;
                }
                case ACTION_WORKER_LEAVE_CHANNEL:
                    worker.leaveChannel((String) msg.obj);
                    break;
                case ACTION_WORKER_CONFIG_ENGINE: {
                    Object[] data = (Object[]) msg.obj;
                    worker.configEngine((VideoEncoderConfiguration.VideoDimensions) data[0], (String) data[1], (String) data[2]);
                    break;
                }
                case ACTION_WORKER_PREVIEW: {
                    Object[] data = (Object[]) msg.obj;
                    // Boolean and Integer are unboxed here; preview boxed them when packing the
                    // array.
                    worker.preview((Boolean) data[0], (SurfaceView) data[1], (Integer) data[2]);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        // The handler exists before mReady is set, so actions posted after waitForReady returns
        // are not dropped.
        mWorkerHandler = new WorkerThreadHandler(this, Looper.myLooper());
        ensureRtcEngineReadyLock();
        mReady = true;
        // The quit message is queued now and handled as soon as Looper.loop starts.
        if (mExitRequested) {
            // exit() came before the looper existed
            mWorkerHandler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
        }
        Looper.loop();
    }

    /** Blocks until run() has set up the looper and the engine. */
    public final void waitForReady() {
        // Polls every 20 ms. On interrupt it returns early, possibly before the thread is ready,
        // with the interrupt flag set again.
        while (!mReady) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean onWorkerThread() {
        return Thread.currentThread() == this;
    }

    public final void joinChannel(String channelKey, String channel, int uid) {
        if (!onWorkerThread()) {
            post(ACTION_WORKER_JOIN_CHANNEL, new String[]{channelKey, channel}, uid);
            return;
        }
        ensureRtcEngineReadyLock();
        // The empty string is the optional-info argument. The result code is only logged, and
        // mChannel is set whatever the result is.
        int result = mRtcEngine.joinChannel(channelKey, channel, "", uid);
        mEngineConfig.mChannel = channel;
        Log.d(TAG, "joinChannel " + channel + " " + (uid & 0xFFFFFFFFL) + " -> " + result);
    }

    public final void leaveChannel(String channel) {
        if (!onWorkerThread()) {
            post(ACTION_WORKER_LEAVE_CHANNEL, channel, 0);
            return;
        }
        if (mRtcEngine != null) {
            mRtcEngine.leaveChannel();
        }
        // The config is reset even when no engine was ever created.
        mEngineConfig.reset();
        Log.d(TAG, "leaveChannel " + channel);
    }

    public final void configEngine(VideoEncoderConfiguration.VideoDimensions videoDimension, String encryptionKey, String encryptionMode) {
        if (!onWorkerThread()) {
            post(ACTION_WORKER_CONFIG_ENGINE, new Object[]{videoDimension, encryptionKey, encryptionMode}, 0);
            return;
        }
        ensureRtcEngineReadyLock();
        mEngineConfig.mVideoDimension = videoDimension;
        // Encryption is set only when the key is non-empty. A mode given without a key has no
        // effect.
        if (!TextUtils.isEmpty(encryptionKey)) {
            mRtcEngine.setEncryptionSecret(encryptionKey);
            if (!TextUtils.isEmpty(encryptionMode)) {
                mRtcEngine.setEncryptionMode(encryptionMode);
            }
        }
        // Frame rate is fixed at 15 fps, with standard bitrate and adaptive orientation. Only the
        // dimensions vary from call to call.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(videoDimension,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_ADAPTIVE));
    }

    /** Starts the local preview into view (for uid), or stops it. */
    public final void preview(boolean start, SurfaceView view, int uid) {
        if (!onWorkerThread()) {
            post(ACTION_WORKER_PREVIEW, new Object[]{start, view, uid}, 0);
            return;
        }
        ensureRtcEngineReadyLock();
        if (start) {
            // Hidden render mode fills the view, cropping the video where the aspect ratios
            // differ.
            mRtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            mRtcEngine.startPreview();
        } else {
            mRtcEngine.stopPreview();
        }
    }

    private void post(int what, Object obj, int arg1) {
        WorkerThreadHandler handler = mWorkerHandler;
        // Before run() creates the handler there is no queue, so the action is lost.
        if (handler == null) {
            Log.w(TAG, "worker thread not ready, dropped action " + what);
            return;
        }
        Message msg = Message.obtain(handler, what);
        msg.obj = obj;
        msg.arg1 = arg1;
        handler.sendMessage(msg);
    }

    private RtcEngine ensureRtcEngineReadyLock() {
        if (mRtcEngine == null) {
            // Only the first call creates and configures the engine; later calls return the same
            // instance.
            mRtcEngine = RtcEngine.create(mContext, ConstantApp.AGORA_APP_ID, mEngineEventHandler.mRtcEventHandler);
            mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_COMMUNICATION);
            mRtcEngine.enableVideo();
        }
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public MyEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * Stops the looper. The engine is shared with VideoCallService (one engine per process), so this
     * only detaches this thread's event handler from it.
     */
    public final void exit() {
        if (!onWorkerThread()) {
            WorkerThreadHandler handler = mWorkerHandler;
            if (handler == null) {
                // run() has not set up the looper yet; it quits as soon as it has
                mExitRequested = true;
                return;
            }
            handler.sendEmptyMessage(ACTION_WORKER_THREAD_QUIT);
            return;
        }
        // mReady is cleared first, so waitForReady blocks again.
        mReady = false;
        if (mRtcEngine != null) {
            mRtcEngine.removeHandler(mEngineEventHandler.mRtcEventHandler);
        }
        Looper looper = Looper.myLooper();
        if (looper != null) {
            // Looper.quit discards messages still queued, so pending actions never run.
            looper.quit();
        }
        // From here on, the released handler ignores any message it still receives.
        mWorkerHandler.release();
        Log.d(TAG, "exit() > end");
    }
}
