/*
 * Value holder that carries one report from the transfer thread to a handler thread;
 * UIProgressListener creates one per onProgress call and queues it.
 */
package com.nornelix.commonlib.http.download;

/**
 * One progress report: bytes transferred so far, total length (-1 when unknown) and whether the
 * transfer has finished.
 */
public class ProgressBean {

    private long bytesRead;
    private long contentLength;
    private boolean done;

    /**
     * Leaves every field zero or false, so contentLength reads 0, not -1, until set.
     */
    public ProgressBean() {
    }

    public ProgressBean(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
