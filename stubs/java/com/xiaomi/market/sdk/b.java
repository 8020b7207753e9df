// Stand-in for the Xiaomi market update SDK's update description (UpdateResponse in the SDK; the app calls it by
// its shrunk name b), which is not served from Maven Central.
package com.xiaomi.market.sdk;

public class b {
    /** The release notes of the newer version. */
    public final String a;
    /** The newer version's name. */
    public final String b;
    /** The newer version's code. */
    public final int c;

    b(String notes, String versionName, int versionCode) {
        a = notes;
        b = versionName;
        c = versionCode;
    }
}
