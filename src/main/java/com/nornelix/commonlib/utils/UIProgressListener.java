package com.nornelix.commonlib.utils;

import com.nornelix.commonlib.http.download.ProgressBean;
import com.nornelix.commonlib.http.download.ProgressListener;
import com.nornelix.commonlib.http.download.UploadProgressHandler;

/**
 * Progress listener whose callbacks run on the main thread: onUIStart once with the first report,
 * onUIProgress for every report, onUIFinish once the transfer is done.
 * <p>
 * Create it on any thread; onProgress may be called from the transfer thread.
 */
public abstract class UIProgressListener implements ProgressListener {

    /**
     * Used only in UIHandler.onProgress and never reset, so a second transfer through the same
     * listener gets no onUIStart.
     */
    private boolean isFirst = true;

    private final UIHandler mHandler = new UIHandler();

    @Override
    public void onProgress(long bytesRead, long contentLength, boolean done) {
        mHandler.post(bytesRead, contentLength, done);
    }

    /**
     * Main thread; called for every progress report.
     */
    public abstract void onUIProgress(long currentBytes, long contentLength, boolean done);

    /**
     * Main thread; called once, before the first onUIProgress.
     */
    public void onUIStart(long currentBytes, long contentLength, boolean done) {
    }

    /**
     * Main thread; called once, after the last onUIProgress.
     */
    public void onUIFinish(long currentBytes, long contentLength, boolean done) {
    }

    private class UIHandler extends UploadProgressHandler {

        void post(long bytesRead, long contentLength, boolean done) {
            // A new ProgressBean for each report, so queued reports do not overwrite each other.
            sendMessage(new ProgressBean(bytesRead, contentLength, done));
        }

        @Override
        protected void onProgress(long progress, long total, boolean done) {
            if (isFirst) {
                isFirst = false;
                onUIStart(progress, total, done);
            }
            onUIProgress(progress, total, done);
            // onUIFinish follows onUIProgress for the same report; if the first report already has
            // done true, all three callbacks run for it.
            if (done) {
                onUIFinish(progress, total, done);
            }
        }
    }
}
