// Stand-in for RongCloud IM's UI kit entry (io.rong.imkit.RongIM), which is not served from Maven Central: it
// fronts the in-process chat service of the RongIMClient stand-in, keeps the user info cache (filled by
// refreshUserInfoCache and by the app's UserInfoProvider), tells unread-count observers of changes, and starts a
// conversation as an ACTION_VIEW intent for rong://<package>/conversation/<type>?targetId=..&title=.. .
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static boolean cacheProvidedUserInfo;

    private final Map<String, UserInfo> userInfoCache = new HashMap<>();
    /** Each observer with its conversation types and the count it was last told. */
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> toldCounts = new HashMap<>();

    private RongIM() {
        RongIMClient.addChangeListener(this::notifyUnreadObservers);
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        RongIMClient.init(context);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    /** The provider answers lookups of users not in the cache; isCacheUserInfo keeps its answers in the cache. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheProvidedUserInfo = isCacheUserInfo;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        synchronized (userInfoCache) {
            userInfoCache.put(userInfo.getUserId(), userInfo);
        }
        RongIMClient.notifyChanged();
    }

    /** The cached user, else the provider's answer (null while the provider is still fetching it). */
    public UserInfo getUserInfo(String userId) {
        synchronized (userInfoCache) {
            UserInfo cached = userInfoCache.get(userId);
            if (cached != null) {
                return cached;
            }
        }
        UserInfo provided = userInfoProvider != null ? userInfoProvider.getUserInfo(userId) : null;
        if (provided != null && cacheProvidedUserInfo) {
            synchronized (userInfoCache) {
                userInfoCache.put(userId, provided);
            }
        }
        return provided;
    }

    public void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        RongIMClient.getUnreadCount(callback, types);
    }

    /** The observer is told the current count of the types at once, then each time it changes. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer,
                                                     Conversation.ConversationType... types) {
        synchronized (unreadObservers) {
            unreadObservers.put(observer, types);
            toldCounts.remove(observer);
        }
        RongIMClient.notifyChanged();
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        synchronized (unreadObservers) {
            unreadObservers.remove(observer);
            toldCounts.remove(observer);
        }
    }

    private void notifyUnreadObservers() {
        List<IUnReadMessageObserver> toTell = new ArrayList<>();
        List<Integer> counts = new ArrayList<>();
        synchronized (unreadObservers) {
            for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : unreadObservers.entrySet()) {
                int count = RongIMClient.getUnreadCount(entry.getValue());
                Integer told = toldCounts.put(entry.getKey(), count);
                if (told == null || told != count) {
                    toTell.add(entry.getKey());
                    counts.add(count);
                }
            }
        }
        for (int i = 0; i < toTell.size(); i++) {
            toTell.get(i).onCountChanged(counts.get(i));
        }
    }

    /** Disconnects from the chat service. */
    public void logout() {
        RongIMClient.logout();
    }

    public String getCurrentUserId() {
        return RongIMClient.getCurrentUserId();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Opens the conversation screen the app routes rong://<package>/conversation/<type> to; it is read from then. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        RongIMClient.clearMessagesUnreadStatus(type, targetId);
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
