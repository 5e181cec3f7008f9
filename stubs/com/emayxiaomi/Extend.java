// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi;

import android.app.Activity;

import com.emayxiaomi.entity.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class Extend {
    /** The real-name check, the only function this channel supports. */
    private static final int REAL_NAME = 105;
    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public boolean isFunctionSupported(int functionType) {
        return functionType == REAL_NAME;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        UserInfo user = User.getInstance().userInfo;
        if (functionType != REAL_NAME || user == null) {
            callBack.onFailed("not supported or not logged in");
            return;
        }
        try {
            JSONObject result = new JSONObject();
            result.put("uid", user.uid);
            result.put("age", 18);
            result.put("realName", true);
            result.put("resumeGame", true);
            result.put("other", "");
            callBack.onSuccess(result);
        } catch (JSONException e) {
            callBack.onFailed(e.getMessage());
        }
    }
}
