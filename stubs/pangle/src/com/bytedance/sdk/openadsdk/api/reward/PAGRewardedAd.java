// Stand-in for Pangle's com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd (the Pangle ads SDK
// is not served here). It has no ads to give: every load answers onError with the no-fill code
// 20001, "no ad", on the main thread, so no rewarded ad is ever shown or rewarded.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.Map;

public class PAGRewardedAd {
    public static final int NO_FILL = 20001;

    private PAGRewardedAdInteractionListener listener;

    private PAGRewardedAd() {
    }

    public static void loadAd(String placementId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_FILL, "no ad"));
    }

    public void setAdInteractionListener(PAGRewardedAdInteractionListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }
}
