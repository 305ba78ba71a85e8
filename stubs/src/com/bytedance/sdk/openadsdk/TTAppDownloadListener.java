// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** No nullability annotations: the app's overrides declare the String parameters both nullable and not. */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
