// Stand-in for the Xiaomi market update SDK's listener, which is not served from Maven Central.
package com.xiaomi.market.sdk;

public interface XiaomiUpdateListener {
    /**
     * The result of an update check: status is one of XiaomiUpdateAgent.STATUS_*; info describes the newer version when status
     * is XiaomiUpdateAgent.STATUS_UPDATE, otherwise it is null.
     */
    void onUpdateReturned(int status, UpdateResponse info);
}
