/*
 * Shows a read-only sales result: onCreate reads four amounts and a currency symbol from the
 * launching Intent, binds the shared result layout, then fills four title, value and unit rows.
 * Nothing is computed here; the values arrive already worked out. The layout serves other result
 * screens too, so initViews hides the convert icon and the fifth row, and places a banner ad using
 * the details stored in the session.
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

public class SalesResultActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    private TextView ans1Title, ans1TextView, ans1MoneyName;
    private TextView ans2Title, ans2TextView, ans2MoneyName;
    private TextView ans3Title, ans3TextView, ans3MoneyName;
    private TextView ans4Title, ans4TextView, ans4MoneyName;
    private TextView textview_name;
    double netPrice;
    double salesTaxRate;
    double totalAmount;
    double finalPrice;
    String currencySymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_result);

        // The data must be read and the views bound before populateResult runs, since it writes
        // these fields into these views; readIntentData itself touches no views.
        readIntentData();
        initViews();
        populateResult();
    }

    private void initViews() {
        // The map from getUserDetails is handed to BannerAdManager together with the container the
        // ad goes into.
        session = new SessionManager(SalesResultActivity.this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        findViewById(R.id.lay5).setVisibility(View.GONE);

        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.sales_result));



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

    private void readIntentData() {
        // A missing double extra falls back to 0, so a screen opened without data shows 0.00
        // rather than failing; these keys must match the ones the sender uses.
        netPrice = getIntent().getDoubleExtra("netPrice", 0);
        salesTaxRate = getIntent().getDoubleExtra("salesTaxRate", 0);
        totalAmount = getIntent().getDoubleExtra("totalAmount", 0);
        finalPrice = getIntent().getDoubleExtra("finalPrice", 0);
        // Unlike the amounts, a missing symbol gives null, since getStringExtra has no default
        // here.
        currencySymbol = getIntent().getStringExtra("currency_symbol");
    }

    private void populateResult() {
        ans1Title.setText(getString(R.string.net_price));
        ans1TextView.setText(format(netPrice));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.sales_tax_rates));
        // The rate is shown as a plain number with a percent sign in the unit slot, so 7.5 appears
        // as 7.50 next to %.
        ans2TextView.setText(format(salesTaxRate));
        ans2MoneyName.setText("%");

        ans3Title.setText(getString(R.string.total_amount));
        ans3TextView.setText(format(totalAmount));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.final_price));
        ans4TextView.setText(format(finalPrice));
        ans4MoneyName.setText(currencySymbol);

    }

    /**
     * Two decimals in the device locale with no grouping: 3.14159 becomes 3.14, and the decimal
     * point may be a comma where the locale uses one.
     */
    private String format(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
