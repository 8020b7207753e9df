/*
 * getInstance always returns the one instance created when the class loads, so code that registers
 * and later unregisters the observer refers to the same object.
 */
package com.zalsatro.b2b.util;

import io.rong.imkit.manager.IUnReadMessageObserver;

/**
 * Stateless observer that passes each unread-count change from RongIM straight to
 * RongConnectCallback.onUnreadCountChanged.
 */
final class UnreadCountObserverSingleton implements IUnReadMessageObserver {


    private static final UnreadCountObserverSingleton INSTANCE = new UnreadCountObserverSingleton();

    private UnreadCountObserverSingleton() {

    }


    public static IUnReadMessageObserver getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCountChanged(int count) {
        RongConnectCallback.onUnreadCountChanged(count);
    }


}
