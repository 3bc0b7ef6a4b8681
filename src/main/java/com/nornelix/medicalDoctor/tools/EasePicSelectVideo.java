package com.nornelix.medicalDoctor.tools;

import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.nornelix.medicalDoctor.R;

/**
 * Opens the PictureSelector gallery from a fragment. The chosen items return to that fragment's
 * onActivityResult under request code parms.
 */
public class EasePicSelectVideo {
    /**
     * @param fragment     相关的界面
     * @param selectType   PictureMimeType.ofImage()，PictureMimeType.ofVideo()
     * @param parms        结果回调onActivityResult code
     * @param maxSelectNum 最大选择数量
     * @param isVideo      未使用
     */
    public static void selectpic(Fragment fragment, int selectType, int parms, int maxSelectNum, boolean isVideo) {
        // Allows between 1 and maxSelectNum items. isVideo has no effect on this call. Cropping is
        // off, so the crop frame and grid settings below do not change the result here.
        PictureSelector.create(fragment)
                .openGallery(selectType)
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg

                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩

                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度

                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示

                .isGif(true)// 是否显示gif图片

                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽

                .circleDimmedLayer(false)// 是否圆形裁剪

                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false

                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false

                .openClickSound(true)// 是否开启点击声音

                .minimumCompressSize(50)// 小于50kb的图片不压缩

                .videoQuality(0)// 视频录制质量 0 or 1

                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用

                .recordVideoSecond(15)//视频秒数录制 默认60s

                .forResult(parms);//结果回调onActivityResult code
    }

}
