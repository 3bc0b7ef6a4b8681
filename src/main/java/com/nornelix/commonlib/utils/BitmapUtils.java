package com.nornelix.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nornelix.commonlib.AppProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers for uploads.
 */
public class BitmapUtils {

    /**
     * Longest side of an uploaded picture, in pixels.
     */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Scales the picture down so its longest side is at most 1280 px, writes it as JPEG into the
     * cache folder and returns the new file's path. When the file cannot be read or written the
     * original path is returned unchanged.
     */
    public static String compressImageUpload(String path) {
        if (path == null || path.length() == 0 || !new File(path).isFile()) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Decodes only the size; no pixels are allocated.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Power-of-two sample. For a 4000x3000 picture, 4000/2=2000 is still too large and
        // 4000/4=1000 fits, so the sample is 4 and the result is 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        // The millisecond time and the name hash keep output names distinct; the output is JPEG
        // even for PNG input.
        File out = new File(cacheDir(path), "upload_" + System.currentTimeMillis() + "_" + new File(path).getName().hashCode() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream)) {
                return path;
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.e("BitmapUtils", "compress failed: " + e.getMessage());
            return path;
        } finally {
            // Runs on every path after decoding, including failures; the bitmap must not be used
            // afterwards.
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static File cacheDir(String path) {
        Context context = AppProxy.getApplication();
        if (context != null && context.getCacheDir() != null) {
            return context.getCacheDir();
        }
        // Without an application context, the copy goes next to the source file.
        return new File(path).getParentFile();
    }
}
