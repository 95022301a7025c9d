/*
 * Robolectric tests of the ad layer. They build ad-flag maps and run the banner, interstitial and
 * native managers against real activity views. They check which network's view gets placed, that
 * an unfilled ad hides or takes no room, and that navigation still happens when no ad is ready.
 * Each test makes its own managers, so no manager is shared between tests.
 */
package com.sm.easycashload.emicalculator;

import static com.sm.easycashload.emicalculator.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.sm.easycashload.emicalculator.activity.MainActivity;
import com.sm.easycashload.emicalculator.activity.ViewActivity;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.adSetup.NativeAdManager;
import com.sm.easycashload.emicalculator.adSetup.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Builds the flag map the managers take. Each show flag is "1" or "0", and the third argument
     * is stored under the MOPUB key even though the tests expect a MaxAdView from it.
     */
    private static Map<String, String> flags(String google, String facebook, String max) {
        Map<String, String> map = new HashMap<>();
        map.put("GOOGLEADSHOW", google);
        map.put("FACEBOOKADSHOW", facebook);
        map.put("MOPUBADSHOW", max);
        // Every unit key gets a non-empty value, so a network drops out only through its show flag
        // unless a test blanks a key on purpose.
        for (String key : new String[]{"GOOGLEADBANNER", "GOOGLEADINTERSTITIAL", "GOOGLEADNATIVE", "FACEBOOKADBANNER",
                "FACEBOOKADINTERSTITIAL", "FACEBOOKADNATIVE", "MOPUBADBANNER", "MOPUBADINTERSTITIAL", "MOPUBADNATIVE"}) {
            map.put(key, "unit-" + key);
        }
        return map;
    }

    private static RelativeLayout banner(Activity host, Map<String, String> flags) {
        RelativeLayout container = new RelativeLayout(host);
        new BannerAdManager(host, flags, container);
        return container;
    }

    /**
     * The fixed 360x640dp screen gives the layout real sizes, which the height check below relies
     * on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theHubPlacesItsAdsAndStillNavigates() {
        MainActivity hub = open(MainActivity.class);
        RelativeLayout container = hub.findViewById(R.id.bannerAdContainer);
        // Exactly one child, a Google AdView, must be placed in the hub's banner container.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // the unfilled banner takes no room from the list of entries above it
        ViewGroup screen = (ViewGroup) container.getParent();
        // indexOfChild(container) - 1 picks the sibling laid out just before the container, so the
        // container must not be its parent's first child.
        assertTrue(screen.getChildAt(screen.indexOfChild(container) - 1).getHeight() > 0);
        // the native ad never fills, so the template stays hidden
        assertEquals(View.GONE, hub.findViewById(R.id.my_template).getVisibility());
        hub.findViewById(R.id.emi_solve).performClick();
        // The tap must still reach a started activity even though no interstitial is loaded.
        assertTrue(shadowOf(hub).getNextStartedActivity() != null);
    }

    @Test
    public void bannerTakesTheFirstNetworkWhoseFlagIsOn() {
        Activity host = open(ViewActivity.class);
        // With all three flags on, Google wins; turning flags off one at a time moves the banner
        // to Facebook and then to MAX.
        RelativeLayout google = banner(host, flags("1", "1", "1"));
        assertEquals(1, google.getChildCount());
        assertTrue(google.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        RelativeLayout facebook = banner(host, flags("0", "1", "1"));
        assertEquals(1, facebook.getChildCount());
        assertTrue(facebook.getChildAt(0) instanceof com.facebook.ads.AdView);

        RelativeLayout max = banner(host, flags("0", "0", "1"));
        assertEquals(1, max.getChildCount());
        MaxAdView maxView = (MaxAdView) max.getChildAt(0);
        // The MAX view's layout height must equal banner_height as a pixel size.
        assertEquals(host.getResources().getDimensionPixelSize(R.dimen.banner_height), maxView.getLayoutParams().height);

        // All flags off leaves the container empty, and so does a Google flag with an empty unit
        // key when no other flag is on.
        assertEquals(0, banner(host, flags("0", "0", "0")).getChildCount());
        Map<String, String> emptyKey = flags("1", "0", "0");
        emptyKey.put("GOOGLEADBANNER", "");
        assertEquals(0, banner(host, emptyKey).getChildCount());
        // an empty Google key falls through to the next network that is on
        emptyKey.put("FACEBOOKADSHOW", "1");
        assertTrue(banner(host, emptyKey).getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void interstitialStartsTheScreenAtOnceWhenNoAdIsReady() {
        Activity host = open(ViewActivity.class);
        // Each network alone, and none at all, must start the given Intent at once, since no ad is
        // ready here.
        for (Map<String, String> network : new Map[]{flags("1", "0", "0"), flags("0", "1", "0"), flags("0", "0", "1"),
                flags("0", "0", "0")}) {
            InterstitialAdManager manager = new InterstitialAdManager(host, network);
            Intent next = new Intent(host, MainActivity.class);
            manager.showInterstitialAd(next);
            // The started Intent must equal the one passed in.
            assertEquals(next, shadowOf(host).getNextStartedActivity());
        }
    }

    @Test
    public void nativeAdRequestsLoadWithoutFailing() {
        Activity host = open(MainActivity.class);
        FrameLayout container = host.findViewById(R.id.native_ad_containers);
        TemplateView template = host.findViewById(R.id.my_template);
        // Three managers, one per network, share a single container and template.
        new NativeAdManager(host, flags("1", "0", "0"), container, template);
        new NativeAdManager(host, flags("0", "1", "0"), container, template);
        new NativeAdManager(host, flags("0", "0", "1"), container, template);
        // nothing filled: the container still holds only the hidden template
        assertEquals(1, container.getChildCount());
        assertEquals(template, container.getChildAt(0));
        assertEquals(View.GONE, template.getVisibility());
    }

    @Test
    public void plainScreenOpens() {
        ViewActivity view = open(ViewActivity.class);
        android.view.ViewGroup content = view.findViewById(android.R.id.content);
        // ViewActivity must set exactly one content view and must not finish itself on start.
        assertEquals(1, content.getChildCount());
        assertEquals(false, view.isFinishing());
    }
}
