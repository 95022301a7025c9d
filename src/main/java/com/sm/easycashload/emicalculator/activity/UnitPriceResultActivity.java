/*
 * Displays the unit price result: onCreate reads the total, the per-unit price, the unit count
 * text and the currency symbol from the Intent, binds the shared result layout and fills three
 * rows. The convert icon and the fourth and fifth rows are hidden, and a banner ad is placed using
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

public class UnitPriceResultActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    private TextView ans1Title, ans1TextView, ans1MoneyName;
    private TextView ans2Title, ans2TextView, ans2MoneyName;
    private TextView ans3Title, ans3TextView, ans3MoneyName;
    private TextView textview_name;
    double totalPrice;
    double pricePerUnit;
    String currencySymbol;
    String no_of_units;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_price_result);

        // Reading the Intent and binding the views both have to come before populateResult, which
        // writes the fields into the views.
        readIntentData();
        initViews();
        populateResult();
    }

    private void initViews() {
        session = new SessionManager(UnitPriceResultActivity.this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        // The layout is shared with other result screens; only the first three rows are used here.
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.ans_four_lay).setVisibility(View.GONE);
        findViewById(R.id.lay5).setVisibility(View.GONE);

        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());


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
        textview_name.setText(getText(R.string.unit_price_result));

        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }

    private void readIntentData() {
        // The keys "principal" and "maturity_value" hold the total and the per-unit price sent by
        // UnitPriceActivity; a missing double reads as 0.
        totalPrice = getIntent().getDoubleExtra("principal", 0);
        pricePerUnit = getIntent().getDoubleExtra("maturity_value", 0);
        currencySymbol = getIntent().getStringExtra("currency_symbol");
        // The count arrives as text and is shown exactly as it was typed.
        no_of_units = getIntent().getStringExtra("no_of_units");
    }

    private void populateResult() {
        ans1Title.setText(getString(R.string.total_price));
        ans1TextView.setText(format(totalPrice));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.price_per_unit));
        ans2TextView.setText(format(pricePerUnit));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.no_of_units));
        // Unlike the two prices, the unit count skips format, so "4" stays "4" instead of becoming
        // "4.00".
        ans3TextView.setText(no_of_units);
        ans3MoneyName.setText("Units");

    }

    /**
     * Two decimals in the device locale, so 25.0 shows as 25.00 and a comma may replace the point.
     */
    private String format(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
