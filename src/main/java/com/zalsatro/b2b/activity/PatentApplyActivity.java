/*
 * Collects a patent service request made of a mobile number, a contact name, a description and a
 * domain picked from a server list. onCreate resolves the service type, starts the domain request
 * and builds the form. Every text edit and spinner selection calls updateSubmitState, which
 * decides whether the submit button is enabled. onSubmitClick sends the fields, and onSubmitResult
 * closes the screen on success or shows the server tip.
 */
package com.zalsatro.b2b.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.binding.ActivityPatentApplyBinding;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.NameItem;
import com.zalsatro.b2b.listener.SimpleTextWatcher;
import com.zalsatro.b2b.util.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Form for a patent service request. The service label comes from the "type" extra and the
 * domain comes from a spinner loaded from the server.
 */
public class PatentApplyActivity extends BaseActivity {


    private ActivityPatentApplyBinding binding;
    private String type;
    /**
     * Null until the spinner reports a selection; submit stays disabled while it is null, which
     * onSubmitClick depends on when it reads the name.
     */
    private NameItem selectedDomain;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String typeText = intent.getStringExtra("type");
        // The label is translated through UrlConfig.patentTypeIds into the value sent as type. The
        // raw label is only displayed.
        type = UrlConfig.patentTypeIds.get(typeText);
        // The request starts before the layout is set. setupDomainSpinner returns early if binding
        // is not yet assigned.
        loadDomains();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patent_apply);
        binding.ivClose.setOnClickListener(this::closeActivity);

        binding.tvType.setText(typeText);

        // The mobile number is typed into etPatentNo and the contact into etPatentName;
        // updateSubmitState and onSubmitClick use the same mapping.
        EditText mobileInput = binding.etPatentNo;
        EditText contactInput = binding.etPatentName;
        EditText descInput = binding.etDesc;
        mobileInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

                updateSubmitState();
            }
        });


        contactInput.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable s) {

                updateSubmitState();
            }
        });


        descInput.addTextChangedListener(new SimpleTextWatcher() {
            public void afterTextChanged(Editable s) {

                updateSubmitState();
                // Shows the description length against 50, e.g. 12 characters gives "12/50"; this
                // line only displays the count.
                binding.tvCount.setText(s.length() + "/50");
            }
        });


        binding.ivApply.setOnClickListener(this::onSubmitClick);


    }

    void closeActivity(View v) {
        finish();
    }

    private void loadDomains() {
        // A failed request is only printed, so the spinner stays empty and no domain is ever
        // selected, which keeps submit disabled.
        apiService.getPatentDomains().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDomainsLoaded, Throwable::printStackTrace);
    }

    void onDomainsLoaded(ApiResult<List<NameItem>> result) {
        // A non-"Y" state or an empty list leaves the spinner without an adapter.
        if ("Y".equals(result.getState())) {
            List<NameItem> items = result.getData();
            if (!ToastUtils.isEmpty(items)) {
                setupDomainSpinner(items);
            }


        }
    }

    private void updateSubmitState() {
        // Enabled only when a domain is selected, the contact and description are non-empty, and
        // the mobile number is exactly 11 characters. This runs on text edits and on a spinner
        // selection.
        binding.ivApply.setEnabled(selectedDomain != null && binding.etPatentName.length() > 0 && binding.etPatentNo.length() == 11 && binding.etDesc.length() > 0);
    }

    public void onSubmitClick(View view) {
        EditText mobileInput = binding.etPatentNo;
        EditText contactInput = binding.etPatentName;
        EditText descInput = binding.etDesc;

        // Argument order: type, domain name, contact, mobile, description.
        apiService.applyPatent(type, selectedDomain.getName(), contactInput.getText().toString(), mobileInput.getText().toString(), descInput.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSubmitResult, this::onSubmitFailed);
    }

    /**
     * On "Y" a toast is shown and the screen closes; any other state keeps the form open and shows
     * the server's tip.
     */
    void onSubmitResult(ApiResult result) {
        if ("Y".equals(result.getState())) {
            ToastUtils.show("提交成功");
            finish();
        } else {
            ToastUtils.show(result.getTip());
        }

    }

    void onSubmitFailed(Throwable error) {
        error.printStackTrace();
        ToastUtils.show("网络异常，请稍后重试");
    }

    private void setupDomainSpinner(List<NameItem> domains) {
        if (binding == null) return;

        AppCompatSpinner spinner = binding.spinner;

        spinner.setAdapter(new DomainAdapter(domains));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A Spinner also reports its initial selection, so the first domain becomes selected
                // without a user choice.
                selectedDomain = domains.get(position);
                updateSubmitState();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * Builds a new TextView on every call without recycling; BaseAdapter's drop-down view falls
     * back to getView, so the closed spinner and its list look the same.
     */
    class DomainAdapter extends BaseAdapter{
        private List<NameItem> items;

        public DomainAdapter(List<NameItem> items) {
            this.items = items;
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
            TextView textView = new TextView(PatentApplyActivity.this);
            textView.setTextColor(getResources().getColor(R.color.black));

            // 5 dp of padding is converted to pixels here, while the text size is given in dip
            // directly.
            int padding = ToastUtils.dp2px(5);
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            NameItem item = items.get(position);
            textView.setText(item.getName());


            return textView;
        }
    }


}
