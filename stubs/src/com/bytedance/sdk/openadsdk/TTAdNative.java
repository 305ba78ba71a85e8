// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/** Ad loader. Listener parameters carry no nullability annotations on purpose (the app's overrides differ). */
public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener);

    void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    void loadNativeAd(AdSlot adSlot, NativeAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }
}
