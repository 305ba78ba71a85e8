// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Entry point. This stand-in fills no ad: every load reports onError(20001, "no ad fill") on the main looper. */
public final class TTAdSdk {
    /** Error code reported for every load, as an SDK does when it has no ad to fill. */
    static final int NO_FILL_CODE = 20001;
    static final String NO_FILL_MESSAGE = "no ad fill";

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new NoFillAdNative();
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class NoFillAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
            main.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
            main.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
            main.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
        }

        @Override
        public void loadNativeAd(AdSlot adSlot, final NativeAdListener listener) {
            main.post(() -> listener.onError(NO_FILL_CODE, NO_FILL_MESSAGE));
        }
    }
}
