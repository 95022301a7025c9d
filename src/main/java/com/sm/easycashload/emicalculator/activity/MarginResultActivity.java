/*
 * Displays the margin figures sent by MarginActivity. onCreate reads four amounts and the currency
 * symbol from the intent, binds the views and sets up the banner and back button, then fills four
 * rows. Cost, revenue and gross profit carry the currency symbol, and the margin row carries a
 * percent sign.
 */
package com.sm.easycashload.emicalculator.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;
import java.util.Locale;

public class MarginResultActivity extends AppCompatActivity {

    // Declare views
    private TextView textview_name;
    /**
     * Each row has a title, a value and a unit view, looked up by the same ids the lump-sum and
     * markup result screens use.
     */
    private TextView ans1Title, ans1TextView, ans1MoneyName, ans2Title, ans2TextView, ans2MoneyName,
            ans3Title, ans3TextView, ans3MoneyName, ans4Title, ans4TextView, ans4MoneyName;

    String currencySymbol;

    double costPrice, revenuePrice, grossProfit, marginProfit;

    HashMap<String, String> getData;

    SessionManager session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin_result);

        readIntentData();
        initViews();
        populateResult();
    }


    private void initViews() {

        session = new SessionManager(this);
        getData = session.getUserDetails();


        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // Takes over from the finish() listener just above, as a view keeps only its last click
        // listener.
        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());

        // Initialize views using findViewById
        ans1Title = findViewById(R.id.ans_one_title);
        ans1TextView = findViewById(R.id.ans1_textview);

        ans1MoneyName = findViewById(R.id.ans1_moneyname);

        ans2Title = findViewById(R.id.ans_two_title);
        ans2TextView = findViewById(R.id.ans2_textview);

        ans2MoneyName = findViewById(R.id.ans2_moneyname);

        ans3Title = findViewById(R.id.ans_three_title);
        ans3TextView = findViewById(R.id.ans3_textview);

        ans3MoneyName = findViewById(R.id.ans3_moneyname);

        ans4Title = findViewById(R.id.ans_four_title);
        ans4TextView = findViewById(R.id.ans4_textview);

        ans4MoneyName = findViewById(R.id.ans4_moneyname);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.margin_result));
    }


    /**
     * These keys must match the extras put by MarginActivity.openResultScreen; a missing amount
     * reads as 0 and a missing symbol as null.
     */
    private void readIntentData() {

        costPrice = getIntent().getDoubleExtra("cost_price", 0);
        revenuePrice = getIntent().getDoubleExtra("revenue_price", 0);
        grossProfit = getIntent().getDoubleExtra("gross_profit", 0);
        // An infinite revenue or NaN margin from a 100 percent rate arrives unchanged and is
        // formatted as Infinity or NaN.
        marginProfit = getIntent().getDoubleExtra("margin_profit", 0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");  // Get currency symbol
    }

    private void populateResult() {

        // Display results with dynamic currency symbol
        ans1Title.setText(getString(R.string.cost_price2));
        ans1TextView.setText(format(costPrice));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.revenue_price));
        ans2TextView.setText(format(revenuePrice));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.gross_profit));
        ans3TextView.setText(format(grossProfit));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.margin_profit));
        ans4TextView.setText(format(marginProfit));
        // The margin is a percentage, so the unit slot shows a percent sign instead of the
        // currency.
        ans4MoneyName.setText("%");
    }

    /**
     * Two decimals in the device locale, for example 33.333 becomes 33.33.
     */
    private String format(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
