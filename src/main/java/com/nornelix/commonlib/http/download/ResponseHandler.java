package com.nornelix.commonlib.http.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that hands every message back to its ProgressHandler. The ProgressHandler is held
 * weakly, so a pending message does not keep it alive.
 */
public class ResponseHandler extends Handler {

    private final WeakReference<ProgressHandler> mProgressHandler;

    public ResponseHandler(ProgressHandler progressHandler, Looper looper) {
        // The looper decides which thread handleMessage runs on, for example the main looper for
        // UI updates.
        super(looper);
        mProgressHandler = new WeakReference<>(progressHandler);
    }

    @Override
    public void handleMessage(Message msg) {
        ProgressHandler progressHandler = mProgressHandler.get();
        // Once the ProgressHandler has been collected, queued messages are dropped without notice.
        if (progressHandler != null) {
            progressHandler.handleMessage(msg);
        }
    }
}
