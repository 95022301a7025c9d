/*
 * Computes a discount from an amount and a percent rate and shows the figures on
 * DiscountResultAcivity. initViews shows the banner ad, reads the currency from "CurrencyPrefs"
 * and binds the views. setupListeners wires the clear and solve buttons. onResume reads the
 * currency again, so a change made in ConvertActivity appears on return. The symbol sent to the
 * result screen is whatever currencySymbol held at the last read.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Context;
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
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class DiscountCalculatorActivity extends AppCompatActivity {
    EditText typeAmountInitial, typeDiscountRates;
    TextView textview_name, money_name;
    SessionManager session;
    HashMap<String, String> getData;
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_calculator);
        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        // Initialize and show the banner ad using the manager
        new BannerAdManager(this,getData,adContainer);
        preferences = getSharedPreferences("CurrencyPrefs", Context.MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        // Initialize views
        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);
        typeAmountInitial = findViewById(R.id.type_amount_initial);
        typeDiscountRates = findViewById(R.id.type_discount_rates);
        // Set default texts
        textview_name.setText(getString(R.string.discount_calculator2));
        // Set unconditionally here; updateCurrencyDisplay, run from onResume right after, blanks
        // it when no currency name is stored.
        money_name.setText(currencySymbol);
        findViewById(R.id.image_money_convert).setOnClickListener(view -> {
            Intent intent = new Intent(this, ConvertActivity.class);
            startActivity(intent);

        });
    }



    private void setupListeners() {
        // Remove action
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());

        // Calculate action
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
    }

    private void calculateAndNavigate() {
        // Get the input values
        String amountInitialStr = typeAmountInitial.getText().toString().trim();
        String discountRatesStr = typeDiscountRates.getText().toString().trim();

        // Validate input
        if (!TextUtils.isEmpty(amountInitialStr) && !TextUtils.isEmpty(discountRatesStr)) {
            try {
                // Parse the values
                double initialAmount = Double.parseDouble(amountInitialStr);
                double discountRates = Double.parseDouble(discountRatesStr);

                // Calculate discount amount and total payment
                double discountAmount = initialAmount * (discountRates / 100);
                double totalPayment = initialAmount - discountAmount;

                // Open the result screen
                openResultScreen(initialAmount, discountAmount, totalPayment);

            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please enter both amount and discount rate", Toast.LENGTH_SHORT).show();
        }
    }

    private void openResultScreen(double initialAmount, double discountAmount, double totalPayment) {
        Intent intent = new Intent(this, DiscountResultAcivity.class);
        intent.putExtra("initialAmount", initialAmount);
        intent.putExtra("discountAmount", discountAmount);
        intent.putExtra("totalPayment", totalPayment);
        // Sent as stored, even when the displayed label was blanked because no currency name is
        // set; with nothing stored it is the empty default.
        intent.putExtra("currency_symbol", currencySymbol);
        startActivity(intent);
    }

    private void resetFields() {
        typeAmountInitial.setText("");
        typeDiscountRates.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetch and update the currency details dynamically
        updateCurrencyDisplay();
    }

    // Method to update the currency UI dynamically
    private void updateCurrencyDisplay() {
        // Fetch updated currency name and symbol from shared preferences
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Only a real currency name shows the symbol; the "Select Currency" marker or null leaves
        // the label empty.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            // Update UI with the selected currency symbol
            money_name.setText(currencySymbol);
        } else {
            // Handle default or no currency selected
            money_name.setText("");
        }
    }
}
