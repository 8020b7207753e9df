/*
 * Shows three paged loan-product lists behind a three-button tab group, with one
 * FinanceListAdapter per tab holding its items, page counter and hasMore flag. Switching tabs
 * swaps the adapter on one shared ListView and loads a tab's first page only once. Reaching the
 * bottom asks for the next page of whichever adapter is shown. loadPage picks the API call by type
 * 1, 2 or 3, and each response handler appends goods and updates hasMore. Every success, empty
 * reply or failure closes the load-more footer. Rows open one of two detail screens depending on
 * the tab.
 */
package com.zalsatro.b2b.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.GoodSummary;
import com.zalsatro.b2b.bean.RecommendPage;
import com.zalsatro.b2b.binding.ActivityFinanceBinding;
import com.zalsatro.b2b.binding.FinanceItem2Binding;
import com.zalsatro.b2b.binding.FinanceItemInnovationBinding;
import com.zalsatro.b2b.util.ToastUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融贷款列表
 */
public class FinanceActivity extends BaseActivity {

    /**
     * Starts the list with no extras; each tab loads its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FinanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each adapter keeps its items and paging state while another tab is shown, so switching back
     * keeps the pages already loaded.
     */
    private FinanceListAdapter firstAdapter;
    private FinanceListAdapter secondAdapter;
    private FinanceListAdapter thirdAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityFinanceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_finance);
        binding.ivClose.setOnClickListener(this::closeActivity);

        final ListView listView = binding.listView;
        final TwinklingRefreshLayout refreshLayout = binding.refreshLayout;
        // Pull-down refresh is off; only load-more at the bottom is used, and it starts
        // automatically when the end is reached.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setAutoLoadMore(true);
        refreshLayout.setBottomView(new com.lcodecore.tkrefreshlayout.footer.LoadingView(this));
        refreshLayout.setOnRefreshListener(new com.lcodecore.tkrefreshlayout.RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The adapter shown at this moment decides which list grows, so load-more always
                // follows the active tab.
                FinanceListAdapter adapter = (FinanceListAdapter) listView.getAdapter();
                if (adapter.hasMore) {
                    loadPage(adapter.getType());
                } else {
                    // With nothing more to fetch, the footer is closed at once instead of waiting
                    // for a response that will never come.
                    binding.refreshLayout.finishLoadmore();
                }

            }

        });

        // The number passed here is the type that loadPage and getView switch on: 1 calls
        // getInnovateFinanceList, 2 getSupplyChainFinanceList, 3 getSmallLoanFinanceList.
        firstAdapter = new FinanceListAdapter(1);
        secondAdapter = new FinanceListAdapter(2);
        thirdAdapter = new FinanceListAdapter(3);

        RadioGroup radioGroup = binding.radioGroup;
        // The listener must be set before the first tab is checked below. Checking it fires
        // onTabChanged once, which triggers the first load (RadioGroup.check() would fire it twice
        // and ask pages 1 and 2 at once).
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(listView, group, checkedId));
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);

    }

    void closeActivity(View v) {
        finish();
    }

    /**
     * A tab is fetched only until its first page is asked for. Returning to a tab that already
     * has items, or whose first page is still on its way, keeps them and does not reload.
     */
    final void onTabChanged(ListView listView, RadioGroup group, int checkedId) {
        // An id outside the three buttons leaves the list and the adapters unchanged.
        switch (checkedId) {
            case R.id.rb_1: {
                listView.setAdapter(firstAdapter);
                if (firstAdapter.pageIndex == 0) {
                    loadPage(1);
                }
                break;
            }
            case R.id.rb_2: {
                listView.setAdapter(secondAdapter);
                if (secondAdapter.pageIndex == 0) {
                    loadPage(2);
                }
                break;
            }
            case R.id.rb_3: {
                listView.setAdapter(thirdAdapter);
                if (thirdAdapter.pageIndex == 0) {
                    loadPage(3);
                }
                break;
            }
        }
    }

    /**
     * pageIndex starts at 0 and is increased before the request, so the first call asks for page
     * 1, the next for page 2. The counter moves forward before any response arrives and goes back
     * if the request fails.
     */
    private void loadPage(int tabType) {
        if (tabType == 1) {
            firstAdapter.pageIndex = firstAdapter.pageIndex + 1;
            // Results are delivered on the main thread because the handlers change adapters and
            // views.
            apiService.getInnovateFinanceList(firstAdapter.pageIndex)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onFirstTabLoaded, error -> onPageFailed(firstAdapter, error));
        } else if (tabType == 2) {
            secondAdapter.pageIndex = secondAdapter.pageIndex + 1;
            apiService.getSupplyChainFinanceList(secondAdapter.pageIndex)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onSecondTabLoaded, error -> onPageFailed(secondAdapter, error));
        } else if (tabType == 3) {
            thirdAdapter.pageIndex = thirdAdapter.pageIndex + 1;
            apiService.getSmallLoanFinanceList(thirdAdapter.pageIndex)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::onThirdTabLoaded, error -> onPageFailed(thirdAdapter, error));
        }
    }

    /**
     * Shared by all three tabs; the adapter passed in is the one whose counter moved forward. For
     * example, a failed page 2 sets it back to 1, so the next load-more asks for page 2 again.
     */
    void onPageFailed(FinanceListAdapter adapter, Throwable error) {
        error.printStackTrace();
        adapter.pageIndex = adapter.pageIndex - 1;
        ((TwinklingRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadmore();
    }

    /**
     * The footer is closed first, so it stops whether or not the reply carries data.
     */
    final void onFirstTabLoaded(ApiResult<RecommendPage<GoodSummary>> result) {
        ((TwinklingRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadmore();
        RecommendPage<GoodSummary> rp = result.getData();
        if (rp != null) {
            List<GoodSummary> goods = rp.goodList;
            firstAdapter.addGoods(goods);
            // Loading stops once the returned page reaches the total, e.g. pageIndx 3 with
            // totalPage 3 gives false. A response with null data leaves hasMore unchanged and
            // moves the page counter back.
            firstAdapter.hasMore = rp.pageIndx < rp.totalPage;
        } else {
            firstAdapter.pageIndex = firstAdapter.pageIndex - 1;
        }
    }

    /**
     * Same handling as onFirstTabLoaded, applied to the second tab's adapter.
     */
    void onSecondTabLoaded(ApiResult<RecommendPage<GoodSummary>> result) {
        ((TwinklingRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadmore();
        RecommendPage<GoodSummary> rp = result.getData();
        if (rp != null) {
            List<GoodSummary> goods = rp.goodList;
            secondAdapter.addGoods(goods);
            secondAdapter.hasMore = rp.pageIndx < rp.totalPage;
        } else {
            secondAdapter.pageIndex = secondAdapter.pageIndex - 1;
        }
    }

    /**
     * Same handling as onFirstTabLoaded, applied to the third tab's adapter.
     */
    void onThirdTabLoaded(ApiResult<RecommendPage<GoodSummary>> result) {
        ((TwinklingRefreshLayout) findViewById(R.id.refreshLayout)).finishLoadmore();
        RecommendPage<GoodSummary> rp = result.getData();
        if (rp != null) {
            List<GoodSummary> goods = rp.goodList;
            thirdAdapter.addGoods(goods);
            thirdAdapter.hasMore = rp.pageIndx < rp.totalPage;
        } else {
            thirdAdapter.pageIndex = thirdAdapter.pageIndex - 1;
        }
    }

    /**
     * One list's state. type picks both the API call and the row layout, and pageIndex counts the
     * pages asked for. hasMore starts true, so the first load-more is allowed before any reply is
     * seen.
     */
    class FinanceListAdapter extends BaseAdapter {

        private int type;
        public int pageIndex;
        public boolean hasMore = true;

        private ArrayList<GoodSummary> goods;

        public FinanceListAdapter(int type) {
            this.type = type;
            goods = new ArrayList<>();
        }

        public int getType() {
            return type;
        }

        /**
         * A list that ToastUtils.isEmpty reports as empty is skipped without redrawing.
         */
        public void addGoods(List<GoodSummary> list) {
            if (!ToastUtils.isEmpty(list)) {
                this.goods.addAll(list);
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return goods.size();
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
            // The row binding is kept in the view tag, so a recycled row reuses it instead of
            // inflating again; type 1 uses its own layout, and every other type uses the shared
            // one.
            GoodSummary g = goods.get(position);
            if (type == 1) {
                FinanceItemInnovationBinding binding;
                if (convertView == null) {
                    binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.finance_item_innovation, parent, false);
                    convertView = binding.getRoot();
                    convertView.setTag(binding);
                } else {
                    binding = (FinanceItemInnovationBinding) convertView.getTag();
                }
                binding.setProduct(g);
                // Only positions 0 to 2, the first three rows, show the recommend icon.
                binding.recommendIcon.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
                // The click listener is set again on every bind, so a recycled row opens the
                // product it now shows.
                convertView.setOnClickListener(v -> openInnovationDetail(g, v));
            } else {
                FinanceItem2Binding b;
                if (convertView == null) {
                    b = DataBindingUtil.inflate(getLayoutInflater(), R.layout.finance_item2, parent, false);
                    convertView = b.getRoot();
                    convertView.setTag(b);
                } else {
                    b = (FinanceItem2Binding) convertView.getTag();
                }
                b.setProduct(g);
                b.recommendIcon.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
                convertView.setOnClickListener(v -> openFinanceDetail(g, v));
            }
            return convertView;
        }

        /**
         * Rows in tab 1 open the innovation detail screen, while the other tabs open the regular
         * finance detail screen, each passing the product id.
         */
        final void openInnovationDetail(GoodSummary g, View view) {
            InnovateFinanceDetailsActivity.start(FinanceActivity.this, g.getId());
        }

        final void openFinanceDetail(GoodSummary g, View view) {
            FinanceDetailsActivity.start(FinanceActivity.this, g.getId());
        }

    }

}
