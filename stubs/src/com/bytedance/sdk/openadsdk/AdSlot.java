// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/** Ad request parameters. The stand-in fills no ad, so they only record what was asked for. */
public class AdSlot {
    public static final int TYPE_INTERACTION_AD = 2;

    private String codeId;
    private String userId;
    private String mediaExtra;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;
    private int orientation;
    private int adCount = 1;
    private int nativeAdType;
    private boolean renderControl;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            slot.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder supportRenderControl() {
            slot.renderControl = true;
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            slot.nativeAdType = nativeAdType;
            return this;
        }

        /**
         * build() returns the builder's single slot instead of a new copy, so setters called after
         * build() still change a slot already built; the Pangle builder copies its values into a
         * new AdSlot on each build().
         */
        public AdSlot build() {
            return slot;
        }
    }
}
