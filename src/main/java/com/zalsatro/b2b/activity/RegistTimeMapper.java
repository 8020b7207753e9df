/*
 * Func1 that maps each Long tick to whatever RegistActivity.remainingSeconds returns for it,
 * together with the index and TextView fixed when this mapper was created.
 */
package com.zalsatro.b2b.activity;

import android.widget.TextView;

/**
 * 把计时数值交给 RegistActivity 转换的 Func1 实例。
 */
final class RegistTimeMapper implements rx.functions.Func1 {
    private final int index;
    private final TextView view;

    private RegistTimeMapper(int index, TextView view) {
        this.index = index;
        this.view = view;
    }

    public static rx.functions.Func1 create(int index, TextView view) {
        return new RegistTimeMapper(index, view);
    }

    @Override
    public Object call(Object seconds) {
        return RegistActivity.remainingSeconds(index, view, (Long) seconds);
    }
}
