// Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem (the Pangle ads SDK
// is not served here). No ad is ever shown, so no reward item is ever made.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}
