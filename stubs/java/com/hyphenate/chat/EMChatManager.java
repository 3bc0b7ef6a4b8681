/* Stand-in for the Hyphenate chat SDK class of this name (not served by any registry): holds the
 * conversations in memory. sendMessage stores the message in its conversation (command messages are
 * not stored, as they carry no chat content). A test delivers an incoming message with
 * deliverIncomingMessage, which stores it and calls every registered EMMessageListener on the
 * calling thread. */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final List<EMMessage> sentCmdMessages = new ArrayList<>();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversation with this id, or null when none exists. */
    public synchronized EMConversation getConversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized void deleteConversation(String id) {
        conversations.remove(id);
    }

    public void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(EMClient.getInstance().getCurrentUser());
        }
        // Unlike the Hyphenate SDK, which sends over the network and reports the outcome later,
        // this stub marks the message SUCCESS at once, on the calling thread.
        message.setStatus(EMMessage.Status.SUCCESS);
        if (message.getType() == EMMessage.Type.CMD) {
            synchronized (this) {
                sentCmdMessages.add(message);
            }
            return;
        }
        conversationFor(message).appendMessage(message);
    }

    /** Command messages sent so far (for tests). */
    public synchronized List<EMMessage> getSentCmdMessages() {
        return new ArrayList<>(sentCmdMessages);
    }

    /** Delivers a message from another user: stores it and tells every listener. */
    public void deliverIncomingMessage(EMMessage message) {
        if (message.getTo() == null) {
            message.setTo(EMClient.getInstance().getCurrentUser());
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        List<EMMessage> list = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            for (EMMessageListener l : listeners) {
                l.onCmdMessageReceived(list);
            }
            return;
        }
        conversationFor(message).appendMessage(message);
        for (EMMessageListener l : listeners) {
            l.onMessageReceived(list);
        }
    }

    private synchronized EMConversation conversationFor(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
                break;
        }
        return getConversation(message.conversationId(), type, true);
    }

    synchronized void clear() {
        conversations.clear();
        sentCmdMessages.clear();
    }
}
