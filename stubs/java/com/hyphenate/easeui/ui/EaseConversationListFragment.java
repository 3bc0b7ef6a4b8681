/* Stand-in for the EaseUI library class of this name (not served by any registry): a plain Fragment
 * with a title bar, an error container (shown while the chat client is disconnected) and an
 * EaseConversationList filled from the EMClient stand-in's conversations, newest first. Views are
 * built in code. onActivityCreated calls initView() then setUpView(). */
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseConversationList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class EaseConversationListFragment extends Fragment {

    protected TextView titleBar;
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean connectionListenerAdded;

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onConnectionConnected();
                    }
                }
            });
        }

        @Override
        public void onDisconnected(int errorCode) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        onConnectionDisconnected();
                    }
                }
            });
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        titleBar = new TextView(getActivity());
        // The title is a plain TextView with fixed text, where EaseUI uses its own title bar
        // widget.
        titleBar.setText("会话");
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setPadding(pad, pad, pad, pad);
        root.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // No search field is built above the list, unlike EaseUI's layout for this fragment, which
        // has a query box.
        conversationListView = new EaseConversationList(getActivity());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * Empty here because onCreateView already built the views; EaseUI's initView looks them up in
     * its inflated layout.
     */
    protected void initView() {
    }

    /** Fills the list and starts following the connection state; safe to call more than once. */
    protected void setUpView() {
        // Unlike EaseUI's setUpView, no item-click listener or search filter is attached here.
        conversationListView.init(loadConversationList());
        if (!connectionListenerAdded) {
            EMClient.getInstance().addConnectionListener(connectionListener);
            connectionListenerAdded = true;
        }
        if (EMClient.getInstance().isConnected()) {
            onConnectionConnected();
        } else {
            onConnectionDisconnected();
        }
    }

    protected void onConnectionConnected() {
        errorItemContainer.setVisibility(View.GONE);
    }

    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    protected void hideTitleBar() {
        if (titleBar != null) {
            titleBar.setVisibility(View.GONE);
        }
    }

    /** Reloads the list on the main thread. */
    public void refresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (conversationListView != null && isAdded()) {
                    conversationListView.refresh(loadConversationList());
                }
            }
        });
    }

    /** Conversations that hold at least one message, newest last message first. */
    protected List<EMConversation> loadConversationList() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (c.getLastMessage() != null) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                EMMessage ma = a.getLastMessage();
                EMMessage mb = b.getLastMessage();
                return Long.compare(mb.getMsgTime(), ma.getMsgTime());
            }
        });
        return list;
    }

    @Override
    public void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        connectionListenerAdded = false;
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
