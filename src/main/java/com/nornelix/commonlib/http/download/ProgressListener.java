/*
 * Callback for transfer progress: bytes so far, total length and a completion flag.
 */
package com.nornelix.commonlib.http.download;

/**
 * 进度回调的回调
 */

public interface ProgressListener {
    void onProgress(long bytesRead, long contentLength, boolean done);
}
