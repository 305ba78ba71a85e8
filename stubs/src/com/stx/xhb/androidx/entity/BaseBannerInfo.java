// Stand-in for the XBanner library (not served here): only the members this app calls.
package com.stx.xhb.androidx.entity;

/** A banner page's model. */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
