// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
