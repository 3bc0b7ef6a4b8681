/*
 * Uploads a generated video to the test server with a signed multipart request, then has the
 * DownLoadFile singleton fetch it into the app's external files and compares the bytes. The
 * listener writes its result into the one-slot outcome array, which download clears before each
 * call and then polls until a callback has set it.
 */
package com.nornelix.medicalDoctor.push;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.nornelix.commonlib.MyConstants;
import com.nornelix.commonlib.utils.MD5Util;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.tools.DownLoadFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** DownLoadFile fetches a consultation video from the server's files. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * One slot so the anonymous listener can write into it: the saved file path on success or
     * "failed"; null means no callback has come yet.
     */
    private final String[] outcome = new String[1];

    /**
     * Progress is ignored; only the final callback ends the wait.
     */
    private final DownLoadFile.OnDownloadListener listener = new DownLoadFile.OnDownloadListener() {
        @Override
        public void onDownloading(int progress) {
        }

        @Override
        public void onDownloadSuccess(String filePath) {
            outcome[0] = filePath;
        }

        @Override
        public void onDownloadFailed() {
            outcome[0] = "failed";
        }
    };

    /** Uploads bytes as the app's upload call does and returns the URL the server keeps them under. */
    private static String upload(byte[] data) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        // The sign is the MD5 of method, time and version followed by the doctor app secret, in
        // that order, using the same time value sent in the form.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("method", "/image/upload").addFormDataPart("version", "1.0")
                .addFormDataPart("time", time)
                .addFormDataPart("sign", MD5Util.md5("/image/upload" + time + "1.0" + MyConstants.DOCTOR_APP_SECRET))
                .addFormDataPart("file", "consult.mp4", RequestBody.create(MediaType.parse("video/mp4"), data)).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(MyConstants.SERVER_URL).post(body).build())
                .execute().body().string();
        // The server's JSON answer holds the stored location under data.path, which is returned as
        // the URL to download from.
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data").get("path").getAsString();
    }

    private boolean download(String url, File dir, String name) {
        outcome[0] = null;
        DownLoadFile.getInstance().download(url, dir.getAbsolutePath(), listener, name);
        // Returns whether any callback arrived in time, which is true on failure as well, so
        // callers must also check outcome.
        return AppRun.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return outcome[0] != null;
            }
        });
    }

    @Test
    public void downloadsServerFile() throws Exception {
        AppRun.logIn();
        byte[] video = new byte[70000];
        for (int i = 0; i < video.length; i++) {
            // A repeating pattern rather than zeros, so a truncated or shifted file fails the
            // comparison: byte i is i*31 cut to 8 bits, e.g. i = 9 gives 279, stored as 23.
            video[i] = (byte) (i * 31);
        }
        String url = upload(video);
        // The file is saved under download/Video in the app's external files directory, the folder
        // passed to DownLoadFile.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download/Video");
        assertTrue(download(url, dir, "consult.mp4"));
        assertEquals(new File(dir, "consult.mp4").getAbsolutePath(), outcome[0]);
        assertArrayEquals(video, Files.readAllBytes(new File(dir, "consult.mp4").toPath()));
    }
}
