/*
 * Shows the three values from InflationCalculatorActivity: the starting amount, the projected
 * future cost and the increase. Each is formatted to two decimals beside the currency symbol. The
 * values come only from intent extras, with 0.0 for any missing number, and nothing is recomputed.
 * The converter icon and the lay4 and lay5 views are hidden. The view lookups must finish before
 * populateResult writes into them.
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

public class InflationResultActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    private double principalAmount, futureCost, costIncrease;
    private String currencySymbol;
    private TextView textview_name, ans1Title, ans2Title, ans3Title;
    private TextView ans1TextView, ans2TextView, ans3TextView;
    private TextView ans1MoneyName, ans2MoneyName, ans3MoneyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inflation_result);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        // Get the data from the intent
        principalAmount = getIntent().getDoubleExtra("principalAmount", 0.0);
        futureCost = getIntent().getDoubleExtra("futureCost", 0.0);
        costIncrease = getIntent().getDoubleExtra("costIncrease", 0.0);
        // This is null if the extra is missing, which leaves the unit labels empty.
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.lay4).setVisibility(View.GONE);
        // Only answer rows one to three are filled, so these two are hidden.
        findViewById(R.id.lay5).setVisibility(View.GONE);

        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());

        // Initialize views
        ans1Title = findViewById(R.id.ans_one_title);
        ans1TextView = findViewById(R.id.ans1_textview);
        ans1MoneyName = findViewById(R.id.ans1_moneyname);

        ans2Title = findViewById(R.id.ans_two_title);
        ans2TextView = findViewById(R.id.ans2_textview);
        ans2MoneyName = findViewById(R.id.ans2_moneyname);

        ans3Title = findViewById(R.id.ans_three_title);
        ans3TextView = findViewById(R.id.ans3_textview);
        ans3MoneyName = findViewById(R.id.ans3_moneyname);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getText(R.string.inflation_result));

        // Populate data into views
        populateResult();
    }

    /**
     * Row one gets the starting amount, row two the future cost and row three the difference
     * between them. Each is rounded to two decimals in the device locale, so about 1210.0000001
     * shows as 1210.00.
     */
    private void populateResult() {
        // Populate Answer 1 (Investment Amount)
        ans1Title.setText(getString(R.string.investment_amount));
        ans1TextView.setText(String.format("%.2f", principalAmount));
        ans1MoneyName.setText(currencySymbol);

        // Populate Answer 2 (Maturity Value)
        ans2Title.setText(getString(R.string.maturity_value));
        ans2TextView.setText(String.format("%.2f", futureCost));
        ans2MoneyName.setText(currencySymbol);

        // Populate Answer 3 (Total Interest)
        ans3Title.setText(getString(R.string.total_interest));
        ans3TextView.setText(String.format("%.2f", costIncrease));
        ans3MoneyName.setText(currencySymbol);
    }
}
