/*
 * Hosts a ChatFragment for one conversation and passes the launching intent's extras to it as
 * arguments. It also asks for camera, audio and storage permissions. initView requests
 * permissions, publishes the activity through a static field, reads the peer id, name and two
 * flags from the intent, and adds the fragment to its container. It then asks separately for write
 * and read storage access, and each grant clears the picture library's cache. A back press goes to
 * the fragment first. When the screen was opened from a push and is alone in its task, it also
 * relaunches the main screen and the conversation list.
 */
package com.nornelix.medicalDoctor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EasyUtils;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.fragment.ChatFragment;
import com.nornelix.medicalDoctor.tools.SoftHideKeyBoardUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChatActivity extends BaseActivity {

    /**
     * Set in initView and cleared in onDestroy, so other code can reach the open chat screen. It
     * is null whenever none is alive.
     */
    public static ChatActivity activityInstance;

    private String thirdUserId;
    private String thirdUserName;
    private boolean isPush = false;
    private boolean isEnd = false;//标记 是否结束会话
    private ChatFragment chatFragment;

    /**
     * Every request in checkPermission asks for all four of these together, whichever single check
     * failed.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        checkPermission();
        activityInstance = this;
        SoftHideKeyBoardUtil.assistActivity(this);

        ButterKnife.bind(this);



        // A missing string extra yields null, and a missing boolean extra falls back to false.
        thirdUserId = getIntent().getStringExtra("userId");
        thirdUserName = getIntent().getStringExtra("name");
        isPush = getIntent().getBooleanExtra("isPush", false);
        isEnd = getIntent().getBooleanExtra("isEnd", false);

        chatFragment = new ChatFragment();
        // The fragment gets the same extras bundle, so it sees the same userId, name, isPush and
        // isEnd values.
        chatFragment.setArguments(getIntent().getExtras());
        // commit only schedules the transaction, so the fragment is not attached yet when initView
        // continues.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_container_chat, chatFragment).commit();

        // RxPermissions emits true only when the permission is granted. onError and onComplete do
        // nothing, so a failed request shows no message.
        new RxPermissions(ChatActivity.this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(ChatActivity.this);
                } else {
                    Toast.makeText(ChatActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Handled the same way as the write request but subscribed on its own, so each outcome can
        // separately clear the cache or show the toast.
        new RxPermissions(ChatActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("WrongConstant")
            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    PictureFileUtils.deleteCacheDirFile(ChatActivity.this);
                } else {
                    Toast.makeText(ChatActivity.this,
                            getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Runs only on API levels above 23. Each failed check issues its own request with a distinct
     * code from 119 to 122, so up to four requests can be made in one call.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT > 23) {
            //照相权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        119);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        120);
            }
            //读写权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        121);
            }
            //读写权限
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
                        122);
            }
        }
    }


    /**
     * getStringAttribute throws HyphenateException when the latest message from others has no
     * "name" attribute. The exception is caught and its stack trace printed.
     */
    private void queryName(String cid) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(cid);
        try {
            EMMessage emMessage = conversation.getLatestMessageFromOthers();
            emMessage.getStringAttribute("name");

        } catch (HyphenateException e) {
            e.printStackTrace();
        }
    }

    private void initMessageListener() {

        EMClient.getInstance().chatManager().addMessageListener(new EMMessageListener() {

            @Override
            public void onMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {

            }


            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }
        });
    }

    private void updateTitleName(EMMessage message) {
        {
            try {
                // A message without a "name" attribute throws HyphenateException, which is caught
                // below. Otherwise the name is logged at error level.
                String senderName = message.getStringAttribute("name");
                LogUtils.e("name", senderName);

            } catch (HyphenateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment is told about the back press before any of the push handling runs.
        chatFragment.onBackPressed();
        if (isPush) {
            // Acts only when isSingleActivity reports true for this activity.
            if (EasyUtils.isSingleActivity(this)) {
                Intent launchIntent = new Intent(getApplicationContext(), MainActivity.class);
                Intent intent = new Intent(getApplicationContext(), ConversationListActivity.class);
                // getActivities builds a back stack with MainActivity under
                // ConversationListActivity, so the list shows with the main screen behind it.
                // FLAG_CANCEL_CURRENT cancels any matching PendingIntent before this one is
                // created.
                PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), 0, new Intent[]{launchIntent, intent}, PendingIntent.FLAG_CANCEL_CURRENT);
                try {
                    // send throws CanceledException if the PendingIntent has already been
                    // cancelled. That case is only printed.
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference after the activity is destroyed, so the field no longer
        // holds a dead activity.
        activityInstance = null;
    }
}
