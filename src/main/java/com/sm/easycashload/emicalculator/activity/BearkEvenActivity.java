/*
 * Collects fixed monthly cost, average selling price and variable cost per unit, computes how many
 * units must be sold to break even, and passes the figures to the result screen. The currency
 * symbol beside the inputs comes from the "CurrencyPrefs" preferences that the currency picker
 * writes, and it is reloaded in onResume so a choice made there appears on return. Resuming also
 * clears all three inputs.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class BearkEvenActivity extends AppCompatActivity {
    private TextView money_name, money_name2, money_name3, textview_name;
    private EditText fixedCostEditText, avgSellingPriceEditText, varCostEditText;
    private String currencyName;
    private String currencySymbol;
    private SharedPreferences preferences;
    private TextView currencySymbolTextView;

    SessionManager session;
    HashMap<String, String> getData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beark_even);

        initViews();
        setupListeners();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        ViewGroup adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData,adContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // currencySymbolTextView and money_name end up pointing at the same view, since both are
        // looked up by R.id.money_name.
        currencySymbolTextView = findViewById(R.id.money_name);

        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);
        money_name2 = findViewById(R.id.money_name2);
        money_name3 = findViewById(R.id.money_name3);

        fixedCostEditText = findViewById(R.id.type_fixed_month);
        avgSellingPriceEditText = findViewById(R.id.type_avg_selling);
        varCostEditText = findViewById(R.id.type_var_cost);

        textview_name.setText(getString(R.string.break_even_calculator));
        // Set unconditionally here, but onResume runs right after onCreate and applies the "Select
        // Currency" check, which decides what is finally shown.
        currencySymbolTextView.setText(currencySymbol);
    }

    private void setupListeners() {
        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());

        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());

        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));
    }

    /**
     * Validates in three steps, each showing a toast and returning early: any empty field, any
     * text Double cannot parse, then a selling price not above the variable cost.
     */
    private void calculateAndNavigate() {
        String fixedCostStr = fixedCostEditText.getText().toString();
        String avgSellingPriceStr = avgSellingPriceEditText.getText().toString();
        String varCostStr = varCostEditText.getText().toString();

        if (fixedCostStr.isEmpty() || avgSellingPriceStr.isEmpty() || varCostStr.isEmpty()) {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        double fixedCost, avgSellingPrice, varCost;
        try {
            fixedCost = Double.parseDouble(fixedCostStr);
            avgSellingPrice = Double.parseDouble(avgSellingPriceStr);
            varCost = Double.parseDouble(varCostStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
            return;
        }

        // Requiring a positive margin keeps the divisor above zero, so the unit count is never
        // infinite and never negative because of the margin. Example: fixed cost 1000, price 50,
        // variable cost 30 gives a margin of 20 and 1000 / 20 = 50 units.
        if (avgSellingPrice <= varCost) {
            Toast.makeText(this, "Average Selling Price must be greater than Variable Cost per Unit", Toast.LENGTH_LONG).show();
            return;
        }

        // Break-even units = fixed cost / contribution margin per unit
        double noOfUnit = fixedCost / (avgSellingPrice - varCost);

        // These extra keys must match the ones BreakEvenResultActivity reads; the unit count is
        // sent unrounded as a double.
        Intent intent = new Intent(this, BreakEvenResultActivity.class);
        intent.putExtra("fixedCostPerMonth", fixedCost);
        intent.putExtra("no_of_unit", noOfUnit);
        intent.putExtra("currency_symbol", currencySymbol);
        startActivity(intent);
    }

    private void resetFields() {
        fixedCostEditText.setText("");
        avgSellingPriceEditText.setText("");
        varCostEditText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return, including from the result screen or the currency picker, so
        // earlier inputs are always cleared.
        resetFields();
        updateCurrencyDisplay();
    }

    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // The name, not the symbol, decides the display: until a currency has been saved the
        // default name comes back and the symbol is blanked.
        if (currencyName != null && !currencyName.equals("Select Currency")) {
            currencySymbolTextView.setText(currencySymbol);
        } else {
            currencySymbolTextView.setText("");
        }
    }
}
