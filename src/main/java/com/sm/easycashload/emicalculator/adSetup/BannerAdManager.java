/*
 * Picks one banner network from a flag map and adds that network's banner view to the caller's
 * container, all from the constructor. Google is tried first, then Facebook, then AppLovin MAX
 * under the MOPUB keys. The first network whose show flag is "1" and whose banner key is non-empty
 * is used, and no later network is tried. Nothing is kept in fields, so each banner view lives
 * only in the container it was added to.
 */
package com.sm.easycashload.emicalculator.adSetup;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.sm.easycashload.emicalculator.R;

import java.util.Map;

public class BannerAdManager {

    /**
     * A null map or container skips everything and no banner is added. Comparing with "1".equals
     * makes a missing flag read as off instead of throwing. For example, GOOGLEADSHOW="1" with an
     * empty GOOGLEADBANNER falls through to the Facebook check instead of stopping.
     */
    public BannerAdManager(Activity activity, Map<String, String> mapValue, ViewGroup viewGroup) {

        if (mapValue != null && viewGroup != null) {
            String googleShow   = mapValue.get("GOOGLEADSHOW");
            String facebookShow = mapValue.get("FACEBOOKADSHOW");
            String mopubShow    = mapValue.get("MOPUBADSHOW");

            if ("1".equals(googleShow)) {
                String googleBannerKey = mapValue.get("GOOGLEADBANNER");
                if (googleBannerKey != null && !googleBannerKey.isEmpty()) {
                    loadGoogleAd(activity, googleBannerKey, viewGroup);
                    // This return is what keeps a second network's banner out of the same
                    // container.
                    return;
                }
            }

            if ("1".equals(facebookShow)) {
                String facebookBannerKey = mapValue.get("FACEBOOKADBANNER");
                if (facebookBannerKey != null && !facebookBannerKey.isEmpty()) {
                    loadFacebookAd(activity, facebookBannerKey, viewGroup);
                    return;
                }
            }

            if ("1".equals(mopubShow)) {
                String mopubBannerKey = mapValue.get("MOPUBADBANNER");
                if (mopubBannerKey != null && !mopubBannerKey.isEmpty()) {
                    loadMoPubAd(activity, mopubBannerKey, viewGroup);
                }
            }
        }
    }

    /**
     * The view is added to the container before the request is sent, so it takes its place in the
     * layout while the ad loads, whatever the load result.
     */
    private void loadGoogleAd(Activity activity,String googleBannerKey,ViewGroup viewGroup) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(googleBannerKey);
        AdRequest adRequest = new AdRequest.Builder().build();
        viewGroup.addView(adView);
        adView.loadAd(adRequest);
    }
    private void loadFacebookAd(Activity activity,String facebookBannerKey,ViewGroup viewGroup) {
        // The Facebook banner gets its placement key and 50dp height at construction instead of
        // through setters.
        com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(activity,facebookBannerKey, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        viewGroup.addView(facebookAdView);
        facebookAdView.loadAd();
    }
    private void loadMoPubAd(Activity activity,String mopubBannerKey,ViewGroup viewGroup) {
        MaxAdView adView = new MaxAdView(mopubBannerKey, activity);
        // Every callback is empty, so a failed load leaves the white, fixed-height view in place.
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(final MaxAd ad) {
            }
            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
            }
            @Override
            public void onAdDisplayed(final MaxAd ad) {
            }
            @Override
            public void onAdHidden(final MaxAd ad) {
            }
            @Override
            public void onAdClicked(final MaxAd ad) {
            }
            @Override
            public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
            }
            @Override
            public void onAdExpanded(final MaxAd ad) {
            }
            @Override
            public void onAdCollapsed(final MaxAd ad) {
            }
        });
        // Width fills the parent, and height is the banner_height dimension converted to pixels
        // for the screen density.
        int height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        adView.setBackgroundColor(Color.WHITE);
        viewGroup.addView(adView);
        adView.loadAd();
    }

}
