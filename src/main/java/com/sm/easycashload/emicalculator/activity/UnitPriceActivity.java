/*
 * Collects a total price and a unit count, divides one by the other, and opens
 * UnitPriceResultActivity with the result. The currency symbol beside the price field comes from
 * the CurrencyPrefs preferences, read in initViews and again in every onResume, and the same field
 * is sent on to the result screen. The convert icon opens ConvertActivity, the clear button
 * empties both inputs, and solve runs the checks and the division.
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
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class UnitPriceActivity extends AppCompatActivity {
    SessionManager session;
    HashMap<String, String> getData;
    SharedPreferences prefs;
    String savedName;
    TextView textview_name;
    TextView money_name ;
    EditText typeTotalPrice;
    EditText typeUnits;
    private String currencyName;
    private String currencySymbol;
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_price);
        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        // The default name "Select Currency" marks that no currency has been chosen;
        // updateCurrencyDisplay tests for it.
        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);

        typeTotalPrice =  findViewById(R.id.type_total_price);
        typeUnits =findViewById(R.id.type_units);

        textview_name.setText(getString(R.string.unit_price_calculator2));

        // This sets the symbol unconditionally, but onResume runs right after onCreate and
        // reapplies the display rule.
        money_name.setText(currencySymbol);

        findViewById(R.id.image_back).setOnClickListener(v -> finish());
    }

    private void setupListeners() {
        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));


        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
    }



    private void calculateAndNavigate() {
        String priceStr = typeTotalPrice.getText().toString().trim();
        String unitsStr = typeUnits.getText().toString().trim();

        // Inputs are trimmed first, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(unitsStr)) {
            Toast.makeText(this, "Please enter both total price and units", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            double total = Double.parseDouble(priceStr);
            // Units must be a whole number: "2.5" throws NumberFormatException and ends in the
            // invalid-format toast.
            int units = Integer.parseInt(unitsStr);

            // Rejecting zero and negative counts keeps the division below from running on a zero
            // count.
            if (units <= 0) {
                Toast.makeText(this, "Units must be > 0", Toast.LENGTH_SHORT).show();
                return;
            }

            // For example, a total of 100 over 4 units gives 25.0 per unit.
            double pricePerUnit = total / units;
            openResultScreen(total, pricePerUnit, unitsStr);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
        }
    }


    private void openResultScreen(double totalPrice, double perUnitPrice, String units) {
        Intent intent = new Intent(this, UnitPriceResultActivity.class);
        // The result screen reads the total under "principal" and the per-unit price under
        // "maturity_value", so these keys must stay in step with UnitPriceResultActivity; the
        // units go as the trimmed text, not the parsed int.
        intent.putExtra("principal",totalPrice);
        intent.putExtra("maturity_value",perUnitPrice);
        intent.putExtra("no_of_units",units);
        intent.putExtra("currency_symbol",currencySymbol);
        startActivity(intent);
    }

    private void resetFields() {
        typeTotalPrice.setText("");
        typeUnits.setText("");
    }



    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    /**
     * Re-reads both preferences so a currency saved while this screen was in the background
     * appears on return; the refreshed symbol is also what openResultScreen sends.
     */
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        if (currencyName != null && !currencyName.equals("Select Currency")) {
            money_name.setText(currencySymbol);
        } else {
            money_name.setText("");
        }
    }
}
