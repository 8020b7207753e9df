/*
 * Shows the member profile screen: an avatar header with name and role icons, order-count badges,
 * and rows that open pages. Most rows open a WebViewActivity page when UserSession reports a login
 * and open LoginActivity otherwise. Member data is fetched by requestUserInfo each time the tab
 * becomes visible or the session reports a non-null user. The result is stored in memberInfo and
 * rendered by refreshUserUi, which also reads the login state. Header sizes are set after
 * measurement through a chain of post calls: onViewCreated, then updateAvatarLayout, then
 * layoutHeader, then the three margin setters.
 */
package com.zalsatro.b2b.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.activity.LoginActivity;
import com.zalsatro.b2b.activity.MessageActivity;
import com.zalsatro.b2b.activity.ShareActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.MemberInfo;
import com.zalsatro.b2b.bean.UserInfo;
import com.zalsatro.b2b.binding.UserFragmentBinding;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.util.UserSession;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserFragment extends BaseFragment  implements UserSession.UserInfoListener {

    private UserFragmentBinding binding;
    /**
     * Last member data from a "Y" response; null before the first load, after a failed state, or
     * after a null user callback.
     */
    private MemberInfo memberInfo;


    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserSession.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        // Each clickable row is routed to one handler below; the handlers that need a login check
        // the session at click time.
        binding.flShare.setOnClickListener(v -> onShareClick(v));
        binding.goodsCollect.setOnClickListener(v -> onGoodsFavoritesClick(v));
        binding.storeCollect.setOnClickListener(v -> onShopFavoritesClick(v));
        binding.tvLogout.setOnClickListener(v -> onLogoutClick(v));
        binding.tvLogin.setOnClickListener(v -> onLoginClick(v));
        binding.accountCenter.setOnClickListener(v -> onAccountCenterClick(v));
        binding.expressAddress.setOnClickListener(v -> onAddressClick(v));
        binding.ivRoleFrame.setOnClickListener(v -> onMessageClick(v));
        binding.tvAllOrder.setOnClickListener(v -> onAllOrdersClick(v));
        binding.msgNopay.setOnClickListener(v -> onPendingPayClick(v));
        binding.msgNodelive.setOnClickListener(v -> onPendingShipClick(v));
        binding.msgNoreceive.setOnClickListener(v -> onPendingReceiptClick(v));
        binding.msgRefund.setOnClickListener(v -> onRefundClick(v));

        return binding.getRoot();
    }

    final void onShareClick(View v) {
        startActivity(new Intent(getActivity(), ShareActivity.class));
    }

    final void onGoodsFavoritesClick(View v) {
        // The login state is read on every click rather than cached, so a login or logout made
        // elsewhere takes effect at once.
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.goodFavoritesUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    final void onShopFavoritesClick(View v) {
        if (UserSession.isLoggedIn()) {
           WebViewActivity.start(getActivity(), UrlConfig.shopFavoritesUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }


    /**
     * Only clears the session and shows a toast; this method does not update any views itself.
     */
    static void onLogoutClick(View v) {
        UserSession.clearUser();
        ToastUtils.show("退出成功");
    }

    final void onLoginClick(View v) {
        LoginActivity.start(getActivity());
    }

    final void onAccountCenterClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.safeUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    final void onAddressClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.addressListUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }

    }

    final void onMessageClick(View v) {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    final void onAllOrdersClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.myOrderUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    final void onPendingPayClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.pendingPayOrderUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    final void onPendingShipClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.pendingShipOrderUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    private void onPendingReceiptClick(View v) {
        if (UserSession.isLoggedIn()) {
            WebViewActivity.start(getActivity(), UrlConfig.pendingReceiptOrderUrl, "");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    private void onRefundClick(View v) {
        if (UserSession.isLoggedIn()) {
            // The third argument is a fixed non-empty string here, while every other page opened
            // from this screen passes an empty string.
            WebViewActivity.start(getActivity(), UrlConfig.refundOrderUrl, "退款中");
        } else {
            LoginActivity.start(getActivity());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Posting defers the work until after layout, so the background's measured width and
        // height are no longer zero.
        binding.ivBg.post(() -> updateAvatarLayout());
    }

    final void updateAvatarLayout() {
        int w = binding.ivBg.getMeasuredWidth();
        int h = binding.ivBg.getMeasuredHeight();
        // Avatar width scales with the background width; for example, w = 750 gives 750 * 108 /
        // 375 = 216 px, using integer arithmetic.
        int avatarW = w * 108 / 375;
        // The measured height is captured here and passed along, so layoutHeader does not measure
        // again.
        binding.ivAvatar.post(() -> layoutHeader(avatarW, h));
    }

    final void layoutHeader(int avatarW, int parentH) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.ivAvatar.getLayoutParams();
        params.width = avatarW;
        params.height = avatarW;
        // The avatar is square, and its top margin is a fixed fraction of the leftover height; for
        // example, h = 400 and avatarW = 216 give (184 * 56.5 / 133) ≈ 78.16, truncated to 78.
        int top = (int) ((parentH - avatarW) * 56.5F / 133.0);
        params.topMargin = top;
        binding.ivAvatar.setLayoutParams(params);

        // Each text and role view gets its margin in its own posted task, after the avatar's new
        // params are applied.
        binding.tvLogin.post(() -> setLoginTopMargin(top));
        binding.tvName.post(() -> setNameTopMargin(top));
        binding.llRoles.post(() -> setRolesTopMargin(top));
    }

    private void setLoginTopMargin(int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvLogin.getLayoutParams();
        // Integer division truncates; for top = 78 this gives 15.
        params.topMargin = top / 5;
        binding.tvLogin.setLayoutParams(params);
    }

    private void setNameTopMargin(int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvName.getLayoutParams();
        params.topMargin = top / 5;
        binding.tvName.setLayoutParams(params);
    }

    private void setRolesTopMargin(int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llRoles.getLayoutParams();
        params.topMargin = top / 5;
        binding.llRoles.setLayoutParams(params);
    }

    private void requestUserInfo() {
        // The request runs on the IO scheduler and delivers its result on the main thread, because
        // handleUserInfoResponse changes views; errors are only printed, and the UI keeps its
        // previous state.
        apiService.getMember()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (result)->handleUserInfoResponse(result),
                        (thr)->thr.printStackTrace()
                )
        ;
    }

    private void handleUserInfoResponse(ApiResult info) {
        // Only state "Y" counts as success; any other state clears the session and redraws the
        // logged-out UI.
        if ("Y".equals(info.getState())) {
            memberInfo = (MemberInfo)info.getData();
            Logger.d(memberInfo.toString());
            refreshUserUi();
        } else {
            UserSession.clearUser();
            memberInfo = null;
            refreshUserUi();
        }
    }

    private void refreshUserUi() {
        if (binding != null) {
            boolean isNotLogin = !UserSession.isLoggedIn();
            // Badges show 0 when the user is logged out or no member data has been loaded yet.
            boolean isNoData = memberInfo == null || isNotLogin;

            binding.msgNopay.setRedText(isNoData ? 0 : memberInfo.getOrderCount().getWaitpayCount());
            binding.msgNodelive.setRedText(isNoData ? 0 : memberInfo.getOrderCount().getWaitSippingCount());
            binding.msgNoreceive.setRedText(isNoData ? 0 : memberInfo.getOrderCount().getWaitReceiptCount());
            binding.msgRefund.setRedText(isNoData ? 0 : memberInfo.getOrderCount().getRefundCount());

            if (isNotLogin) {
                binding.ivAvatar.setImageResource(R.drawable.default_avatar);
                binding.tvLogout.setVisibility(View.GONE);
                binding.tvLogin.setVisibility(View.VISIBLE);
                binding.tvName.setVisibility(View.GONE);
                binding.llRoles.setVisibility(View.GONE);
                binding.setUser(null);
            } else {

                binding.tvName.setText(memberInfo.getCorpName());

                binding.tvLogin.setVisibility(View.GONE);
                binding.tvName.setVisibility(View.VISIBLE);
                binding.llRoles.setVisibility(View.VISIBLE);


                // Clears the previous icons first; otherwise repeated refreshes would append
                // duplicates.
                binding.llRoles.removeAllViews();
                for (MemberInfo.RoleInfo info : memberInfo.getMembership()) {
                    int roleId = info.getRole_id();
                    ImageView imageView = new ImageView(getActivity());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                    );
                    // Icons fill the row height, and adjustViewBounds lets their width follow the
                    // image's aspect ratio.
                    params.rightMargin = ToastUtils.dpToPx(4.5f);
                    imageView.setLayoutParams(params);
                    imageView.setAdjustViewBounds(true);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    // The role id is substituted into the icon URL template; Glide loads the image
                    // asynchronously into the view.
                    Glide.with(getActivity())
                            .load(String.format(UrlConfig.iconUrlTemplate, roleId))
                            .into(imageView);
                    binding.llRoles.addView(imageView);
                }


                // The logout button and the bound user appear only when member data is present.
                if (!isNoData) {
                    binding.tvLogout.setVisibility(View.VISIBLE);
                    binding.setUser(memberInfo);
                }
            }
        }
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
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserInfoChanged(UserInfo info) {
        // A null user resets the screen locally without a network call; any other user triggers a
        // fresh fetch.
        if (info == null) {
            memberInfo = null;
            refreshUserUi();
        } else {
            requestUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Data is refetched each time the tab is shown, so badge counts stay current.
        if (isVisibleToUser) {
            requestUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 with RESULT_OK is handled, and the "path" extra is read as a local
        // file path.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            String path = data.getStringExtra("path");
            if (!TextUtils.isEmpty(path)) {
                // try-with-resources closes the stream; BitmapFactory returns null when the data
                // cannot be decoded.
                try (InputStream in = getActivity().getContentResolver().openInputStream(Uri.fromFile(new File(path)))) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The view may already be gone when the result arrives, so binding is checked
                    // before the image is set.
                    if (binding != null) {
                        binding.ivAvatar.setImageBitmap(bitmap);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
