/*
 * Displays the four values GrossProfitActivity computed: cost price, sale price, gross profit and
 * gross margin. onCreate reads them from intent extras and hides the converter icon and the lay5
 * view. initViews then looks up the four title, value and unit rows, and populateData fills them.
 * initViews must run first because populateData writes into the fields it sets. Nothing is
 * recalculated here.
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

public class GrossProfitResultActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    /**
     * A missing extra falls back to 0.0, so that row shows 0.00 instead of failing.
     */
    private double grossProfit, costPrice, salePrice, grossMargin;
    private String currencySymbol;
    private TextView textview_name, ans1Title, ans2Title, ans3Title, ans4Title;
    private TextView ans1TextView, ans2TextView, ans3TextView, ans4TextView;
    private TextView ans1MoneyName, ans2MoneyName, ans3MoneyName, ans4MoneyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gross_profit_result);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        // Get the data from the intent
        costPrice = getIntent().getDoubleExtra("costPrice", 0.0);
        salePrice = getIntent().getDoubleExtra("salePrice", 0.0);
        grossProfit = getIntent().getDoubleExtra("grossProfit", 0.0);
        grossMargin = getIntent().getDoubleExtra("grossMargin", 0.0);
        // This is null when the extra is absent, and the unit labels then show no text.
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        // Hidden because only the four answer rows below are filled.
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // Initialize views
        initViews();

        // Populate data into views
        populateData();

        // Replaces the listener set earlier on the same view, so back now goes through
        // onBackPressed.
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
    }

    private void initViews() {
        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getText(R.string.gross_profit_result));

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
    }

    private void populateData() {
        ans1Title.setText(getString(R.string.cost_price2));
        // "%.2f" rounds to two decimals in the device's default locale, so 19.999 shows as 20.00
        // and the separator may be a comma.
        ans1TextView.setText(String.format("%.2f", costPrice));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.sale_price));
        ans2TextView.setText(String.format("%.2f", salePrice));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.gross_profit));
        ans3TextView.setText(String.format("%.2f", grossProfit));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.gross_margin));
        ans4TextView.setText(String.format("%.2f", grossMargin));
        // The margin already arrives as a percentage, multiplied by 100 in GrossProfitActivity.
        // Its unit is therefore a literal percent sign, not the currency symbol.
        ans4MoneyName.setText("%");
    }
}
