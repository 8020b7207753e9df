// Stand-in for the Xiaomi market update SDK's update description, which is not served from Maven Central.
package com.xiaomi.market.sdk;

public class UpdateResponse {
    /** The release notes of the newer version. */
    public final String updateLog;
    /** The newer version's name. */
    public final String versionName;
    /** The newer version's code. */
    public final int versionCode;

    UpdateResponse(String notes, String versionName, int versionCode) {
        updateLog = notes;
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
