// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi;

import android.app.Activity;

import com.emayxiaomi.entity.GameRoleInfo;
import com.emayxiaomi.entity.UserInfo;

public class User {
    private static final User instance = new User();
    private static int lastUid;
    /** The signed-in user, or null. */
    UserInfo userInfo;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        userInfo = new UserInfo(String.valueOf(++lastUid));
        Platform.getInstance().loginNotifier.onSuccess(userInfo);
    }

    public void logout(Activity activity) {
        userInfo = null;
        Platform.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
    }
}
