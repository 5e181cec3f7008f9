// Stand-in for the reward-video ad library, not the real one: only what SDKManager calls; an ad shows at once.
package com.respath.reslibrary.ads;

import android.app.Activity;

import com.respath.reslibrary.base.listener.RewardVideoListener;

public class RewardRewardVideoAD {
    private RewardVideoListener listener;
    private boolean ready;

    public RewardRewardVideoAD(Activity activity, String placement) {
    }

    public void init() {
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        listener.onReady();
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the loaded ad to its end; an ad shows once. */
    public void show() {
        if (!ready) {
            listener.onFail("-1", "no ad loaded");
            return;
        }
        ready = false;
        listener.onShow();
        listener.onReward();
        listener.onClose();
    }
}
