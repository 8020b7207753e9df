// Stand-in for the Xiaomi market update SDK's listener (XiaomiUpdateListener in the SDK; the app calls it by its
// shrunk name e), which is not served from Maven Central.
package com.xiaomi.market.sdk;

public interface e {
    /**
     * The result of an update check: status is one of c.STATUS_*; info describes the newer version when status
     * is c.STATUS_UPDATE, otherwise it is null.
     */
    void a(int status, b info);
}
