/*
 * Shows one financing product fetched by the fid string extra, and closes at once if that extra is
 * missing or empty. The layout is set only after a reply with state "Y". A network error shows a
 * toast and closes the screen, while a reply with any other state shows the server tip and leaves
 * the screen open with no content. Once the detail is bound, the chat button opens a private chat
 * with the product's corp id, and the apply button hands the whole detail to the application form.
 */
package com.zalsatro.b2b.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.binding.ActivityFinanceDetailsBinding;
import com.zalsatro.b2b.util.ToastUtils;

import io.rong.imkit.RongIM;

/**
 * 融资信息详情
 */
public class FinanceDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String fid = getIntent().getStringExtra("fid");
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
                .subscribe(this::onDetailLoaded, this::onDetailFailed);
    }

    /**
     * A failed request has nothing to show: the screen says so and closes.
     */
    void onDetailFailed(Throwable error) {
        error.printStackTrace();
        ToastUtils.showToast("网络异常，请稍后重试");
        finish();
    }

    void onDetailLoaded(ApiResult<FinanceDetail> apiResult) {
        if ("Y".equals(apiResult.getState())) {
            // Binding happens here rather than in onCreate, so the views exist only for a
            // successfully loaded detail.
            bindDetail(apiResult.getData());
        } else {
            ToastUtils.showToast(apiResult.getTip());
        }
    }

    private void bindDetail(FinanceDetail detail) {
        ActivityFinanceDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_finance_details);
        binding.ivClose.setOnClickListener(this::closeActivity);
        binding.setDetail(detail);
        binding.tvChat.setOnClickListener(v -> startChat(detail, v));
        binding.tvApply.setOnClickListener(v -> openApply(detail, v));
    }

    private void closeActivity(View view) {
        finish();
    }

    final void startChat(FinanceDetail detail, View view) {
        // The chat is addressed by the product's corp id and given an empty title.
        RongIM.getInstance().startPrivateChat(this, detail.getCorpId(), "");
    }

    private void openApply(FinanceDetail detail, View view) {
        FinanceApplyActivity.start(this, detail);
    }

    /**
     * fid must be non-empty, or the screen closes in onCreate.
     */
    public static void start(Context context, String fid) {
        Intent intent = new Intent(context, FinanceDetailsActivity.class);
        intent.putExtra("fid", fid);
        context.startActivity(intent);
    }


}
