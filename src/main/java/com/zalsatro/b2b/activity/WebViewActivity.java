/*
 * Shows one web page. start packs url and title into an Intent, and onCreate reads them back,
 * configures the WebView through WebViewConfig and loads the page once the session cookie is in
 * place. The header shows the given title or, without one, the page's own. The close icon and the
 * back key both go through onBackClick, and onDestroy destroys the WebView.
 */
package com.zalsatro.b2b.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.binding.ActivityWebBinding;
import com.zalsatro.b2b.listener.WebViewConfig;

import rx.Observable;

/**
 * 网页页面
 */
public class WebViewActivity extends BaseActivity {

    private ActivityWebBinding binding;
    /**
     * Null or empty lets the page's title fill the header.
     */
    private String title;

    /**
     * A null or empty url makes onCreate fall back to push_url.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A notification opened from JPush carries its page as "push_url".
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("push_url");
        }
        title = intent.getStringExtra("title");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.closeIcon.setOnClickListener(WebViewBackClickListener.create(this));
        // Here the binding's url variable holds header text, not an address.
        binding.setUrl(title);
        final WebView webView = binding.webView;
        // setup installs a plain ChromeClient, and the subclass below replaces it; it must extend
        // ChromeClient to keep progress updates and JS dialogs.
        WebViewConfig.setup(webView, binding.progressBar);
        // Without a given title the page's own title is shown.
        webView.setWebChromeClient(new WebViewConfig.ChromeClient(binding.progressBar) {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                if (TextUtils.isEmpty(title)) {
                    binding.setUrl(pageTitle);
                }
            }
        });
        // The session cookie goes in before the first load.
        Observable.just(url)
                .doOnNext(u -> WebViewConfig.syncCookies(this))
                .subscribe(webView::loadUrl, WebViewErrorPrinter.getInstance());
    }

    /**
     * Back steps through the page history before closing the screen.
     */
    void onBackClick(View view) {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling never closes the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick(binding.webView);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}
