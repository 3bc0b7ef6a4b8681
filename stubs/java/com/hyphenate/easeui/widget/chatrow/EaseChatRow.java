/* Stand-in for the EaseUI library class of this name (not served by any registry): the base view of
 * one message row. The constructor calls onInflateView, onFindViewById and onSetUpView in turn;
 * subclasses build their views in code. */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;

public abstract class EaseChatRow extends LinearLayout {

    protected Context context;
    protected EMMessage message;
    protected int position;
    protected BaseAdapter adapter;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        onInflateView();
        onFindViewById();
        onSetUpView();
    }

    public EMMessage getMessage() {
        return message;
    }

    /** Builds the row's views. */
    protected abstract void onInflateView();

    /** Looks up the views the row updates. */
    protected abstract void onFindViewById();

    /** Shows the message in the views. */
    protected abstract void onSetUpView();
}
