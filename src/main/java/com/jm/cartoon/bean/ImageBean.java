/*
 * Plain data holder for one image and the style applied to it. It carries the image URL or path,
 * transform status, retry count, upload key and an experience flag. getStyleText maps the style
 * key to a display label.
 */
package com.jm.cartoon.bean;

public class ImageBean {
    private String imgUrl;
    private String style;
    private boolean isTransCompleted;
    private int retryCount;
    private String uploadKey;
    private boolean isExperience;
    /**
     * Fallback label, returned only for style keys that getStyleText has no fixed case for.
     */
    private String styleText;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isTransCompleted() {
        return isTransCompleted;
    }

    public void setTransCompleted(boolean transCompleted) {
        isTransCompleted = transCompleted;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    public boolean isExperience() {
        return isExperience;
    }

    public void setExperience(boolean experience) {
        isExperience = experience;
    }

    /**
     * Returns a fixed label for Config.STYLE_ORIGINAL and for each of the seven keys in Config's
     * default style list, and the stored styleText for any other key. style must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    public String getStyleText() {
        switch (style) {
            case Config.STYLE_ORIGINAL:
                return "原图";
            case "shinkai":
                return "新海诚";
            case "hayao":
                return "宫崎骏";
            case "hosoda":
                return "细田守";
            case "paprika":
                return "盗梦侦探";
            case "simple_sketch":
                return "素描";
            case "adaptive_youhua":
                return "油画";
            case "adaptive_mocaiyouhua":
                return "墨彩油画";
            default:
                return styleText;
        }
    }

}
