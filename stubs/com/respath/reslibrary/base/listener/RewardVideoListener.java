// Stand-in for the reward-video ad library, not the real one: only what SDKManager calls; an ad shows at once.
package com.respath.reslibrary.base.listener;

public interface RewardVideoListener {
    void onReady();

    void onFail(String code, String msg);

    void onClicked();

    void onShow();

    void onClose();

    void onReward();
}
