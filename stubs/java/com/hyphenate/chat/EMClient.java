/* Stand-in for the Hyphenate chat SDK class of this name (not served by any registry): a plain local
 * chat client. login succeeds locally (any non-empty user name and password) and marks the client
 * connected; logout clears the user and the in-memory conversations. Connection listeners are told
 * about login/logout; a test can also call setConnected(false) to play a lost connection. */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the SDK, whose login and logout reach a server and answer on a worker thread, both finish
 * here at once, calling the callback on the calling thread.
 */
public class EMClient {

    private static EMClient sInstance;

    private final EMChatManager chatManager = new EMChatManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private String currentUser;
    private boolean loggedInBefore;
    private boolean connected;

    private EMClient() {
    }

    public static synchronized EMClient getInstance() {
        if (sInstance == null) {
            sInstance = new EMClient();
        }
        return sInstance;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options;
    }

    public boolean isSdkInited() {
        return options != null;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public synchronized String getCurrentUser() {
        return currentUser;
    }

    public synchronized boolean isLoggedInBefore() {
        return loggedInBefore;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    public void login(String username, String password, EMCallBack callback) {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            if (callback != null) {
                callback.onError(101, "invalid user name or password");
            }
            return;
        }
        synchronized (this) {
            if (currentUser != null && !currentUser.equals(username)) {
                chatManager.clear();
            }
            currentUser = username;
            loggedInBefore = true;
        }
        setConnected(true);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * unbindToken is ignored; the SDK uses it to unbind the device's push token.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        synchronized (this) {
            currentUser = null;
            loggedInBefore = false;
            chatManager.clear();
        }
        setConnected(false);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Changes the connection state and tells the connection listeners. */
    public void setConnected(boolean connected) {
        synchronized (this) {
            if (this.connected == connected) {
                return;
            }
            this.connected = connected;
        }
        for (EMConnectionListener l : connectionListeners) {
            if (connected) {
                l.onConnected();
            } else {
                // Always passes the fixed code 2, where the SDK passes the error code of the
                // actual cause.
                l.onDisconnected(2);
            }
        }
    }
}
