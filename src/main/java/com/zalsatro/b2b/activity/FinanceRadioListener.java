/*
 * Adapts a RadioGroup checked-change callback into a call on FinanceActivity.onTabChanged, passing
 * the ListView captured at creation along with the group and the new checked id.
 */
package com.zalsatro.b2b.activity;

import android.widget.ListView;
import android.widget.RadioGroup;

/**
 * 把选中变化和列表转交给 FinanceActivity 的监听器。
 */
final class FinanceRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final FinanceActivity activity;
    /**
     * Captured once in create and handed unchanged to every tab-change call.
     */
    private final ListView listView;

    private FinanceRadioListener(FinanceActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    public static RadioGroup.OnCheckedChangeListener create(FinanceActivity activity, ListView listView) {
        return new FinanceRadioListener(activity, listView);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.onTabChanged(listView, group, checkedId);
    }
}
