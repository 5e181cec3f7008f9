// Stand-in for the reward-video ad library, not the real one: only what SDKManager calls; an ad shows at once.
package com.respath.reslibrary.manager;

import android.app.Activity;

import com.respath.reslibrary.base.listener.ADListener;

public class ResADManager {
    public static void init(Activity activity, ADListener listener) {
        listener.Success();
    }
}
