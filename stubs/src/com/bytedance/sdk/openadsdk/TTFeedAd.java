// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
