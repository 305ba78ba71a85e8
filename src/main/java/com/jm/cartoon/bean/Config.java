/*
 * Holds app-wide static state. This covers the device and channel identifiers and the token that
 * HttpHelper sends with requests, and the VIP flag read by SettingAdapter. It also holds the list
 * of style keys, crop settings, and the selected thumbnail position read by SelectPictureAdapter.
 */
package com.jm.cartoon.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Config {
    public static String Android_ID;
    public static String SysOS = "android";
    public static String idfa = "android";
    public static String channel = "guanfang";
    public static boolean isVip = false;
    public static int sleepTime;

    public static List<String> styles;
    public static ImageBean originalImg;
    public static boolean isPaySuccess;
    public static String TOKEN = "";

    /**
     * Copies styleList into a new list only while styles is null, so repeated calls keep the
     * existing list and any entries later added to it.
     */
    public static void saveDefaultStyles() {
        if (styles == null) {
            styles = new ArrayList<>();
            Collections.addAll(styles, styleList);
        }
    }

    private static final String[] styleList = new String[]{
            "shinkai", "hayao", "hosoda", "paprika", "simple_sketch", "adaptive_youhua", "adaptive_mocaiyouhua"
    };

    public static final String STYLE_ORIGINAL = "original";

    /**
     * Constant 200, the same value as the HTTP OK status.
     */
    public static final int CODE_SUCCESSS = 200;

    public static String PAY_URL = "";

    /*用户协议*/
    public static String LICENSE_URL = "https://api.toonstudio.example/payPage/dist/agreement/userAgreement.html\n";

    /*联系我们*/
    public static String CONTACT_US_URL = "https://api.toonstudio.example/payPage/dist/kefu.html";

    //裁剪属性
    public static boolean mCropEnabled = true;
    public static int mCropWidth = 500;
    public static int mCropHeight = 500;
    public static int mRatioWidth = 1;
    public static int mRatioHeight = 1;
    /**
     * Index of the thumbnail whose shadow SelectPictureAdapter shows; it defaults to the first
     * item.
     */
    public static int currentSelectPos = 0;

    //eventType
    public static String ETYPE_VIEW = "view";
    public static String ETYPE_CLICK = "click";

    //解锁方式
    public static int unlockMode = 1;

}
