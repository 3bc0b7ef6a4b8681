/*
 * Loads image files downsampled toward a target size and rescales bitmaps to exact dimensions.
 * decodeSampledBitmap decodes twice: first a bounds-only pass to read the image size, then a real
 * decode using the sample size from calculateInSampleSize.
 */
package com.nornelix.medicalDoctor.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

public class BitmapUtil {


    //设置图片尺寸和路径读取bitmap
    public static Bitmap decodeSampledBitmap(String path, int width, int height) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In this pass no pixels are allocated; only outWidth and outHeight are filled in.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap;

    }

    //计算缩放倍数
    public static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {

        // Stays 1 when the image fits both limits. Otherwise it takes the smaller of the two
        // rounded ratios, then raises 3 to 6 to 4 and 7 to 8. For example, 2000x1000 into 500x500
        // gives ratios 4 and 2, so the result is 2. 4000x3000 into 800x600 gives 5, which becomes
        // 4.
        int sampleSize = 1;
        final int w = options.outWidth;
        final int h = options.outHeight;

        if (w > width || h > height) {
            final int heightRatio = Math.round((float) h / (float) height);
            final int widthRatio = Math.round((float) w / (float) width);

            sampleSize = heightRatio > widthRatio ? widthRatio : heightRatio;

            if (sampleSize >= 3 && sampleSize < 6.5) {
                sampleSize = 4;
            } else if (sampleSize >= 6.5 && sampleSize < 8) {

                sampleSize = 8;

            }

        }

        return sampleSize;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();

        // The x and y scales are independent, so the aspect ratio can change; for example, 200x100
        // into 100x100 scales by 0.5 and 1.0.
        float scaleWidth = ((float) width / w);
        float scaleHeight = ((float) height / h);

        matrix.postScale(scaleWidth, scaleHeight);
        // Passing false for the filter makes the scaled pixels use nearest-neighbour sampling.
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, false);
        return b;

    }
}
