/*
 * Holds string keys for the Umeng, vivo union and vivo ad SDKs; SplashActivity reads the Umeng key
 * and channel, the media ID, the app ID and the splash ID, while the remaining position IDs belong
 * to the banner, interstitial, native and reward formats.
 */
package com.MivoNix.CangwuThunderboltFighter;

public class Constants {

    /**
     * 友盟参数
     */
    public static final String UMENG_CODE = "YOUR_UMENG_APP_KEY";
    /**
     * Channel label passed to UMConfigure.preInit.
     */
    public static final String UMENG_CHANNEL = "vivo";

    /**
     * 联运游戏参数
     */
    public static final String APP_ID = "YOUR_VIVO_APP_ID";


    /**
     * 广告 初始化 媒体ID
     */
    public static final String MEDIA_ID = "YOUR_VIVO_MEDIA_ID";

    public static final String AD_BANNER_POSID = "YOUR_BANNER_POS_ID";

    public static final String AD_INTERSTITIAL_POSID = " ";
    /**
     * 广告 插屏
     */
    public static final String INTERSTITIAL_ID = " ";
    /***
     * 广告 开屏
     */
    public static final String SPLASH_ID = "YOUR_SPLASH_POS_ID";
    /***
     * 模板广告
     */
    public static final String AD_NATIVE_POSID = " ";
    public static final String NATIVE_POSID = "YOUR_NATIVE_POS_ID";
    /**
     * 广告 激励
     */
    public static final String REWARD_ID = "YOUR_REWARD_POS_ID";

}
