/*
 * Collects a cost price and a sale price, then computes gross profit and gross margin. It opens
 * GrossProfitResultActivity with those values and the currency symbol. The symbol comes from the
 * "CurrencyPrefs" preferences and is read again in onResume. The currencySymbol field therefore
 * drives both the label beside the inputs and the symbol sent with the results. Other buttons
 * clear the inputs, close the screen or open ConvertActivity. A banner ad is set up from the
 * session's user details before the views are wired.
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

public class GrossProfitActivity extends AppCompatActivity {

    SessionManager session;
    HashMap<String, String> getData;
    private EditText costPriceEditText, salePriceEditText;
    private TextView textview_name, money_name;
    /**
     * Kept as a field so updateCurrencyDisplay can read the same "CurrencyPrefs" file again on
     * every resume.
     */
    private SharedPreferences preferences;
    private String currencyName, currencySymbol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gross_profit);

        session = new SessionManager(this);
        getData = session.getUserDetails();

        RelativeLayout adContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this, getData, adContainer);

        preferences = getSharedPreferences("CurrencyPrefs", MODE_PRIVATE);
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        // Initialize views
        textview_name = findViewById(R.id.textview_name);
        money_name = findViewById(R.id.money_name);
        costPriceEditText = findViewById(R.id.type_cost_price);
        salePriceEditText = findViewById(R.id.type_sale_price);

        textview_name.setText(getString(R.string.gross_profit_calculator));
        // updateCurrencyDisplay sets this label again in onResume, which runs after onCreate, and
        // blanks it when no currency has been chosen.
        money_name.setText(currencySymbol);

        findViewById(R.id.remove_value).setOnClickListener(v -> resetFields());
        findViewById(R.id.solve).setOnClickListener(v -> calculateAndNavigate());
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        findViewById(R.id.image_money_convert).setOnClickListener(v -> startActivity(new Intent(GrossProfitActivity.this, ConvertActivity.class)));
    }

    /**
     * Both fields must be non-empty and parse as doubles; otherwise a toast is shown and nothing
     * is started. Example: cost 80 and sale 100 give profit 100 - 80 = 20 and margin 20 / 100 *
     * 100 = 20.
     */
    private void calculateAndNavigate() {
        String costPriceStr = costPriceEditText.getText().toString();
        String salePriceStr = salePriceEditText.getText().toString();

        if (!costPriceStr.isEmpty() && !salePriceStr.isEmpty()) {
            double costPrice, salePrice;
            try {
                costPrice = Double.parseDouble(costPriceStr);
                salePrice = Double.parseDouble(salePriceStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "Invalid number format", Toast.LENGTH_SHORT).show();
                return;
            }

            double grossProfit = salePrice - costPrice;
            // The margin is relative to the sale price, not the cost. With a sale price of 0 this
            // double division gives infinity or NaN instead of throwing.
            double grossMargin = (grossProfit / salePrice) * 100;

            Intent intent = new Intent(GrossProfitActivity.this, GrossProfitResultActivity.class);
            intent.putExtra("costPrice", costPrice);
            intent.putExtra("salePrice", salePrice);
            intent.putExtra("grossProfit", grossProfit);
            intent.putExtra("grossMargin", grossMargin);
            // Sends the symbol as last read in onResume, even when the stored name is still the
            // default.
            intent.putExtra("currency_symbol", currencySymbol);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show();
        }
    }

    private void resetFields() {
        costPriceEditText.setText("");
        salePriceEditText.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateCurrencyDisplay();
    }

    /**
     * The default name "Select Currency" means no choice has been made yet, so the label is
     * cleared. Any other name shows the stored symbol, which itself defaults to an empty string.
     */
    private void updateCurrencyDisplay() {
        currencyName = preferences.getString("selected_currency_name", "Select Currency");
        currencySymbol = preferences.getString("selected_currency_symbol", "");

        if (currencyName == null || currencyName.equals("Select Currency")) {
            money_name.setText("");
        } else {
            money_name.setText(currencySymbol);
        }
    }
}
