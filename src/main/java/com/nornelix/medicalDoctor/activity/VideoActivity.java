/*
 * Plays one video, whose URL comes in through the launching intent, in a GSYVideoPlayer detail
 * screen, with a cover image loaded from a second URL. The static startActivity helper puts both
 * URLs into the "videourl" and "image" extras. onCreate reads them back, binds the views and hides
 * the player's title and back button, then hands setup to the base class. The base class gets its
 * player from getGSYVideoPlayer and its playback options from getGSYVideoOptionBuilder.
 */
package com.nornelix.medicalDoctor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.nornelix.medicalDoctor.R;

public class VideoActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.progress)
    TextView tv_progress;
    private String videoUrl;
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private String imageurl;

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_video_play);
        ButterKnife.bind(this);
        // This can be null when the extra is absent; the log concatenates it with an empty string,
        // so a null prints as "null" and does not throw.
        videoUrl = getIntent().getStringExtra("videourl");
        Log.e("video", videoUrl + "");
        imageurl = getIntent().getStringExtra("image");
        //隐藏标题
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        // This call comes last because the base-class setup uses getGSYVideoOptionBuilder, which
        // reads imageurl, videoUrl and tv_progress, so the extras and bindings must already be in
        // place.
        initVideoBuilderMode();

    }

    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        // Each call builds a new builder. Glide loads the cover into a new ImageView, which the
        // player shows as its thumbnail before playback starts.
        ImageView imageView = new ImageView(this);
        Glide.with(this)
                .load(imageurl)
                .into(imageView);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setThumbImageView(imageView)
                .setUrl(videoUrl)
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // Joins the two numbers with a slash; for example, progress 25 and
                        // position 30000 display as "25/30000".
                        tv_progress.setText(progress + "/" + currentPosition);
                    }
                })
                .setCacheWithPlay(true)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setSeekRatio(1);
        return gsyVideoOptionBuilder;
    }

    @Override
    public void clickForFullScreen() {
    }
    /**
     * Use this helper rather than building the intent by hand, because the extra keys must match
     * the ones onCreate reads.
     */
    public static void startActivity(Activity activity, String url, String image){
        Intent intent= new Intent(activity,VideoActivity.class);

        intent.putExtra("videourl",url);
        intent.putExtra("image",image);
        activity.startActivity(intent);

    }
}
