/*
 * Adds sales tax to a net price. It reads a price and a percentage rate, works out the tax and the
 * final price, and hands them with the currency symbol to SalesResultActivity through the
 * interstitial ad manager. The currency symbol comes from CurrencyPrefs, read in initViews and
 * again in onResume so the label and the outgoing symbol follow the latest saved choice. The
 * convert icon opens ConvertActivity with a plain startActivity, while the result screen goes
 * through the ad manager.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.adSetup.InterstitialAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class SalesCalculatorActivity extends AppCompatActivity {

    EditText typeNetPrice;
    EditText typeSalesRates;

    private SharedPreferences preferences;
    SessionManager session;
    HashMap<String, String> getData;
    private String currencyName;
    private String currencySymbol;
    TextView textview_name, money_name;

    InterstitialAdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_calculator);

        initViews();
        setupListeners();
    }


    private void initViews() {
        session = new SessionManager(SalesCalculatorActivity.this);
        getData = session.getUserDetails();
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);
        adManager = new InterstitialAdManager(this, getData);


        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);

        typeNetPrice = findViewById(R.id.type_net_price);
        typeSalesRates = findViewById(R.id.type_sales_rates);

        textview_name.setText(getString(R.string.sales_calculator2));
        money_name.setText(currencySymbol);

        findViewById(R.id.image_back).setOnClickListener(view -> finish());
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(view ->
                startActivity(new Intent(SalesCalculatorActivity.this, ConvertActivity.class)));

        findViewById(R.id.remove_value).setOnClickListener(view -> resetFields());
        findViewById(R.id.solve).setOnClickListener(view -> calculateAndNavigate());
    }

    private void calculateAndNavigate() {
        // Commas are stripped so grouped input such as "1,200.50" parses as 1200.5. The rate field
        // is not stripped, so a comma there throws NumberFormatException.
        String priceStr = typeNetPrice.getText().toString().trim().replace(",", "");
        String taxRateStr = typeSalesRates.getText().toString().trim();

        // Both fields must be non-empty after trimming before anything is parsed.
        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(taxRateStr)) {
            Toast.makeText(this, "Please enter both net price and sales‑tax rate", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Any value that parses goes into the calculation, including zero or a negative
            // number.
            double netPrice = Double.parseDouble(priceStr);
            // The percent becomes a fraction: 8 gives 0.08.
            double salesTaxRate = Double.parseDouble(taxRateStr) / 100;

            double salesTaxValue = netPrice * salesTaxRate;

            // Example: a net price of 200 at 8% gives a tax of 16 and a final price of 216.
            double finalPrice = netPrice + salesTaxValue;

            // The rate is multiplied back so the result screen gets the percent (8), not the
            // fraction (0.08).
            openResultScreen(netPrice, salesTaxRate * 100, salesTaxValue, finalPrice);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }


    private void openResultScreen(double netPrice, double salesTaxRate, double taxAmount, double finalPrice) {
        Intent intent = new Intent(SalesCalculatorActivity.this, SalesResultActivity.class);
        intent.putExtra("netPrice", netPrice);
        intent.putExtra("salesTaxRate", salesTaxRate);
        // The tax amount travels under the key "totalAmount"; these keys are what
        // SalesResultActivity reads.
        intent.putExtra("totalAmount", taxAmount);
        intent.putExtra("finalPrice", finalPrice);
        intent.putExtra("currency_symbol", currencySymbol);

        // The result screen is reached through the ad manager rather than startActivity.
        adManager.showInterstitialAd(intent);
    }

    private void resetFields() {
        typeNetPrice.setText("");
        typeSalesRates.setText("");
    }


    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // When the stored name is the default, no currency has been chosen and the label is
        // cleared.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}
