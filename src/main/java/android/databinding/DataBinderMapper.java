/*
 * Maps between layout resource ids, root view tags and binding classes for the app's data-bound
 * layouts. getDataBinder turns a layout id plus its inflated root view into the matching binding,
 * getLayoutId turns a root tag of the form layout/<name>_0 back into a layout id, and
 * convertBrIdToString turns a property id into its variable name through the nested lookup table.
 * The two switch statements must list the same layouts. A layout present only in getLayoutId
 * resolves to an id for which getDataBinder returns null. The only state is the static name table,
 * so any instance behaves the same as any other.
 */
package android.databinding;

import android.view.View;

import com.zalsatro.b2b.R;
import com.zalsatro.b2b.binding.*;

/**
 * The app's side of data binding that a Gradle data-binding build would generate: DataBindingUtil
 * asks it for the binding class of each layout and for the layout of a root tag.
 */
class DataBinderMapper {
    /** The app's minSdkVersion; ViewDataBinding keys its root tag by id from 14 on. */
    final static int TARGET_MIN_SDK = 16;

    /**
     * There are no instance fields, so construction does nothing.
     */
    public DataBinderMapper() {
    }

    /**
     * Each case passes the view and the component unchanged to the static bind of that layout's
     * binding class. Most class names follow the layout name in camel case with Binding appended,
     * but fragment_home maps to HomeFragmentBinding and fragment_user to UserFragmentBinding. An
     * unlisted id, including the 0 that getLayoutId returns for an unknown tag, falls through to
     * null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // These case labels compile only because R.layout ids in an app module are compile-time
        // constants.
        switch (layoutId) {
            case R.layout.activity_conversation:
                return ActivityConversationBinding.bind(view, bindingComponent);
            case R.layout.activity_finance:
                return ActivityFinanceBinding.bind(view, bindingComponent);
            case R.layout.activity_finance_apply:
                return ActivityFinanceApplyBinding.bind(view, bindingComponent);
            case R.layout.activity_finance_details:
                return ActivityFinanceDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_guide:
                return ActivityGuideBinding.bind(view, bindingComponent);
            case R.layout.activity_innovate_finance_details:
                return ActivityInnovateFinanceDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_message:
                return ActivityMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_patent:
                return ActivityPatentBinding.bind(view, bindingComponent);
            case R.layout.activity_patent_apply:
                return ActivityPatentApplyBinding.bind(view, bindingComponent);
            case R.layout.activity_regist:
                return ActivityRegistBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return ActivitySearchBinding.bind(view, bindingComponent);
            case R.layout.activity_share:
                return ActivityShareBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.finance_item2:
                return FinanceItem2Binding.bind(view, bindingComponent);
            case R.layout.finance_item_innovation:
                return FinanceItemInnovationBinding.bind(view, bindingComponent);
            case R.layout.fragment_cart:
                return FragmentCartBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return HomeFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_user:
                return UserFragmentBinding.bind(view, bindingComponent);
            case R.layout.gongyinglian_item:
                return GongyinglianItemBinding.bind(view, bindingComponent);
            case R.layout.home_market_item:
                return HomeMarketItemBinding.bind(view, bindingComponent);
            case R.layout.home_vp_item:
                return HomeVpItemBinding.bind(view, bindingComponent);
            case R.layout.jjfa_item:
                return JjfaItemBinding.bind(view, bindingComponent);
            case R.layout.kejichengguo_item:
                return KejichengguoItemBinding.bind(view, bindingComponent);
            case R.layout.msg_center_item:
                return MsgCenterItemBinding.bind(view, bindingComponent);
            case R.layout.patent_header:
                return PatentHeaderBinding.bind(view, bindingComponent);
            case R.layout.patent_item:
                return PatentItemBinding.bind(view, bindingComponent);
            case R.layout.zncx_item:
                return ZncxItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every layout id and any views array, null included, so a bind from several
     * root views never yields a binding here.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Every bound layout has a single root view, so none binds from several views.
        return null;
    }

    /**
     * Reverses the root tag: "layout/activity_login_0" yields R.layout.activity_login. A tag with
     * another suffix, such as "layout/activity_login_1", or with an unlisted name yields 0.
     */
    int getLayoutId(String tag) {
        // Needed because a switch on a null String throws NullPointerException; null is reported
        // as 0, like an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive through String.equals, so only the _0 suffix of
        // each layout is recognised.
        switch (tag) {
            case "layout/activity_conversation_0":
                return R.layout.activity_conversation;
            case "layout/activity_finance_0":
                return R.layout.activity_finance;
            case "layout/activity_finance_apply_0":
                return R.layout.activity_finance_apply;
            case "layout/activity_finance_details_0":
                return R.layout.activity_finance_details;
            case "layout/activity_guide_0":
                return R.layout.activity_guide;
            case "layout/activity_innovate_finance_details_0":
                return R.layout.activity_innovate_finance_details;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_message_0":
                return R.layout.activity_message;
            case "layout/activity_patent_0":
                return R.layout.activity_patent;
            case "layout/activity_patent_apply_0":
                return R.layout.activity_patent_apply;
            case "layout/activity_regist_0":
                return R.layout.activity_regist;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_share_0":
                return R.layout.activity_share;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/finance_item2_0":
                return R.layout.finance_item2;
            case "layout/finance_item_innovation_0":
                return R.layout.finance_item_innovation;
            case "layout/fragment_cart_0":
                return R.layout.fragment_cart;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_user_0":
                return R.layout.fragment_user;
            case "layout/gongyinglian_item_0":
                return R.layout.gongyinglian_item;
            case "layout/home_market_item_0":
                return R.layout.home_market_item;
            case "layout/home_vp_item_0":
                return R.layout.home_vp_item;
            case "layout/jjfa_item_0":
                return R.layout.jjfa_item;
            case "layout/kejichengguo_item_0":
                return R.layout.kejichengguo_item;
            case "layout/msg_center_item_0":
                return R.layout.msg_center_item;
            case "layout/patent_header_0":
                return R.layout.patent_header;
            case "layout/patent_item_0":
                return R.layout.patent_item;
            case "layout/zncx_item_0":
                return R.layout.zncx_item;
        }
        // 0 is never a valid resource id, so callers can treat it as not found.
        return 0;
    }

    /**
     * Bounds are checked first, so negative ids and ids of 13 or more give null instead of
     * throwing ArrayIndexOutOfBoundsException. Within range, slots 1 and 5 to 8 are also null: id
     * 6 gives null, while id 9 gives "market".
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Variable names by the property ids the binding classes report (detail and financeDetail
     * share id 2); ids no binding class uses have no name.
     */
    private static class InnerBrLookup {
        /**
         * The array index is the property id: index 0 is "_all", and the length, 13, is the first
         * id out of range. Inserting or removing an entry shifts every later id, so the order must
         * follow the ids the binding classes use.
         */
        static String[] sKeys = new String[]{
            "_all", null, "detail", "product", "user", null, null, null, null, "market", "item",
            "patent", "url"};
    }
}
