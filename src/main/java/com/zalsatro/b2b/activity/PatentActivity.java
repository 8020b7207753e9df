/*
 * Shows a paged list of patent items below a header of nine service shortcuts. onCreate puts the
 * header in the ListView and sets the refresh layout to bottom load-more only, then fetches the
 * first page. Each later load-more calls loadPatents while hasMore is true. The fields page and
 * hasMore tie loadPatents to its two callbacks: page is raised per request and lowered on failure,
 * and hasMore is recomputed from totalPage on success. Header clicks open PatentApplyActivity with
 * a service label, and row clicks open a web page or a private chat.
 */
package com.zalsatro.b2b.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.binding.ActivityPatentBinding;
import com.zalsatro.b2b.binding.PatentHeaderBinding;
import com.zalsatro.b2b.binding.PatentItemBinding;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.GoodItem;
import com.zalsatro.b2b.bean.GoodPage;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.util.UserSession;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatentActivity extends BaseActivity implements View.OnClickListener {


    private ActivityPatentBinding binding;
    private PatentAdapter adapter;
    /**
     * Number of the last page requested; starting at 0 makes the first request ask for page 1.
     */
    int page = 0;
    /**
     * Goes false once a loaded page reaches totalPage, e.g. page 3 of totalPage 3 gives 3 < 3,
     * false, so later load-more events only close the footer.
     */
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_patent);
        binding.ivClose.setOnClickListener(this::closeActivity);
        ListView listView = binding.listView;
        adapter = new PatentAdapter();
        // Inflated against listView so it gets list layout params, but not attached; addHeaderView
        // attaches it. Adding the header before setAdapter keeps it working on older Android
        // versions, which reject headers added after an adapter is set.
        PatentHeaderBinding headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.patent_header, listView, false);
        listView.addHeaderView(headerBinding.getRoot());
        listView.setAdapter(adapter);

        TwinklingRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableLoadmore(true);
        // Pull-down refresh is off, so the list only grows through the bottom loading view, and
        // setAutoLoadMore fires it when the list reaches its end.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setAutoLoadMore(true);
        com.lcodecore.tkrefreshlayout.footer.LoadingView loadingView = new com.lcodecore.tkrefreshlayout.footer.LoadingView(this);
        refreshLayout.setBottomView(loadingView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // finishLoadmore is still needed when nothing is fetched, otherwise the bottom
                // loading view stays visible.
                if (hasMore) {
                    loadPatents();
                } else {
                    binding.refreshLayout.finishLoadmore();
                }

            }
        });

        headerBinding.tvZlsq.setOnClickListener(this);
        headerBinding.tvZlwj.setOnClickListener(this);
        headerBinding.tvWxqq.setOnClickListener(this);
        headerBinding.tvZlwq.setOnClickListener(this);
        headerBinding.tvZlpx.setOnClickListener(this);
        headerBinding.tvZlyj.setOnClickListener(this);
        headerBinding.tvZlfx.setOnClickListener(this);
        headerBinding.tvZljy.setOnClickListener(this);
        headerBinding.tvSjkdz.setOnClickListener(this);

        // First request; page becomes 1, so onPatentsLoaded takes its clear-then-add path.
        loadPatents();


    }

    void closeActivity(View v) {
        finish();
    }

    private void loadPatents() {
        // The page counter is advanced before the request is sent, so onPatentsLoaded sees the
        // number it asked for; a failed request moves it back.
        apiService.getPatentList(++page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onPatentsLoaded, this::onPatentsFailed);
    }

    void onPatentsFailed(Throwable error) {
        error.printStackTrace();
        // Lowering page lets the next load-more ask for the same page again.
        page--;
        binding.refreshLayout.finishLoadmore();
    }

    void onPatentsLoaded(ApiResult<GoodPage> result) {
        // Called before the state check so the footer stops on every response, success or not.
        binding.refreshLayout.finishLoadmore();
        // Only state "Y" counts as success. Any other state leaves the list and hasMore unchanged
        // and moves the page counter back, so the next load asks the same page again.
        if ("Y".equals(result.getState())) {
            GoodPage goodPage = result.getData();
            // E.g. after page 2 with totalPage 5, 2 < 5 keeps hasMore true.
            hasMore = page < goodPage.totalPage;
            List<GoodItem> items = goodPage.goodList;
            // Page 1 is the first load, so clearing makes it replace rather than append to any
            // existing rows.
            if (page == 1) {
                adapter.clear();
            }
            adapter.addItems(items);
            // addItems only notifies when it added something, so this call also refreshes the list
            // when page 1 came back empty after the clear.
            adapter.notifyDataSetChanged();

        } else {
            page--;
        }
    }




    @Override
    public void onClick(View v) {
        // Only the nine header views use this listener, so every click maps to one label.
        // PatentApplyActivity shows the label and also uses it as its key into
        // UrlConfig.patentTypeIds, so label text must match that map.
        String type = "";
        switch (v.getId()) {
            case R.id.tv_zlsq:
                type = "专利申请";
                break;
            case R.id.tv_zlfx:
                type = "专利分析";
                break;

            case R.id.tv_zlwj:
                type = "专利挖掘";
                break;


            case R.id.tv_sjkdz:
                type = "数据库定制";
                break;

            case R.id.tv_zlyj:
                type = "专利预警";
                break;


            case R.id.tv_zljy:
                type = "专利交易";
                break;

            case R.id.tv_wxqq:
                type = "无效请求";
                break;


            case R.id.tv_zlwq:
                type = "专利维权";
                break;

            case R.id.tv_zlpx:
                type = "专利培训";
                break;


        }
        Intent intent = new Intent(this, PatentApplyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);


    }

    /**
     * Holds all loaded rows in memory, appended page by page; getItem and getItemId return fixed
     * values, so rows are reached only through items by position.
     */
    class PatentAdapter extends BaseAdapter {
        private ArrayList<GoodItem> items = new ArrayList<>();

        public PatentAdapter() {

        }

        public void addItems(List<GoodItem> items) {
            // When ToastUtils.isEmpty reports the list empty, nothing is added and no notify
            // happens.
            if (!ToastUtils.isEmpty(items)) {
                this.items.addAll(items);
                notifyDataSetChanged();
            }


        }


        public void clear() {
            items.clear();
        }

        @Override
        public int getCount() {
            return items.size();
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
            GoodItem item = items.get(position);
            PatentItemBinding binding;
            // The binding is stored as the view's tag so a recycled row reuses it instead of
            // inflating again.
            if (convertView == null) {
                binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.patent_item, parent, false);
                convertView = binding.getRoot();
                convertView.setTag(binding);
            } else {
                binding = (PatentItemBinding) convertView.getTag();
            }

            // Listeners are set on every bind because a recycled view must point at the item now
            // at this position, not the one it showed before.
            binding.chat.setOnClickListener(v -> onChatClick(item, v));
            convertView.setOnClickListener(v -> openDetail(item, v));
            binding.setPatent(item);


            return convertView;
        }

        final void onChatClick(GoodItem patent, View view) {
            // Chat opens with the item's shopId as target only for a logged-in user; otherwise the
            // login screen opens instead.
            if (UserSession.isLoggedIn()) {
                RongIM.getInstance().startPrivateChat(PatentActivity.this, patent.getShopId(), "");
            } else {
                LoginActivity.start(PatentActivity.this);
            }
        }

        final void openDetail(GoodItem patent, View v) {
            WebViewActivity.start(PatentActivity.this, patent.getUrl(), "");
        }
    }


}
