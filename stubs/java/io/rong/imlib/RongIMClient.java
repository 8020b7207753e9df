// Stand-in for RongCloud IM's client library (io.rong.imlib.RongIMClient), which is not served from Maven Central:
// an in-process chat service. A non-empty token connects (the user is the one registerToken named for it, else the
// part of the token before '@', or the whole token without one) unless the service revoked it, which reports an
// incorrect token. Messages delivered with deliverMessage keep per-conversation unread counts while connected; while
// not connected they come to the app (given by init) as RongCloud push broadcasts. Callbacks run on the main thread,
// as the real client's do.
package io.rong.imlib;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongIMClient {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Map<String, String> tokenOwners = new HashMap<>();
    private static final Set<String> revokedTokens = new HashSet<>();
    /** The connected user's conversations, by type and target id, latest first. */
    private static final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private static final List<Runnable> changeListeners = new ArrayList<>();
    private static ConnectionStatusListener statusListener;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private static String currentUserId;
    private static Context appContext;

    /** Starts the service for the app: messages that arrive while not connected are pushed to it. */
    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Tells the service which user a token was issued for. */
    public static synchronized void registerToken(String token, String userId) {
        tokenOwners.put(token, userId);
    }

    /** Revokes a token (expired or withdrawn): connecting with it reports an incorrect token. */
    public static synchronized void revokeToken(String token) {
        revokedTokens.add(token);
    }

    public static void connect(String token, final ConnectCallback callback) {
        final boolean accepted;
        final String userId;
        synchronized (RongIMClient.class) {
            accepted = !TextUtils.isEmpty(token) && !revokedTokens.contains(token);
            if (accepted) {
                String owner = tokenOwners.get(token);
                currentUserId = owner != null ? owner : token.split("@")[0];
            }
            userId = currentUserId;
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        if (accepted) {
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            mainHandler.post(() -> callback.onSuccess(userId));
        } else {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            mainHandler.post(callback::onTokenIncorrect);
        }
    }

    /** Disconnects and forgets the user's conversations. */
    public static void logout() {
        synchronized (RongIMClient.class) {
            currentUserId = null;
            conversations.clear();
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyChanged();
    }

    public static synchronized void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static synchronized ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * A message arrives from targetId: while connected the conversation moves to the top and counts one more
     * unread; otherwise it is pushed to the app as PushMessageReceiver.ACTION_MESSAGE_ARRIVED.
     */
    public static void deliverMessage(Conversation.ConversationType type, String targetId, String text) {
        synchronized (RongIMClient.class) {
            if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                if (appContext != null) {
                    Intent push = new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED)
                            .setPackage(appContext.getPackageName())
                            .putExtra(PushMessageReceiver.EXTRA_MESSAGE,
                                    new PushNotificationMessage(type, targetId, targetId, text));
                    appContext.sendBroadcast(push);
                }
                return;
            }
            Conversation conversation = conversations.remove(key(type, targetId));
            if (conversation == null) {
                conversation = new Conversation(type, targetId);
            }
            conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            conversation.setLatestMessage(text);
            LinkedHashMap<String, Conversation> reordered = new LinkedHashMap<>();
            reordered.put(key(type, targetId), conversation);
            reordered.putAll(conversations);
            conversations.clear();
            conversations.putAll(reordered);
        }
        notifyChanged();
    }

    /** The conversation has been read. */
    public static void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        synchronized (RongIMClient.class) {
            Conversation conversation = conversations.get(key(type, targetId));
            if (conversation == null || conversation.getUnreadMessageCount() == 0) {
                return;
            }
            conversation.setUnreadMessageCount(0);
        }
        notifyChanged();
    }

    public static synchronized List<Conversation> getConversationList(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = Arrays.asList(types);
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if (wanted.contains(conversation.getConversationType())) {
                list.add(conversation);
            }
        }
        return list;
    }

    public static synchronized int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : getConversationList(types)) {
            count += conversation.getUnreadMessageCount();
        }
        return count;
    }

    /** The total unread count of the given types; an error when not connected. */
    public static void getUnreadCount(final ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        final boolean connected;
        final int count;
        synchronized (RongIMClient.class) {
            connected = status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
            count = getUnreadCount(types);
        }
        if (connected) {
            mainHandler.post(() -> callback.onSuccess(count));
        } else {
            mainHandler.post(() -> callback.onError(ErrorCode.IPC_DISCONNECT));
        }
    }

    /** Runs listener (on the main thread) whenever conversations, unread counts or cached user info change. */
    public static synchronized void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public static synchronized void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public static void notifyChanged() {
        final List<Runnable> listeners;
        synchronized (RongIMClient.class) {
            listeners = new ArrayList<>(changeListeners);
        }
        for (Runnable listener : listeners) {
            mainHandler.post(listener);
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        final ConnectionStatusListener listener;
        synchronized (RongIMClient.class) {
            status = newStatus;
            listener = statusListener;
        }
        if (listener != null) {
            mainHandler.post(() -> listener.onChanged(newStatus));
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /** onSuccess gets the connected user's id. */
    public abstract static class ConnectCallback extends ResultCallback<Object> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        /**
         * This stub has only four states; the library's ConnectionStatus also covers cases such as
         * a lost network or being logged in elsewhere, and none of these ever reach the listener
         * here.
         */
        enum ConnectionStatus {
            CONNECTING, CONNECTED, DISCONNECTED, TOKEN_INCORRECT
        }
    }

    /**
     * This stub's ErrorCode has only IPC_DISCONNECT, where the library's enum has many more codes.
     */
    public enum ErrorCode {
        /** Not connected to the chat service. */
        IPC_DISCONNECT
    }
}
