/* Stand-in for the ZXing Android capture class of this name (not served by any registry); members the app calls only. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Base of a code-scanning screen. There is no camera here: the camera manager is "opened" while
 * the screen is resumed, and frames come from whatever plays the camera through
 * {@link #decodeBitmap(Bitmap)} (decoded with ZXing) or {@link #handleDecode(Result, Bitmap, float)}.
 * The first result is handed to {@link #dealDecode(Result, Bitmap, float)}; later ones are dropped
 * until {@link #reScan()}.
 */
public abstract class BaseCaptureActivity extends Activity {

    protected CameraManager cameraManager;
    private boolean mScanning;
    private ToneGenerator mBeep;

    /** The surface the camera preview would be drawn on. */
    public abstract SurfaceView getSurfaceView();

    /** Receives a decoded code with the frame it was found in. */
    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager();
        cameraManager.openDriver();
        mScanning = true;
    }

    @Override
    protected void onPause() {
        mScanning = false;
        if (cameraManager != null) {
            cameraManager.closeDriver();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mBeep != null) {
            mBeep.release();
            mBeep = null;
        }
        super.onDestroy();
    }

    /**
     * Hands a decoded code to {@link #dealDecode} if the screen is scanning, then stops scanning
     * until {@link #reScan()}. Returns whether it was handed on.
     */
    public boolean handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        if (!mScanning) {
            return false;
        }
        mScanning = false;
        dealDecode(rawResult, barcode, scaleFactor);
        return true;
    }

    /**
     * Looks for a code in this camera frame with ZXing and hands a found one to
     * {@link #handleDecode}. Returns the code, or null if the frame holds none.
     */
    public Result decodeBitmap(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(binary, hints);
            handleDecode(result, frame, 1f);
            return result;
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Takes the next decoded code again (while the camera is open). */
    public void reScan() {
        mScanning = cameraManager != null && cameraManager.isOpen();
    }

    /** Signals a successful scan with a short beep and/or vibration. */
    public void playBeepSoundAndVibrate(boolean beep, boolean vibrate) {
        if (beep) {
            if (mBeep == null) {
                mBeep = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            mBeep.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }
}
