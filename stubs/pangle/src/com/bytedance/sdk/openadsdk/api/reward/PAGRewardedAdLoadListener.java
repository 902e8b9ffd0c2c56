// Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener (the
// Pangle ads SDK is not served here).
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGRewardedAd ad);
}
