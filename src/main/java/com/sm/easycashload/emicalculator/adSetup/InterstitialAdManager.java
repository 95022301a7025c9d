/*
 * Preloads one interstitial ad and uses it to gate navigation. showInterstitialAd stores an
 * Intent, shows whichever ad is ready, and starts the Intent once the ad closes, or at once if
 * none is ready. The constructor loads only for the first network whose flag is "1", checking
 * Google, then Facebook, then AppLovin MAX under the MOPUB keys. Loaded ads sit in fields that the
 * callbacks clear, and each dismissal starts loading the next ad for that network.
 */
package com.sm.easycashload.emicalculator.adSetup;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

public class InterstitialAdManager {
    /**
     * This field is set as soon as a Facebook load starts, not when it finishes, so the show path
     * also checks isAdLoaded.
     */
    private InterstitialAd facebookAd;
    private com.google.android.gms.ads.interstitial.InterstitialAd googleAd;
    private MaxInterstitialAd maxInterstitialAd;
    private Map<String, String> mapValue;
    private Activity activity;

    /**
     * mapValue must not be null here, because get is called on it directly.
     */
    public InterstitialAdManager(Activity activity, Map<String, String> mapValue) {
        this.activity = activity;
        this.mapValue = mapValue;

        String googleShow = mapValue.get("GOOGLEADSHOW");
        String fbShow = mapValue.get("FACEBOOKADSHOW");
        String mopubShow = mapValue.get("MOPUBADSHOW");

        // This is an else-if chain, so only one network is preloaded even when several flags are
        // "1".
        if ("1".equals(googleShow)) {
            loadGoogleAd();
        } else if ("1".equals(fbShow)) {
            loadFacebookAd();
        } else if ("1".equals(mopubShow)) {
            loadAppLovin();
        }
    }

    private void loadAppLovin() {
        maxInterstitialAd = new MaxInterstitialAd(mapValue.get("MOPUBADINTERSTITIAL"), activity);
        MaxAdListener interstitialListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // The finished ad is dropped, and the pending Intent is started. Then the
                // recursive loadAppLovin call creates and loads a fresh MaxInterstitialAd.
                maxInterstitialAd = null;
                if (intent != null) {
                    activity.startActivity(intent);
                }
                loadAppLovin();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }
            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                // A failed load is retried at once on the same instance.
                maxInterstitialAd.loadAd();
            }
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }
        };
        maxInterstitialAd.setListener(interstitialListener);
        maxInterstitialAd.loadAd();
    }

    private void loadGoogleAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad reaches googleAd only through onAdLoaded. A failed load leaves googleAd null, so
        // the show path falls through to the next check.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, mapValue.get("GOOGLEADINTERSTITIAL"), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        googleAd = interstitialAd;
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        googleAd = null;
                    }
                });
    }

    private void loadFacebookAd() {
        facebookAd = new InterstitialAd(activity, mapValue.get("FACEBOOKADINTERSTITIAL"));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                facebookAd = null;
                if (intent != null) {
                    activity.startActivity(intent);
                }
                loadFacebookAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Clearing the ad on error makes showInterstitialAd fall through. No reload is
                // started here.
                facebookAd = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };

        facebookAd.loadAd(
                facebookAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }

    /**
     * This field is shared with the Facebook and MAX listeners, which read it at dismissal. A
     * later showInterstitialAd call therefore replaces the Intent they will start.
     */
    Intent intent;

    /**
     * Flags are read again on each call, so an ad is shown only if its flag is still "1" and the
     * ad is ready. For example, a Google flag of "1" with googleAd still null falls to the
     * Facebook and MAX checks, and then to starting the Intent directly.
     */
    public void showInterstitialAd(Intent intent) {
        this.intent = intent;
        String googleShow = mapValue.get("GOOGLEADSHOW");
        String fbShow = mapValue.get("FACEBOOKADSHOW");
        String mopubShow = mapValue.get("MOPUBADSHOW");

        if ("1".equals(googleShow) && googleAd != null) {
            // This callback captures the method parameter, not the field. On dismissal and on a
            // failed show alike, it clears the ad, starts the next load, and then navigates.
            googleAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    googleAd = null;
                    loadGoogleAd();
                    activity.startActivity(intent);
                }
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                    googleAd = null;
                    loadGoogleAd();
                    activity.startActivity(intent);
                }
            });
            googleAd.show(activity);

        } else if ("1".equals(fbShow) && facebookAd != null && facebookAd.isAdLoaded()) {
              facebookAd.show();
        } else if ("1".equals(mopubShow) && maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd(activity);
        } else {
            activity.startActivity(intent);
        }
    }
}
