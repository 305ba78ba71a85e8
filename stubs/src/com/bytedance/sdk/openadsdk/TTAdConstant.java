// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
    int INTERACTION_TYPE_DOWNLOAD = 4;

    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
