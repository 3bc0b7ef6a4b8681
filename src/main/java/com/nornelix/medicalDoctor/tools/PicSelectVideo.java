package com.nornelix.medicalDoctor.tools;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.nornelix.medicalDoctor.R;

/**
 * Opens the gallery picker for pictures or videos (the activity counterpart of
 * EasePicSelectVideo); the result arrives in onActivityResult with the given request code.
 */
public class PicSelectVideo {

    /**
     * @param activity     the screen that receives the result
     * @param selectType   PictureMimeType.ofImage() / ofVideo()
     * @param requestCode  request code of onActivityResult
     * @param maxSelectNum most items that can be picked
     * @param isCrop       true crops a picked picture
     */
    public static void selectpic(Activity activity, int selectType, int requestCode, int maxSelectNum, boolean isCrop) {
        // Unlike PicSelect, GIFs are included and videos and audio can be previewed. Only videos
        // up to 15 s can be picked, and camera recording stops at 15 s. videoQuality(0) selects
        // low recording quality.
        PictureSelector.create(activity)
                .openGallery(selectType)
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(maxSelectNum > 1 ? 2 : 1)// 2 多选, 1 单选
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .imageFormat(".png")
                .enableCrop(isCrop)
                .compress(true)
                .glideOverride(160, 160)
                .hideBottomControls(true)
                .isGif(true)
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .videoQuality(0)
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .forResult(requestCode);
    }
}
