/*
 * Downloads one URL into a file and reports progress, success or failure to a listener. download
 * enqueues an asynchronous OkHttp call, and its callback streams the body into the file on
 * OkHttp's worker thread. Each event is posted as a Message whose obj is {listener, payload}.
 * mHandler unpacks these messages and calls the matching listener method on its own Looper thread,
 * so listener code never runs on the network thread.
 */
package com.nornelix.medicalDoctor.tools;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class DownLoadFile {

    OnDownloadListener listener;
    private final OkHttpClient okHttpClient;
    /**
     * Singleton built lazily by getInstance on the first call and returned unchanged after that.
     */
    private static DownLoadFile downloadUtil;

    public static DownLoadFile getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new DownLoadFile();
        }
        return downloadUtil;
    }


    private DownLoadFile() {
        okHttpClient = new OkHttpClient();
    }


    /**
     * The callbacks use the listener parameter, not the field, so each message carries the
     * listener of the call that sent it even when downloads overlap. The target file is
     * saveDir/filename.
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener, final String filename) {

        this.listener = listener;
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Message message = Message.obtain();
                message.what = DOWNLOAD_FAIL;
                message.obj = new Object[]{listener, null};
                mHandler.sendMessage(message);


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                ResponseBody body = null;
                Source source = null;
                BufferedSink sink = null;
                long total = 0;
                long current = 0;


                try {

                    String savePath = isExistDir(saveDir);
                    body = response.body();
                    long contentLength = body.contentLength();

                    // A contentLength of -1 means the length is unknown, so no percentage can be
                    // computed; this case is reported as a failure, just like an error status.
                    if (!response.isSuccessful() || -1 == contentLength) {
                        Message message = Message.obtain();
                        message.what = DOWNLOAD_FAIL;
                        message.obj = new Object[]{listener, null};
                        mHandler.sendMessage(message);
                        return;
                    }
                    File file = new File(savePath, filename);
                    source = body.source();
                    sink = Okio.buffer(Okio.sink(file));
                    // Each pass reads at most 8192 bytes into the sink's buffer, and
                    // emitCompleteSegments writes whole segments to the file, so the buffer does
                    // not grow. read returns -1 at end of stream.
                    while ((current = source.read(sink.buffer(), 8192)) != -1) {
                        sink.emitCompleteSegments();
                        total += current;

                        Message message = Message.obtain();
                        message.what = DOWNLOAD_PROGRESS;
                        // The percentage is truncated toward zero. With 4096 of 8192 bytes read,
                        // 4096 * 1.0 / 8192 * 100 gives 50. A message is posted for every chunk,
                        // so the listener can receive the same value more than once.
                        message.obj = new Object[]{listener, (int) (total * 1.0f / contentLength * 100)};
                        mHandler.sendMessage(message);
                    }
                    sink.flush();//不要忘记
                    Message message = Message.obtain();
                    message.what = DOWNLOAD_SUCCESS;
                    message.obj = new Object[]{listener, file.getAbsolutePath()};
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    Message message = Message.obtain();
                    e.printStackTrace();
                    message.what = DOWNLOAD_FAIL;
                    message.obj = new Object[]{listener, null};
                    mHandler.sendMessage(message);
                } finally {
                    if (source!=null)
                    source.close();
                    if (sink!=null)
                    sink.close();
                    if (body!=null)
                    body.close();
                }
            }
        });
    }

    //获取文件名
    private String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //创建文件夹，失败时创建同名文件
    private String isExistDir(String saveDir) throws IOException {
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Object[] data = (Object[]) msg.obj;
            OnDownloadListener target = (OnDownloadListener) data[0];
            switch (msg.what) {
                case DOWNLOAD_FAIL:
                    target.onDownloadFailed();
                    break;
                case DOWNLOAD_PROGRESS:
                    target.onDownloading((int) data[1]);
                    break;
                case DOWNLOAD_SUCCESS:
                    target.onDownloadSuccess((String) data[1]);
                    break;
            }
        }
    };

    public interface OnDownloadListener {

        void onDownloading(int progress);

        void onDownloadSuccess(String filePath);

        void onDownloadFailed();

    }


    /**
     * Message codes shared by the OkHttp callback and mHandler; the three values must stay
     * distinct.
     */
    public static final int DOWNLOAD_FAIL = 0;

    public static final int DOWNLOAD_PROGRESS = 1;

    public static final int DOWNLOAD_SUCCESS = 2;
}
