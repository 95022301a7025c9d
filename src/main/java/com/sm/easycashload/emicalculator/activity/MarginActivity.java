/*
 * Takes a cost price and a target margin percentage, works out the selling price that gives that
 * margin, and hands the four figures and the currency symbol to MarginResultActivity. The symbol
 * comes from the CurrencyPrefs store and is read again in every onResume. A currency changed while
 * another screen was in front is therefore used both in the label and in the result intent. The
 * result screen is opened through the interstitial ad manager, which receives the finished intent
 * instead of the activity starting it directly.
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

public class MarginActivity extends AppCompatActivity {


    EditText typeCostPrice, typeMarginRate;

    /**
     * Both values are refreshed from preferences in initViews and again in onResume;
     * currencySymbol is the value sent to the result screen.
     */
    String currencySymbol,currencyName;

    SessionManager session;
    HashMap<String, String> getData;
    InterstitialAdManager adManager;
    TextView money_name,money_name2,textview_name;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_margin);

        initViews();
        setupListeners();
    }


    private void initViews() {

        session = new SessionManager(this);
        getData = session.getUserDetails();

        // Created once per screen and reused on every solve tap.
        adManager = new InterstitialAdManager(this, getData);

        // Initialize banner ad manager
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);

        // Get currency name and symbol from SharedPreferences
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        textview_name = findViewById(R.id.textview_name);

        money_name = findViewById(R.id.money_name);
        money_name2 = findViewById(R.id.money_name2);

        typeCostPrice = findViewById(R.id.type_cost_price);
        typeMarginRate = findViewById(R.id.type_margin_rate);

        // Set currency and header
        textview_name.setText(getString(R.string.margin_calculator2));

        // Set here without checking the name; the onResume that follows onCreate clears it when no
        // currency has been chosen.
        money_name.setText(currencySymbol);

        // Back button listener
        findViewById(R.id.image_back).setOnClickListener(v -> finish());  // Finish current activity
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));
        // Replaces the finish() listener set in initViews, since a view holds only one click
        // listener.
        findViewById(R.id.image_back).setOnClickListener(view -> onBackPressed());
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
    }

    private void calculateAndNavigate() {
        // Input is trimmed first, so a field of only spaces counts as empty and gets the "enter
        // both" message, not the format error.
        String costPriceStr = typeCostPrice.getText().toString().trim();
        String marginRateStr = typeMarginRate.getText().toString().trim();

        if (!TextUtils.isEmpty(costPriceStr) && !TextUtils.isEmpty(marginRateStr)) {
            try {
                double costPrice = Double.parseDouble(costPriceStr);
                double marginRate = Double.parseDouble(marginRateStr);

                // Solves margin = (price - cost) / price for price. With cost 80 and rate 20, this
                // gives 80 / 0.8 = 100 revenue, 20 gross profit and a 20 margin. A rate of 100
                // divides by zero, giving an infinite revenue and a NaN margin. A rate above 100
                // gives a negative revenue; neither case is rejected.
                double revenuePrice = costPrice / (1 - (marginRate / 100));
                double grossProfit = revenuePrice - costPrice;
                // Recomputed from the derived prices, so it equals the typed rate except for
                // floating-point rounding.
                double marginProfit = (grossProfit / revenuePrice) * 100;

                openResultScreen(costPrice, revenuePrice, grossProfit, marginProfit);

            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please enter both cost price and margin rate", Toast.LENGTH_SHORT).show();
        }
    }

    private void openResultScreen(double costPrice, double revenuePrice, double grossProfit, double marginProfit) {

        Intent intent = new Intent(this, MarginResultActivity.class);
        intent.putExtra("cost_price", costPrice);
        intent.putExtra("revenue_price", revenuePrice);
        intent.putExtra("gross_profit", grossProfit);
        intent.putExtra("margin_profit", marginProfit);
        intent.putExtra("currency_symbol", currencySymbol);  // Add currency symbol
        adManager.showInterstitialAd(intent);
    }

    private void resetFields() {
        typeCostPrice.setText("");
        typeMarginRate.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        // Get updated currency name and symbol from SharedPreferences
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Update UI based on selected currency
        if (currencyName != null && !currencyName.equals("Select Currency")) {

            // Reached only when a real currency name is stored; the default name "Select Currency"
            // goes to the else branch, which blanks the label even if a symbol is stored.
            money_name.setText(currencySymbol);  // Change $ to selected currency symbol
        } else {
            money_name.setText("");  // No symbol when no currency is selected
        }
    }
}
