// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** An ad image: its URL and size. */
public interface TTImage {
    String getImageUrl();

    int getWidth();

    boolean isValid();
}
