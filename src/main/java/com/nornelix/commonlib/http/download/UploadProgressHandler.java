/*
 * Turns upload progress reports into messages for a handler bound to the main looper, and unpacks
 * them again in handleMessage. sendMessage queues each ProgressBean under the UPLOAD_PROGRESS tag.
 * handleMessage passes the bytes read, content length and done flag to onProgress.
 */
package com.nornelix.commonlib.http.download;

import android.os.Looper;
import android.os.Message;

/**
 * 上传进度监听handler
 */

public abstract class UploadProgressHandler extends ProgressHandler {

    /**
     * Tag that handleMessage checks; messages with any other tag are ignored.
     */
    private static final int UPLOAD_PROGRESS = 0x00;

    protected ResponseHandler mHandler;

    public UploadProgressHandler() {
        super();
        mHandler = new ResponseHandler(this, Looper.getMainLooper());
    }

    @Override
    protected void sendMessage(ProgressBean progressBean) {
        Message message = mHandler.obtainMessage(UPLOAD_PROGRESS, progressBean);
        message.sendToTarget();
    }

    @Override
    protected void handleMessage(Message message) {

        switch (message.what) {
            case UPLOAD_PROGRESS:
                ProgressBean progressBean = (ProgressBean) message.obj;
                onProgress(progressBean.getBytesRead(), progressBean.getContentLength(), progressBean.isDone());
                break;
            default:
                break;
        }
    }
}
