/*
 * Turns a cost price and a gross-margin percentage into a selling price and gross profit, then
 * passes them to PriceResultActivity through the interstitial ad manager. onCreate sets up the
 * ads, currency symbol, views and buttons. onResume reloads the currency, so a symbol saved while
 * this screen was hidden appears on return.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class PriceCalaculatorActivity extends AppCompatActivity {
    TextView textview_name, money_name;
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;
    EditText typeCostPrice, typeGrossMargin;
    SessionManager session;
    HashMap<String,String>getData;
    InterstitialAdManager adManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_calaculator);
        session=new SessionManager(this);
        getData=session.getUserDetails();
        adManager=new InterstitialAdManager(this,getData);
        RelativeLayout adContainer=findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,adContainer);
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);
        typeCostPrice = findViewById(R.id.type_cost_price);
        typeGrossMargin = findViewById(R.id.type_gross_margin);
        textview_name.setText(getString(R.string.price_calculator2));
        money_name.setText(currencySymbol);
        // A view keeps one click listener, so the finish() listener set later on this same back
        // icon replaces this one.
        findViewById(R.id.image_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        findViewById(R.id.image_money_convert).setOnClickListener(v -> startActivity(new Intent(PriceCalaculatorActivity.this, ConvertActivity.class)));
    }

    private void calculateAndNavigate() {
        // The text is not trimmed here. Double.parseDouble ignores surrounding spaces, but a field
        // holding only spaces passes the empty check and then triggers the format toast.
        String costPriceStr = typeCostPrice.getText().toString();
        String grossMarginStr = typeGrossMargin.getText().toString();

        // Both fields must be filled in; otherwise only the toast in the else branch is shown.
        if (!costPriceStr.isEmpty() && !grossMarginStr.isEmpty()) {
            double costPrice, grossMargin;
            try {
                costPrice = Double.parseDouble(costPriceStr);
                grossMargin = Double.parseDouble(grossMarginStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                return;
            }
            // A margin of 100% or more has no price: the divisor below would be zero or negative.
            if (grossMargin >= 100) {
                Toast.makeText(this, "Gross margin must be less than 100", Toast.LENGTH_SHORT).show();
                return;
            }
            // Price = cost / (1 − margin/100). For example, cost 80 at margin 20 gives 80 / 0.8 =
            // 100 and a profit of 20. A negative margin is allowed: at −25, 80 / 1.25 = 64, so the
            // profit is −16.
            double revenuePrice = costPrice / (1 - (grossMargin / 100));
            double grossProfit = revenuePrice - costPrice;

            Intent intent = new Intent(this, PriceResultActivity.class);
            intent.putExtra("costPrice", costPrice);
            intent.putExtra("revenuePrice", revenuePrice);
            intent.putExtra("grossProfit", grossProfit);
            intent.putExtra("grossMargin", grossMargin);
            // This key is "currency_symbol", unlike the PPF screen's "currencySymbol", so
            // PriceResultActivity has to read it under this exact name.
            intent.putExtra("currency_symbol", currencySymbol);
            adManager.showInterstitialAd(intent);
        } else {
            Toast.makeText(this, "Please enter both cost price and gross margin", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears only the two inputs; the currency label keeps its value.
     */
    private void resetFields() {
        typeCostPrice.setText("");
        typeGrossMargin.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        // The symbol is shown only once a currency name other than the default has been saved;
        // otherwise the label is blank.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}
