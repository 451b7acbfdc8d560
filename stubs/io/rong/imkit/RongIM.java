// Stand-in for RongCloud IM's RongIM (imkit, 2.x API). There is no IM server here: connect accepts any non-empty
// token, and the token stands for the user's IM id. It keeps the current user, the private chats started (the
// conversation list the message tab shows) and the connection status listener, which fireConnectionStatus calls in
// place of the IM server (e.g. with KICKED_OFFLINE_BY_OTHER_CLIENT when the account logs in elsewhere).
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

/**
 * Keeps one process-wide instance holding the current user, the status listener and the started
 * chats, and connect never reaches a server.
 */
public class RongIM {
    private static RongIM instance;

    private RongIMClient.ConnectionStatusListener connectionStatusListener;
    private UserInfo currentUserInfo;
    /** The other side of each private chat started, by user id, in the order started. */
    private final Map<String, UserInfo> conversations = new LinkedHashMap<String, UserInfo>();

    /** Starts the IM kit afresh, as at the start of the app's process. */
    public static synchronized void init(Context context) {
        instance = new RongIM();
    }

    public static synchronized RongIM getInstance() {
        if (instance == null) {
            instance = new RongIM();
        }
        return instance;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        getInstance().connectionStatusListener = listener;
    }

    /** Connects with the user's IM token and answers on the main thread. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Any non-empty token succeeds and comes back as the user id, unlike RongCloud,
                // which checks the token with its server.
                if (token == null || token.isEmpty()) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(token);
                }
            }
        });
    }

    /** Stands in for the IM server telling this client its connection status changed. */
    public static void fireConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        RongIMClient.ConnectionStatusListener listener = getInstance().connectionStatusListener;
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    /** The stand-in sends no messages for the user's info to travel with. */
    public void setMessageAttachedUserInfo(boolean messageAttachedUserInfo) {
    }

    public synchronized void setCurrentUserInfo(UserInfo userInfo) {
        this.currentUserInfo = userInfo;
    }

    public synchronized UserInfo getCurrentUserInfo() {
        return currentUserInfo;
    }

    /** Opens the private chat with targetUserId, titled title: it joins the conversation list. */
    public synchronized void startPrivateChat(Context context, String targetUserId, String title) {
        // Only records the chat and ignores context, whereas RongCloud opens the conversation
        // screen.
        conversations.put(targetUserId, new UserInfo(targetUserId, title, null));
    }

    /** The other side of each conversation started, oldest first. */
    public synchronized List<UserInfo> getConversationList() {
        return new ArrayList<UserInfo>(conversations.values());
    }

    /** Disconnects the current user, whose user and conversations go with them. */
    public synchronized void logout() {
        currentUserInfo = null;
        conversations.clear();
    }
}
