/*
 * Checks the conversation list and the chat screen against the Hyphenate chat client. Messages are
 * injected as if received, then shown in the list, opened in ChatActivity and answered. deliver
 * builds a received text message with name and url attributes and hands it to the chat manager.
 * nameRows reads the SQLite user table directly to check what was stored for each sender. Each
 * test builds its sender id from System.nanoTime, so rows and conversations left by other tests in
 * the same database do not collide.
 */
package com.nornelix.medicalDoctor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.widget.MySQLiteOpenHelper;
import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.ChatActivity;
import com.nornelix.medicalDoctor.base.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Conversations (消息) and the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    private static Activity conversations() {
        Activity main = AppRun.logIn();
        main.findViewById(R.id.tv_message_main).performClick();
        return AppRun.follow(main);
    }

    /**
     * The url is built from the sender id, so the stored row can be compared exactly.
     */
    private static void deliver(String from, String text, String name) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new EMTextMessageBody(text));
        message.setAttribute("name", name);
        message.setAttribute("url", "http://img/" + from + ".png");
        EMClient.getInstance().chatManager().deliverIncomingMessage(message);
        // Idling lets the delivery listeners and the list refresh run before anything is asserted.
        AppRun.idle();
    }

    /** The rows of the user table for a sender: name and url of each. */
    private static List<String> nameRows(String userId) {
        // Opens database test_carson at version 3 through the helper and queries its user table by
        // user_id.
        SQLiteDatabase db = new MySQLiteOpenHelper(RuntimeEnvironment.getApplication(), "test_carson", 3).getReadableDatabase();
        List<String> rows = new ArrayList<>();
        Cursor cursor = db.query("user", new String[]{"name", "url"}, "user_id=?", new String[]{userId}, null, null, null);
        while (cursor.moveToNext()) {
            // Each row becomes name and url joined by one space, which
            // nameTableKeepsOneRowPerSender compares as a whole.
            rows.add(cursor.getString(0) + " " + cursor.getString(1));
        }
        cursor.close();
        db.close();
        return rows;
    }

    @Test
    public void deliveredMessageShowsAndOpensChatWhereReplyIsKept() {
        Activity list = conversations();
        // After login the chat client's current user is the doctor's stored user id.
        assertEquals(Preferences.getUserid(), EMClient.getInstance().getCurrentUser());
        String sender = "el" + System.nanoTime();
        deliver(sender, "医生您好，我头晕", "张大爷");
        assertTrue(AppRun.visibleTexts(list).toString(), AppRun.visibleTexts(list).toString().contains("医生您好，我头晕"));
        // One delivered message leaves exactly one user-table row for the sender.
        assertEquals(1, nameRows(sender).size());

        ListView rows = AppRun.find(list.getWindow().getDecorView(), ListView.class);
        // The new conversation is expected at position 0 of the list.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity chat = AppRun.follow(list);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("张大爷", chat.getIntent().getStringExtra("name"));
        assertTrue(AppRun.visibleTexts(chat).contains("张大爷"));

        AppRun.find(chat.getWindow().getDecorView(), EditText.class).setText("请按时吃药");
        // The first Button found in the chat layout is taken as the send button.
        AppRun.find(chat.getWindow().getDecorView(), Button.class).performClick();
        AppRun.idle();
        // The reply is read back as the last message of the sender's conversation; it must go to
        // the sender and carry the doctor's name.
        EMMessage reply = EMClient.getInstance().chatManager().getConversation(sender).getLastMessage();
        assertEquals("请按时吃药", ((EMTextMessageBody) reply.getBody()).getMessage());
        assertEquals(sender, reply.getTo());
        assertEquals(Preferences.getDoctorname(), reply.getStringAttribute("name", null));
    }

    /** A sender keeps one row in the name table, updated by each new message. */
    @Test
    public void nameTableKeepsOneRowPerSender() {
        conversations();
        String sender = "el" + System.nanoTime();
        deliver(sender, "第一条", "李奶奶");
        // A second message with a different name must update the existing row rather than add one,
        // so the row shows the later name.
        deliver(sender, "第二条", "李桂兰");
        assertEquals(1, nameRows(sender).size());
        assertEquals("李桂兰 http://img/" + sender + ".png", nameRows(sender).get(0));
    }
}
