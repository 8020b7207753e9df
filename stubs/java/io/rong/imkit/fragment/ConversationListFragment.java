// Stand-in for RongCloud IM kit's conversation list (io.rong.imkit.fragment.ConversationListFragment), which is
// not served from Maven Central: a support Fragment listing the connected user's conversations of the types named
// in its uri (rong://<package>/conversationlist?private=false&group=true..., "true" folds a type into one row),
// with names from the user info cache/provider and unread counts; tapping a private chat opens it.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private Uri uri;
    private final List<Conversation> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private final Runnable refresher = this::refresh;

    public void setUri(Uri uri) {
        this.uri = uri;
        refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getContext());
        ListView listView = new ListView(getContext());
        TextView emptyView = new TextView(getContext());
        emptyView.setText("暂无会话");
        emptyView.setGravity(Gravity.CENTER);
        root.addView(listView);
        root.addView(emptyView);
        listView.setEmptyView(emptyView);
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this::onRowClick);
        RongIMClient.addChangeListener(refresher);
        refresh();
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeChangeListener(refresher);
        adapter = null;
        super.onDestroyView();
    }

    /**
     * In this stub only private rows open a chat; taps on group, discussion, system or folded rows
     * do nothing. The kit's list opens those conversations as well.
     */
    private void onRowClick(AdapterView<?> parent, View view, int position, long id) {
        Conversation conversation = rows.get(position);
        if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
            RongIM.getInstance().startPrivateChat(getContext(), conversation.getTargetId(),
                    nameOf(conversation.getTargetId()));
        }
    }

    private void refresh() {
        if (adapter == null || uri == null) {
            return;
        }
        // rows: each listed conversation, or one row per folded type carrying that type's total unread count
        Map<String, Conversation> shown = new LinkedHashMap<>();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            String folded = uri.getQueryParameter(type.getName());
            if (folded == null) {
                continue;
            }
            for (Conversation conversation : RongIMClient.getConversationList(type)) {
                if ("true".equals(folded)) {
                    Conversation row = shown.get(type.getName());
                    if (row == null) {
                        row = new Conversation(type, null);
                        shown.put(type.getName(), row);
                    }
                    row.setUnreadMessageCount(row.getUnreadMessageCount() + conversation.getUnreadMessageCount());
                    row.setLatestMessage(row.getLatestMessage() != null ? row.getLatestMessage() : conversation.getLatestMessage());
                } else {
                    shown.put(type.getName() + "/" + conversation.getTargetId(), conversation);
                }
            }
        }
        rows.clear();
        rows.addAll(shown.values());
        List<String> texts = new ArrayList<>();
        for (Conversation row : rows) {
            String title = row.getTargetId() == null ? typeTitle(row.getConversationType()) : nameOf(row.getTargetId());
            String unread = row.getUnreadMessageCount() > 0 ? " (" + row.getUnreadMessageCount() + ")" : "";
            String latest = TextUtils.isEmpty(row.getLatestMessage()) ? "" : "\n" + row.getLatestMessage();
            texts.add(title + unread + latest);
        }
        adapter.clear();
        adapter.addAll(texts);
    }

    private static String nameOf(String userId) {
        UserInfo info = RongIM.getInstance().getUserInfo(userId);
        return info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : userId;
    }

    private static String typeTitle(Conversation.ConversationType type) {
        switch (type) {
            case GROUP:
                return "群组";
            case DISCUSSION:
                return "讨论组";
            case SYSTEM:
                return "系统消息";
            default:
                return "私聊";
        }
    }
}
