// Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
// (the Pangle ads SDK is not served here).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int errorCode, String errorMsg);
}
