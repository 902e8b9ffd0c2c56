// Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest (the Pangle ads
// SDK is not served here).
package com.bytedance.sdk.openadsdk.api.reward;

import java.util.HashMap;
import java.util.Map;

public class PAGRewardedRequest {
    private final Map<String, Object> extraInfo = new HashMap<>();

    public void setExtraInfo(Map<String, ?> extraInfo) {
        this.extraInfo.clear();
        if (extraInfo != null) {
            this.extraInfo.putAll(extraInfo);
        }
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
