/*
 * Shows the cart page in a WebView and reloads it whenever the fragment becomes visible to the
 * user or UserSession reports a user change, so the page follows the current login. The session
 * listener is added in onAttach and removed in onDetach, so callbacks only arrive while attached.
 * The binding stays null until onCreateView runs, so both reload paths check it first.
 */
package com.zalsatro.b2b.home;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.binding.FragmentCartBinding;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.listener.WebViewConfig;
import com.zalsatro.b2b.util.UserSession;

public class CartFragment extends Fragment implements UserSession.UserInfoListener {

    private String firstParam;
    private String secondParam;
    private FragmentCartBinding binding;

    /**
     * Stores both values in the argument bundle under the keys "param1" and "param2", which
     * onCreate reads back; the framework keeps arguments when it recreates the fragment.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public CartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        WebView webView = binding.webView;
        // Setup runs before the first loadUrl so its settings apply to the initial page.
        WebViewConfig.setup(webView, null);
        webView.loadUrl(UrlConfig.cartListUrl);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserSession.addListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        UserSession.removeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // ViewPager-style hosts can call this before onCreateView, while binding is still null, so
        // the reload is skipped then and onCreateView does the first load.
        if (isVisibleToUser && binding != null) {
            binding.webView.loadUrl(UrlConfig.cartListUrl);
        }
    }

    @Override
    public void onUserInfoChanged(UserInfo info) {
        if (binding != null) {
            binding.webView.loadUrl(UrlConfig.cartListUrl);
        }
    }
}
