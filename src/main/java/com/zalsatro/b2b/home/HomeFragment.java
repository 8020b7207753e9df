/*
 * Builds the home screen. After inflating the data-bound layout, it gives each tile, bar and
 * section a click handler. Most handlers are small listener objects that call back into
 * package-private open methods here, and those start a web view or another screen with a fixed URL
 * or id. Two network requests, each bound to the view's lifetime, fill the market category tabs
 * and the ads. The ads feed both the auto-scrolling banner and a text switcher that a three-second
 * timer advances. The ads field is the state shared between showAds, which refills it, and
 * nextCarouselItem, which reads it on each tick; both run on the main thread.
 */
package com.zalsatro.b2b.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.UrlConfig;
import com.zalsatro.b2b.activity.FinanceActivity;
import com.zalsatro.b2b.activity.FinanceDetailsActivity;
import com.zalsatro.b2b.activity.InnovateFinanceDetailsActivity;
import com.zalsatro.b2b.activity.MessageActivity;
import com.zalsatro.b2b.activity.PatentActivity;
import com.zalsatro.b2b.activity.PatentApplyActivity;
import com.zalsatro.b2b.activity.SearchActivity;
import com.zalsatro.b2b.activity.WebViewActivity;
import com.zalsatro.b2b.banner.BannerPagerAdapter;
import com.zalsatro.b2b.bean.AdGroup;
import com.zalsatro.b2b.bean.AdItem;
import com.zalsatro.b2b.bean.ApiResult;
import com.zalsatro.b2b.bean.CenterInfo;
import com.zalsatro.b2b.binding.HomeFragmentBinding;
import com.zalsatro.b2b.binding.HomeMarketItemBinding;
import com.zalsatro.b2b.util.QRCodeScanner;
import com.zalsatro.b2b.util.ToastUtils;
import com.zalsatro.b2b.view.GYLImageView;
import com.trello.rxlifecycle.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set in onCreateView and read by every later method, including onResume and onPause, so those
     * rely on the view having been created first.
     */
    private HomeFragmentBinding binding;
    /**
     * Text ads for the hot-news switcher; showAds replaces its contents and nextCarouselItem reads
     * it on each tick. It starts empty, so ticks that come before the ads arrive change nothing.
     */
    private ArrayList<AdItem> ads = new ArrayList<>();

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }

    public HomeFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root and the framework adds it to
        // the container; binding must be set before bindViews reads its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        bindViews(inflater);

        return binding.getRoot();
    }

    /**
     * Wires every home view to its action, then starts the carousel and both requests; it runs on
     * each view creation, so a recreated view repeats the requests.
     */
    private void bindViews(LayoutInflater inflater){
        /**
         * 扫一扫
         */
        binding.sao.setOnClickListener(ScanClickListener.create(this));
        /**
         * 消息中心
         */
        binding.msg.setOnClickListener(MessagesClickListener.create(this));
        /**
         * 搜索栏专利按钮
         */
        binding.tvPatent.setOnClickListener(PatentsClickListener.create(this));
        binding.tvSearch.setOnClickListener(SearchBarClickListener.create(this));
        /**
         * 解决方案
         */
        binding.tvJiejuefangan.setOnClickListener(SolutionListClickListener.create(this));
        /**
         * 科技成果
         */
        binding.tvKejichengguo.setOnClickListener(ScienceListClickListener.create(this));
        /**
         * 供应链资源
         */
        binding.tvGongyinglian.setOnClickListener(SupplyChainListClickListener.create(this));
        binding.tvZhinengchuangxin.setOnClickListener(IntelligenceListClickListener.create(this));
        /**
         * 金融
         */
        binding.tvFinance.setOnClickListener(FinanceHomeClickListener.create(this));
        binding.gylBar.setOnClickListener(IndustryLinkClickListener.create(this));
        binding.kjcgBar.setOnClickListener(ScienceLinkClickListener.create(this));
        /**
         * 知识产权
         */
        binding.zscqBar.setOnClickListener(PatentListClickListener.create(this));
        /**
         * 知识创新
         */
        binding.zncxBar.setOnClickListener(IntelligenceLinkClickListener.create(this));
        /**
         * 解决方案
         */
        binding.jjfaBar.setOnClickListener(SolutionLinkClickListener.create(this));
        /**
         * 金融服务
         */
        binding.financeBar.setOnClickListener(FinanceActivityClickListener.create(this));
        /**
         * 产业供应链
          */
        LinearLayout gylContainer = binding.llGylContainer;
        // Three parallel lists: entry i of each holds the first, second and third link for the
        // i-th image in the container, so all three must match the loop count of five.
        final List<String> indexUrls = new ArrayList<>();
        final List<String> firstInfoUrls = new ArrayList<>();
        final List<String> secondInfoUrls = new ArrayList<>();
        indexUrls.add("http://wap.tradeportal.example/corp/200890/index");
        firstInfoUrls.add("http://wap.tradeportal.example/corp/icInfo/10498233?corpId=200890");
        secondInfoUrls.add("http://wap.tradeportal.example/corp/icInfo/10498212?corpId=200890");
        indexUrls.add("http://wap.tradeportal.example/corp/204505/index");
        firstInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4717332?corpId=204505");
        secondInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4717330?corpId=204505");
        indexUrls.add("http://wap.tradeportal.example/corp/344123/index");
        firstInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4860411?corpId=344123");
        secondInfoUrls.add("http://wap.tradeportal.example/corp/icInfo/174637559?corpId=344123");
        indexUrls.add("http://wap.tradeportal.example/corp/312281/index");
        firstInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4803560?corpId=312281");
        secondInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4837211?corpId=312281");
        indexUrls.add("http://wap.tradeportal.example/corp/205170/index");
        firstInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4993916?corpId=205170");
        secondInfoUrls.add("http://wap.tradeportal.example/corp/nicInfo/4993348?corpId=205170");
        // Assumes the container has at least five children and that each is a GYLImageView; a
        // missing child or another view type fails here when the view is created.
        for (int i = 0; i < 5; ++i){
            // 这里需要保存成final变量方便匿名类引用
            final int finalI = i;
            ((GYLImageView) gylContainer.getChildAt(i)).setGYLImageViewClickListener(
                    new GYLImageView.ClickListener() {
                @Override
                public void onFirstClick() {
                    // onFirstClick, onSecondClick and onThirdClick pick from indexUrls,
                    // firstInfoUrls and secondInfoUrls respectively, all at this image's index.
                    WebViewActivity.start(getActivity(), indexUrls.get(finalI), "");
                }

                @Override
                public void onSecondClick() {
                    WebViewActivity.start(getActivity(), firstInfoUrls.get(finalI), "");
                }

                @Override
                public void onThirdClick() {
                    WebViewActivity.start(getActivity(), secondInfoUrls.get(finalI), "");
                }
            });
        }
        /**
         * 科技成果
         */
        binding.kjcgPage1.setOnClickListener(SciencePage1ClickListener.create(this));
        binding.kjcgPage2.setOnClickListener(SciencePage2ClickListener.create(this));
        binding.kjcgPage3.setOnClickListener(SciencePage3ClickListener.create(this));
        binding.kjcgPage4.setOnClickListener(SciencePage4ClickListener.create(this));
        /**
         * 知识复合
         */
        binding.tvZlsq.setOnClickListener(this);
        binding.tvZlwj.setOnClickListener(this);
        binding.tvZlyj.setOnClickListener(this);
        binding.tvZlfx.setOnClickListener(this);
        binding.tvZljy.setOnClickListener(this);
        binding.tvSjkdz.setOnClickListener(this);
        /**
         * 知识产权-最新专利
         */
        binding.zscqzlPage1.setOnClickListener(PatentPage1ClickListener.create(this));
        binding.zscqzlPage2.setOnClickListener(PatentPage2ClickListener.create(this));
        /**
         * 智能创新
         */
        binding.zncxPage1.setOnClickListener(IntelligencePage1ClickListener.create(this));
        binding.zncxPage2.setOnClickListener(IntelligencePage2ClickListener.create(this));
        binding.zncxPage3.setOnClickListener(IntelligencePage3ClickListener.create(this));
        binding.zncxPage4.setOnClickListener(IntelligencePage4ClickListener.create(this));
        /**
         * 解决方案
         */
        binding.jjfaPage1.setOnClickListener(SolutionPage1ClickListener.create(this));
        binding.jjfaPage2.setOnClickListener(SolutionPage2ClickListener.create(this));
        binding.jjfaPage3.setOnClickListener(SolutionPage3ClickListener.create(this));
        // 行业动态
        binding.hotSwitcher.setFactory(ViewFactoryAdapter.create(this));
        startCarousel();
        // 金融服务
        binding.financePage1.setOnClickListener(InnovateFinanceClickListener.create(this));
        binding.financePage2.setOnClickListener(FinancePage2ClickListener.create(this));
        binding.financePage3.setOnClickListener(FinancePage3ClickListener.create(this));
        /**
         * 请求轮播广告
         */
        loadAds("41,44");
        /**
         * 请求首页数据
         */
        loadMarkets();
    }

    final void openScanner(View view) {
        QRCodeScanner.start(getActivity());
    }

    final void openMessages(View view) {
        startActivity(new Intent(getActivity(), MessageActivity.class));
    }

    final void openPatents(View view) {
        startActivity(new Intent(getActivity(), PatentActivity.class));
    }

    final void openSearch(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class));
        // Passing 0 for both animations shows the search screen without the usual transition.
        getActivity().overridePendingTransition(0, 0);
    }

    final void openSolutionList(View view) {
        WebViewActivity.start(getActivity(),UrlConfig.solutionListUrl, "");
    }

    final void openScienceList(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.scienceListUrl, "");
    }

    final void openSupplyChainList(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.supplyChainListUrl, "");
    }

    final void openIntelligenceList(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.intelligenceListUrl, "");
    }

    final void openFinanceHome(View view) {
        FinanceActivity.start(getActivity());
    }

    /**
     * Opens the same list URL as openSupplyChainList; the two are attached to different views.
     */
    final void openIndustryLink(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.supplyChainListUrl, "");
    }

    final void openScienceLink(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.scienceListUrl, "");
    }

    final void openPatentList(View view) {
        startActivity(new Intent(getActivity(), PatentActivity.class));
    }

    final void openIntelligenceLink(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.intelligenceListUrl, "");
    }

    final void openSolutionLink(View view) {
        WebViewActivity.start(getActivity(), UrlConfig.solutionListUrl, "");
    }

    final void openFinanceActivity(View view) {
        FinanceActivity.start(getActivity());
    }

    final void openSciencePage1(View view) {
        // The section page methods below each open one fixed detail URL in a web view.
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644790", "");
    }

    final void openSciencePage2(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644784", "");
    }

    final void openSciencePage3(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644765", "");
    }

    final void openSciencePage4(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644788", "");
    }

    final void openPatentPage1(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644825", "");
    }

    final void openPatentPage2(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644823", "");
    }

    final void openIntelligencePage1(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644276?corpId=444820", "");
    }

    final void openIntelligencePage2(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644271?corpId=444820", "");
    }

    final void openIntelligencePage3(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644284?corpId=444820", "");
    }

    final void openIntelligencePage4(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5644277?corpId=444820", "");
    }

    final void openSolutionPage1(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5534387", "");
    }

    final void openSolutionPage2(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5534283", "");
    }

    final void openSolutionPage3(View view) {
        WebViewActivity.start(getActivity(), "http://wap.tradeportal.example/corp/nicInfo/5534303", "");
    }

    /**
     * Builds a single-line text view that ends with an ellipsis when the text is too long. Its
     * size is given in dp, so it does not follow the user's font scale.
     */
    final View createTextView(){
        TextView textView = new TextView(getActivity());
        textView.setSingleLine();  //文字不换行
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        textView.setLayoutParams(params);

        return textView;
    }

    final void openInnovateFinance(View view){
        // Opens the details screen with a fixed record id rather than a URL, as do the two finance
        // page methods below.
        InnovateFinanceDetailsActivity.start(getActivity(), "5644084");
    }

    final void openFinancePage2(View view){
        FinanceDetailsActivity.start(getActivity(), "5643684");
    }

    final void openFinancePage3(View view){
        FinanceDetailsActivity.start(getActivity(), "5537071");
    }

    private void loadMarkets(){
        // Runs the request on the IO scheduler and delivers on the main thread so the handler can
        // touch views. Binding to DESTROY_VIEW drops a result that arrives after the view is gone.
        // Errors go to ErrorPrinter, leaving the tabs as they were.
        apiService.getMarkets().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(CategoriesResultHandler.create(this), ErrorPrinter.getInstance());
    }

    final void showCategories(ApiResult result){
        // Unchecked cast: the response data must be a map from category name to its market
        // entries.
        Map<String, List<CenterInfo>> map = (Map<String, List<CenterInfo>>)(result.getData());
        ArrayList<String> list = new ArrayList<>();

        // Slot 0 is reserved with a placeholder so "全部" goes first whatever the map's iteration
        // order, and other keys follow in that order. For example, keys A, 全部, B give [全部, A, B].
        // Keys A, B give ["", A, B], and the placeholder is dropped below, leaving [A, B].
        list.add(0, "");
        for (String key: map.keySet()){
            if("全部".equals(key)){
                list.set(0, key);
            }
            else {
                list.add(key);
            }
        }

        if(list.get(0).equals("")){
            list.remove(0);
        }

        RadioGroup categories = binding.marketGroup;

        // Clearing first keeps a repeated result from stacking duplicate tabs.
        categories.removeAllViews();
        for (String category: list) {
            // Inflated without a parent, so the button has no layout params until addView gives it
            // the RadioGroup's LinearLayout params; that is why the margin is read only after the
            // add.
            RadioButton btn = (RadioButton) View.inflate(getActivity(), R.layout.oval_radiobutton, null);

            btn.setText(category);
            // The tag carries the category name that showMarketItems uses as the map key.
            btn.setTag(category);
            categories.addView(btn);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btn.getLayoutParams();

            params.leftMargin = ToastUtils.dpToPx(9);
            btn.setLayoutParams(params);
        }

        // The listener is attached before the first button is checked, so the initial check below
        // already fills the market list; the handler is created with the map for later tab
        // changes.
        categories.setOnCheckedChangeListener(MarketTabChangeHandler.create(this, map));

        if(categories.getChildCount() > 0){
            // Relies on the button having an id, which RadioGroup gives to radio buttons added
            // without one. With an empty map nothing is checked, and llMarket keeps what it showed
            // before.
            categories.check(categories.getChildAt(0).getId());
        }
    }

    /**
     * Rebuilds the market list for the checked tab: the checked button's tag names the category,
     * and that category's list in the map supplies one row per entry.
     */
    final void showMarketItems(Map<String, List<CenterInfo>> map, RadioGroup group,
                                int checkedId) {
        LinearLayout items = binding.llMarket;

        // Cleared so that switching tabs replaces the rows instead of appending to them.
        items.removeAllViews();

        for (CenterInfo market : map.get(group.findViewById(checkedId).getTag().toString())) {
            // attachToRoot true adds each row straight into items, in list order.
            HomeMarketItemBinding itemBinding = DataBindingUtil.inflate(
                    getActivity().getLayoutInflater(),
                    R.layout.home_market_item,
                    items,
                    true
            );

            itemBinding.setMarket(market);
            // Each row's handler is created with its own market, so a tap on a row is tied to that
            // entry.
            itemBinding.getRoot().setOnClickListener(
                    MarketItemClickHandler.create(this, market));
        }
    }

    final void openMarketItem(CenterInfo marketInfo, View view){
        WebViewActivity.start(getActivity(), marketInfo.getUrl(), "");
    }

    private void loadAds(String id){
        // Same threading and lifetime binding as loadMarkets; failures go only to
        // StackTracePrinter, leaving the banner and switcher unchanged.
        apiService.getAdInfo(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(AdsResultHandler.create(this), StackTracePrinter.getInstance());
    }

    final void showAds(ApiResult result){
        // Any state other than "Y" ignores the whole response, keeping the earlier banner and ads.
        if("Y".equals(result.getState())){
            AdGroup adGroup = (AdGroup)(result.getData());
            List<AdItem> bannerAds = adGroup.ad_id_41;

            if(!ToastUtils.isEmpty(bannerAds)){
                ArrayList<String> list = new ArrayList<>();

                // The image list keeps the order of bannerAds, so a page position indexes the same
                // ad in openBannerAd.
                for (AdItem ad: bannerAds) {
                    list.add(ad.getImg_path());
                }

                // The selection listener gets the same bannerAds list, so a banner position maps
                // back to its ad.
                binding.viewPager.setAdapter(new BannerPagerAdapter(getActivity(), list,
                        BannerAdSelectionListener.create(this, bannerAds)));
                // The indicator is bound after the adapter is set, so it sees the pages.
                binding.indicator.setViewPager(binding.viewPager);
                // Pages advance every 2000 ms; onPause and onResume stop and restart the
                // scrolling.
                binding.viewPager.setInterval(2000L);
                binding.viewPager.startAutoScroll();
            }

            ArrayList<AdItem> items = adGroup.ad_id_44;

            if(!ToastUtils.isEmpty(items)){
                // Only a non-empty group replaces the list; an empty group leaves the previous ads
                // in the switcher.
                ads.clear();
                ads.addAll(items);
            }

        }
    }

    /**
     * position must lie within ads; the banner built one page per ad from this same list.
     */
    final void openBannerAd(List<AdItem> ads, int position){
        WebViewActivity.start(getActivity(),
                ads.get(position).getUrl(), "");
    }

    private void startCarousel(){
        // Emits 0, 1, 2… with no initial delay and then every three seconds, and each value goes
        // to the tick function with a count of three. It runs on the main thread so the tick can
        // change views, and DESTROY_VIEW ends the stream.
        Observable.interval(0L, 3, TimeUnit.SECONDS)
                .take(Integer.MAX_VALUE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .map(CarouselTickFunc.create(this, 3))
                .subscribe();
    }

    final Long nextCarouselItem(int announcementCount, Long tick){
        if(!ToastUtils.isEmpty(ads)) {
            // The index is tick % announcementCount % ads.size(), so at most the first
            // announcementCount ads are shown. With a count of 3 and 2 ads, ticks 0–5 give 0, 1,
            // 0, 0, 1, 0. announcementCount must be above zero.
            AdItem item = ads.get(tick.intValue() % announcementCount % ads.size());
            binding.hotSwitcher.setText(item.getTxt());
            // The click handler is replaced on each tick so a tap acts on the ad currently shown.
            binding.hotSwitcher.setOnClickListener(
                    AdItemClickHandler.create(this, item));
        }

        // The tick is returned unchanged; the call matters for its effect on the switcher.
        return tick;
    }

    final void openAdItem(AdItem item, View view){
        WebViewActivity.start(getActivity(), item.getUrl(), "");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts the banner scrolling stopped in onPause; onResume comes after onCreateView, so
        // binding is already set.
        binding.viewPager.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();

        binding.viewPager.stopAutoScroll();
    }

    @Override
    public void onClick(View v) {
        String patentType = "";
        // An id not listed leaves patentType empty, and the apply screen still opens with that
        // empty type.
        switch (v.getId()){
            case R.id.tv_zlsq:
                patentType = "专利申请";
                break;
            case R.id.tv_zlfx:
                patentType = "专利分析";
                break;
            case R.id.tv_zlwj:
                patentType = "专利挖掘";
                break;
            case R.id.tv_sjkdz:
                patentType = "数据库定制";
                break;
            case R.id.tv_zlyj:
                patentType = "专利预警";
                break;
            case R.id.tv_zljy:
                patentType = "专利交易";
                break;
        }
        Intent intent = new Intent(getActivity(), PatentApplyActivity.class);
        intent.putExtra("type",patentType);
        startActivity(intent);
    }
}
