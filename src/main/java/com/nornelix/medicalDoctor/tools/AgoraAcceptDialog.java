/*
 * Shows a non-cancelable incoming-ring dialog with a caller name and hang-up and accept buttons,
 * and forwards each button click to a listener supplied by the caller. onCreate inflates the
 * layout, looks up the views, applies the name and then wires the clicks. The name must therefore
 * be set before the dialog is first shown, or it is not displayed, and both listeners must be set
 * before a button can be tapped.
 */
package com.nornelix.medicalDoctor.tools;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;

public class AgoraAcceptDialog extends Dialog {

    private String titleName;

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    private TextView tvdialogvideoringname;
    private ImageView ivtouxthis;
    private TextView tvdialogclickhangupring;
    private TextView tvdialogclickacceptring;

    private TextView tvName;
    private TextView tvHangUp,tvAccept;

    private onHangupClickListener hangupClickListener;
    private onAcceptOnClickListener acceptOnClickListener;

    public AgoraAcceptDialog(Context context) {
        // The MyShowDialog style passed to the Dialog constructor supplies this window's theme.
        super(context, R.style.MyShowDialog);
    }

    private void initData(){

        // When no name was set, the text the layout defines stays in place.
        if (titleName!=null){
            tvName.setText(titleName);
        }

    }

    public void setHangupClickListener(onHangupClickListener hangupClickListener){
        this.hangupClickListener = hangupClickListener;
    }

    public void setAcceptOnClickListener(onAcceptOnClickListener acceptOnClickListener){
        this.acceptOnClickListener = acceptOnClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agora_accept_ring_layout);
        // Back presses and outside taps do not close the ring, so only code such as the listeners
        // can dismiss it.
        setCancelable(false);
        // initView must come first because initData and initListener both use the views it
        // assigns.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tvHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener replaced after onCreate
                // still takes effect.
                hangupClickListener.onHangupClick();
            }
        });
        tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                acceptOnClickListener.onAcceptCLick();
            }
        });
    }

    private void initView() {

        tvAccept = (TextView) findViewById(R.id.tv_dialog_click_accept_ring);
        tvHangUp = (TextView) findViewById(R.id.tv_dialog_click_hangup_ring);
        tvName = (TextView) findViewById(R.id.tv_dialog_video_ring_name);
    }

    public interface onHangupClickListener{
        void onHangupClick();
    }

    public interface onAcceptOnClickListener{
        void onAcceptCLick();
    }
}
