/*
 * Takes a cost price and a markup percentage, computes the selling price, the gross profit and the
 * markup, and opens MarkupResultActivity with them. All wiring happens in onCreate. onResume then
 * re-reads the chosen currency from CurrencyPrefs, so the label and the symbol sent with the
 * result follow any change made while this screen was hidden. Unlike the margin screen, the result
 * is started directly with no interstitial step.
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
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;

public class MarkupCalculatorActivity extends AppCompatActivity {

    private EditText costPriceEditText;
    private EditText markupRateEditText;

    /**
     * currencyName only decides whether a currency was chosen; currencySymbol is shown beside the
     * cost field and passed on.
     */
    private String currencyName,currencySymbol;

    SessionManager session;
    HashMap<String, String> getData;

    private TextView money_name;

    private TextView textview_name;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markup_calculator);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        // Initialize banner ad manager
        RelativeLayout bannerAdContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, bannerAdContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);

        // Get currency name and symbol from SharedPreferences
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        findViewById(R.id.image_back).setOnClickListener(v -> finish());

        // Initialize views
        textview_name = findViewById(R.id.textview_name);

        money_name = findViewById(R.id.money_name);
        costPriceEditText = findViewById(R.id.type_cost_price);
        markupRateEditText = findViewById(R.id.type_markup_rate);

        // Set currency and header
        textview_name.setText(getString(R.string.mark_up_calculator));

        // Set here without checking the name, then adjusted by onResume, which runs after
        // onCreate.
        money_name.setText(currencySymbol);

        // Reset button functionality
        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());

        // Solve button functionality
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());

        // Currency conversion activity navigation
        findViewById(R.id.image_money_convert).setOnClickListener(v ->
                startActivity(new Intent(this, ConvertActivity.class)));
    }

    private void calculateAndNavigate() {
        // The text is not trimmed, so a field of only spaces passes the empty check and is then
        // rejected by parseDouble with the format message. Spaces around a number are accepted by
        // parseDouble.
        String costPriceStr = costPriceEditText.getText().toString();
        String markupRateStr = markupRateEditText.getText().toString();

        if (!costPriceStr.isEmpty() && !markupRateStr.isEmpty()) {
            double costPrice;
            double markupRate;
            try {
                costPrice = Double.parseDouble(costPriceStr);
                markupRate = Double.parseDouble(markupRateStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                // Returning here keeps the calculation from running, since the locals are assigned
                // only after both parses succeed.
                return;
            }

            // Calculate values
            double revenuePrice = costPrice + (markupRate / 100) * costPrice;
            // The revenue above takes markup on cost: cost × (1 + rate/100). With cost 80 and rate
            // 25, this gives 80 + 20 = 100 revenue and 20 gross profit.
            double grossProfit = revenuePrice - costPrice;
            // Dividing the profit back by cost reproduces the typed rate up to rounding (20 / 80 ×
            // 100 = 25). A cost of 0 gives 0 / 0, which is NaN.
            double markup = (grossProfit / costPrice) * 100;

            // Prepare the intent to navigate to MarkupResultActivity
            Intent intent = new Intent(this, MarkupResultActivity.class);
            // These camelCase keys are the ones MarkupResultActivity reads; renaming one side
            // alone makes that value show as 0.
            intent.putExtra("costPrice", costPrice);
            intent.putExtra("revenuePrice", revenuePrice);
            intent.putExtra("grossProfit", grossProfit);
            intent.putExtra("markup", markup);
            intent.putExtra("currency_symbol", currencySymbol);  // Add currency symbol
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
        }
    }

    private void resetFields() {
        costPriceEditText.setText("");
        markupRateEditText.setText("");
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

            // Reached only for a real currency name; the default "Select Currency" goes to the
            // else branch and blanks the label even when a symbol is stored.
            money_name.setText(currencySymbol);  // Change $ to selected currency symbol
        } else {
            money_name.setText("");  // No symbol when no currency is selected
        }
    }


}
