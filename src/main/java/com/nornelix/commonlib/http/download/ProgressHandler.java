package com.nornelix.commonlib.http.download;

import android.os.Message;

/**
 * Moves progress reports from the transfer thread to a Handler thread: sendMessage queues a
 * ProgressBean, handleMessage receives it on the handler's looper and calls onProgress there.
 */
public abstract class ProgressHandler {

    /**
     * Queues one progress report; may be called from any thread.
     */
    protected abstract void sendMessage(ProgressBean progressBean);

    /**
     * Receives the queued message on the handler's looper (see ResponseHandler).
     */
    protected abstract void handleMessage(Message message);

    /**
     * Progress callback, run on the handler's looper.
     */
    protected abstract void onProgress(long progress, long total, boolean done);
}
