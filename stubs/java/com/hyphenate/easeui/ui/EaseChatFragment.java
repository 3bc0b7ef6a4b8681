/* Stand-in for the EaseUI library class of this name (not served by any registry): a plain chat
 * screen built in code: a title, a ListView of the conversation's messages (one text row each; a
 * subclass may supply an EaseChatRowPresenter for special messages) and a text input with a send
 * button that sends through EMClient.chatManager(). Arguments: "userId" (the other party) and
 * "chatType" (1 = one-to-one, 2 = group, 3 = chat room). Incoming messages of this conversation
 * refresh the list. onBackPressed closes the hosting activity. */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A far smaller screen than the library's: it has no title bar widget, emoji or extended input
 * menu, voice input, avatars or send status icons.
 */
public class EaseChatFragment extends Fragment implements EMMessageListener {

    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    protected String toChatUsername;
    protected int chatType = CHATTYPE_SINGLE;
    protected EMConversation conversation;

    protected TextView titleView;
    protected ListView messageListView;
    protected LinearLayout inputMenu;
    protected EditText inputText;
    protected Button sendButton;

    private final List<EMMessage> messages = new ArrayList<>();
    private final MessageAdapter messageAdapter = new MessageAdapter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = getActivity();
        int pad = dp(8);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        messageListView = new ListView(context);
        messageListView.setAdapter(messageAdapter);
        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        root.addView(messageListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        inputMenu = new LinearLayout(context);
        inputMenu.setOrientation(LinearLayout.HORIZONTAL);
        inputMenu.setPadding(pad, pad, pad, pad);
        inputText = new EditText(context);
        inputMenu.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = inputText.getText().toString();
                if (!TextUtils.isEmpty(text.trim())) {
                    sendTextMessage(text);
                    inputText.setText("");
                }
            }
        });
        inputMenu.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString("userId");
            chatType = args.getInt("chatType", CHATTYPE_SINGLE);
        }
        initView();
        setUpView();
    }

    protected void initView() {
        titleView.setText(toChatUsername == null ? "" : toChatUsername);
    }

    protected void setUpView() {
        EMConversation.EMConversationType type = chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat
                : chatType == CHATTYPE_CHATROOM ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
        }
        refreshMessages();
    }

    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(this);
        refreshMessages();
    }

    @Override
    public void onPause() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onPause();
    }

    /** Sends a text message to the other party of this chat. */
    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        sendMessage(message);
    }

    protected void sendMessage(EMMessage message) {
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == CHATTYPE_CHATROOM) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        refreshMessages();
    }

    /** Lets a subclass add attributes to each outgoing message. */
    protected void onSetMessageAttributes(EMMessage message) {
    }

    /** Lets a subclass supply the row presenter of a special message; null = plain text row. */
    protected EaseChatRowPresenter onCreateCustomChatRowPresenter(EMMessage message) {
        return null;
    }

    /** Reloads the messages of this conversation into the list, on the main thread. */
    public void refreshMessages() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                messages.clear();
                if (conversation != null) {
                    // Loads every message of the conversation at once, whereas the library loads a
                    // page at a time and fetches older ones as the user scrolls up.
                    messages.addAll(conversation.getAllMessages());
                    if (isResumed()) {
                        conversation.markAllMessagesAsRead();
                    }
                }
                messageAdapter.notifyDataSetChanged();
            }
        });
    }

    /** Hides the keyboard and closes the hosting activity. */
    public void onBackPressed() {
        if (getActivity() == null) {
            return;
        }
        if (inputText != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
            }
        }
        getActivity().finish();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage m : list) {
            if (toChatUsername != null && toChatUsername.equals(m.conversationId())) {
                refreshMessages();
                return;
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> list) {
    }

    @Override
    public void onMessageRead(List<EMMessage> list) {
        refreshMessages();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> list) {
        refreshMessages();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> list) {
        refreshMessages();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refreshMessages();
    }

    @Override
    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = messages.get(position);
            EaseChatRowPresenter presenter = onCreateCustomChatRowPresenter(message);
            if (presenter != null) {
                return presenter.createChatRow(parent.getContext(), message, position, this);
            }
            // Each row is a bare TextView aligned by direction, with no bubble or time; a non-text
            // message shows only its type in brackets, where the library draws image, voice, file
            // and location rows.
            TextView row = new TextView(parent.getContext());
            int pad = dp(8);
            row.setPadding(pad, pad, pad, pad);
            boolean mine = message.direct() == EMMessage.Direct.SEND;
            row.setGravity(mine ? Gravity.END : Gravity.START);
            String text = message.getBody() instanceof EMTextMessageBody
                    ? ((EMTextMessageBody) message.getBody()).getMessage() : "[" + message.getType() + "]";
            row.setText(text);
            return row;
        }
    }
}
