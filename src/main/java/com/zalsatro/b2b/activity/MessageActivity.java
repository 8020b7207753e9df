/*
 * Lists messages page by page. The first page loads on create, and with pull-to-refresh disabled,
 * load-more asks for the next page while the server's totalPage says more remain. Each successful
 * page is appended to an adapter that binds each row and opens the message's URL in a web view
 * when tapped. pageIndex is the shared cursor: loadMessages advances it, and both failure paths
 * roll it back.
 */
package com.zalsatro.b2b.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.databinding.DataBindingUtil;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.ListPage;
import com.zalsatro.b2b.bean.Message;
import com.zalsatro.b2b.binding.ActivityMessageBinding;
import com.zalsatro.b2b.binding.MsgCenterItemBinding;
import com.zalsatro.b2b.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity {

    private ActivityMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);

        binding.ivClose.setOnClickListener(this::onBackClick);

        adapter = new MessageAdapter();
        binding.listView.setAdapter(adapter);

        TwinklingRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setBottomView(new com.lcodecore.tkrefreshlayout.footer.LoadingView(this));
        refreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // After the last page, load-more only closes the footer and requests nothing.
                if (hasMorePages) {
                    loadMessages();
                } else {
                    binding.refreshLayout.finishLoadmore();
                }
            }
        });

        loadMessages();
    }

    void onBackClick(View view) {
        finish();
    }

    private MessageAdapter adapter;

    /**
     * This is the last page requested, 1-based. loadMessages increments it before the call, so the
     * first request asks for page 1; a failed request moves it back.
     */
    int pageIndex = 0;
    private boolean hasMorePages;

    private void loadMessages() {
        apiService.getMessageList(++pageIndex)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onMessagesLoaded,
                        this::onMessagesFailed);
    }

    void onMessagesFailed(Throwable error) {
        error.printStackTrace();
        pageIndex--;
        binding.refreshLayout.finishLoadmore();
    }

    void onMessagesLoaded(ApiResult<ListPage<Message>> result) {
        // The footer is closed whatever the outcome, so the loading view never stays up.
        binding.refreshLayout.finishLoadmore();
        if ("Y".equals(result.getState())) {
            ListPage<Message> data = result.getData();
            List<Message> messages = data.list;
            // The empty-state view is hidden only when the first page has items; later pages never
            // touch it.
            if (pageIndex == 1 && messages != null && messages.size() > 0) {
                binding.llNo.setVisibility(View.GONE);
            }
            // Example: with totalPage 3, pages 1 and 2 leave hasMorePages true, and page 3 sets it
            // to false.
            hasMorePages = pageIndex < data.totalPage;
            adapter.appendMessages(messages);
        } else {
            // A state other than "Y" rolls pageIndex back just as a network failure does, so the
            // next load asks for the same page again.
            pageIndex--;
        }
    }

    class MessageAdapter extends BaseAdapter {
        private List<Message> messages = new ArrayList<>();

        public void appendMessages(List<Message> newMessages) {
            // Pages that ToastUtils.isEmpty reports as empty are skipped, and the list is not
            // redrawn for them.
            if(!ToastUtils.isEmpty(newMessages)){
                messages.addAll(newMessages);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Message msg = messages.get(position);
            MsgCenterItemBinding binding;
            // Rows are reused: a new view stores its binding as the tag, and a recycled view reads
            // that binding back instead of inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.msg_center_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (MsgCenterItemBinding) convertView.getTag();
            }
            binding.setItem(msg);
            // The listener is set again on every bind, so a recycled row opens the message it
            // shows now, not the one it first showed.
            convertView.setOnClickListener(v -> openMessage(msg, v));
            return binding.getRoot();
        }

        final void openMessage(Message msg,View view) {
            WebViewActivity.start(MessageActivity.this, msg.getUrl(), "消息中心");
        }
    }

}
