package com.nornelix.medicalDoctor.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.nornelix.medicalDoctor.R;

/**
 * Opens the gallery picker for pictures; the result arrives in the activity's onActivityResult
 * with the given request code (read it with PictureSelector.obtainMultipleResult).
 */
public class PicSelect {

    /**
     * @param activity     the screen that receives the result
     * @param selectType   PictureMimeType.ofImage() / ofVideo()
     * @param requestCode  request code of onActivityResult
     * @param maxSelectNum most items that can be picked; 1 gives single choice
     * @param isCrop       true crops the picked picture to a circle (avatars)
     */
    public static void selectpic(Activity activity, int selectType, int requestCode, int maxSelectNum, boolean isCrop) {
        // The result is a single choice when maxSelectNum is 1 or less. With isCrop, cropping
        // shows a circular dimmed layer without a rectangular frame or grid. GIFs are excluded,
        // and grid thumbnails load at 160×160.
        PictureSelector.create(activity)
                .openGallery(selectType)
                .theme(R.style.picture_default_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxSelectNum > 1 ? 2 : 1)// 2 多选, 1 单选
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .enableCrop(isCrop)
                .circleDimmedLayer(isCrop)
                .showCropFrame(!isCrop)
                .showCropGrid(!isCrop)
                .freeStyleCropEnabled(true)
                .hideBottomControls(true)
                .compress(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .glideOverride(160, 160)
                .isGif(false)
                .openClickSound(false)
                .forResult(requestCode);
    }
}
