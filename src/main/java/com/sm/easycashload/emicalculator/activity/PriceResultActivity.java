/*
 * Displays a price calculation result: onCreate reads cost price, revenue price, gross profit,
 * gross margin and a currency symbol from the launching Intent, sets up the banner ad from the
 * session's stored user details, binds four label/value/unit rows of a shared result layout and
 * hides the parts of that layout it does not use, then showResults fills the rows. No arithmetic
 * happens here, and every number is shown as received, so the caller must compute profit and
 * margin before starting this screen.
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

public class PriceResultActivity extends AppCompatActivity {
    private TextView textview_name;

    private TextView ans1Title, ans1TextView, ans1MoneyName;
    private TextView ans2Title, ans2TextView, ans2MoneyName;
    private TextView ans3Title, ans3TextView, ans3MoneyName;
    private TextView ans4Title, ans4TextView, ans4MoneyName;

    /**
     * Values come straight from Intent extras, and a missing extra leaves 0.0, which is displayed
     * as 0.00.
     */
    private double costPrice, revenuePrice, grossProfit, grossMargin;
    private String currencySymbol;

    SessionManager session;
    HashMap<String, String> getData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_result);

        session = new SessionManager(this);
        getData = session.getUserDetails();


        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);


        costPrice = getIntent().getDoubleExtra("costPrice", 0.0);
        revenuePrice = getIntent().getDoubleExtra("revenuePrice", 0.0);
        grossProfit = getIntent().getDoubleExtra("grossProfit", 0.0);
        grossMargin = getIntent().getDoubleExtra("grossMargin", 0.0);

        // Null when the caller sends no "currency_symbol" extra; it is used as the unit text for
        // the three money rows.
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        // Hide the currency converter icon
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);

        // Initialize UI elements
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
        // A view keeps a single click listener, so this call replaces the finish listener
        // registered on the line above.
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getText(R.string.price_result));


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

        // The layout has a fifth result row that this screen has no value for, so it is hidden.
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // Show the results
        showResults();
    }


    /**
     * Fills the rows in a fixed order: profit, margin, revenue, cost. Each value is formatted with
     * two decimals in the default locale, e.g. a gross profit of 1234.5 shows as 1234.50, or as
     * 1234,50 in a locale that uses comma decimals.
     */
    private void showResults() {
        ans1Title.setText(getString(R.string.gross_profit));
        ans1TextView.setText(String.format("%.2f", grossProfit));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.gross_margin));
        ans2TextView.setText(String.format("%.2f", grossMargin));
        // Margin gets a literal "%" unit instead of the currency, so the caller is expected to
        // pass it already scaled, e.g. 25.0 for a quarter.
        ans2MoneyName.setText("%");

        ans3Title.setText(getString(R.string.revenue_price));
        ans3TextView.setText(String.format("%.2f", revenuePrice));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.cost_price2));
        ans4TextView.setText(String.format("%.2f", costPrice));
        ans4MoneyName.setText(currencySymbol);

    }


}
