/*
 * Collects a loan application for the FinanceDetail passed in the intent. Amount, period, name and
 * phone are typed in, and six optional profile answers are chosen from spinners. The submit button
 * is enabled only while the agreement box is ticked and the four typed fields are filled with an
 * 11-character phone number; a text watcher and the checkbox listener both rerun that check. On
 * submit, a product not already in finance has its amount and period checked against the detail's
 * ranges before the request is sent, and a successful reply closes the screen. A declaration panel
 * animates between 40 and 100 dp high.
 */
package com.zalsatro.b2b.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.FinanceDetail;
import com.zalsatro.b2b.binding.ActivityFinanceApplyBinding;
import com.zalsatro.b2b.listener.SimpleTextWatcher;
import com.zalsatro.b2b.util.ToastUtils;

/**
 * 添加融资信息
 */
public class FinanceApplyActivity extends BaseActivity {

    private ActivityFinanceApplyBinding binding;
    /**
     * Comes from the launching intent; it supplies the limits checked on submit and the finance id
     * that is sent.
     */
    private FinanceDetail detail;
    /**
     * True while the declaration is at full height; it changes only when an animation ends.
     */
    private boolean expanded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detail = (FinanceDetail) getIntent().getSerializableExtra("FinanceDetail");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_finance_apply);
        binding.setDetail(detail);
        binding.ivClose.setOnClickListener(this::closeActivity);
        binding.spinnerCredit.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_credit, R.layout.spin_item));
        binding.spinnerHasCar.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_car, R.layout.spin_item));
        binding.spinnerHouseType.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_house, R.layout.spin_item));
        binding.spinnerPeriod.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_period, R.layout.spin_item));
        binding.spinnerAllMoney.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_all_money, R.layout.spin_item));
        binding.spinnerMonthMoney.setAdapter(ArrayAdapter.createFromResource(this, R.array.finance_month_money, R.layout.spin_item));
        binding.ivCloseDeclare.setOnClickListener(this::hideDeclaration);
        binding.flDeclare.setOnClickListener(this::onExpandClick);
        // Posted so it runs after the view is attached, making the declaration start collapsed at
        // 40 dp.
        binding.tvDeclareContent.post(this::collapseDeclaration);
        binding.tvAgree.setOnClickListener(this::openAgreement);
        // One watcher serves all four required text fields.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        };
        binding.btnApply.setOnClickListener(this::onSubmitClick);
        binding.cbAgree.setOnCheckedChangeListener(this::onAgreeChecked);
        binding.etMoney.addTextChangedListener(watcher);
        binding.etPeriod.addTextChangedListener(watcher);
        binding.etUserName.addTextChangedListener(watcher);
        binding.etUserPhone.addTextChangedListener(watcher);
    }

    final void closeActivity(View view) {
        finish();
    }

    final void hideDeclaration(View view) {
        binding.flDeclare.setVisibility(View.GONE);
    }

    final void onExpandClick(View view) {
        toggleExpand();
    }

    final void collapseDeclaration() {
        int h = ToastUtils.dp2px(40);
        binding.tvDeclareContent.setHeight(h);
    }

    void openAgreement(View view) {
        String url = "http://www.tradeportal.example/zt/register/FinanceAgree.html";
        WebViewActivity.start(this, url, "金融平台服务条款与隐私政策");
    }

    void onSubmitClick(View view) {

        // Range checks run only when the product is not already in finance; otherwise the form is
        // sent as typed. Amounts are in 万 and periods in months, as the messages show; for
        // example, with a range of 10-50, an amount of 60 stops here.
        if (!detail.isIsInFinance()) {
            String moneyStr = binding.etMoney.getText().toString().trim();
            String periodStr = binding.etPeriod.getText().toString().trim();
            if (Long.parseLong(moneyStr) > detail.getMoneyMax() || Long.parseLong(moneyStr) < detail.getMoneyMin()) {
                ToastUtils.showToast("可贷金额为" + detail.getMoneyMin() + "-" + detail.getMoneyMax() + "万");
                return;
            }
            if (Long.parseLong(periodStr) < detail.getPeriodMin() || Long.parseLong(periodStr) > detail.getPeriodMax()) {
                ToastUtils.showToast("贷款期限为" + detail.getPeriodMin() + "-" + detail.getPeriodMax() + "个月");
                return;
            }
        }
        submitApply();
    }

    void onAgreeChecked(CompoundButton buttonView, boolean isChecked) {
        refreshSubmitState();
    }

    private void submitApply() {
        String moneyStr = binding.etMoney.getText().toString().trim();
        String periodStr = binding.etPeriod.getText().toString().trim();
        String addressStr = binding.etAddress.getText().toString().trim();
        String nameStr = binding.etUserName.getText().toString().trim();
        String phoneStr = binding.etUserPhone.getText().toString().trim();
        // Position 0 in each spinner counts as no choice and is sent as an empty string; any other
        // position sends the item's text.
        String businessYearsStr = binding.spinnerPeriod.getSelectedItemPosition() == 0 ? "" : binding.spinnerPeriod.getSelectedItem().toString();
        String yearlyTurnoverStr = binding.spinnerAllMoney.getSelectedItemPosition() == 0 ? "" : binding.spinnerAllMoney.getSelectedItem().toString();
        String housePropertyStr = binding.spinnerHouseType.getSelectedItemPosition() == 0 ? "" : binding.spinnerHouseType.getSelectedItem().toString();
        String creditScoreStr = binding.spinnerCredit.getSelectedItemPosition() == 0 ? "" : binding.spinnerCredit.getSelectedItem().toString();
        String vehicleStr = binding.spinnerHasCar.getSelectedItemPosition() == 0 ? "" : binding.spinnerHasCar.getSelectedItem().toString();
        String monthlyTurnoverStr = binding.spinnerMonthMoney.getSelectedItemPosition() == 0 ? "" : binding.spinnerMonthMoney.getSelectedItem().toString();

        // The finance id is turned into a string by concatenation, and the arguments must stay in
        // the order that applyFinance declares.
        apiService.applyFinance("" + detail.getFinanceId(), moneyStr, periodStr, creditScoreStr,
                businessYearsStr, yearlyTurnoverStr, monthlyTurnoverStr, addressStr, housePropertyStr, vehicleStr, nameStr, phoneStr)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onApplyResult, Throwable::printStackTrace);
    }

    void onApplyResult(ApiResult<String> apiResult) {
        // The server tip is shown on success and failure alike; only success also closes the form.
        if ("Y".equals(apiResult.getState())) {
            finish();
        }
        ToastUtils.showToast(apiResult.getTip());
    }

    private void refreshSubmitState() {
        String moneyStr = binding.etMoney.getText().toString().trim();
        String periodStr = binding.etPeriod.getText().toString().trim();
        String nameStr = binding.etUserName.getText().toString().trim();
        String phoneStr = binding.etUserPhone.getText().toString().trim();
        // Address and spinners are optional and not checked here. The phone is checked only by
        // length, so 10 digits keeps the button disabled.
        if (binding.cbAgree.isChecked() && !TextUtils.isEmpty(moneyStr) && !TextUtils.isEmpty(periodStr) && !TextUtils.isEmpty(nameStr) && !TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
            binding.btnApply.setEnabled(true);
        } else {
            binding.btnApply.setEnabled(false);
        }
    }

    public static void start(Context context, FinanceDetail detail) {
        Intent intent = new Intent(context, FinanceApplyActivity.class);
        intent.putExtra("FinanceDetail", detail);
        context.startActivity(intent);
    }

    private void toggleExpand() {
        final TextView t = binding.tvDeclareContent;
        ValueAnimator animator;
        if (expanded) {
            // Animates from the current height mark to the other one: 100 to 40 dp when expanded,
            // 40 to 100 dp otherwise.
            animator = ObjectAnimator.ofInt(ToastUtils.dp2px(100), ToastUtils.dp2px(40));
        } else {
            animator = ObjectAnimator.ofInt(ToastUtils.dp2px(40), ToastUtils.dp2px(100));
        }
        animator.addUpdateListener(animation -> applyAnimatedHeight(t, animation));
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The arrow is chosen from the old state before expanded flips, so a collapse ends
                // with the down arrow and an expansion with the up arrow.
                binding.ivToggle.setImageResource(expanded ? R.drawable.arrow_down : R.drawable.arrow_up);
                expanded = !expanded;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.setDuration(200);
        animator.start();
    }

    static void applyAnimatedHeight(TextView textView, ValueAnimator value) {
        // ofInt yields Integer values, which makes this cast hold; each frame sets the text view's
        // height in pixels.
        int h = (Integer) value.getAnimatedValue();
        textView.setHeight(h);
    }

}
