/*
 * Shows the markup figures sent by MarkupCalculatorActivity. onCreate sets up the banner, reads
 * four amounts and the currency symbol from the intent, hides the converter controls, binds the
 * four rows and fills them through displayResults. The extras only land in fields, so reading them
 * early is fine. displayResults must come last because it writes into the bound views.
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

public class MarkupResultActivity extends AppCompatActivity {

    private TextView textview_name;
    private TextView ans1Title, ans1TextView, ans1MoneyName, ans2Title, ans2TextView, ans2MoneyName,
            ans3Title, ans3TextView, ans3MoneyName, ans4Title, ans4TextView, ans4MoneyName;

    /**
     * Each amount defaults to 0 when its extra is missing; the symbol defaults to null.
     */
    private double costPrice, revenuePrice, grossProfit, markup;
    private String currencySymbol;

    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markup_result);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        // Initialize banner ad manager
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        // Get data from intent
        costPrice = getIntent().getDoubleExtra("costPrice", 0);
        revenuePrice = getIntent().getDoubleExtra("revenuePrice", 0);
        grossProfit = getIntent().getDoubleExtra("grossProfit", 0);
        markup = getIntent().getDoubleExtra("markup", 0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        // Hide unnecessary views
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        // Hidden because this screen only shows results. The back listener set next replaces the
        // finish() one set earlier in onCreate, as a view keeps only its latest click listener.
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // Back button functionality
        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());

        // Initialize views
        textview_name = findViewById(R.id.textview_name);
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

        textview_name.setText(getString(R.string.mark_up_result));

        // Display results
        displayResults();
    }

    /**
     * The cost, revenue and profit rows carry the currency symbol, while the markup row shows a
     * percent sign.
     */
    private void displayResults() {
        ans1Title.setText(getString(R.string.cost_price2));
        // String.format without a Locale still uses the device's default format locale, so
        // decimals may show with a comma. A NaN markup from a zero cost shows as NaN.
        ans1TextView.setText(String.format("%.2f", costPrice));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.revenue_price));
        ans2TextView.setText(String.format("%.2f", revenuePrice));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.gross_profit));
        ans3TextView.setText(String.format("%.2f", grossProfit));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.mark_up));
        ans4TextView.setText(String.format("%.2f", markup));
        ans4MoneyName.setText("%");
    }
}
