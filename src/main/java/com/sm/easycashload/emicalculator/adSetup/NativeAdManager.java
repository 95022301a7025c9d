/*
 * Fills the caller's container with a native ad from the first enabled network. The constructor
 * checks Google, then Facebook, then the MOPUB-keyed branch, and each needs its flag set to "1"
 * and a non-empty key. The Google path renders into the supplied TemplateView with a white
 * background. The Facebook path inflates native_ad_unit, binds the ad's text and views, and
 * replaces the container's children. Both renderers run inside load callbacks, so the container
 * changes only after an ad arrives, and nothing is kept in fields.
 */
package com.sm.easycashload.emicalculator.adSetup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.sm.easycashload.emicalculator.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NativeAdManager {

    /**
     * A null map or container skips all loading. templateView is used only by the Google path,
     * which needs it to be non-null.
     */
    public NativeAdManager(Activity activity, Map<String, String> mapValue, ViewGroup bannerContainer, TemplateView templateView) {

        if (mapValue != null && bannerContainer != null) {
            String googleShow = mapValue.get("GOOGLEADSHOW");
            String facebookShow = mapValue.get("FACEBOOKADSHOW");
            String mopubShow = mapValue.get("MOPUBADSHOW");

            if ("1".equals(googleShow)) {
                String googleNativeKey = mapValue.get("GOOGLEADNATIVE");
                if (googleNativeKey != null && !googleNativeKey.isEmpty()) {
                    loadGoogleAd(activity, googleNativeKey, bannerContainer, templateView);
                    // Each branch returns after starting its load, so each construction starts at
                    // most one native ad load.
                    return;
                }
            }

            if ("1".equals(facebookShow)) {
                String facebookNativeKey = mapValue.get("FACEBOOKADNATIVE");
                if (facebookNativeKey != null && !facebookNativeKey.isEmpty()) {
                    loadFacebookAd(activity, facebookNativeKey, bannerContainer);
                    return;
                }
            }

            if ("1".equals(mopubShow)) {
                String mopubNativeKey = mapValue.get("MOPUBADNATIVE");
                if (mopubNativeKey != null && !mopubNativeKey.isEmpty()) {

                    loadMoPubAd(activity, mopubNativeKey, bannerContainer);
                }
            }
        }
    }

    private void loadFacebookAd(Activity activity, String placementId, ViewGroup bannerContainer) {
        // The listener below captures this local ad and compares it with the ad it is given.
        NativeAd nativeAd = new NativeAd(activity, placementId);

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad other than the one created by this call are ignored.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflating with attachToRoot false takes the layout params from the container but
                // defers adding the view until after binding.
                View adView = activity.getLayoutInflater().inflate(R.layout.native_ad_unit, bannerContainer, false);
                NativeAdLayout nativeAdLayout = adView.findViewById(R.id.native_ad_container);

                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Clearing the choices container first means it holds just this one options view,
                // tied to the ad and its NativeAdLayout.
                AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adOptionsView);

                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Only the title and the call-to-action button are registered as clickable. The
                // media view is passed separately as the ad's media target.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);

                // Clearing first leaves only this ad in the container, even if the container held
                // other views.
                bannerContainer.removeAllViews();
                bannerContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    private void loadGoogleAd(Activity activity, String googleNativeKey, ViewGroup bannerContainer, TemplateView templateView) {
        AdLoader adLoader = new AdLoader.Builder(activity, googleNativeKey)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        // The container and template are made visible only when an ad arrives. No
                        // failure listener is registered, so on failure their visibility stays as
                        // the caller left it.
                        bannerContainer.setVisibility(View.VISIBLE);
                        templateView.setVisibility(View.VISIBLE);

                        // The white colour is resolved from resources and set as the template's
                        // main background before the ad is bound.
                        ColorDrawable mainBackgroundColor = new ColorDrawable(ContextCompat.getColor(activity, R.color.white));
                        NativeTemplateStyle newStyles = new NativeTemplateStyle.Builder().withMainBackgroundColor(mainBackgroundColor).build();

                        templateView.setStyles(newStyles);
                        templateView.setNativeAd(nativeAd);
                    }
                })
                        .build();
        AdRequest adRequest = new AdRequest.Builder().build();
        // This is a single request with default settings, and the loader hands the loaded native
        // ad to the listener above.
        adLoader.loadAd(adRequest);
    }

    private void loadMoPubAd(Activity activity, String mopubNativeKey, ViewGroup bannerContainer) {}
}
