// Stand-in for the Pangle ad SDK (not served here): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import java.util.Map;

public interface TTNativeAd {
    void registerViewForInteraction(ViewGroup container, List<View> imageViews, List<View> clickViews,
            List<View> creativeViews, View dislikeView, AdInteractionListener listener);

    void setExpressRenderListener(ExpressRenderListener listener);

    void render();

    List<TTImage> getImageList();

    TTImage getIcon();

    String getTitle();

    String getDescription();

    String getSource();

    int getInteractionType();

    void setActivityForDownloadApp(Activity activity);

    DownloadStatusController getDownloadStatusController();

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
