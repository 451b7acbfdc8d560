// Stand-in for RongCloud IM's UserInfo: an IM user's id and display name (the app gives no portrait address).
package io.rong.imlib.model;

import android.net.Uri;

/**
 * Drops portraitUri, which RongCloud's UserInfo keeps and returns.
 */
public class UserInfo {
    private final String userId;
    private final String name;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
