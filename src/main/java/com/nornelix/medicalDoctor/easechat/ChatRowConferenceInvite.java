/*
 * Builds its two TextViews in code rather than from a layout: onInflateView adds the title and
 * then the content as children 0 and 1, onFindViewById reads them back by those indexes, and
 * onSetUpView fills them from the message. The addView order and the getChildAt indexes must stay
 * in step.
 */
package com.nornelix.medicalDoctor.easechat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

/**
 * Chat row of a conference invite message: a title line and the invite text; tapping it (see
 * ChatRowConferenceInvitePresenter) joins the conference.
 */
public class ChatRowConferenceInvite extends EaseChatRow {

    private TextView titleView;
    private TextView contentView;

    public ChatRowConferenceInvite(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // 8dp converted to pixels for the current screen; at a density of 2.0 this gives 16 px on
        // every side.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        // Sent invites line up at the end of the row and received ones at the start.
        setGravity(message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
        TextView title = new TextView(getContext());
        title.setTypeface(Typeface.DEFAULT_BOLD);
        addView(title);
        TextView content = new TextView(getContext());
        addView(content);
    }

    @Override
    protected void onFindViewById() {
        // Index 0 is the bold title and 1 the content, as added in onInflateView.
        titleView = (TextView) getChildAt(0);
        contentView = (TextView) getChildAt(1);
    }

    @Override
    protected void onSetUpView() {
        titleView.setText("会议邀请");
        // Any body that is not text gives an empty string, so the content then shows only the join
        // prompt.
        String text = message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
        contentView.setText(text + "\n点击加入会议");
    }
}
