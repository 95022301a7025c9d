/*
 * Stores ad settings for three networks in a private SharedPreferences file and reads them back as
 * a map. CreateAd writes all thirteen values in one edit and commits them. getUserDetails returns
 * the same thirteen keys and fills a fixed default for any key that was never written. The map's
 * keys are the class's public key constants, so callers look up values with those constants.
 */
package com.sm.easycashload.emicalculator.classes;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
    SharedPreferences pref;
    /**
     * Created once in the constructor and reused; edits stay pending in it until commit is called.
     */
    SharedPreferences.Editor editor;
    Context _context;
    /**
     * The file is readable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    public static final String PREF_NAME = "CALCULATOR";
    public static final String GOOGLE_AD_APPOPEN = "GOOGLEAPPOPEN";
    public static final String GOOGLE_AD_BANNER = "GOOGLEADBANNER";
    public static final String GOOGLE_AD_INTERSTITIAL = "GOOGLEADINTERSTITIAL";
    public static final String GOOGLE_AD_NATIVE = "GOOGLEADNATIVE";
    public static final String GOOGLE_AD_SHOW = "GOOGLEADSHOW";
    public static final String FACEBOOK_AD_BANNER = "FACEBOOKADBANNER";
    public static final String FACEBOOK_AD_NATIVE = "FACEBOOKADNATIVE";
    public static final String FACEBOOK_AD_INTERSTITIAL = "FACEBOOKADINTERSTITIAL";
    public static final String FACEBOOK_AD_SHOW = "FACEBOOKADSHOW";
    public static final String MOPUB_AD_BANNER = "MOPUBADBANNER";
    public static final String MOPUB_AD_NATIVE = "MOPUBADNATIVE";
    public static final String MOPUB_AD_INTERSTITIAL = "MOPUBADINTERSTITIAL";
    public static final String MOPUB_AD_SHOW = "MOPUBADSHOW";
    /**
     * Opens the preferences file named by PREF_NAME right away, so a null context fails here
     * rather than later.
     */
    public SessionManager(Context context) {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }

    /**
     * Passing null for any argument removes that key, because SharedPreferences treats putString
     * with null as remove, so getUserDetails then returns its default for that key.
     */
    public void CreateAd(String google_appopen, String google_adbanner, String google_interstitial, String google_native, String google_ad_show,
                         String facebook_adbanner, String facebook_native, String facebook_interstitial, String facebook_ad_show,
                         String mopub_adbanner, String mopub_native, String mopub_interstitial, String mopub_ad_show) {
        editor.putString(GOOGLE_AD_APPOPEN, google_appopen);
        editor.putString(GOOGLE_AD_BANNER, google_adbanner);
        editor.putString(GOOGLE_AD_INTERSTITIAL, google_interstitial);
        editor.putString(GOOGLE_AD_NATIVE, google_native);
        editor.putString(GOOGLE_AD_SHOW, google_ad_show);

        editor.putString(FACEBOOK_AD_BANNER, facebook_adbanner);
        editor.putString(FACEBOOK_AD_NATIVE, facebook_native);
        editor.putString(FACEBOOK_AD_INTERSTITIAL, facebook_interstitial);
        editor.putString(FACEBOOK_AD_SHOW, facebook_ad_show);

        editor.putString(MOPUB_AD_BANNER, mopub_adbanner);
        editor.putString(MOPUB_AD_NATIVE, mopub_native);
        editor.putString(MOPUB_AD_INTERSTITIAL, mopub_interstitial);
        editor.putString(MOPUB_AD_SHOW, mopub_ad_show);
        // commit writes to storage synchronously on the calling thread before returning, unlike
        // apply.
        editor.commit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<>();
        // Each value falls back to its default only when its key is absent; a stored empty string
        // is returned as is.
        user.put(GOOGLE_AD_APPOPEN, pref.getString(GOOGLE_AD_APPOPEN, "YOUR_APP_OPEN_ID"));
        user.put(GOOGLE_AD_BANNER, pref.getString(GOOGLE_AD_BANNER, "YOUR_BANNER_ID"));
        user.put(GOOGLE_AD_INTERSTITIAL, pref.getString(GOOGLE_AD_INTERSTITIAL, "YOUR_INTERSTITIAL_ID"));
        user.put(GOOGLE_AD_NATIVE, pref.getString(GOOGLE_AD_NATIVE, "YOUR_NATIVE_ID"));
        // The defaults give Google show "1" and Facebook show "0", so with nothing stored the map
        // carries those flags.
        user.put(GOOGLE_AD_SHOW, pref.getString(GOOGLE_AD_SHOW, "1"));

        user.put(FACEBOOK_AD_BANNER, pref.getString(FACEBOOK_AD_BANNER, "YOUR_PLACEMENT_ID"));
        user.put(FACEBOOK_AD_NATIVE, pref.getString(FACEBOOK_AD_NATIVE, "YOUR_PLACEMENT_ID"));
        user.put(FACEBOOK_AD_INTERSTITIAL, pref.getString(FACEBOOK_AD_INTERSTITIAL, "YOUR_PLACEMENT_ID"));
        user.put(FACEBOOK_AD_SHOW, pref.getString(FACEBOOK_AD_SHOW, "0"));

        // MoPub keys default to null, so the map holds null values for them until CreateAd stores
        // non-null strings.
        user.put(MOPUB_AD_BANNER, pref.getString(MOPUB_AD_BANNER, null));
        user.put(MOPUB_AD_NATIVE, pref.getString(MOPUB_AD_NATIVE, null));
        user.put(MOPUB_AD_INTERSTITIAL, pref.getString(MOPUB_AD_INTERSTITIAL, null));
        user.put(MOPUB_AD_SHOW, pref.getString(MOPUB_AD_SHOW, null));
        return user;
    }

}
