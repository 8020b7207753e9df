/*
 * Loads one FinanceDetail record by the id passed in the launch intent and shows it. The request
 * runs on an IO thread, and its result comes back on the main thread. Only a successful response
 * inflates the bound layout, and its close, chat and apply buttons are then wired to that same
 * record. start() is the entry point, and it stores the id under the "fid" extra that onCreate
 * reads.
 */
package com.zalsatro.b2b.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.databinding.DataBindingUtil;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.binding.ActivityInnovateFinanceDetailsBinding;
import com.zalsatro.b2b.util.ToastUtils;

import io.rong.imkit.RongIM;

/**
 * 金融机构详情界面
 */
public class InnovateFinanceDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String fid = getIntent().getStringExtra("fid");
        // Without an id there is nothing to request, so the activity closes before any layout is
        // set.
        if (TextUtils.isEmpty(fid)) {
            finish();
        } else {
            loadDetail(fid);
        }
    }

    private void loadDetail(String fid) {
        apiService.getFinanceDetail(fid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onDetailLoaded,
                        this::onDetailFailed);
    }

    /**
     * A failed request has nothing to show: the screen says so and closes.
     */
    void onDetailFailed(Throwable error) {
        error.printStackTrace();
        ToastUtils.show("网络异常，请稍后重试");
        finish();
    }

    void onDetailLoaded(
            ApiResult<FinanceDetail> result) {

        // Only state "Y" counts as success; any other state shows the server's tip instead of
        // reaching bindDetail.
        if ("Y".equals(result.getState())) {
            FinanceDetail finance = result.getData();
            bindDetail(finance);
        } else {
            ToastUtils.show(result.getTip());
        }
    }

    private void bindDetail(FinanceDetail finance) {
        // The content view is set here, once the data has arrived, not in onCreate; the chat and
        // apply listeners capture this same finance object.
        ActivityInnovateFinanceDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_innovate_finance_details);
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.setFinanceDetail(finance);
        binding.tvChat.setOnClickListener(v -> onContactClick(finance, v));
        binding.tvApply.setOnClickListener(v -> onApplyClick(finance, v));

    }

    void onCloseClick(View view) {
        finish();
    }

    final void onContactClick(FinanceDetail finance, View view) {
        // Opens a private chat whose target id is the record's corp id; the title argument is
        // passed as an empty string.
        RongIM.getInstance().startPrivateChat(this, finance.getCorpId(), "");
    }

    void onApplyClick(FinanceDetail finance, View view) {
        FinanceApplyActivity.start(this, finance);
    }

    public static void start(Context context, String fid) {
        Intent intent = new Intent(context, InnovateFinanceDetailsActivity.class);
        intent.putExtra("fid", fid);
        context.startActivity(intent);
    }
}
