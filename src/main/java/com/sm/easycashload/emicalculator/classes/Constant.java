/*
 * Holds ad settings as public static strings that are not final: flags set to "1" or "0" and unit
 * IDs for Google, Facebook and AppLovin formats. Because the fields are not final, any code can
 * overwrite them at runtime, and later readers see the new value.
 */
package com.sm.easycashload.emicalculator.classes;

public class Constant {

    public static String sGoogleAdShow = "1";
    public static String sFacebookAdNative = "YOUR_FACEBOOK_AD_ID";
    public static String sGoogleAdBanner = "ca-app-pub-3940256099942544/9214589741";
    public static String sFacebookAdBanner = "YOUR_FACEBOOK_AD_ID";
    public static String sGoogleInterstitial = "ca-app-pub-3940256099942544/1033173712";
    public static String sGoogleAppOpen = "ca-app-pub-3940256099942544/9257395921";
    public static String sGoogleNativeAd = "ca-app-pub-3940256099942544/2247696110";


    public static String sFacebookAdInterstitial = "YOUR_FACEBOOK_AD_ID";
    public static String sFacebookAdShow = "0";

    public static String sAppLovinAdShow = "0";
    public static String sAppLovinFull = "YOUR_APPLOVIN_AD_ID";
    public static String sAppLovinBanner = "YOUR_APPLOVIN_AD_ID";
    public static String sAppLovinNative = "YOUR_APPLOVIN_AD_ID";

}
