/*
 * Displays the three discount figures received as Intent extras, each formatted to two decimals in
 * the device locale and shown beside the currency symbol. It reuses a shared result layout, hiding
 * the fourth and fifth rows and the converter button. Missing number extras default to 0.0.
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

public class DiscountResultAcivity extends AppCompatActivity {
    private TextView ans1TextView, ans2TextView, ans3TextView;
    private TextView textview_name;
    private TextView ans1MoneyName, ans2MoneyName, ans3MoneyName;
    private TextView ans1Title, ans2Title, ans3Title;
    double initialAmount;
    double discountAmount;
    double totalPayment;
    String currencySymbol;
    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_result_acivity);
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        // Initialize and show the banner ad using the manager
        new BannerAdManager(this,getData,adContainer);
        // Keys must match the ones DiscountCalculatorActivity puts; a mismatched key silently
        // shows 0.00.
        initialAmount = getIntent().getDoubleExtra("initialAmount", 0.0);
        discountAmount = getIntent().getDoubleExtra("discountAmount", 0.0);
        totalPayment = getIntent().getDoubleExtra("totalPayment", 0.0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        // Back button functionality
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        // This listener is replaced further down by one that calls finish, so the later one is the
        // one that runs.
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        // The layout has five result rows; only the first three are used for discounts, so the
        // last two are hidden.
        findViewById(R.id.lay4).setVisibility(View.GONE);
        findViewById(R.id.lay5).setVisibility(View.GONE);
        textview_name = findViewById(R.id.textview_name);
        textview_name.setText(getString(R.string.discount_result));

        ans1Title = findViewById(R.id.ans_one_title);
        ans1TextView = findViewById(R.id.ans1_textview);
        ans1MoneyName = findViewById(R.id.ans1_moneyname);
        ans2Title = findViewById(R.id.ans_two_title);
        ans2TextView = findViewById(R.id.ans2_textview);
        ans2MoneyName = findViewById(R.id.ans2_moneyname);
        ans3Title= findViewById(R.id.ans_three_title);
        ans3TextView = findViewById(R.id.ans3_textview);
        ans3MoneyName = findViewById(R.id.ans3_moneyname);

        // Populate result
        populateResult();

        // Back button functionality
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }

    private void populateResult() {
        // Set calculated results
        ans1Title.setText(getString(R.string.enter_initial_amount));
        // The row order is initial amount, discount, then total payment, for example 2500.00,
        // 250.00 and 2250.00.
        ans1TextView.setText( format(initialAmount));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.discount_amount));
        ans2TextView.setText(format(discountAmount));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.total_amount));
        ans3TextView.setText(format(totalPayment));
        ans3MoneyName.setText(currencySymbol);
    }

    private String format(double value) {
        // Always two decimals with rounding; the default locale decides the separator, so 2250 may
        // show as "2250.00" or "2250,00".
        return String.format(Locale.getDefault(), "%.2f", value);
    }

}
