/*
 * Builds a multipart form from text params and file lists and enqueues it on HttpClient's shared
 * OkHttpClient, so uploads use the same timeouts and retry setting as the Retrofit calls. Text
 * parts go first, then images, videos and video thumbnails, in that order. When a listener is
 * given, the finished body is wrapped in ProgressRequestBody, which counts bytes as okhttp writes
 * them and reports them from the thread doing the send. One lazily created instance is shared and
 * keeps no per-request state.
 */
package com.nornelix.commonlib.http;

import android.content.Context;

import com.nornelix.commonlib.http.download.ProgressListener;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Multipart form uploads with progress.
 */
public class UploadFile {

    /**
     * Created under the class lock in getInstance; since it holds no fields, concurrent uploads
     * can share it.
     */
    private static UploadFile instance;

    private UploadFile() {
    }

    /**
     * The uploader keeps no context; the argument is the calling screen.
     */
    public static synchronized UploadFile getInstance(Context context) {
        if (instance == null) {
            instance = new UploadFile();
        }
        return instance;
    }

    /**
     * POSTs a multipart form to url: the params as text parts, then the files of fileData
     * (images, videos, video thumbnails under their keys). Upload progress goes to listener
     * (may be null); the result goes to callback, which okhttp calls on its worker thread.
     * Empty or null paths are skipped; a path that cannot be read makes the call fail with
     * callback.onFailure.
     */
    public void doPostRequest(String url, Map<String, String> params, UploadFileData fileData,
                              ProgressListener listener, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null key or value are skipped, so a partly filled map still
                // builds a request.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }
        if (fileData != null) {
            // A null key skips its whole list even when paths are present.
            addFiles(builder, fileData.getImagekey(), fileData.getImageListUrl());
            addFiles(builder, fileData.getVideoKey(), fileData.getVideoListUrl());
            addFiles(builder, fileData.getVideoImageKey(), fileData.getVideoImageListUrl());
        }
        RequestBody body = builder.build();
        // Without a listener the plain multipart body is sent with no counting wrapper.
        if (listener != null) {
            body = new ProgressRequestBody(body, listener);
        }
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        // The Call is not kept or returned, so the caller learns the outcome only through
        // callback.
        HttpClient.okHttpClient().newCall(request).enqueue(callback);
    }

    private static void addFiles(MultipartBody.Builder builder, String key, List<String> paths) {
        if (key == null || paths == null) {
            return;
        }
        for (String path : paths) {
            if (path == null || path.length() == 0) {
                continue;
            }
            // The file is not opened here; its body reads it only when the request is written, so
            // an unreadable path surfaces during the send rather than while building.
            File file = new File(path);
            // The part's file name is the last path segment, e.g. "/sdcard/DCIM/a.jpg" is sent as
            // "a.jpg"; all files of one list share the same form key.
            builder.addFormDataPart(key, file.getName(), RequestBody.create(mediaTypeOf(file.getName()), file));
        }
    }

    private static MediaType mediaTypeOf(String fileName) {
        String type = URLConnection.guessContentTypeFromName(fileName);
        if (type == null) {
            // Lower-casing lets the fallback match names like "CLIP.MP4" when the platform guess
            // returns null.
            String lower = fileName.toLowerCase();
            if (lower.endsWith(".mp4")) {
                type = "video/mp4";
            } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
                type = "image/jpeg";
            } else if (lower.endsWith(".png")) {
                type = "image/png";
            } else {
                type = "application/octet-stream";
            }
        }
        return MediaType.parse(type);
    }

    /**
     * Request body that reports the bytes written so far to a ProgressListener.
     */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final ProgressListener listener;

        ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        /**
         * Returning the delegate's length keeps the Content-Length header and the progress total
         * the same value.
         */
        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // May be -1 when the length cannot be known; then the done flag stays false in every
            // report.
            final long total = contentLength();
            // Each writeTo call builds a new counting sink, so a re-sent request counts again from
            // zero.
            Sink counting = new ForwardingSink(sink) {
                private long written = 0;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // Counting follows the forwarded write, e.g. total 1000 written as 600 then
                    // 400 gives (600, 1000, false) then (1000, 1000, true).
                    listener.onProgress(written, total, total >= 0 && written >= total);
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            // Pushes the last buffered bytes through the counting sink; without it the final
            // report, the one with done true, may never fire.
            buffered.flush();
        }
    }
}
