/*
 * Camera QR-code scanner screen that returns the decoded text to the activity that started it. The
 * base capture activity runs the camera and decoding. This class supplies the preview SurfaceView,
 * gives the base class's cameraManager to the scanner overlay on every resume, and receives each
 * decode in dealDecode. A decode with a result is put in the reply under "qr_scan_result" with
 * RESULT_OK, and the screen finishes. The toolbar's navigation button finishes without setting a
 * result.
 */
package com.nornelix.medicalDoctor.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import rx.Subscriber;

/**
 * 模仿微信二维码扫描界面
 */

public class WeChatCaptureActivity extends BaseCaptureActivity {

    private static final String TAG = "WeChatCaptureActivity";
    private SurfaceView surfaceView;
    private AutoScannerView autoScannerView;
    private Toast toast;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    private Subscriber weChatCaptureSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_capture);
        ButterKnife.bind(this);
        tvMainTitle.setText("二维码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        autoScannerView = (AutoScannerView) findViewById(R.id.autoscanner_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, after the base class's onResume, so the overlay always uses
        // the camera manager the base class holds at that point.
        autoScannerView.setCameraManager(cameraManager);
    }

    @Override
    public SurfaceView getSurfaceView() {
        // If the field is still null, for example when this is called before onCreate assigns it,
        // the view is looked up again.
        if (surfaceView == null) {
            return (SurfaceView) findViewById(R.id.preview_view);
        }
        return surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {

        Log.e(TAG, "dealDecode ~~~~~ " + rawResult.getText() + " " + barcode + " " + scaleFactor);

        playBeepSoundAndVibrate(true, false);

        if (rawResult != null) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            // The caller reads the decoded text from the result extras under this key.
            bundle.putString("qr_scan_result", rawResult.getText());
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        } else {
            Toast.makeText(this, "识别失败", Toast.LENGTH_SHORT).show();
        }

        reScan();
    }

    /**
     * One Toast is reused, so a new message replaces the text of the toast already shown instead
     * of queueing another one.
     */
    public void showShortToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }
}
