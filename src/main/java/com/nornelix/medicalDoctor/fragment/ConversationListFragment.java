/*
 * Extends the EaseUI conversation list to keep the doctor's chat list current and to log into the
 * Hyphenate chat service. The fragment registers as a message listener in initView and unregisters
 * in onDestroyView, and every message event refreshes the list. For new messages it also stores
 * the sender's name, avatar URL and record id from the last message of the batch in a local SQLite
 * user table. A tapped conversation reads the name back from that table when it opens the chat.
 * Each resume tries to log in, and when the client is still disconnected it sends a command
 * message to the user's own id after 3 seconds.
 */
package com.nornelix.medicalDoctor.fragment;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.widget.MySQLiteOpenHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.NetUtils;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ChatActivity;
import com.nornelix.medicalDoctor.base.BaseApplication;
import com.nornelix.medicalDoctor.base.Preferences;
import com.nornelix.medicalDoctor.tools.T2Utils;

import java.util.List;

public class ConversationListFragment extends EaseConversationListFragment implements EMMessageListener {
    /**
     * Created in initView and written by onConnectionDisconnected, which therefore depends on
     * initView having run.
     */
    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        hideTitleBar();
        // Adds the network error row to errorItemContainer, a container provided by the
        // superclass.
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
        // Paired with the removal in onDestroyView, so that message callbacks stop reaching this
        // fragment once its view is gone.
        initMessageListener();
    }

    private void initMessageListener() {
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDestroyView();
    }


    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        LogUtils.e("onMessageReceived", "ConversationListFragment");
        refresh();
        // Only the newest message in the batch is persisted. This assumes the batch is non-empty,
        // since an empty list would make get(-1) throw.
        updateSQLite(messages.get(messages.size()-1));
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        refresh();
        updateSQLite(messages.get(messages.size()-1));
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        refresh();
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        refresh();
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        refresh();
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        refresh();
    }

    /**
     * Inserts or updates the user table row keyed by the sender's id. If the message lacks the
     * name or url attribute, getStringAttribute throws HyphenateException, which is caught, and no
     * write happens. A missing vCallRecordId is stored as an empty string.
     */
    private void updateSQLite(EMMessage lastMessage) {

        String user_id = lastMessage.getFrom();
        try {
            String name = lastMessage.getStringAttribute("name");
            String icon_url = lastMessage.getStringAttribute("url");
            String record_id = lastMessage.getStringAttribute("vCallRecordId","");
            Log.e("BaseApplication.getInst", BaseApplication.getInstance()+"dev");
            // Opens database "test_carson" at version 3 through MySQLiteOpenHelper, which defines
            // the user table's columns.
            SQLiteDatabase db = new MySQLiteOpenHelper(BaseApplication.getInstance(), "test_carson", 3).getReadableDatabase();
            Cursor cursor = db.query("user", new String[]{"id", "user_id", "name", "url",
                    "record_id"}, "user_id=?", new String[]{user_id}, null, null, null);
            boolean isExists = false;
            // The loop only detects whether any row exists. One matching row or several both lead
            // to the update branch.
            while (cursor.moveToNext()) {
                isExists = true;
            }
            if (isExists) {
                Log.e("easeconfrag存在该user_id","username"+user_id);
                ContentValues values = new ContentValues();
                values.put("name",name);
                values.put("url",icon_url);
                values.put("record_id",record_id);
                // Updates every row with this user_id, so duplicate rows all receive the newest
                // name, url and record id.
                db.update("user",values,"user_id=?",new String[]{user_id});
            }else {
                Log.e("easeconfrag不存在该user_id","username"+user_id);
                ContentValues values = new ContentValues();
                values.put("user_id",user_id);
                values.put("name",name);
                values.put("url",icon_url);
                values.put("record_id",record_id);
                db.insert("user",null,values);
            }
            db.close();
        } catch (HyphenateException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void setUpView() {
        Log.e("setUpView()", "ConversationListFragment");
        super.setUpView();
        // 注册上下文菜单
        registerForContextMenu(conversationListView);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);
                String username = conversation.conversationId();
                // Tapping the conversation with one's own id only shows a toast and opens no chat.
                if (username.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    // 进入聊天页面
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // Chat rooms pass chatType 3 and other group conversations pass 2. One-to-one
                    // chats put no chatType extra.
                    if (conversation.isGroup()) {
                        if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                            intent.putExtra("chatType", 3);
                        } else {
                            intent.putExtra("chatType", 2);
                        }

                    }
                    intent.putExtra("userId", username);
                    // The name stays empty when the table has no row for this id. With several
                    // rows, the last row read wins.
                    String name = "";
                    SQLiteDatabase db = new MySQLiteOpenHelper(BaseApplication.getInstance(), "test_carson", 3).getReadableDatabase();
                    Cursor cursor = db.query("user", new String[]{"id", "user_id", "name", "url", "record_id"}, "user_id=?", new String[]{username}, null, null, null);
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex("name"));
                    }
                    db.close();
                    intent.putExtra("name", name);
                    intent.putExtra("isPush", false);
                    intent.putExtra("isEnd", false);
                    startActivity(intent);
                }
            }
        });
        super.setUpView();

    }

    public void loginEaseChat() {
        if (T2Utils.isEmpty(Preferences.getUserid())) {
            return;
        }
        String userid = Preferences.getUserid();
        // Ids shorter than 8 characters skip login, because substring(0, 8) would throw
        // StringIndexOutOfBoundsException.
        if (userid.length() < 8) {
            return;
        }
        String pwd = userid.substring(0, 8);
        // The password is derived from the user id, so neither is logged
        LogUtils.e("连接不上服务器时登录环信账号", "");
        EMClient.getInstance().login(userid, pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("连接不上服务器时环信登录成功", "dev");
                // Conversations are loaded only after a successful login, so the list can show
                // them.
                EMClient.getInstance().chatManager().loadAllConversations();
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("连接不上服务器时环信登录失败", i + "");
            }

            @Override
            public void onProgress(int i, String s) {
                LogUtils.e("连接不上服务器时环信正在登录中", i + "");
            }
        });
    }

    public void logoutEaseCaht() {
        EMClient.getInstance().logout(true, new EMCallBack() {

            @Override
            public void onSuccess() {
                    LogUtils.e("环信退出成功", "dev");
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e("环信正在退出中", progress + "");
            }

            @Override
            public void onError(int code, String message) {
                LogUtils.e("环信退出失败", "");
            }
        });
    }


    @Override
    public void onResume() {
        Log.e("onResume", "ConversationListFragment");
        Log.e("是否登录过", EMClient.getInstance().isLoggedInBefore() + "");
        super.onResume();
        Log.e("当前是否连接上服务器", EMClient.getInstance().isConnected() + "");
        // Login is attempted on every resume. The connection check runs right afterwards, and the
        // command message is posted 3000 ms later on the Handler of the current thread.
        loginEaseChat();
        if (!EMClient.getInstance().isConnected()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendCmdMessage();
                }
            }, 3000);
        }
    }

    private void sendCmdMessage() {
        // Builds a single-chat command message with a fixed action string and addresses it to the
        // logged-in user's own id.
        EMMessage cmdMsg = EMMessage.createSendMessage(EMMessage.Type.CMD);
        cmdMsg.setChatType(EMMessage.ChatType.Chat);
        EMCmdMessageBody body = new EMCmdMessageBody("dddd");
        cmdMsg.setTo(Preferences.getUserid());
        cmdMsg.addBody(body);
        EMClient.getInstance().chatManager().sendMessage(cmdMsg);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.e("onHiddenChanged==con", "当前会话列表是否隐藏" + hidden);
        super.onHiddenChanged(hidden);
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // Shows the server-unreachable text when a network is available and the no-network text
        // otherwise.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);

        }
    }
}
