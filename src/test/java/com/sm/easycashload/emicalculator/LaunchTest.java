/*
 * Checks the app's start under Robolectric. The splash screen writes the ad settings from Constant
 * into SessionManager and, after a delay, starts MainActivity and finishes. With no active network
 * it shows a toast and waits until the network returns. Each entry of MainActivity starts its own
 * screen, which must also set up with the intent it was given. Time moves only when a test idles
 * the paused main looper for a set duration, so the splash's delayed steps run only when the clock
 * is advanced.
 */
package com.sm.easycashload.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sm.easycashload.emicalculator.activity.*;
import com.sm.easycashload.emicalculator.classes.Constant;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashStoresAdSettingsAndOpensTheHubAfterItsDelay() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A new SessionManager over the splash's context must already return the stored values
        // right after setup, before any delay has run.
        Map<String, String> stored = new SessionManager(splash).getUserDetails();
        assertEquals(Constant.sGoogleAdBanner, stored.get(SessionManager.GOOGLE_AD_BANNER));
        assertEquals(Constant.sAppLovinAdShow, stored.get(SessionManager.MOPUB_AD_SHOW));

        // Idling 2900 ms and then 200 ms more pins the start of the hub between 2.9 and 3.1
        // seconds after setup. Nothing may have started at the first check, and MainActivity must
        // have started by the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withoutNetworkTheSplashShowsTheToastAndGoesOnOnceItIsBack() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept in network so that it can be restored later. Setting it
        // to null makes the device look offline before the splash is built.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("There is an issue with the network connection. Please check your settings and try again.",
                ShadowToast.getTextOfLatestToast());
        // Five seconds offline must neither start the hub, nor finish the splash, nor store the
        // banner setting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        assertFalse(new SessionManager(splash).getUserDetails().containsValue(Constant.sGoogleAdBanner));

        // Restoring the saved network info and idling seven more seconds must be enough for the
        // splash to go on to MainActivity, with the banner setting now stored.
        shadowOf(manager).setActiveNetworkInfo(network);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(new SessionManager(splash).getUserDetails().containsValue(Constant.sGoogleAdBanner));
    }

    @Test
    public void eachHubEntryOpensItsScreen() {
        // The hub is built once, and every entry is clicked on that same instance.
        MainActivity hub = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] entries = {
                {R.id.emi_solve, EMICalculator.class}, {R.id.gst_solve, GSTCalculatorActivity.class},
                {R.id.fd_solve, FDCalculationActivity.class}, {R.id.rd_solve, RDCalculationActivity.class},
                {R.id.sip_solve, SIPCalculatorActivity.class}, {R.id.ppf_solve, PPFCalculatorActivity.class},
                {R.id.scss_solve, SCSSActivity.class}, {R.id.lumpsum_solve, LimpsumActivity.class},
                {R.id.inflation_solve, InflationCalculatorActivity.class},
                {R.id.loan_eligible_solve, LoanElogobleActivity.class},
                {R.id.breakeven_solve, BearkEvenActivity.class}, {R.id.cash_solve, CashCounterActivity.class},
                {R.id.discount_solve, DiscountCalculatorActivity.class},
                {R.id.gross_profit_solve, GrossProfitActivity.class}, {R.id.margin_solve, MarginActivity.class},
                {R.id.markup_solve, MarkupCalculatorActivity.class}, {R.id.price_solve, PriceCalaculatorActivity.class},
                {R.id.sales_solve, SalesCalculatorActivity.class}, {R.id.unitprice_solve, UnitPriceActivity.class},
                {R.id.vat_solve, VATCalculatorActivity.class}, {R.id.all_imp_docs_portion, AllDocumentsActivity.class},
                {R.id.epf_services_portion, EPFServiceActivity.class},
                {R.id.loan_insurance_portion, LoanInsuranceActivity.class},
                {R.id.create_profile_part, CreateLoanTypeActivity.class},
                {R.id.view_profile_part, CreateAllProfileActivity.class},
                {R.id.easy_loan_type_part, EasyLoanTypeActivity.class},
        };
        for (Object[] entry : entries) {
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass of the
            // loop reads only the intent its own click started.
            hub.findViewById((Integer) entry[0]).performClick();
            Intent next = shadowOf(hub).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // the screen itself opens with its layout
            Robolectric.buildActivity((Class<? extends android.app.Activity>) entry[1], next).setup();
        }
    }
}
