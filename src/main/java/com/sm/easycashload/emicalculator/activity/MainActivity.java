/*
 * Builds the app's home screen. It reads the session's string map once and hands it to the
 * interstitial, banner and native ad managers. It then wires each tappable entry so that a tap
 * passes an Intent for its target screen to the interstitial manager instead of starting that
 * screen itself. onCreate runs setup before wiring the clicks, and the shared adManager field
 * links the two phases.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.adSetup.NativeAdManager;
import com.sm.easycashload.emicalculator.adSetup.TemplateView;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

/**
 * The hub: each entry opens its calculator or section through the interstitial ad manager.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * In the shown code this is used only to read the user-detail map in _init.
     */
    SessionManager session;
    InterstitialAdManager adManager;
    /**
     * Passed unchanged to all three ad managers, whose flags decide which network each one uses.
     */
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // _init must run before any listener can fire, because each listener reads adManager at
        // tap time.
        _init();
        _onClick();
    }

    private void _init() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        adManager = new InterstitialAdManager(this, getData);
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        // The banner and native managers are not kept in fields, and nothing here refers to them
        // again after construction.
        new BannerAdManager(this, getData, adContainer);
        ViewGroup nativeContainer = findViewById(R.id.native_ad_containers);
        TemplateView templateView = findViewById(R.id.my_template);
        new NativeAdManager(this, getData, nativeContainer, templateView);
    }

    private void _onClick() {
        // Each id must exist in activity_main, since open calls setOnClickListener on the view it
        // finds; a missing id gives null there and onCreate fails.
        open(R.id.emi_solve, EMICalculator.class);
        open(R.id.gst_solve, GSTCalculatorActivity.class);
        open(R.id.fd_solve, FDCalculationActivity.class);
        open(R.id.rd_solve, RDCalculationActivity.class);
        open(R.id.sip_solve, SIPCalculatorActivity.class);
        open(R.id.ppf_solve, PPFCalculatorActivity.class);
        open(R.id.scss_solve, SCSSActivity.class);
        open(R.id.lumpsum_solve, LimpsumActivity.class);
        open(R.id.inflation_solve, InflationCalculatorActivity.class);
        open(R.id.loan_eligible_solve, LoanElogobleActivity.class);
        open(R.id.breakeven_solve, BearkEvenActivity.class);
        open(R.id.cash_solve, CashCounterActivity.class);
        open(R.id.discount_solve, DiscountCalculatorActivity.class);
        open(R.id.gross_profit_solve, GrossProfitActivity.class);
        open(R.id.margin_solve, MarginActivity.class);
        open(R.id.markup_solve, MarkupCalculatorActivity.class);
        open(R.id.price_solve, PriceCalaculatorActivity.class);
        open(R.id.sales_solve, SalesCalculatorActivity.class);
        open(R.id.unitprice_solve, UnitPriceActivity.class);
        open(R.id.vat_solve, VATCalculatorActivity.class);
        open(R.id.all_imp_docs_portion, AllDocumentsActivity.class);
        open(R.id.epf_services_portion, EPFServiceActivity.class);
        open(R.id.loan_insurance_portion, LoanInsuranceActivity.class);
        open(R.id.create_profile_part, CreateLoanTypeActivity.class);
        open(R.id.view_profile_part, CreateAllProfileActivity.class);
        open(R.id.easy_loan_type_part, EasyLoanTypeActivity.class);
    }

    /**
     * A new Intent is built on every tap. Whether it starts at once or after an ad is left to
     * showInterstitialAd.
     */
    private void open(int viewId, Class<?> screen) {
        findViewById(viewId).setOnClickListener(view ->
                adManager.showInterstitialAd(new Intent(MainActivity.this, screen)));
    }
}
