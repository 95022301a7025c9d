/*
 * Shows four figures taken from the launching intent: investment amount, total interest, maturity
 * value and quarterly interest. Each is shown to two decimals beside the currency symbol. onCreate
 * reads the extras into fields first, then initViews binds the four answer rows and
 * populateResults fills them, so the fields must be set before populateResults runs. The convert
 * icon and the fifth result row are hidden. The back icon closes the screen, and a banner ad is
 * set up from the session details.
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

public class SCSSResultActivity extends AppCompatActivity {

    private TextView ans1Title, ans2Title, ans3Title, ans4Title;
    private TextView ans1MoneyName, ans2MoneyName, ans3MoneyName, ans4MoneyName;
    private TextView ans1TextView, ans2TextView, ans3TextView, ans4TextView;
    private TextView textview_name;

    private String currencySymbol;

    private double investmentAmount;
    private double totalInterest;
    private double maturityValue;
    private double quarterlyInterest;

    SessionManager session;
    HashMap<String, String> getData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scssresult);
        session = new SessionManager(SCSSResultActivity.this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);


        // Get data from intent
        investmentAmount = getIntent().getDoubleExtra("investmentAmount", 0);
        totalInterest = getIntent().getDoubleExtra("totalInterest", 0);
        maturityValue = getIntent().getDoubleExtra("maturityValue", 0);
        quarterlyInterest = getIntent().getDoubleExtra("quarterlyInterest", 0);
        // getStringExtra returns null when the key is absent.
        currencySymbol = getIntent().getStringExtra("currency_symbol");

        initViews();
        populateResults();
    }

    private void initViews() {
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());

        // Answer TextViews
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
        textview_name.setText(getText(R.string.scss_result));

        // Only four result rows are used, so the layout's fifth row is hidden.
        findViewById(R.id.lay5).setVisibility(View.GONE);

        // A view keeps a single click listener, so this one replaces the onBackPressed listener
        // set above, and the back icon calls finish().
        findViewById(R.id.image_back).setOnClickListener(view -> finish());
    }

    private void populateResults() {
        ans1Title.setText(getString(R.string.investment_amount));
        // %.2f rounds half-up to two places and follows the device's default locale, so the
        // decimal separator may be a comma. For example, 2050.0 shows as 2050.00.
        ans1TextView.setText(String.format("%.2f", investmentAmount));
        ans1MoneyName.setText(currencySymbol);

        ans2Title.setText(getString(R.string.total_interest));
        ans2TextView.setText(String.format("%.2f", totalInterest));
        ans2MoneyName.setText(currencySymbol);

        ans3Title.setText(getString(R.string.maturity_value));
        ans3TextView.setText(String.format("%.2f", maturityValue));
        ans3MoneyName.setText(currencySymbol);

        ans4Title.setText(getString(R.string.quaterley_interest));
        ans4TextView.setText(String.format("%.2f", quarterlyInterest));
        ans4MoneyName.setText(currencySymbol);
    }
}
