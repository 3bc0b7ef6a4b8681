/*
 * Stand-in for the PictureSelector 2.x entry class (not served by any registry); members the app calls only.
 *
 * The gallery/camera is a device, so nothing is shown and no Activity is started:
 * - PictureSelector.create(activity or fragment) returns a request; every builder call
 *   (openGallery, theme, maxSelectNum, compress, ...) records its value and returns the same object.
 * - forResult(requestCode) makes that request the pending one (static, one at a time).
 * - A test plays the user picking files: it reads getPendingRequestCode()/getPendingChooseMode()/
 *   getPendingMaxSelectNum(), builds the result with putIntentResult(list of LocalMedia) and hands
 *   that Intent to the activity's (or fragment's) onActivityResult(requestCode, RESULT_OK, intent).
 *   putIntentResult does what the gallery does for the pending request: with compress(true) each
 *   picture without a compressed copy gets compressPath = path, with enableCrop(true) cutPath = path.
 * - obtainMultipleResult(intent) reads the list back.
 * - openExternalPreview / externalPictureVideo / externalPictureAudio (full-screen players) do nothing.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    private static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private static PictureSelector pending;

    private final Activity activity;
    private final Fragment fragment;

    private int chooseMode = PictureMimeType.ofImage();
    private int themeStyleId;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = 2;
    private boolean previewImage;
    private boolean previewVideo;
    private boolean enablePreviewAudio;
    private boolean isCamera = true;
    private boolean zoomAnim = true;
    private String imageFormat;
    private boolean enableCrop;
    private boolean compress;
    private int glideOverrideWidth;
    private int glideOverrideHeight;
    private boolean hideBottomControls;
    private boolean isGif;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame;
    private boolean showCropGrid;
    private boolean openClickSound;
    private int minimumCompressSize;
    private int videoQuality;
    private int videoMaxSecond;
    private int recordVideoSecond;
    private int requestCode = -1;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    // ------------------------------------------------------------------ builder

    public PictureSelector openGallery(int mimeType) {
        this.chooseMode = mimeType;
        return this;
    }

    public PictureSelector theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelector themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelector imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelector previewImage(boolean enable) {
        this.previewImage = enable;
        return this;
    }

    public PictureSelector previewVideo(boolean enable) {
        this.previewVideo = enable;
        return this;
    }

    public PictureSelector enablePreviewAudio(boolean enable) {
        this.enablePreviewAudio = enable;
        return this;
    }

    public PictureSelector isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelector isZoomAnim(boolean zoomAnim) {
        this.zoomAnim = zoomAnim;
        return this;
    }

    public PictureSelector imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    public PictureSelector enableCrop(boolean enable) {
        this.enableCrop = enable;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelector glideOverride(int width, int height) {
        this.glideOverrideWidth = width;
        this.glideOverrideHeight = height;
        return this;
    }

    public PictureSelector hideBottomControls(boolean hide) {
        this.hideBottomControls = hide;
        return this;
    }

    public PictureSelector isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public PictureSelector freeStyleCropEnabled(boolean enabled) {
        this.freeStyleCropEnabled = enabled;
        return this;
    }

    public PictureSelector circleDimmedLayer(boolean circle) {
        this.circleDimmedLayer = circle;
        return this;
    }

    public PictureSelector showCropFrame(boolean show) {
        this.showCropFrame = show;
        return this;
    }

    public PictureSelector showCropGrid(boolean show) {
        this.showCropGrid = show;
        return this;
    }

    public PictureSelector openClickSound(boolean open) {
        this.openClickSound = open;
        return this;
    }

    public PictureSelector minimumCompressSize(int kb) {
        this.minimumCompressSize = kb;
        return this;
    }

    public PictureSelector videoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    public PictureSelector videoMaxSecond(int seconds) {
        this.videoMaxSecond = seconds;
        return this;
    }

    public PictureSelector recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    /** Makes this the pending request; the answer comes through onActivityResult (see top comment). */
    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        pending = this;
    }

    // ------------------------------------------------------------------ previews (do nothing)

    public void openExternalPreview(int position, List<LocalMedia> medias) {
    }

    public void externalPictureVideo(String path) {
    }

    public void externalPictureAudio(String path) {
    }

    // ------------------------------------------------------------------ result

    /** The media list carried by a result Intent; empty if there is none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            Serializable extra = data.getSerializableExtra(EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                result = (List<LocalMedia>) extra;
            }
        }
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    // ------------------------------------------------------------------ test side (the gallery)

    /** Request code of the pending request, or -1 when none is pending. */
    public static int getPendingRequestCode() {
        return pending == null ? -1 : pending.requestCode;
    }

    /** What the pending request asked for: PictureMimeType.ofImage()/ofVideo()/ofAudio(); -1 when none. */
    public static int getPendingChooseMode() {
        return pending == null ? -1 : pending.chooseMode;
    }

    /** How many files the pending request allows; -1 when none is pending. */
    public static int getPendingMaxSelectNum() {
        return pending == null ? -1 : pending.maxSelectNum;
    }

    /**
     * Answers the pending request with the picked media and clears it: returns the Intent to hand
     * to onActivityResult. Pictures get compressed/cut copies as the request asked (path reused).
     */
    public static Intent putIntentResult(List<LocalMedia> picked) {
        ArrayList<LocalMedia> list = new ArrayList<>();
        if (picked != null) {
            list.addAll(picked);
        }
        if (pending != null) {
            for (LocalMedia media : list) {
                if (media.getMimeType() != PictureMimeType.ofImage()) {
                    continue;
                }
                if (pending.enableCrop && !media.isCut()) {
                    media.setCutPath(media.getPath());
                }
                if (pending.compress && !media.isCompressed()) {
                    media.setCompressPath(media.isCut() ? media.getCutPath() : media.getPath());
                }
            }
        }
        pending = null;
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_SELECTION, list);
        return intent;
    }
}
