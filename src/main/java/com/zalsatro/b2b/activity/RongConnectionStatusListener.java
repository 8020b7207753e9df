/*
 * Receives connection status changes from RongIMClient and passes each ConnectionStatus on,
 * unchanged, to onConnectionStatusChanged on the MainActivity given at creation.
 */
package com.zalsatro.b2b.activity;

import io.rong.imlib.RongIMClient;

final class RongConnectionStatusListener implements RongIMClient.ConnectionStatusListener {
    private final MainActivity activity;

    private RongConnectionStatusListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Returns the library's listener interface type, so callers can register it without depending
     * on this class.
     */
    public static RongIMClient.ConnectionStatusListener create(MainActivity mainActivity) {
        return new RongConnectionStatusListener(mainActivity);
    }

    @Override
    public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
        this.activity.onConnectionStatusChanged(connectionStatus);
    }
}
