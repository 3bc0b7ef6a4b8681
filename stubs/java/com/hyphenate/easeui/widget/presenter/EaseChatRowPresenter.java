/* Stand-in for the EaseUI library class of this name (not served by any registry): builds the row of
 * one message through onCreateChatRow and sends a tap on the row to onBubbleClick. */
package com.hyphenate.easeui.widget.presenter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public abstract class EaseChatRowPresenter {

    private EaseChatRow chatRow;
    private Context context;
    private EMMessage message;

    public EaseChatRow createChatRow(Context cxt, final EMMessage message, int position, BaseAdapter adapter) {
        this.context = cxt;
        this.message = message;
        chatRow = onCreateChatRow(cxt, message, position, adapter);
        chatRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBubbleClick(EaseChatRowPresenter.this.message);
            }
        });
        return chatRow;
    }

    protected abstract EaseChatRow onCreateChatRow(Context cxt, EMMessage message, int position, BaseAdapter adapter);

    /** A tap marks the message as read; subclasses add their own action. */
    public void onBubbleClick(EMMessage message) {
        if (message != null) {
            message.setUnread(false);
        }
    }

    public EaseChatRow getChatRow() {
        return chatRow;
    }

    protected Context getContext() {
        return context;
    }

    protected EMMessage getMessage() {
        return message;
    }
}
