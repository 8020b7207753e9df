/*
 * Runs keyword searches and shows the results in WebViewActivity. The keyboard's search action and
 * onSearchClick both end in search. search moves the keyword to the head of the history list,
 * saves the list as JSON in SharedPrefs, redraws the history tags and then opens the result URL.
 * onCreate fills the hot-word tags from a resource array and loads the history before any handler
 * can read it.
 */
package com.zalsatro.b2b.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.binding.ActivitySearchBinding;
import com.zalsatro.b2b.util.QRCodeScanner;
import com.zalsatro.b2b.util.SharedPrefs;
import com.zalsatro.b2b.view.AutoWrapLineLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页：关键词搜索、搜索历史、热门搜索、扫一扫
 */
public class SearchActivity extends BaseActivity {

    /**
     * Preference key for the history, which is stored as a JSON array of strings, newest first.
     */
    private static final String HISTORY_KEY = "search_history";

    private ActivitySearchBinding binding;
    /**
     * Non-null once onCreate has run. search and clear each change it, then write it to
     * preferences, then redraw, in that order.
     */
    private List<String> history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.cancelText.setOnClickListener(SearchBackClickListener.create(this));
        binding.clearText.setOnClickListener(SearchClearHistoryClickListener.create(this));
        binding.saoIcon.setOnClickListener(v -> QRCodeScanner.start(this));
        binding.searchInput.setOnEditorActionListener(this::onEditorAction);

        // Hot words are a fixed resource list; they are drawn once here and never saved or
        // reordered.
        for (String word : getResources().getStringArray(R.array.search_hot_words)) {
            addTag(binding.hotAutoLayout, word);
        }
        history = loadHistory();
        showHistory();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search runs on either the keyboard's search action or a hardware Enter key-down. The
        // input is trimmed, so " ab " searches "ab" and a blank input reaches the empty check.
        // Returning true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
            search(v.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * A history or hot-word tag was tapped: search its text again.
     */
    void onSearchClick(View view) {
        String keyword = ((TextView) view).getText().toString();
        binding.searchInput.setText(keyword);
        binding.searchInput.setSelection(keyword.length());
        search(keyword);
    }

    void onClearHistoryClick(View view) {
        history.clear();
        SharedPrefs.clearString(HISTORY_KEY);
        showHistory();
    }

    void onBackClick(View view) {
        finish();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Newest first, each keyword once.
        history.remove(keyword);
        // With history [a, b], searching b removes it and reinserts it, giving [b, a]. A new
        // keyword c then gives [c, b, a]. Nothing trims the list.
        history.add(0, keyword);
        SharedPrefs.putString(HISTORY_KEY, new Gson().toJson(history));
        showHistory();
        try {
            // URLEncoder uses form encoding, so "a b" becomes "a+b". Java always supports UTF-8,
            // so the catch is there only to satisfy the checked exception.
            WebViewActivity.start(this, UrlConfig.searchUrl + URLEncoder.encode(keyword, "UTF-8"), keyword);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private List<String> loadHistory() {
        String json = SharedPrefs.getString(HISTORY_KEY);
        // A missing or empty value, or JSON that Gson parses to null, yields a new empty list.
        // search mutates the result, which works because Gson builds an ArrayList for a List type.
        List<String> list = TextUtils.isEmpty(json) ? null
                : new Gson().<List<String>>fromJson(json, new TypeToken<List<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private void showHistory() {
        binding.hotHistoryLayout.removeAllViews();
        for (String keyword : history) {
            addTag(binding.hotHistoryLayout, keyword);
        }
    }

    private void addTag(AutoWrapLineLayout layout, String text) {
        TextView tag = (TextView) LayoutInflater.from(this).inflate(R.layout.search_tag_item, layout, false);
        tag.setText(text);
        tag.setOnClickListener(SearchButtonClickListener.create(this));
        layout.addView(tag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A scanned http url opens in the web page screen.
        QRCodeScanner.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
